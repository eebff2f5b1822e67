/*
 * Shows a non-cancelable opt-in dialog for biometric fast login. onCreateDialog inflates the
 * layout and initView themes it, using Epcot theme colors and style-guide fonts when that feature
 * is on and asset fonts otherwise, then fills in remote popup text when it is present. Each of the
 * three buttons stores the choice in Prefs, sets the fingerprint login flag and sends an analytics
 * event. Opting in plays a tick-mark animation and dismisses only when it ends, while the other
 * two buttons dismiss at once. The activity and screen name come from the constructor, or from
 * onAttach and the arguments after the system restores the fragment. On a configuration change the
 * fragment dismisses itself and shows a fresh instance, so position and width are worked out again
 * for the new orientation.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AlertPopupStyleGuide;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.FastLoginType;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.ThemeHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.kibana.model.KibanaBioMetricEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class FastLoginDialogFragment extends AbstractDialogFragment implements View.OnClickListener {
    /**
     * Keys looked up in the remote popup parameters map. A present, non-empty value replaces the
     * layout's text for the title, the description or one of the two buttons.
     */
    public static final String FAST_LOGIN_DLG_TITLE = "fast_login_dlg_title";
    public static final String FAST_LOGIN_DLG_DESC = "fast_login_dlg_desc";
    public static final String FAST_LOGIN_DLG_NO_THANKS = "fast_login_dlg_no_thanks";
    public static final String FAST_LOGIN_USE_FAST_LOGIN = "fast_login_use_fast_login";
    /**
     * Argument key under which the constructor stores the screen name and from which onAttach
     * reads it back.
     */
    private static final String SCREEN_NAME = "screen_name";

    /**
     * Set in onCreateDialog and read by changeDialogWidth from onStart, so the width step relies
     * on onCreateDialog having run first.
     */
    private Resources mResources;
    private TextView description;
    private AlertDialog.Builder builder;
    private TextView title;
    private Button useFastLogin;
    private TextView noThanks;
    private ImageView close;
    private ImageView tickMark;
    private RelativeLayout tickMarkLayout;
    private CardView dlgLayout;

    /**
     * Sent as the screen label with each button's analytics event. It stays empty when the
     * arguments lack the key.
     */
    private String screenName = "";

    /**
     * Host activity. It supplies the fragment manager in show() and the context for every Prefs
     * write in onClick.
     */
    private HomeActivity activity;

    /** For the system, which restores the dialog on a recreated activity. */
    public FastLoginDialogFragment() {
    }

    /**
     * Keeps the activity and screen name passed in, so a rebuilt instance can get both from this
     * one; the screen name also goes into the arguments, which outlive a recreated activity.
     */
    public FastLoginDialogFragment(HomeActivity activity, String screenName) {
        this.activity = activity;
        this.screenName = screenName;
        Bundle arguments = new Bundle();
        arguments.putString(SCREEN_NAME, screenName);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Overwrites whatever the constructor stored, so an instance rebuilt through the
        // no-argument constructor still gets both values. The host must be a HomeActivity, or this
        // cast throws ClassCastException.
        activity = (HomeActivity) context;
        screenName = requireArguments().getString(SCREEN_NAME, "");
    }

    @SuppressLint("NewApi")
    public void show() {
        // Needs activity to be set already, so show() works on an instance built with the
        // two-argument constructor; when the fragment manager is null, nothing is shown.
        if(activity.getHomeFManager() != null){
            activity.getHomeFManager().showDialogFragment(this, "UpgradeDialog_Playstore");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismissDialog();
        // The replacement gets the same activity and screen name and builds a new dialog, which
        // reads the current orientation in showDialogWithPosition and in onStart.
        FastLoginDialogFragment fastLoginDialogFragment = new FastLoginDialogFragment(activity,screenName);
        fastLoginDialogFragment.show();
    }

    private void dismissDialog() {
        // Commits the removal even after the host's state has been saved, a case where a plain
        // dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mResources = getResources();
        builder = new AlertDialog.Builder(activity);
        // Both the builder and the fragment are made non-cancelable, so the back key does not
        // close the dialog and only the three buttons end it.
        builder.setCancelable(false);
        setCancelable(false);
        // Inflated with no parent because the AlertDialog hosts the view through setView.
        View layout = getLayoutInflater().inflate(R.layout.mgm_fast_login_dlg, null);
        initView(layout);
        builder.setView(layout);
        // Logged each time a dialog is built, which includes every rebuild after a configuration
        // change.
        FirebaseEventHelper.sendOptInPopup("", "biometrics opt in");
        // Returns a dialog that showDialogWithPosition has already shown.
        return showDialogWithPosition();
    }

    private void initView(View layout) {
        description = layout.findViewById(R.id.fast_login_desc);
        title = layout.findViewById(R.id.fast_login_title);
        noThanks = layout.findViewById(R.id.no_thanks_btn);
        useFastLogin = layout.findViewById(R.id.use_fast_login_btn);
        close = layout.findViewById(R.id.close);
        tickMark = layout.findViewById(R.id.tick_mark);
        tickMarkLayout = layout.findViewById(R.id.tick_mark_layout);
        dlgLayout = layout.findViewById(R.id.dlg_layout);

        noThanks.setOnClickListener(this);
        useFastLogin.setOnClickListener(this);
        close.setOnClickListener(this);
        // ORs in the underline flag, so the paint flags the view already has are kept.
        noThanks.setPaintFlags(noThanks.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (isEpcotEnabled() && getActivity() != null) {
            // Must run before the ThemeHelper color getters below are read.
            ThemeHelper.initialize();
            dlgLayout.setBackgroundColor(ThemeHelper.getEpcotBackgroundColor());
            ImageViewCompat.setImageTintList(close, ColorStateList.valueOf(ThemeHelper.getCancelIconColor()));
            RelativeLayout header = layout.findViewById(R.id.fast_login_header_layout);
            final Drawable headerBgDrawable = (VectorDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.epcot_card_header);
            if (headerBgDrawable != null)
                headerBgDrawable.setTint(ThemeHelper.getHeaderBgColor());
            header.setBackground(headerBgDrawable);
            title.setTextColor(ThemeHelper.getTitleColor());
            description.setTextColor(ThemeHelper.getDescColor());
            final Drawable positiveButtonDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.epcot_positive_button_bg);
            if (positiveButtonDrawable != null)
                positiveButtonDrawable.setTint(ThemeHelper.getPositiveBtnBg());
            useFastLogin.setBackground(positiveButtonDrawable);
            useFastLogin.setTextColor(ThemeHelper.getPositiveBtnTxtColor());
            noThanks.setTextColor(ThemeHelper.getNegativeBtnTxtColor());
            applyFontStyles(title, description, useFastLogin, noThanks);
        } else {
            // Non-Epcot path: fonts come from fixed asset paths, and the No thanks text keeps its
            // layout font.
            Typeface textFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_condensed_bold.ttf");
            Typeface descriptionFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
            title.setTypeface(textFont);
            description.setTypeface(descriptionFont);
            useFastLogin.setTypeface(textFont);

            // Only recolors the button when the style guide asks for round corners.
            changeButtonTextandBackground(useFastLogin);
        }

        // Any exception here is logged and stops the remaining text updates, leaving the layout's
        // own texts.
        try {
            if (BetdroidApplication.instance().getSiteCoreData() != null) {
                UpdatePopUpContent data = BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent();
                if (data != null) {
                    HashMap<String, String> content = data.getParameters();
                    // A key must be present and non-empty; an empty value keeps the layout text. A
                    // key mapped to null throws here, and the catch below then skips the keys that
                    // follow.
                    if (content.containsKey(FAST_LOGIN_DLG_TITLE) && !content.get(FAST_LOGIN_DLG_TITLE).isEmpty()) {
                        title.setText(content.get(FAST_LOGIN_DLG_TITLE));
                    }
                    if (content.containsKey(FAST_LOGIN_DLG_DESC) && !content.get(FAST_LOGIN_DLG_DESC).isEmpty()) {
                        description.setText(content.get(FAST_LOGIN_DLG_DESC));
                    }
                    if (content.containsKey(FAST_LOGIN_USE_FAST_LOGIN) && !content.get(FAST_LOGIN_USE_FAST_LOGIN).isEmpty()) {
                        useFastLogin.setText(content.get(FAST_LOGIN_USE_FAST_LOGIN));
                    }
                    if (content.containsKey(FAST_LOGIN_DLG_NO_THANKS) && !content.get(FAST_LOGIN_DLG_NO_THANKS).isEmpty()) {
                        noThanks.setText(content.get(FAST_LOGIN_DLG_NO_THANKS));
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(Logger.Type.other, "fastlogin dlg " + e.getMessage());
        }
    }

    /**
     * A failure while reading the config, such as a missing features section, counts as disabled.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private AlertDialog showDialogWithPosition() {
        final AlertDialog dlg = builder.create();
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the Epcot style moves the window, by changing the window's attribute object in
        // place. On a landscape tablet the dialog sits at the top right, 100 px in from the right
        // edge and 400 px down; elsewhere it sits at the top, 400 px down.
        if (isEpcotEnabled()) {
            WindowManager.LayoutParams layoutParams = dlg.getWindow().getAttributes();
            int currentOrientation = getResources().getConfiguration().orientation;
            boolean isTablet = getActivity().getResources().getBoolean(R.bool.is_tablet);
            if (isTablet && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                layoutParams.x = 100;
                layoutParams.y = 400;
            } else {
                layoutParams.gravity = Gravity.TOP;
                layoutParams.x = 0;
                layoutParams.y = 400;
            }
        }
        // The transparent window background lets the card's own shape show through. A dim of 0.8
        // darkens most of the screen behind the dialog.
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.getWindow().setDimAmount(0.8f);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        setCancelable(false);
        // Shown here directly, before DialogFragment would show it itself.
        dlg.show();
        return dlg;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog exists, so its window can be resized. The resizing repeats
        // on every start.
        changeDialogWidth(R.dimen.soft_upgrade_dlg_width);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    /**
     * The dimen read is discarded, so dialogWidthID has no effect on the width. Portrait uses
     * device width minus 40 dp; landscape uses 80% of device width, for example 1920
     * gives 1536.
     */
    private void changeDialogWidth(int dialogWidthID) {
        mResources.getDimension(dialogWidthID);
        if (mResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getDialog().getWindow().setLayout((int) (Utility.getDeviceWidth(mResources) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mResources.getDisplayMetrics())), WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            getDialog().getWindow().setLayout((int) (Utility.getDeviceWidth(mResources) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            // Close and No thanks both store the choice and turn fingerprint login off; only No
            // thanks also records the date.
            Prefs.setFastLoginSelVal(activity, FastLoginType.CLOSE.name());
            Prefs.setFingerprintLogin(activity, false);
            Logger.i(Logger.Type.other, "optInPopUp - Close Pop-up");
            FirebaseEventHelper.sendOptInPopup("close", screenName);
            dismissDialog();
        } else if (v.getId() == R.id.no_thanks_btn) {
            saveNoThanksDate();
            Prefs.setFastLoginSelVal(activity, FastLoginType.NO_THANKS.name());
            Prefs.setFingerprintLogin(activity, false);
            Logger.i(Logger.Type.other, "optInPopUp - Opt-out of Biometric");
            FirebaseEventHelper.sendOptInPopup("no thanks", screenName);
            dismissDialog();
        } else if (v.getId() == R.id.use_fast_login_btn) {
            Prefs.setFastLoginSelVal(activity, FastLoginType.USE_FAST_LOGIN.name());
            Prefs.setFingerprintLogin(activity, true);
            // There is no dismiss in this branch, because the dialog stays open until the tick
            // animation ends.
            performTickMarkAnim();
            // Marks the shared biometric event instance as both enabled and supported.
            KibanaBioMetricEvent kibanaBioMetricEvent = KibanaBioMetricEvent.getInstance();
            kibanaBioMetricEvent.setEnable("true");
            kibanaBioMetricEvent.setIsBioMetricSupported("true");
            Logger.i(Logger.Type.other, "optInPopUp - Opt-In with Biometric");
            FirebaseEventHelper.sendOptInPopup("enabled", screenName);
        }
    }

    private void applyFontStyles(TextView title, TextView description, Button useFastLogin, TextView noThanks) {
        AlertPopupStyleGuide style = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
        // With no style guide, the fonts set in the layout are kept.
        if (style == null) {
            return;
        }
        Typeface titleTypeface = ResourcesCompat.getFont(getActivity(), getFontIdBasedonFont(style.getBmTitleTextStyle()));
        Typeface descriptionTypeface = ResourcesCompat.getFont(getActivity(), getFontIdBasedonFont(style.getBmDescTextStyle()));
        Typeface useFastLoginTypeface = ResourcesCompat.getFont(getActivity(), getFontIdBasedonFont(style.getBmUseFastLoginTextStyle()));
        // The No thanks text uses the style guide's later-button text style.
        Typeface noThanksTypeface = ResourcesCompat.getFont(getActivity(), getFontIdBasedonFont(style.getLaterBtnTxtStyle()));

        title.setTypeface(titleTypeface);
        description.setTypeface(descriptionTypeface);
        useFastLogin.setTypeface(useFastLoginTypeface);
        noThanks.setTypeface(noThanksTypeface);


    }

    /**
     * Names not listed fall back to GT America regular. A null name makes the switch on a String
     * throw NullPointerException.
     */
    private int getFontIdBasedonFont(String style) {
        int fontId;
        switch (style) {
            case "kanitRegular":
                fontId = R.font.kanit_regular;
                break;
            case "robotoCondensedBold":
                fontId = R.font.roboto_condensed_bold;
                break;
            case "robotoCondensedRegular":
                fontId = R.font.roboto_condensed_regular;
                break;
            case "robotoBold":
                fontId = R.font.roboto_bold;
                break;
            case "robotoNormal":
                fontId = R.font.roboto_regular;
                break;
            case "gtAmericaRegular":
                fontId = R.font.gt_america_standard_regular;
                break;
            case "gtAmericaBold":
                fontId = R.font.gt_america_standard_bold;
                break;
            case "gtAmericaMedium":
                fontId = R.font.gt_america_standard_medium;
                break;

            case "poppinMedium":
                fontId = R.font.poppins_medium;
                break;
            default:
                fontId = R.font.gt_america_standard_regular;
                break;

        }
        return fontId;
    }

    private void changeButtonTextandBackground(Button useFastLogin) {
        AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();

        // Both colors must be strings that Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
        // or it throws IllegalArgumentException.
        if (alertPopupStyleGuide != null && alertPopupStyleGuide.isRoundCorne()) {

            useFastLogin.setBackgroundColor(Color.parseColor(alertPopupStyleGuide.getBmbtnBgColor()));
            useFastLogin.setTextColor(Color.parseColor(alertPopupStyleGuide.getBmbtnTxtColor()));
        }


    }

    private void performTickMarkAnim() {
        // Shows the tick overlay, then runs zoom_out on the tick image.
        tickMarkLayout.setVisibility(View.VISIBLE);
        final Animation zoomOut = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
        tickMark.startAnimation(zoomOut);
        zoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss waits for the animation to end, so the user sees the tick before the
                // dialog closes.
                dismissDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void saveNoThanksDate() {
        try {
            Date date = new Date();
            String strDateFormat = "dd-MM-yyyy";
            // The dd-MM-yyyy pattern gives a two-digit day and month and a four-digit year joined
            // by hyphens, using the default locale and time zone.
            DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
            String formattedDate = dateFormat.format(date);
            Prefs.setNoThanksDate(activity, formattedDate);
        } catch (Exception exception) {
            // If formatting or saving fails, the trace is printed and no date is stored.
            exception.printStackTrace();
        }

    }
}
