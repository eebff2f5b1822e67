package com.dalmenia.betdroid_lib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.DialogsTestApp;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.Utility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = DialogsTestApp.class)
public class FastLoginDialogFragmentTest {
    /**
     * Tag under which displayFastLoginDlg adds the dialog.
     */
    private static final String TAG = "fast_dialog_fragment";
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // Biometrics count as enrolled unless a test turns them off.
        biometrics(true);
    }

    /**
     * The shipped config is read so tests can change it and load it back afterwards.
     */
    private String shippedConfig() throws Exception {
        try (java.io.InputStream in = activity.getAssets().open(AppConfig.CONFIG_FILE)) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private void biometrics(boolean enrolled) {
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(enrolled);
    }

    /**
     * Idles the main looper so the fragment is added. Null when the dialog was not shown.
     */
    private Dialog showFromLogin() {
        Utility.displayFastLoginDlg(activity, "login");
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        return fragment == null ? null : fragment.getDialog();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loginShowsDialogAndEachButtonStoresItsChoice() {
        Dialog dialog = showFromLogin();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.fast_login_dlg_title), ((TextView) dialog.findViewById(R.id.fast_login_title)).getText().toString());

        click(dialog, R.id.no_thanks_btn);
        assertEquals("NO_THANKS", Prefs.getFastLoginSelVal(activity));
        assertFalse(Prefs.isFingerprintLogin(activity));
        // The no-thanks date is today's date in dd-MM-yyyy form.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), Prefs.getNoThanksDate(activity));
        assertFalse(dialog.isShowing());

        // Resets the choice so the dialog shows again, since NO_THANKS would keep it away.
        Prefs.setFastLoginSelVal(activity, "DEFAULT");
        dialog = showFromLogin();
        click(dialog, R.id.close);
        assertEquals("CLOSE", Prefs.getFastLoginSelVal(activity));
        assertFalse(Prefs.isFingerprintLogin(activity));
        assertFalse(dialog.isShowing());

        dialog = showFromLogin();
        click(dialog, R.id.use_fast_login_btn);
        assertEquals("USE_FAST_LOGIN", Prefs.getFastLoginSelVal(activity));
        assertTrue(Prefs.isFingerprintLogin(activity));
        // The tick shows at once, and the dialog closes after a delay of at most 1 s.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tick_mark_layout).getVisibility());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noThanksKeepsDialogAwayForTheConfiguredDays() {
        Prefs.setFastLoginSelVal(activity, "NO_THANKS");
        // A no-thanks 29 days old keeps the dialog away, and one 31 days old does not. The
        // configured window lies between the two.
        Prefs.setNoThanksDate(activity, new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() - 29L * 86400000)));
        assertNull(showFromLogin());

        Prefs.setNoThanksDate(activity, new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() - 31L * 86400000)));
        assertNotNull(showFromLogin());
    }

    @Test
    public void epcotStylesTheDialogFromTheTheme() throws Exception {
        String shipped = shippedConfig();
        // The replace needs this exact spacing in the shipped file. If the text does not match,
        // the feature stays off.
        String epcot = shipped.replace("\"enableEpcotFeature\": false", "\"enableEpcotFeature\": true");
        AppConfig.load(epcot);
        try {
            Dialog dialog = showFromLogin();
            assertEquals(activity.getColor(R.color.epcot_title), ((TextView) dialog.findViewById(R.id.fast_login_title)).getCurrentTextColor());
            click(dialog, R.id.close);

            JSONObject withoutStyleGuide = new JSONObject(epcot);
            // Without the style guide the dialog still shows.
            withoutStyleGuide.getJSONObject("feedbackConfig").remove("alertPopupStyleGuide");
            AppConfig.load(withoutStyleGuide.toString());
            assertTrue(showFromLogin().isShowing());
        } finally {
            // AppConfig is global, so the shipped config is loaded back for later tests.
            AppConfig.load(shipped);
        }
    }

    @Test
    public void theDialogIsRestoredOnARecreatedScreenAndStillStoresTheChoice() {
        showFromLogin();
        controller.recreate();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        DialogFragment restored = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // The restored dialog's buttons still store the choice.
        click(restored.getDialog(), R.id.no_thanks_btn);
        assertEquals("NO_THANKS", Prefs.getFastLoginSelVal(activity));
    }

    @Test
    public void noDialogWithoutBiometricsOrFeaturesConfigOrWhenFingerprintLoginIsOn() throws Exception {
        // No enrolled biometrics means no dialog.
        biometrics(false);
        assertNull(showFromLogin());

        biometrics(true);
        String shipped = shippedConfig();
        JSONObject withoutFeatures = new JSONObject(shipped);
        // A config without featuresConfig shows no dialog.
        withoutFeatures.remove("featuresConfig");
        AppConfig.load(withoutFeatures.toString());
        try {
            assertNull(showFromLogin());
        } finally {
            AppConfig.load(shipped);
        }

        biometrics(true);
        // With fingerprint login already on, no dialog is shown.
        Prefs.setFingerprintLogin(activity, true);
        assertNull(showFromLogin());
    }
}
