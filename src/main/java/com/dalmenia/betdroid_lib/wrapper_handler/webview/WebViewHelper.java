/*
 * Static helpers around Android's WebView. When a caught exception's message signals a missing
 * WebView, they show a dialog whose button opens a URL read from Prefs. They also switch remote
 * content debugging on or off from pref and app-state flags, and create the app-wide
 * BrowserController. The methods share no state and read everything from Prefs or the
 * BetdroidApplication singleton.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.webview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.flavours.Flavour;
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener;
import com.dalmenia.betdroid_lib.util.DialogDismissHelper;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.web.BrowserController;

public class WebViewHelper {

    /**
     * Code and text pair for an empty WebView body; being public and non-final, any caller can
     * read or reassign them.
     */
    public static String webview_blank_page_error_code="6389";
    public static String webview_blank_page_error_desc="WebView body is empty";

    /**
     * Matching code and text pair for a WebView render-process error, with the same mutable
     * access.
     */
    public static String render_process_error_code="6388";
    public static String render_process_error_desc="render process error";

    /**
     * Shows a dialog leading to the WebView app in the Play Store when the
     * exception message says that no WebView is available.
     */
    public static void handleWebViewNotInstalled(final Activity activity, Exception e) {
        // Three gates must all pass before any dialog: the pref flag, a non-null message, and the
        // lowercased message containing the pref keyword; since only the message is lowercased, a
        // keyword with capitals never matches.
        if (Prefs.isWebviewNotFound(activity)) {
            if (e.getMessage() != null &&
                    e.getMessage().toLowerCase()
                            .contains(Prefs.getNoWebviewKeyword(activity))) {
                // With Epcot enabled a custom dialog with one positive button is built and its
                // negative callback only dismisses; otherwise UiHelper shows the same title, text
                // and button, and either button opens the URL.
                if(Prefs.isEpcotEnabled(activity)){
                        EpcotAlertDialog dialog = new EpcotAlertDialog.Builder(activity)
                                .title(Prefs.getWebViewNotFoundDlgTitle(activity))
                                .message(Prefs.getWebViewNotFoundDlgText(activity))
                                .positiveButton(Prefs.getWebViewNotFoundDlgButton(activity))
                                .setListener(new DialogButtonClickListener() {
                                    @Override
                                    public void onPositiveButtonClick() {
                                        openWebViewAppInPlayStore(activity);
                                    }
                                    @Override
                                    public void onNegativeButtonClick() {
                                        DialogDismissHelper.dismiss(this);
                                    }
                                })
                                .build();
                        dialog.show();
                }
                else
                UiHelper.showDialog(activity
                        , Prefs.getWebViewNotFoundDlgTitle(activity)
                        , Prefs.getWebViewNotFoundDlgText(activity)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openWebViewAppInPlayStore(activity);
                            }
                        }
                        , null
                        , Prefs.getWebViewNotFoundDlgButton(activity)
                        , null);
            }
        }
    }

    public static void openWebViewAppInPlayStore(Context context) {
        // Opens whatever app handles the pref URL as an ACTION_VIEW intent; if none can,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Prefs
                .getUpdateWebviewUrl(context))));
    }

    public static void setEnableWebViewInspect(Activity activity) {
        // The first matching branch decides: the settings-icon pref or either flavour-name check
        // forces debugging on, standalone or valid-state apps follow the WebView debug pref, and
        // the rest follow the promo pref, read from the application.
        if (Prefs.isSettingsiconEnabled(activity) || Flavour.prodMarketTest.name()
                .equalsIgnoreCase("prodMarket") || Flavour.prodTest.name()
                .equalsIgnoreCase("prodMarket"))
            WebView.setWebContentsDebuggingEnabled(true);
        else if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            WebView.setWebContentsDebuggingEnabled(Prefs.isEnableWebViewDebug(BetdroidApplication.instance()));
        } else if (BetdroidApplication.instance().isValidSate()) {
            WebView.setWebContentsDebuggingEnabled(Prefs.isEnableWebViewDebug(BetdroidApplication.instance()));
        } else {
            WebView.setWebContentsDebuggingEnabled(Prefs.isEnablePromoWebViewDebug(BetdroidApplication.instance()));

        }
    }

    /**
     * Replaces the application's BrowserController on every call, handing it both the application
     * and this activity.
     */
    public static void initWebViewController(Activity activity){
        //init my browser controller
        BetdroidApplication.instance().setmBrowserController(new BrowserController(BetdroidApplication.instance(), activity));
    }

    /**
     * Only ever turns debugging on, under the same first condition as setEnableWebViewInspect, and
     * otherwise leaves it unchanged.
     */
    public static void enableWebViewDebugging(Context context){
        if(Prefs.isSettingsiconEnabled(context) || Flavour.prodMarketTest.name()
                .equalsIgnoreCase("prodMarket") || Flavour.prodTest.name()
                .equalsIgnoreCase("prodMarket")){
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
