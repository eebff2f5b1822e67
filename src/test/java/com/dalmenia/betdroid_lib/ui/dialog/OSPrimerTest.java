package com.dalmenia.betdroid_lib.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment;
import com.dalmenia.start.Page;
import com.dalmenia.start.PageRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The notification primers the home screen shows while notifications are not allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageRecorder.class)
public class OSPrimerTest {

    /**
     * Null when no fragment has this tag, or when it holds no dialog.
     */
    private static Dialog shown(Page page, String tag) {
        DialogFragment fragment = (DialogFragment) page.activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getDialog();
    }

    /**
     * Settles the page so the click's dialog changes and messages are handled.
     */
    private static void click(Page page, Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        page.settle();
    }

    @Test
    public void allowAsksForTheNotificationPermission() {
        Page page = new Page();
        Dialog primer = shown(page, "os_primer");
        assertTrue(primer.isShowing());
        // The rate-the-app sheet is not shown while the primer is.
        assertNull(shown(page, "rate_the_app"));
        click(page, primer, R.id.btn_osprimer_allow);
        ShadowActivity.PermissionsRequest request = shadowOf(page.activity).getLastRequestedPermission();
        // Allow asks with request code 87 and only for POST_NOTIFICATIONS.
        assertEquals(87, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(request.requestedPermissions));
        assertNull(shown(page, "os_primer"));
        // Allow does not count as a dismissal. Only later and close are stored.
        assertFalse(Prefs.isOsPrimerDismissed(page.activity));
    }

    @Test
    public void laterIsRememberedAndTheReminderClosesOnGotIt() {
        Page page = new Page();
        click(page, shown(page, "os_primer"), R.id.btn_osprimer_later);
        assertNull(shown(page, "os_primer"));
        // Later is stored and opens the reminder dialog.
        assertTrue(Prefs.isOsPrimerDismissed(page.activity));
        Dialog reminder = shown(page, "os_primer_confirm");
        String message = ((TextView) reminder.findViewById(R.id.tv_osprimerDialog_message)).getText().toString();
        assertTrue(message, message.contains("sports notifications"));
        click(page, reminder, R.id.btn_osprimer_gotit);
        assertNull(shown(page, "os_primer_confirm"));

        // Clears the rate-the-app singleton so the next screen can show it again.
        RateTheAppBottomSheetDialogFragment.Companion.setInstance(null);
        Page again = new Page();
        // A dismissed primer stays away on the next screen, and rate-the-app shows instead.
        assertNull(shown(again, "os_primer"));
        assertNotNull(shown(again, "rate_the_app"));
    }

    @Test
    public void theReminderIsBuiltOnTheScreenThatShowsItAfterARotation() {
        Page page = new Page();
        click(page, shown(page, "os_primer"), R.id.btn_osprimer_later);
        page.controller.recreate();
        page.settle();
        Activity rotated = page.controller.get();
        DialogFragment reminder = (DialogFragment) ((FragmentActivity) rotated).getSupportFragmentManager().findFragmentByTag("os_primer_confirm");
        // The restored reminder's dialog must use the recreated activity, not the destroyed one.
        assertSame(rotated, ((ContextWrapper) reminder.getDialog().getContext()).getBaseContext());
    }

    @Test
    public void closeIsRememberedAndGoToSettingsOpensTheAppsNotificationSettings() {
        Page page = new Page();
        click(page, shown(page, "os_primer"), R.id.imbutton_close);
        assertNull(shown(page, "os_primer"));
        assertTrue(Prefs.isOsPrimerDismissed(page.activity));
        // Close shows no reminder, so the reminder is opened by hand for the settings button.
        assertNull(shown(page, "os_primer_confirm"));

        page.activity.getHomeFManager().showDialogFragment(OSPrimerConfirmPopUp.newInstance(page.activity), "os_primer_confirm");
        page.settle();
        page.newActivities();
        click(page, shown(page, "os_primer_confirm"), R.id.btn_osprimer_gottosetting);
        Intent settings = page.newActivities().get(0);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(page.activity.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertNull(shown(page, "os_primer_confirm"));
    }
}
