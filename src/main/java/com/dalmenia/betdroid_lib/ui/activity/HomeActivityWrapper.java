package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.betdroid_lib.gcm.FirebaseConstant;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableInAppRating;
import com.dalmenia.betdroid_lib.location.LocationHelper;
import com.dalmenia.betdroid_lib.ui.dialog.OSPrimerConfirmPopUp;
import com.dalmenia.betdroid_lib.ui.dialog.OSPrimerOptInforPushDialog;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.DeviceNotificationsHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.GPayHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.WebViewHelper;
import com.norvomex.lib_googlePay.ui.GpayActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import webcontainer.WebContainer;

/** The home screen: the site in its WebView, with the page's bridge. */
public class HomeActivityWrapper extends HomeActivity {

    /** The identity check (IxsaFenHandler) runs for this code, and its screen answers with it. */
    public static final int IXSAFEN_REQUEST_CODE = 1231;
    /**
     * Event name under which the identity check's document results go back to the page.
     */
    public static final String EVENT_IXSAFEN_RESULT = "ixsaFenResult";
    /** GPayHandler starts GpayActivity for these codes. */
    public static final int GPAY_AVAILABILITY_REQUEST_CODE = 1000;
    public static final int GPAY_PAYMENT_REQUEST_CODE = 1001;
    /**
     * Checked in onRequestPermissionsResult. It must match the code Utility asks with.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 77;

    public WebContainer webContainer;
    private boolean emptyTrackingUrlLoaded;
    /** The intent that launched this screen, until its deep-link data is handed on. */
    private Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewHelper.setEnableWebViewInspect(this);
        WebViewHelper.initWebViewController(this);
        try {
            webContainer = new WebContainer(this);
        } catch (RuntimeException e) {
            // The device has no usable WebView.
            WebViewHelper.handleWebViewNotInstalled(this, e);
            // Without a WebView the screen stops here. webContainer stays null, and no handlers,
            // page, deep link or start dialogs follow.
            return;
        }
        webContainer.addHandler(new GPayHandler(this));
        webContainer.addHandler(new DeviceNotificationsHandler(this, webContainer));
        webContainer.addHandler(DeepLinkHandler.getInstance(this));
        setContentView(webContainer.getWebView());
        webContainer.loadUrl(AppConfig.instance().getGeneralConfig().getSiteUrl());
        // Held until onPageLoaded, since the deep-link data needs a loaded page with its bridge.
        launchIntent = getIntent();
        // Runs on every creation, including recreation. A dialog restored under the same tag is
        // not shown twice.
        showStartDialogs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate found no WebView.
        if (webContainer != null) {
            webContainer.getWebView().destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see this intent, not the launch one.
        setIntent(intent);
        // Handled at once, not deferred like the launch intent.
        DeepLinkHandler.getInstance(this).handleDeepLinkData(intent);
    }

    /**
     * The page has loaded and its bridge is up: location polling starts, when configured, and
     * sends to this screen's page; the launch intent's deep-link data goes to the page, once.
     */
    public void onPageLoaded() {
        LocationHelper locationHelper = LocationHelper.getInstance(this);
        // The application-wide flag starts polling once per process, not once per screen or page
        // load.
        if (!BetdroidApplication.instance().isCCBInitilized()) {
            BetdroidApplication.instance().setCCBInitilized(true);
            // An interval of zero or less leaves polling off.
            if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() > 0) {
                locationHelper.startLocationPool();
            }
        }
        // Cleared after use so that a page reload does not deliver the same deep link again.
        if (launchIntent != null) {
            DeepLinkHandler.getInstance(this).handleDeepLinkData(launchIntent);
            launchIntent = null;
        }
    }

    /** A message from the page, before the container hands it to its handlers. */
    public void messageFromWeb(JSONObject message) {
        if (FirebaseConstant.EVENT_LOGIN_SUCCESS.equals(message.optString("eventName"))) {
            Utility.displayFastLoginDlg(this, FirebaseConstant.EVENT_LOGIN_SUCCESS);
        }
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
        } else if (requestCode == IXSAFEN_REQUEST_CODE && resultCode == IXSAFEN_REQUEST_CODE && data != null) {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("Front_id", data.getStringExtra("Front_id"));
            parameters.put("Back_id", data.getStringExtra("Back_id"));
            parameters.put("Doc_Type", data.getStringExtra("Doc_Type"));
            webContainer.postEvent(CCBConstants.getFormattedCCBJson(EVENT_IXSAFEN_RESULT, parameters));
        } else if (requestCode == GPAY_AVAILABILITY_REQUEST_CODE && data != null) {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("gpayAllowed", data.getBooleanExtra(GpayActivity.EXTRA_ALLOWED, false));
            webContainer.postEvent(CCBConstants.getFormattedCCBJson("gPayAvailabilityStatus", parameters));
        } else if (requestCode == GPAY_PAYMENT_REQUEST_CODE && data != null) {
            Map<String, Object> parameters = new HashMap<>();
            // Only RESULT_OK carries payment data. Any other result goes out as an error, with
            // code 0 when none is given.
            if (resultCode == RESULT_OK) {
                parameters.put("paymentData", data.getStringExtra(GpayActivity.EXTRA_PAYMENT_DATA));
                webContainer.postEvent(CCBConstants.getFormattedCCBJson("gPayPaymentResponse", parameters));
            } else {
                parameters.put("errorCode", data.getIntExtra(GpayActivity.EXTRA_ERROR_CODE, 0));
                parameters.put("errorMessage", data.getStringExtra(GpayActivity.EXTRA_ERROR_MESSAGE));
                webContainer.postEvent(CCBConstants.getFormattedCCBJson("gPayErrorResponse", parameters));
            }
        }
        // A separate if, not else-if, so the location settings result is passed on whatever the
        // branches above did.
        if (requestCode == LocationHelper.REQUEST_CHECK_SETTINGS) {
            LocationHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Utility asks for the location permission with this code; once granted, polling starts.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationHelper.getInstance(this).requestLocation();
        }
    }

    // Notification primers and the rate-the-app sheet
    private static final String OS_PRIMER = "os_primer", OS_PRIMER_CONFIRM = "os_primer_confirm";

    /**
     * The notification primer while notifications are not allowed and the user has not waved it
     * away; otherwise the rate-the-app sheet when in-app rating is on and it was not shown within
     * the configured days.
     */
    private void showStartDialogs() {
        // The primer is shown only from Android 13 (TIRAMISU), where notifications need a runtime
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !Prefs.isOsPrimerDismissed(this)
                && !Utility.checkAndRequestNotificationPermission(this, false)) {
            getHomeFManager().showDialogFragment(OSPrimerOptInforPushDialog.newInstance(), OS_PRIMER);
            // At most one start dialog per creation: the primer comes before the rate-the-app
            // sheet.
            return;
        }
        // A missing rating config means no sheet.
        EnableInAppRating rating = AppConfig.instance().getFeaturesConfig().getEnableInAppRating();
        long shown = Prefs.getLastInAppRatingShownDate(this);
        if (rating != null && rating.isEnableInAppRating()
                && (shown == -1 || Utility.getNumberOfDays(shown) > rating.getInAppDynaconRatingCount())) {
            getHomeFManager().showDialogFragment(RateTheAppBottomSheetDialogFragment.getInstance(), "rate_the_app");
        }
    }

    private void dismissDialog(String tag) {
        // With no fragment under the tag, nothing happens.
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Primer "allow": asks for the notification permission. */
    public void doPositiveclickBottomDialog() {
        // The primer is not marked dismissed, so it returns on a later start while the permission
        // is still missing.
        dismissDialog(OS_PRIMER);
        Utility.checkAndRequestNotificationPermission(this, true);
    }

    /** Primer close: closed for good. */
    public void doCloseClick() {
        dismissDialog(OS_PRIMER);
        // This flag stops showStartDialogs from showing the primer again.
        Prefs.setOsPrimerDismissed(this, true);
    }

    /** Primer "later": closed for good, with a reminder that settings can turn them on. */
    public void doLaterClick() {
        // Marks the primer dismissed first, then shows the reminder under its own tag.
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
