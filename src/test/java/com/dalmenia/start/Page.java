package com.dalmenia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalmenia.wrapper_borgata_nj.ui.activity.HomeActivitySWBorgatanj;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import webcontainer.WebContainer;

/**
 * Plays the page's part for the started app: reports the page loaded, sends page messages
 * through the bridge the page uses, and collects the messages the app sends to the page and the
 * activities it starts. Needs {@code @Config(shadows = PageRecorder.class)}.
 */
public class Page {

    /**
     * A script with this prefix is a message to the page; the message is the text after the
     * prefix, minus the last character (the closing parenthesis).
     */
    private static final String TO_PAGE = "window.messageFromNative(";

    public final ActivityController<HomeActivitySWBorgatanj> controller;
    public final HomeActivitySWBorgatanj activity;
    /**
     * Positions in the recorded scripts and shown dialogs up to which newMessages and newDialogs
     * have already returned.
     */
    private int seenScripts;
    private int seenDialogs;

    public Page() {
        this(null);
    }

    /** The home screen launched with the given intent (null: the launcher's). */
    public Page(Intent launch) {
        // The recorded scripts are static and shared, so they are cleared here, before the
        // activity is built: scripts from an earlier Page are dropped, and those from this
        // start-up are kept.
        PageRecorder.scripts.clear();
        controller = Robolectric.buildActivity(HomeActivitySWBorgatanj.class, launch).setup();
        activity = controller.get();
    }

    public WebView webView() {
        return activity.webContainer.getWebView();
    }

    public String loadedUrl() {
        return ((ShadowWebView) shadowOf(webView())).getLastLoadedUrl();
    }

    /** Lets the WebView report that the loaded page started and finished, as a browser would. */
    public void load() {
        ShadowWebView web = shadowOf(webView());
        // Started before finished, in the order a browser reports them.
        web.getWebViewClient().onPageStarted(webView(), loadedUrl(), null);
        web.getWebViewClient().onPageFinished(webView(), loadedUrl());
        settle();
    }

    /** Sends one message as the page does: JsNativeBridge.sendMessageToNative(json). */
    public void send(String json) {
        Object bridge = shadowOf(webView()).getJavascriptInterface(WebContainer.BRIDGE_NAME);
        try {
            Method method = bridge.getClass().getMethod("sendMessageToNative", String.class);
            method.invoke(bridge, json);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Runs the main looper until the app's background work has had its time. */
    public void settle() {
        // Twenty rounds of idling with 25 ms sleeps, about half a second, let work on other
        // threads post back to the main looper. The final idle runs whatever was posted during the
        // last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages the app sent to the page since the last call. */
    public List<String> newMessages() {
        List<String> messages = new ArrayList<>();
        List<String> scripts = PageRecorder.scripts;
        for (; seenScripts < scripts.size(); seenScripts++) {
            String script = scripts.get(seenScripts);
            if (script.startsWith(TO_PAGE)) {
                // For example "window.messageFromNative({"a":1})" yields {"a":1}.
                messages.add(script.substring(TO_PAGE.length(), script.length() - 1));
            }
        }
        return messages;
    }

    /**
     * The dialogs the app showed since the last call, each once: a dialog fragment's tag, else the
     * dialog's title, else its class.
     */
    public List<String> newDialogs() {
        List<String> shown = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; seenDialogs < dialogs.size(); seenDialogs++) {
            Dialog dialog = dialogs.get(seenDialogs);
            // A dialog shown again appears again in the shown list; only its first appearance is
            // reported.
            if (dialogs.subList(0, seenDialogs).contains(dialog)) {
                continue;
            }
            CharSequence name = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getTitle() : shadowOf(dialog).getTitle();
            // A dialog fragment's tag takes precedence over the dialog's title.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                    name = fragment.getTag();
                }
            }
            // A missing or empty title falls back to the dialog's class name.
            shown.add(name == null || name.length() == 0 ? dialog.getClass().getSimpleName() : name.toString());
        }
        return shown;
    }

    /**
     * Runs each of the app's own activities that the home screen started for a result, as the
     * system would, until it finishes, and hands its result back; returns them.
     */
    public List<Activity> runStartedActivities() {
        List<Activity> ran = new ArrayList<>();
        run(activity, ran);
        settle();
        return ran;
    }

    private void run(Activity from, List<Activity> ran) {
        // Every queued start is consumed. Those without an explicit component, or aimed at another
        // package, are dropped without being run.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            ComponentName component = started.intent.getComponent();
            if (component == null || !component.getPackageName().equals(from.getPackageName())) {
                continue;
            }
            Activity child;
            try {
                child = Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class),
                        started.intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ran.add(child);
            // Each child gets up to 15 seconds of wall time to finish. Between settles, the
            // activities it started for a result run first, so their results reach it before it is
            // checked again. If it never finishes, its current result is handed back anyway.
            for (long end = System.currentTimeMillis() + 15_000; !child.isFinishing() && System.currentTimeMillis() < end; ) {
                settle();
                run(child, ran);
            }
            shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
    }

    /** The activities the app started since the last call. */
    public List<Intent> newActivities() {
        List<Intent> intents = new ArrayList<>();
        // Drains the application's queue, so each start is returned once.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intents.add(intent);
        }
        return intents;
    }
}
