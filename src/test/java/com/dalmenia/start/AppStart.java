package com.dalmenia.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import com.ixsafen.api.stub.IxsafenApiServer;

import standin.OperatorServer;
import standin.RecordKeepingServer;

/**
 * The app's start (README): the Application from the manifest, the launcher activity, the site
 * loaded; then each line of the file named by -Dpage.messages goes to the app as a page message.
 * Prints what the app sends to the page, the activities it starts and the dialogs it shows; the
 * app's own activities started for a result run until they finish, and their result goes back.
 * "$SDK_TOKEN" in a message stands for an identity-check token that the document API stand-in
 * issues. The device has enrolled biometrics and allows the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageRecorder.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        RecordKeepingServer kinesis = new RecordKeepingServer();
        System.setProperty(KinesisRecorder.ENDPOINT_PROPERTY, kinesis.url());
        IxsafenApiServer documents = new IxsafenApiServer();
        System.setProperty("ixsafen.api.url", documents.start());
        OperatorServer operator = new OperatorServer();
        Page page = new Page();
        com.dalmenia.start.Config.set("generalConfig", "posBaseUrl", operator.url());
        // The user allows the camera when the identity check asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The device has enrolled biometrics, for fast login.
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(true);
        System.out.println("started " + page.activity.getClass().getName() + ", loading " + page.loadedUrl());
        page.load();
        report(page);
        // Without -Dpage.messages only the start is reported.
        String file = System.getProperty("page.messages");
        if (file != null) {
            for (String line : Files.readAllLines(Paths.get(file))) {
                // Blank lines are skipped, so the file may separate messages with empty lines.
                if (line.isBlank()) {
                    continue;
                }
                // The page gets its identity-check token from the document API.
                line = line.replace("$SDK_TOKEN", documents.issueToken());
                System.out.println("page -> app: " + line);
                page.send(line);
                // Reporting before running the started activities keeps what the message itself
                // caused apart from what their results caused.
                report(page);
                for (Activity ran : page.runStartedActivities()) {
                    Intent result = shadowOf(ran).getResultIntent();
                    System.out.println("activity " + ran.getClass().getName() + " finished: result "
                            + shadowOf(ran).getResultCode() + (result == null ? "" : " " + result.toUri(0)));
                }
                report(page);
            }
        }
        // The properties are cleared so later code in the same JVM does not reach the stopped
        // servers.
        kinesis.stop();
        System.clearProperty(KinesisRecorder.ENDPOINT_PROPERTY);
        documents.stop();
        System.clearProperty("ixsafen.api.url");
        operator.stop();
    }

    /**
     * Each queue is drained, so every message, started activity and dialog is printed only once.
     */
    private static void report(Page page) {
        for (String message : page.newMessages()) {
            System.out.println("app -> page: " + message);
        }
        List<Intent> started = page.newActivities();
        for (Intent intent : started) {
            System.out.println("app started: " + intent.toUri(0));
        }
        for (String dialog : page.newDialogs()) {
            System.out.println("app showed: " + dialog);
        }
    }
}
