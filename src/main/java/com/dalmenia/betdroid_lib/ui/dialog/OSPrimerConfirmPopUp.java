/*
 * Shows a fixed, non-cancelable alert whose message names the brand product and whose two buttons
 * hand the user's choice to the host activity. onCreateDialog inflates the layout, initView fills
 * and styles it, and showDialogWithPosition builds the AlertDialog from the shared builder, pins
 * it near the top of the screen and shows it. Text comes from string resources first and is
 * overridden by non-empty site-core parameters. Colours, background and fonts from the alert style
 * guide apply only when the Epcot feature flag is off. The host must be a HomeActivityWrapper,
 * because every button handler casts getActivity() to it.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AlertPopupStyleGuide;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler;

import java.util.HashMap;

public class OSPrimerConfirmPopUp extends DialogFragment {

    /**
     * Static, so every instance shares the wrapper passed to the most recent newInstance call; the
     * dialog itself is built on the activity the fragment is attached to.
     */
    private static HomeActivityWrapper mContext;
    /**
     * Created in onCreateDialog and read by showDialogWithPosition, so showDialogWithPosition must
     * only run after onCreateDialog has set it.
     */
    private AlertDialog.Builder builder;
    /**
     * Each holds the last site-core override applied in initView, and stays null when no override
     * was found.
     */
    private String osPrimerMessage, gotit, gotosetting, donMissAnything;
    private OSPrimerHandler osPrimerHandler;
    /**
     * Keys looked up in the site-core Android app strings parameter map.
     */
    public static final String OS_PRIMER_MESSAGE = "os_primer_message";
    public static final String GOT_IT = "got_it";
    public static final String GO_TO_SETTING = "go_to_setting";
    public static final String DONT_MISS_ANYTHING = "don_miss_anything";

    final String APP_PRIMER_POPUP_REMEMBER_TITLE = "app_primer_popup_remember_title";
    final String APP_PRIMER_POPUP_REMEMBER_DESC = "app_primer_popup_remember_desc";
    final String APP_PRIMER_POPUP_BUTTON_GOTO_SETTINGS = "app_primer_popup_button_go_to_settings";
    final String APP_PRIMER_POPUP_BUTTON_GOTIT = "app_primer_popup_button_got_it";



    /**
     * Any exception while reading the feature flag, for example when the config is not loaded, is
     * printed and treated as the feature being off.
     */
    private boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Stores the wrapper in the static field rather than in arguments; a fragment recreated by the
     * system builds on its new activity.
     */
    public static OSPrimerConfirmPopUp newInstance(HomeActivityWrapper activity) {
        mContext = activity;
        return new OSPrimerConfirmPopUp();
    }


    /**
     * showDialogWithPosition
     */
    private AlertDialog showDialogWithPosition() {
        AlertDialog dialog = builder.create();

        // Requested while the dialog is created but not yet shown, because window features can
        // only be requested before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();

        int orientation = this.getResources().getConfiguration().orientation;
        // Landscape tablets anchor the dialog top-right, and x then counts 100 pixels in from the
        // right edge. All other cases centre it horizontally at the top.
        if (getActivity().getResources().getBoolean(R.bool.is_tablet) && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wlp.gravity = Gravity.TOP | Gravity.RIGHT;
            wlp.x = 100;
        }else {
            wlp.gravity = Gravity.TOP;
            wlp.x = 0;
        }
        // y is the pixel offset from the top: 300 with Epcot on, 100 otherwise.
        if(isEpcotEnabled()) {
            wlp.y = 300;
        } else {
            wlp.y = 100;
        }

        // Both the dialog and the fragment are made non-cancelable, so back presses and outside
        // touches leave it open and only the buttons or the close icon end it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The dialog is shown here, before onCreateDialog returns it.
        dialog.show();
        return dialog;
    }


    public void initView(View view) {

        TextView gotIt = view.findViewById(R.id.btn_osprimer_gotit);
        TextView goToSetting = view.findViewById(R.id.btn_osprimer_gottosetting);
        TextView txtOsMessage = view.findViewById(R.id.tv_osprimerDialog_message);
        TextView txtDontMiss = view.findViewById(R.id.tv_osprimer_dontmissAnything);

        LinearLayout epcotToasterIndicator = view.findViewById(R.id.epcort_toaster_indicator);
        LinearLayout rootLayout = view.findViewById(R.id.os_primers_root_layout);

        String osPrimesDialog = getResources().getString(R.string.os_primer_message);
        // String.replace swaps every literal uppercase "%S" for the product name. It is not a
        // format call, so a lowercase "%s" is left untouched.
        String tmpOsMessage = osPrimesDialog.replace("%S", BetdroidApplication.instance().getBrandConfig().getProduct());
        txtOsMessage.setText(tmpOsMessage);
        // Each override applies only when its key is present with non-empty text. Otherwise the
        // layout or resource text stays.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent androidContent = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
            if (androidContent != null) {
                HashMap<String, String> androidContentParam = androidContent.getParameters();
                if (androidContentParam.containsKey(GOT_IT) && !androidContentParam.get(GOT_IT).isEmpty()) {
                    gotit = androidContentParam.get(GOT_IT);
                    gotIt.setText(gotit);
                }

                if (androidContentParam.containsKey(GO_TO_SETTING) && !androidContentParam.get(GO_TO_SETTING).isEmpty()) {
                    gotosetting = androidContentParam.get(GO_TO_SETTING);
                    goToSetting.setText(gotosetting);
                }

                if (androidContentParam.containsKey(DONT_MISS_ANYTHING) && !androidContentParam.get(DONT_MISS_ANYTHING).isEmpty()) {
                    donMissAnything = androidContentParam.get(DONT_MISS_ANYTHING);
                    txtDontMiss.setText(donMissAnything);
                }

                if (androidContentParam.containsKey(OS_PRIMER_MESSAGE) && !androidContentParam.get(OS_PRIMER_MESSAGE).isEmpty()) {
                    osPrimerMessage = androidContentParam.get(OS_PRIMER_MESSAGE);
                    // The override message gets the same product-name substitution as the resource
                    // message.
                    txtOsMessage.setText(osPrimerMessage.replace("%S", BetdroidApplication.instance().getBrandConfig().getProduct()));
                }

            }
        }

        AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();

        if(!isEpcotEnabled()) {
            int defaultColor = 0;
            // Color.parseColor needs a "#RRGGBB" or "#AARRGGBB" string. An empty value falls back
            // to white.
            if (alertPopupStyleGuide.getTxtColor().length() > 0) {
                defaultColor = Color.parseColor(alertPopupStyleGuide.getTxtColor());
            } else {
                defaultColor = ContextCompat.getColor(getActivity(), R.color.white);
            }

            txtDontMiss.setTextColor(defaultColor);
            gotIt.setTextColor(defaultColor);
            // The go-to-settings button can carry its own colour, and otherwise shares the default
            // text colour.
            if (alertPopupStyleGuide.getGotoSettingstxtColor().length() > 0) {
                goToSetting.setTextColor(Color.parseColor(alertPopupStyleGuide.getGotoSettingstxtColor()));
            } else {
                goToSetting.setTextColor(defaultColor);
            }

            txtOsMessage.setTextColor(defaultColor);

            // dialog background, tinted with the configured background colour
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.osprimer_dialog_background);
            // Tinting happens only when the drawable loads and a background colour is configured.
            // Otherwise the untinted resource is used.
            if(drawable!=null && alertPopupStyleGuide.getBackgroundColor().length() > 0){
                drawable.setTint(Color.parseColor(alertPopupStyleGuide.getBackgroundColor()));
                rootLayout.setBackground(drawable);
            }else {
                rootLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.osprimer_dialog_background));
            }

            // In the non-Epcot path the close icon and the Epcot indicator are hidden, which
            // leaves only the two buttons.
            view.findViewById(R.id.close_iv).setVisibility(View.GONE);
            epcotToasterIndicator.setVisibility(View.GONE);


            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_condensed_bold.ttf");
            Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
            txtOsMessage.setTypeface(font1);
            txtDontMiss.setTypeface(font);
            gotIt.setTypeface(font);
            goToSetting.setTypeface(font);

            view.findViewById(R.id.info_type_text_iv).setVisibility(View.GONE);

        }

        // Dismisses the fragment directly without calling the activity, unlike the two buttons.
        view.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());

        // "Got it" reports a negative choice and "go to settings" a positive one. The fragment
        // does not dismiss itself here, so any dismissal is left to the activity.
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityWrapper) getActivity()).doNegativeClick();

            }
        });
        goToSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityWrapper) getActivity()).doPositiveClick();
            }

        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Order matters here: builder, then inflate, then initView, then setView, then
        // showDialogWithPosition, which creates the dialog from this builder.
        builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        setCancelable(false);
        // Inflated without a parent because the AlertDialog hosts the view.
        View view = getLayoutInflater().inflate(R.layout.osprimer_dialog, null);
        initView(view);
        builder.setView(view);
        return showDialogWithPosition();
    }

}
