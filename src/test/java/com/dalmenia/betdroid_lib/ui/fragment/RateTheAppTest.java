package com.dalmenia.betdroid_lib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.view.RatingContainer;
import com.dalmenia.start.Page;
import com.dalmenia.start.PageRecorder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The rate-the-app sheet the home screen shows, and the feedback dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageRecorder.class)
public class RateTheAppTest {

    /**
     * Each test gets the Application that Robolectric builds for it, so it is read after the view
     * model factory is reset.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // the view models' factory keeps the first test's Application in a static field
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is private, so it has to be opened before it can be cleared.
        factory.setAccessible(true);
        // With the field null, the next view model request builds a new factory around this test's
        // Application.
        factory.set(null, null);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // These localized strings are the titles the tests expect on the entry screen and the
        // thank-you screen.
        BetdroidApplication.instance().setSiteCoreData(new SiteCoreData(new JSONObject(
                "{\"localizationStrings\":{\"good_time_title\":\"Having a good time?\",\"feedback_success_title\":\"Thanks a lot\"}}")));
        // Reset so that the home screen of each new Page opens its own sheet; the first test does
        // this again before its second Page.
        RateTheAppBottomSheetDialogFragment.Companion.setInstance(null);
    }

    /**
     * Moves the main looper clock forward and runs every posted task that falls due in that time.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static RateTheAppBottomSheetDialogFragment sheet(Page page) {
        // Null when the home screen has not added the sheet under this tag.
        return (RateTheAppBottomSheetDialogFragment) page.activity.getSupportFragmentManager().findFragmentByTag("rate_the_app");
    }

    /** The e-mail intent inside the one started chooser. */
    private static Intent mail(List<Intent> started) {
        // Exactly one activity may have started: a chooser that wraps a SENDTO mail intent.
        assertEquals(1, started.size());
        Intent chooser = started.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        return mail;
    }

    @Test
    public void homeScreenOpensTheSheetAndALikeGoesToTheStoreOrTheReview() {
        // The like path is exercised with the app recorded as installed from the Play Store.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        Page page = new Page();
        RateTheAppBottomSheetDialogFragment sheet = sheet(page);
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("Having a good time?", sheet.binding.rtaEntryScreenTitle.getText().toString());
        assertEquals(Color.parseColor("#FFFFFF"), sheet.binding.rtaEntryScreenPositiveBtn.getCurrentTextColor());
        assertEquals(Color.parseColor("#D6D6D6"), ImageViewCompat.getImageTintList(sheet.binding.star1).getDefaultColor());

        // shown within the configured 30 days: the store page
        Prefs.setLastInAppRatingShownDate(app, System.currentTimeMillis() - 86_400_000L);
        sheet.binding.rtaEntryScreenPositiveBtn.performClick();
        page.settle();
        List<Intent> started = page.newActivities();
        // The store page is built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), started.get(0).getDataString());
        assertFalse(sheet.isAdded());

        // never shown: Play's in-app review, whose service is not on this host
        Prefs.setLastInAppRatingShownDate(app, -1);
        // Without this reset the second Page would not get a sheet of its own.
        RateTheAppBottomSheetDialogFragment.Companion.setInstance(null);
        page = new Page();
        sheet = sheet(page);
        sheet.binding.rtaEntryScreenPositiveBtn.performClick();
        page.settle();
        // The review flow fails on the host, and its error is logged under this tag.
        String failure = ShadowLog.getLogsForTag("Review Failure Error ->").get(0).msg;
        assertTrue(failure, failure.contains("Play Store app is either not installed"));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void dislikeThreeStarsAndACommentMailTheFeedbackThenThankAndClose() {
        Page page = new Page();
        RateTheAppBottomSheetDialogFragment sheet = sheet(page);
        sheet.binding.rtaEntryScreenNegativeBtn.performClick();
        // Two seconds let the switch from the entry screen to the feedback screen finish.
        idle(2);
        assertEquals(View.VISIBLE, sheet.binding.feedbackScreen.getVisibility());
        assertEquals(View.GONE, sheet.binding.rtaEntryScreen.getVisibility());

        // five stars, then three before the five have filled
        sheet.binding.star5.performClick();
        sheet.binding.star3.performClick();
        // Star four stays grey because three was the last pick, even though five was still
        // filling.
        page.settle();
        assertEquals(Color.parseColor("#D6D6D6"), ImageViewCompat.getImageTintList(sheet.binding.star4).getDefaultColor());
        sheet.binding.feedbackEditText.setText("The odds screen is slow");
        // The click target is the layout inside the included submit button, not the include
        // itself.
        sheet.binding.feedbackSubmitBtn.buttonLayout.performClick();
        idle(3);
        Intent mail = mail(page.newActivities());
        assertEquals(Arrays.asList("feedback@example.com"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The comment comes first, followed by lines that include the chosen rating.
        assertTrue(text, text.startsWith("The odds screen is slow\n"));
        assertTrue(text, text.contains("Rating: 3\n"));
        assertEquals(View.VISIBLE, sheet.binding.thankYouScreen.getVisibility());
        assertEquals("Thanks a lot", sheet.binding.thankyouScreenTitle.getText().toString());
        assertTrue(sheet.isAdded());
        // the app goes to the background before the thank-you page closes itself
        page.controller.pause().saveInstanceState(new Bundle()).stop();
        // Four seconds pass the self-close delay; the sheet goes away even though the activity
        // state was already saved.
        idle(4);
        assertFalse(sheet.isAdded());
    }

    /**
     * Opens the feedback dialog, touches star number star (counted from 1), types the comment and
     * presses OK.
     */
    private static Dialog rate(Page page, int star, String comment) {
        FeedbackDialogFragment feedback = new FeedbackDialogFragment();
        page.activity.getHomeFManager().showDialogFragment(feedback, "feedback");
        page.settle();
        Dialog dialog = feedback.getDialog();
        RatingContainer stars = dialog.findViewById(R.id.feedback_dialog_rating_stars_container);
        View child = stars.getChildAt(star - 1);
        // Touches the middle of that star; a single ACTION_DOWN is enough for the container to
        // take the rating.
        float x = (child.getLeft() + child.getRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        ((EditText) dialog.findViewById(R.id.feedback_dialog_edit_text)).setText(comment);
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        page.settle();
        return dialog;
    }

    @Test
    public void feedbackDialogMailsALowRatingOnly() {
        Page page = new Page();
        // Drains the activities started so far, so the later mail check sees only the chooser.
        page.newActivities();
        rate(page, 2, "Login keeps failing");
        Intent mail = mail(page.newActivities());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Login keeps failing\n") && text.contains("Rating: 2\n"));
        // A low rating also shows the feedback-submitted alert.
        assertEquals(page.activity.getString(R.string.feedback_submitted), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Five stars close the dialog without starting any mail.
        Dialog dialog = rate(page, 5, "Great app");
        assertFalse(dialog.isShowing());
        assertTrue(page.newActivities().isEmpty());
    }
}
