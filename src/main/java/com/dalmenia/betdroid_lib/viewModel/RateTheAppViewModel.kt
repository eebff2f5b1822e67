/*
 * Decides where a user goes after answering the rate-the-app prompt positively: the Google Play
 * in-app review sheet, the Play Store listing, or a feedback form. It also emails the feedback
 * that the user writes. The observing screen is driven by four LiveData flags, and it then calls
 * getRatingFromPS, inAppRating or submitFeedback. The last time the review sheet was shown is kept
 * in Prefs, and handleRTAPositiveButtonClick uses it to limit how often the sheet appears.
 */
package com.dalmenia.betdroid_lib.viewModel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel

import com.dalmenia.betdroid_lib.AppHelper
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.InitializeManager
import com.dalmenia.betdroid_lib.Prefs
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableInAppRating
import com.dalmenia.betdroid_lib.tracking.GTMTracker
import com.dalmenia.betdroid_lib.ui.ActivityHelper
import com.dalmenia.betdroid_lib.util.EmailFeedbackSender
import com.dalmenia.betdroid_lib.util.Logger
import com.dalmenia.betdroid_lib.util.Utility
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import java.util.Calendar

class RateTheAppViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * All four flags are written with setValue, so the methods that set them must run on the main
     * thread, which LiveData requires.
     */
    val showRTAFromPS = MutableLiveData<Boolean>()
    val showFeedBack = MutableLiveData<Boolean>()
    val showInAppRating = MutableLiveData<Boolean>()
    val dialogDismiss = MutableLiveData<Boolean>()

    /**
     * Clears the pending-rating flag and tracks a "like" event. A Play-installed app then marks
     * the rating as given and raises both the store flag and the dismiss flag; any other install
     * asks for feedback instead.
     */
    private fun rateTheAppFromPS() {
        showInAppRating.setValue(false)
        Prefs.setRateAppPending(getApplication<Application>().applicationContext, false)
        GTMTracker.getInstance(getApplication<Application>().applicationContext).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppLike)
        if (InitializeManager.isAppFromPlayMarket(getApplication<Application>().applicationContext)) {
            Prefs.setRatingGiven(getApplication<Application>().applicationContext, true)
            showRTAFromPS.setValue(true)
            dialogDismiss.setValue(true)
        } else
            showFeedBack.setValue(true)
    }

    /**
     * The store page is opened as a web URL built from the package name. FLAG_ACTIVITY_NEW_TASK is
     * needed because the start comes from the application context rather than from an activity.
     */
    fun getRatingFromPS() {
        val packageName = getApplication<Application>().applicationContext.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        getApplication<Application>().applicationContext.startActivity(intent)
    }

    /**
     * The sheet is offered only for a Play-installed app with the feature switched on. When a date
     * is stored (not -1) and Utility.getNumberOfDays for it is at most inAppDynaconRatingCount,
     * the store route is used instead. For example, with a count of 30, a date 10 days back picks
     * the store, and no stored date picks the sheet.
     */
    fun handleRTAPositiveButtonClick() {
        val enableInAppRating: EnableInAppRating? = AppConfig.instance().featuresConfig.enableInAppRating
        if (InitializeManager.isAppFromPlayMarket(getApplication<Application>().applicationContext) && enableInAppRating != null && enableInAppRating.isEnableInAppRating) {
            val numberOfDays = Utility.getNumberOfDays(Prefs.getLastInAppRatingShownDate(getApplication<Application>().applicationContext))
            if (Prefs.getLastInAppRatingShownDate(getApplication<Application>().applicationContext) != -1L && numberOfDays <= enableInAppRating.inAppDynaconRatingCount) {
                rateTheAppFromPS()
            } else
                showInAppRating.setValue(true)
        } else
            rateTheAppFromPS()
        // The date is stamped on every path, including the store route, so any positive answer
        // restarts the waiting window.
        Prefs.setLastInAppRatingShownDate(getApplication<Application>().applicationContext, System.currentTimeMillis())
    }

    /**
     * Both Play calls are asynchronous, so the flags change later inside the listeners. Each
     * outcome ends by setting dialogDismiss. The date is stamped again only when a ReviewInfo was
     * obtained.
     */
    fun inAppRating(activity: Activity) {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Prefs.setLastInAppRatingShownDate(activity, System.currentTimeMillis())

                // We got the ReviewInfo object
                val reviewInfo = task.result
                Logger.i(Logger.Type.other, "Review Success Result ->" + reviewInfo)
                val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    dialogDismiss.setValue(true)
                    // The flow has finished; the app flow continues whatever the result.
                }
            } else {
                // There was some problem, log the error and close the sheet hidden for the review.
                Logger.e("Review Failure Error ->", task.exception!!.localizedMessage ?: "")
                dialogDismiss.setValue(true)
            }
        }
    }

    /**
     * Collects device and session details into an insertion-ordered map and hands it, with the
     * text, to EmailFeedbackSender. getApplication<BetdroidApplication>() casts, so a different
     * Application class would throw ClassCastException.
     */
    fun submitFeedback(feedbackText: String, rating: Int) {
        this.getApplication<BetdroidApplication>().let {
            val appLabel = ActivityHelper.agentString(it)
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            val osVersion = Build.VERSION.RELEASE
            val operatingSystem = Build.FINGERPRINT
            val country = it.countryID
            val currentTimeStamp = AppHelper.formatTime(Calendar.getInstance().time)
            // Both a missing userData and a null userName end up as "-" in the map.
            val lastUsedUsername = if (it.userData == null) "-" else it.userData.userName
            var recipient = AppConfig.instance().feedbackConfig.feedbackEmail
            var ccRecipient = AppConfig.instance().feedbackConfig.feedbackCCEmails
            val feedbackProps = mutableMapOf<String, String>()

            feedbackProps["Rating"] = rating.toString()
            feedbackProps["Label"] = it.getString(R.string._app_name)
            feedbackProps["LastUsedUsername"] = lastUsedUsername ?: "-"
            feedbackProps["Version"] = appLabel
            feedbackProps["Time"] = currentTimeStamp
            feedbackProps["Region"] = country ?: "-"
            feedbackProps["IPAddress"] = if (it.ipAddressFromPos == null) "-" else it.ipAddressFromPos
            feedbackProps["Device"] = model
            feedbackProps["Manufacturer"] = manufacturer
            feedbackProps["OSVersion"] = osVersion
            feedbackProps["OperatingSystem"] = operatingSystem
            // Only a rating of exactly 5 switches to the positive addresses. A rating of 4, for
            // example, keeps the general feedbackEmail and CC list.
            if (rating == 5) {
                recipient = AppConfig.instance().feedbackConfig.feedbackEmailPositive
                ccRecipient = AppConfig.instance().feedbackConfig.feedbackCCEmailsPositive
            }
            EmailFeedbackSender().send(feedbackText, feedbackProps, recipient, ccRecipient)
        }
    }
}
