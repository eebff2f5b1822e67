package com.dalmenia.start;

import android.content.Intent;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import standin.RecordKeepingServer;

/**
 * The app's start (README): the Application from the manifest, the launcher activity, the site
 * loaded; then each line of the file named by -Dpage.messages goes to the app as a page message.
 * Prints what the app sends to the page and the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageRecorder.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        RecordKeepingServer kinesis = new RecordKeepingServer();
        System.setProperty(KinesisRecorder.ENDPOINT_PROPERTY, kinesis.url());
        Page page = new Page();
        System.out.println("started " + page.activity.getClass().getName() + ", loading " + page.loadedUrl());
        page.load();
        report(page);
        String file = System.getProperty("page.messages");
        if (file != null) {
            for (String line : Files.readAllLines(Paths.get(file))) {
                if (line.isBlank()) {
                    continue;
                }
                System.out.println("page -> app: " + line);
                page.send(line);
                report(page);
            }
        }
        kinesis.stop();
    }

    private static void report(Page page) {
        for (String message : page.newMessages()) {
            System.out.println("app -> page: " + message);
        }
        List<Intent> started = page.newActivities();
        for (Intent intent : started) {
            System.out.println("app started: " + intent.toUri(0));
        }
    }
}
