/*
 * Shows an offers prompt with a title, a message, a close icon and Later and Allow buttons. It
 * appears as an expanded bottom sheet on phones and as a rounded dialog on tablets. onCreateDialog
 * picks the dialog type and onCreateView inflates the layout and runs initView. initView fills
 * text from two site-core sources, where the second wins, arranges the buttons by orientation,
 * styles them by the Epcot flag and routes clicks to HomeActivityWrapper. onStart expands the
 * sheet on phones and relies on the view that onCreateView stored.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AlertPopupStyleGuide;
import com.dalmenia.betdroid_lib.pos.OSPrimersPopUpContent;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.ThemeHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public class OSPrimerOptInforPushDialog extends DialogFragment {


    /**
     * Each holds the last android-app-strings override applied in initView, and stays null when
     * none was found.
     */
    private String getLatestOffers, bottomDialogMessage, later, allow;
    /**
     * Set only in onStart and only on phones.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private Dialog bottomSheetDialog;
    /**
     * Keys looked up in the site-core Android app strings parameter map.
     */
    public static final String GET_LATEST_OFFERS = "get_latest_offers";
    public static final String BOTTOM_DIALOG_MESSAGE = "bottom_dialog_message";
    public static final String LATER = "later";
    public static final String ALLOW = "allow";
    /**
     * Kept from onCreateView so that onStart can reach the sheet container through its parent.
     */
    private View view;

    /**
     * Keys looked up in the OS primers pop-up content. These values are applied after the
     * app-strings overrides, so they win.
     */
    final String APP_PRIMER_POPUP_OFFER_TITLE = "app_primer_popup_offers_title";
    final String APP_PRIMER_POPUP_OFFER_DESC = "app_primer_popup_offers_desc";
    final String APP_PRIMER_POPUP_BUTTON_LATER = "app_primer_popup_button_later";
    final String APP_PRIMER_POPUP_BUTTON_ALLOW = "app_primer_popup_button_allow";


    private void initView(View view) {

        int orientation = this.getResources().getConfiguration().orientation;

        TextView getLatestOffer = view.findViewById(R.id.tv_getlatestoffer);
        AppCompatImageView imageView = view.findViewById(R.id.imbutton_close);
        TextView txtBottomMessage = view.findViewById(R.id.tv_osprimerbottom_message);
        AppCompatTextView laterButton = view.findViewById(R.id.btn_osprimer_later);
        AppCompatTextView allowButton = view.findViewById(R.id.btn_osprimer_allow);
        LinearLayout buttonLayout = view.findViewById(R.id.button_linearLayout);

        LinearLayout rootLayout = view.findViewById(R.id.os_primers_root_layout);



        // First pass: each app-strings value replaces the layout text only when its key is present
        // with non-empty text.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent androidContent = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
            if (androidContent != null) {
                HashMap<String, String> androidContentParam = androidContent.getParameters();
                if (androidContentParam.containsKey(GET_LATEST_OFFERS) && !androidContentParam.get(GET_LATEST_OFFERS).isEmpty()) {
                    getLatestOffers = androidContentParam.get(GET_LATEST_OFFERS);
                    getLatestOffer.setText(getLatestOffers);
                }

                if (androidContentParam.containsKey(BOTTOM_DIALOG_MESSAGE) && !androidContentParam.get(BOTTOM_DIALOG_MESSAGE).isEmpty()) {
                    bottomDialogMessage = androidContentParam.get(BOTTOM_DIALOG_MESSAGE);
                    txtBottomMessage.setText(bottomDialogMessage);
                }

                if (androidContentParam.containsKey(LATER) && !androidContentParam.get(LATER).isEmpty()) {
                    later = androidContentParam.get(LATER);
                    laterButton.setText(later);
                }

                if (androidContentParam.containsKey(ALLOW) && !androidContentParam.get(ALLOW).isEmpty()) {
                    allow = androidContentParam.get(ALLOW);
                    allowButton.setText(allow);
                }


            }
        }

        LinearLayout.LayoutParams buttonLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // On portrait phones both buttons get weight 1, so they share the row's spare width
        // equally, and Allow gets a left margin. In every other case the buttons keep their
        // natural width and sit at the row's end.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && !getResources().getBoolean(R.bool.is_tablet)) {
            buttonLayoutParam.weight = 1.0f;
            laterButton.setLayoutParams(buttonLayoutParam);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.weight = 1.0f;
            layoutParam.setMargins(getResources().getDimensionPixelSize(R.dimen.os_primer_dlg_margin_seventeen), 0, 0, 0);
            allowButton.setLayoutParams(layoutParam);
        }else {
            buttonLayout.setGravity(Gravity.END);
        }


        // The Epcot path needs a live activity for drawables, and ThemeHelper is initialised
        // before any colour is read from it.
        if (isEpcotEnabled() && getActivity() != null) {
            ThemeHelper.initialize();
            // apply style here to the negative and positive button
            GradientDrawable negativeBtnBgDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.epcot_negitive_button_bg);
            // set color to drawable
            if(negativeBtnBgDrawable != null) {
                negativeBtnBgDrawable.setColor(ThemeHelper.getNegativeBtnBg());
                // The Later button gets a fill colour and a 2-pixel stroke, while the Allow
                // drawable is only tinted.
                negativeBtnBgDrawable.setStroke(2, ThemeHelper.getNegativeButtonStrokeColor());
            }
            laterButton.setBackground(negativeBtnBgDrawable);
            laterButton.setTextColor(ThemeHelper.getNegativeBtnTxtColor());

            GradientDrawable positiveBtnBgDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.epcot_positive_button_bg);
            if(positiveBtnBgDrawable != null) {
                positiveBtnBgDrawable.setTint(ThemeHelper.getPositiveBtnBg());
            }
            allowButton.setBackground(positiveBtnBgDrawable);
            allowButton.setTextColor(ThemeHelper.getPositiveBtnTxtColor());

            getLatestOffer.setTextColor(ThemeHelper.getTitleColor());
            GradientDrawable epcotBackgroundDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.rounded_corners_shape);
            // The root background changes only when the shape drawable loads, and otherwise keeps
            // the layout's background.
            if(epcotBackgroundDrawable != null) {
                epcotBackgroundDrawable.setColor(ThemeHelper.getEpcotBackgroundColor());
                rootLayout.setBackground(epcotBackgroundDrawable);
            }
            txtBottomMessage.setTextColor(ThemeHelper.getDescColor());

        }else {
            // Any exception in this branch, such as a missing asset, a null activity or a bad
            // corner-radius string from checkButtonBackground, ends the branch silently. Styling
            // done before the failure stays.
            try {


                Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_condensed_bold.ttf");
                Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
                getLatestOffer.setTypeface(font);
                txtBottomMessage.setTypeface(font1);
                laterButton.setTypeface(font);
                allowButton.setTypeface(font);

                checkButtonBackground(allowButton, laterButton);
            } catch (Exception e) {

            }
        }

        // Second pass: TextUtils.isEmpty covers both missing and empty values, so only real text
        // overrides. If app strings set "later" to "Not now" and this content sets
        // app_primer_popup_button_later to "Maybe later", the button shows "Maybe later".
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            OSPrimersPopUpContent osPrimersPopUpContent = BetdroidApplication.instance().getSiteCoreData().getOsPrimersPopUpContent();
            if (osPrimersPopUpContent != null) {
                String title = osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_OFFER_TITLE);
                String desc = osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_OFFER_DESC);
                String laterTx = osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_BUTTON_LATER);
                String allowTxt = osPrimersPopUpContent.getParameters().get(APP_PRIMER_POPUP_BUTTON_ALLOW);
                if (!TextUtils.isEmpty(title)) {
                    getLatestOffer.setText(title);
                }
                if (!TextUtils.isEmpty(desc)) {
                    txtBottomMessage.setText(desc);
                }
                if (!TextUtils.isEmpty(laterTx)) {
                    laterButton.setText(laterTx);
                }
                if (!TextUtils.isEmpty(allowTxt)) {
                    allowButton.setText(allowTxt);
                }

            }
        }


        // All three handlers cast the host to HomeActivityWrapper and leave dismissal to it: close
        // calls doCloseClick, Later calls doLaterClick and Allow calls
        // doPositiveclickBottomDialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityWrapper) getActivity()).doCloseClick();
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityWrapper) getActivity()).doLaterClick();
            }
        });
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityWrapper)getActivity()).doPositiveclickBottomDialog();


            }
        });

    }


    /**
     * Any exception while reading the feature flag is printed and treated as the feature being
     * off.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void checkButtonBackground(AppCompatTextView allowButton, AppCompatTextView laterButton) {
        // to set rounded corners for the allow button
        AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
        // Runs only when a style guide exists and enables rounded corners. Otherwise both buttons
        // keep their layout backgrounds.
        if (alertPopupStyleGuide != null && alertPopupStyleGuide.isRoundCorne()) {
            if (Utility.isValidColor(alertPopupStyleGuide.getBtnTextColor()))
                allowButton.setTextColor(Color.parseColor(alertPopupStyleGuide.getBtnTextColor()));

            // The button colour tints the Allow background only when Utility.isValidColor accepts
            // it.
            Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.osprimer_button_bgyellow);
            Drawable wrapDrawable = DrawableCompat.wrap(d);
            if (Utility.isValidColor(alertPopupStyleGuide.getBtnBGColor()))
                DrawableCompat.setTint(wrapDrawable, Color.parseColor(alertPopupStyleGuide.getBtnBGColor()));
            allowButton.setBackground(d);

            GradientDrawable allowButtonDrawable = (GradientDrawable) allowButton.getBackground();
            // The drawable is mutated so the radius change does not spread to other users of the
            // same drawable resource.
            allowButtonDrawable.mutate();
            // The corner radius comes from a string in pixels, so "24" gives a 24-pixel radius. A
            // non-numeric value throws NumberFormatException, which the caller's catch absorbs.
            allowButtonDrawable.setCornerRadius(Float.parseFloat(alertPopupStyleGuide.getCornerRadius()));


            if (Utility.isValidColor(alertPopupStyleGuide.getLaterBtnTxtColor())) {
                laterButton.setTextColor(Color.parseColor(alertPopupStyleGuide.getLaterBtnTxtColor()));

            }

            // Later becomes an outlined button: a 3-pixel stroke in the same button colour as
            // Allow's fill, with the same corner radius.
            laterButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bottom_osprimerlaterbtn_outline_bg));

            GradientDrawable laterButtonDrawable = (GradientDrawable) laterButton.getBackground();
            laterButtonDrawable.mutate();
            if (Utility.isValidColor(alertPopupStyleGuide.getBtnBGColor()))
                laterButtonDrawable.setStroke(3, Color.parseColor(alertPopupStyleGuide.getBtnBGColor()));
            laterButtonDrawable.setCornerRadius(Float.parseFloat(alertPopupStyleGuide.getCornerRadius()));


        }
    }

    public static OSPrimerOptInforPushDialog newInstance() {
        return new OSPrimerOptInforPushDialog();
    }

    @Override
    public @StyleRes
    int getTheme() {
        // Phones use the bottom-sheet theme and tablets the rounded-corners theme, matching the
        // dialog types chosen in onCreateDialog.
        return (!getActivity().getResources().getBoolean(R.bool.is_tablet)) ? R.style.AppBottomSheetDialogTheme : R.style.RoundedCornersDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheetDialog = new Dialog(getContext());

        // Phones get a BottomSheetDialog so that onStart can find its BottomSheetBehavior, and
        // tablets get a plain themed Dialog.
        if (!getActivity().getResources().getBoolean(R.bool.is_tablet)) {
            bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        } else {
            bottomSheetDialog = new Dialog(getContext(), R.style.RoundedCornersDialog);
        }

        // The dialog and the fragment are both non-cancelable, so only the close, Later and Allow
        // handlers can end the prompt.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return bottomSheetDialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Inflated against the container without attaching, since DialogFragment adds the
         // returned view itself.
         view = getLayoutInflater().inflate(R.layout.os_primer_bottom_dialog, container, false);
        initView(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, once the view sits inside the sheet container.
        // BottomSheetBehavior.from throws unless that parent carries a bottom-sheet behaviour,
        // which is why tablets skip this step. Setting the state to expanded shows the full
        // content rather than a partial peek.
        if (!getActivity().getResources().getBoolean(R.bool.is_tablet)) {

        View parent = (View) view.getParent();
        bottomSheetBehavior = BottomSheetBehavior.from(parent);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
