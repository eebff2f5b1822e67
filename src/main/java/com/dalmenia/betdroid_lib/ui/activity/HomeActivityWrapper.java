package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableInAppRating;
import com.dalmenia.betdroid_lib.ui.dialog.OSPrimerConfirmPopUp;
import com.dalmenia.betdroid_lib.ui.dialog.OSPrimerOptInforPushDialog;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment;
import com.dalmenia.betdroid_lib.util.Utility;

import org.json.JSONObject;

import webcontainer.WebContainer;

/** The home screen: the site in its WebView, with the page's bridge. */
public class HomeActivityWrapper extends HomeActivity {

    public WebContainer webContainer;
    private boolean emptyTrackingUrlLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webContainer = new WebContainer(this);
        setContentView(webContainer.getWebView());
        webContainer.loadUrl(AppConfig.instance().getGeneralConfig().getSiteUrl());
        showStartDialogs();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /** A message from the page, before the container hands it to its handlers. */
    public void messageFromWeb(JSONObject message) {
    }

    public void setEmptyTrackingUrlLoaded(boolean loaded) {
        emptyTrackingUrlLoaded = loaded;
    }

    public void onReceiveTitle(WebView view, String title) {
        setTitle(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WebContainer.FILE_CHOOSER_REQUEST_CODE) {
            webContainer.onFileChooserResult(resultCode, data);
        }
    }

    // Notification primers and the rate-the-app sheet (#11, #12)
    private static final String OS_PRIMER = "os_primer", OS_PRIMER_CONFIRM = "os_primer_confirm";

    /**
     * The notification primer while notifications are not allowed and the user has not waved it
     * away; otherwise the rate-the-app sheet when in-app rating is on and it was not shown within
     * the configured days.
     */
    private void showStartDialogs() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !Prefs.isOsPrimerDismissed(this)
                && !Utility.checkAndRequestNotificationPermission(this, false)) {
            getHomeFManager().showDialogFragment(OSPrimerOptInforPushDialog.newInstance(), OS_PRIMER);
            return;
        }
        EnableInAppRating rating = AppConfig.instance().getFeaturesConfig().getEnableInAppRating();
        long shown = Prefs.getLastInAppRatingShownDate(this);
        if (rating != null && rating.isEnableInAppRating()
                && (shown == -1 || Utility.getNumberOfDays(shown) > rating.getInAppDynaconRatingCount())) {
            getHomeFManager().showDialogFragment(RateTheAppBottomSheetDialogFragment.getInstance(), "rate_the_app");
        }
    }

    private void dismissDialog(String tag) {
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Primer "allow": asks for the notification permission. */
    public void doPositiveclickBottomDialog() {
        dismissDialog(OS_PRIMER);
        Utility.checkAndRequestNotificationPermission(this, true);
    }

    /** Primer close: closed for good. */
    public void doCloseClick() {
        dismissDialog(OS_PRIMER);
        Prefs.setOsPrimerDismissed(this, true);
    }

    /** Primer "later": closed for good, with a reminder that settings can turn them on. */
    public void doLaterClick() {
        doCloseClick();
        getHomeFManager().showDialogFragment(OSPrimerConfirmPopUp.newInstance(this), OS_PRIMER_CONFIRM);
    }

    /** Reminder "go to settings": the app's notification settings. */
    public void doPositiveClick() {
        dismissDialog(OS_PRIMER_CONFIRM);
        Utility.openNotificationSettings(this);
    }

    /** Reminder "got it". */
    public void doNegativeClick() {
        dismissDialog(OS_PRIMER_CONFIRM);
    }
}
