/*
 * Runs a rate-the-app bottom sheet that moves through three screens: an entry screen with a
 * positive and a negative button, a feedback screen with a row of star images and a text field,
 * and a thank-you screen. The positive button hands the choice to RateTheAppViewModel, whose
 * LiveData then drives dismissal, the feedback screen or the in-app rating flow through the
 * observers in addObservers, while the negative button opens the feedback screen directly. Star
 * taps keep currentRating up to date, and the LoadingButton callback later sends that rating and
 * the typed text to the view model before fading in the thank-you screen. Texts, fonts and colours
 * come from siteCoreData and AppConfig, and the isEnableRTA3 flag picks between two key sets and
 * two styling paths. One shared instance is kept in the companion object, so the field values of a
 * showing can carry over to the next.
 */
package com.dalmenia.betdroid_lib.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.Prefs
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.databinding.FragBottomsheetRateTheAppBinding
import com.dalmenia.betdroid_lib.tracking.GTMTracker
import com.dalmenia.betdroid_lib.ui.view.LoadingButton
import com.dalmenia.betdroid_lib.util.Logger
import com.dalmenia.betdroid_lib.util.ThemeHelper
import com.dalmenia.betdroid_lib.util.UiHelper
import com.dalmenia.betdroid_lib.viewModel.RateTheAppViewModel
import com.dalmenia.kibana.model.KibanaEnumType
import com.dalmenia.kibana.model.KibanaEventTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Implements LoadingButton.LoadingButtonListener so the feedback submit button can call
 * LoadingButtonClicked; showFeedBack registers this fragment as that listener.
 */
class RateTheAppBottomSheetDialogFragment : BottomSheetDialogFragment(), LoadingButton.LoadingButtonListener {
    /**
     * Assigned in onCreateView. onStart reaches setAlignment through handleBottomSheetWidth, and
     * that path relies on the view having been created before the fragment starts.
     */
    lateinit var binding: FragBottomsheetRateTheAppBinding
    private lateinit var rateTheAppViewModel: RateTheAppViewModel
    /**
     * Count of filled stars, from 0 for none up to the number of star images; it is the value sent
     * with the feedback.
     */
    private var currentRating = 0
    /**
     * Copied from the style guide config in onCreateView and false when that config is absent;
     * when true, the button backgrounds get the rta_rounded_corners radius.
     */
    private var roundedCorners = false
    /**
     * Length in ms of every fade, out and in, used for screen swaps; together with animDelay a
     * swap takes about 750 + 200 + 750 = 1700 ms.
     */
    private var animDuration: Long = 750
    /**
     * Wait in ms before the incoming screen starts to fade in, after the outgoing one has finished
     * fading.
     */
    private var animDelay: Long = 200
    /**
     * Set by the back-key handler once it has logged the close, so that onCancel, if it runs for
     * that same close, skips a second log and clears the flag instead.
     */
    var isDismissHandled = false

    /**
     * Time in ms the thank-you screen stays up; it defaults to 5000 and setThankyouDismissTime
     * replaces it with the configured seconds when these are nonzero.
     */
    var thankYouDismissTime = 5000.toLong()
    /**
     * Delay in ms that LoadingButtonClicked waits before it submits the feedback and swaps
     * screens.
     */
    private var submitBtnAnimTime: Long = 2000

    /**
     * Minimum visible lines of the feedback text field in portrait; setAlignment applies it
     * together with landscapeMinLines.
     */
    private var potraitMinLines = 8
    private var landscapeMinLines = 4

    /**
     * Localisation keys for the non-RTA3 branch of setSiteCoreStringsForRateTheApp; when a key has
     * no entry, the layout's own text stays in place.
     */
    val RTA_ENTRY_SCREEN_TITLE = "good_time_title"
    val RTA_ENTRY_SCREEN_PRIMARY_DESC = "good_time_primary_title"
    val RTA_ENTRY_SCREEN_SECONDARY_DESC = "good_time_secondary_title"
    val RTA_ENTRY_SCREEN_POSITIVE_BTN = "good_time_secondary_button_title"
    val RTA_ENTRY_SCREEN_NEGATIVE_BTN = "good_time_primary_button_title"

    /**
     * Keys for the title, description and submit label of the feedback screen on the non-RTA3
     * path.
     */
    val FEEDBACK_DIALOG_TITLE = "feedback_title"
    val FEEDBACK_DIALOG_DESC = "feedback_sub_title"
    val FEEDBACK_SUBMIT_BTN = "feedback_button_title"

    /**
     * Keys for the thank-you screen; the description is shown in italics through getItalicText.
     */
    val THANKYOU_DIALOG_TITLE = "feedback_success_title"
    val THANKYOU_DIALOG_DESC = "feedback_success_sub_title"
    /**
     * Key for the feedback field hint, which is also shown in italics.
     */
    val FEEDBACK_PLACEHOLDER_TEXT = "feedback_comment_placeholder_title"

    // siteCore keys used when RTA3 is enabled
    val feedback_first_header_title = "feedback_first_header_title"
    /**
     * The "first" keys fill the entry screen, the "second" keys the feedback screen and the
     * "third" keys the thank-you screen.
     */
    val feedback_first_sub_header_title = "feedback_first_sub_header_title"
    val feedback_first_primary_button_title = "feedback_first_primary_button_title"
    val feedback_first_secondary_button_title = "feedback_first_secondary_button_title"
    val feedback_second_header_title = "feedback_second_header_title"
    val feedback_second_comment_placeholder_title = "feedback_second_comment_placeholder_title"
    val feedback_second_submit_button_title = "feedback_second_submit_button_title"
    val feedback_third_header_title = "feedback_third_header_title"
    val feedback_third_sub_header_title = "feedback_third_sub_header_title"
    val feedback_third_submit_button_title = "feedback_third_submit_button_title"

    /**
     * Rotation changes the width the sheet should have, so the window size and text alignment are
     * worked out again here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleBottomSheetWidth()
    }

    /**
     * The dialog window exists once the fragment starts, so the width and height set here take
     * effect on the first showing.
     */
    override fun onStart() {
        super.onStart()
        handleBottomSheetWidth()
    }

    /**
     * Any cancel that the back-key handler did not already log, such as a tap outside the sheet,
     * is logged as OutSideCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isDismissHandled) {
            handleDismiss(KibanaEnumType.ClickActionType.OutSideCancel.name)
        } else {
            isDismissHandled = false
        }
    }

    /**
     * Logs a close for whichever screen is visible. Closing from the entry screen also clears the
     * pending flag and raises the cancel count, while closing from the feedback screen only logs.
     * When the thank-you screen is visible, neither branch matches and nothing is recorded.
     */
    fun handleDismiss(kibanaClickAction: String) {
        if (binding.rtaEntryScreen.visibility == View.VISIBLE) {
            Prefs.setRateAppPending(activity, false)
            Prefs.incrementCancelCount(context, false)
            KibanaEventTracker.getInstance()
                .logNewRTACloseEvent(kibanaClickAction, KibanaEnumType.ScreenViews.newRTAEntryScreen.name)
            GTMTracker.getInstance(activity).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppClose)
        } else if (binding.feedbackScreen.visibility == View.VISIBLE) {
            KibanaEventTracker.getInstance()
                .logNewRTACloseEvent(kibanaClickAction, KibanaEnumType.ScreenViews.newRTAFeedbackScreen.name)
            GTMTracker.getInstance(activity).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppFbClose)
        }
    }

    /**
     * Starts from a copy of the current window attributes so their other fields are kept, then
     * sets the height to wrap content. Portrait uses the full display width and landscape 80
     * percent of it; for example, a 2400 px wide landscape display gives 1920 px.
     */
    private fun handleBottomSheetWidth() {
        val orientation = this.resources.configuration.orientation
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = deviceWidth.toInt()
            setAlignment(true)
        } else {
            params.width = (deviceWidth * 0.8).toInt()
            setAlignment(false)
        }
        dialog?.window?.attributes = params
    }

    /**
     * Builds the BottomSheetDialog with its theme, forces it open in full when shown, and handles
     * the back key.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // a back press on an earlier showing of this shared sheet left the flag set
        isDismissHandled = false
        val dialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
        // The sheet's container is looked up once the dialog is shown, because the view tree is in
        // place by then.
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById(R.id.design_bottom_sheet) as FrameLayout?
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(RateTheAppBottomSheetCallback(this))
            // When the user swipes the sheet away it reaches STATE_HIDDEN, and calling dismiss
            // removes the fragment as well, so no empty dialog is left behind.
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheetView: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                    }
                }
            )
        }
        // Only ACTION_UP is handled, because one press delivers both a down and an up event and
        // the close must be logged once. Returning true consumes the key, and false lets every
        // other key go on to normal handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleDismiss(KibanaEnumType.ClickActionType.BackButtonCancel.name)
                isDismissHandled = true
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
        return dialog!!
    }

    /**
     * The inflated view sits in the sheet's container inside a CoordinatorLayout, and a 20 px top
     * margin is set on that container. The value is in pixels, not dp.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val frameLayout = view.parent as View
        val layoutParams = frameLayout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.setMargins(0, 20, 0, 0)
        frameLayout.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_bottomsheet_rate_the_app, container, false)
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        rateTheAppViewModel = ViewModelProvider(this).get(RateTheAppViewModel::class.java)
        if (AppConfig.instance().playMarketConfig != null && AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig != null) {
            roundedCorners = AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.isRoundedCornersForButtons
        }
        // Order matters here: isEpcotEnabled sets binding.isEpcotEnabled, which the string setup,
        // the button drawables in handleRTAEntryScreen and setupRatingImageViews all read
        // afterwards.
        isEpcotEnabled()
        addObservers()
        setSiteCoreStringsForRateTheApp()
        setThankyouDismissTime()
        // A new view starts with no stars filled, which matches the empty images that
        // setupRatingImageViews loads below.
        currentRating = 0
        handleRTAEntryScreen()
        // The row of star images is used in place of ratingBar. ratingBar stays gone, but
        // setAlignment still sets its layout bias.
        binding.ratingBarImages.visibility = View.VISIBLE
        binding.ratingBar.visibility = View.GONE
        // With RTA3, the thumbs-up and the Lottie view replace the success image, the second
        // description lines are hidden, and the submit button fills its parent's width.
        if (AppConfig.instance().featuresConfig.isEnableRTA3) {
            binding.rtsThumbsup.visibility = View.VISIBLE
            binding.rtaFinalDoneLottie.visibility = View.VISIBLE
            binding.imgSuccess.visibility = View.GONE
            binding.rtaEntryScreenDesc2.visibility = View.GONE
            binding.feedbackDesc.visibility = View.GONE
            var param = binding.feedbackSubmitBtn.layoutParams
            param?.width = ViewGroup.LayoutParams.MATCH_PARENT
            param?.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.feedbackSubmitBtn.layoutParams = param
        } else {
            binding.rtsThumbsup.visibility = View.GONE
            binding.rtaFinalDoneLottie.visibility = View.GONE
            binding.imgSuccess.visibility = View.VISIBLE
            binding.rtaEntryScreenDesc2.visibility = View.VISIBLE
            binding.feedbackDesc.visibility = View.VISIBLE
            var param = binding.feedbackSubmitBtn.layoutParams
            // Without RTA3, the submit button gets a fixed width of 400 px.
            param?.width = 400
            param?.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.feedbackSubmitBtn.layoutParams = param
        }
        val layout = binding.ratingBarImages
        // Star images are reset before their click listeners are attached, so a tap always starts
        // from the empty state and a rating of 0.
        setupRatingImageViews(layout)
        addListeners(layout)
        return binding.root
    }

    /**
     * The config gives the time in seconds, and 0 counts as unset, which keeps the 5000 ms
     * default; for example, a value of 8 becomes 8000 ms.
     */
    private fun setThankyouDismissTime() {
        if (AppConfig.instance().playMarketConfig != null &&
            AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig != null &&
            AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.confirmationScreenDismissTime != 0
        ) {
            thankYouDismissTime = TimeUnit.SECONDS.toMillis(
                AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.confirmationScreenDismissTime.toLong()
            )
        }
    }

    /**
     * Returns nothing and stores its result in binding.isEpcotEnabled. When the feature flag is
     * on, it themes the sheet background and returns early; otherwise, or if an exception is
     * caught and logged, the flag is set to false so the default styling is used.
     */
    private fun isEpcotEnabled() {
        try {
            if (AppConfig.instance().featuresConfig.isEnableEpcotFeature) {
                ThemeHelper.initialize()
                val shape = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bottomsheet_shape
                ) as GradientDrawable?
                shape?.setColor(ThemeHelper.getEpcotBackgroundColor())
                binding.bottomSheet.background = shape
                binding.isEpcotEnabled = true
                return
            }
        } catch (e: Exception) {
            Logger.e("exception", "message" + e.message)
        }
        binding.isEpcotEnabled = false
    }

    /**
     * Each star's tag must parse as an Int and holds that star's 1-based rating. A tap above the
     * current rating fills stars up to it. Any other tap empties the stars above the tapped one;
     * for example, with 4 filled, tapping star 2 empties stars 4 and 3. Tapping the current top
     * star leaves the rating as it is.
     */
    private fun addListeners(layout: LinearLayout) {
        for (i in 0 until layout.childCount) {
            val iView = layout[i]
            iView.setOnClickListener {
                val ratingVal = iView.tag.toString()
                val ratingPostn: Int = ratingVal.toInt()
                val ratingbarOldValue = currentRating
                if (ratingPostn > ratingbarOldValue) {
                    loadRatingWithAnim(ratingPostn, layout)
                } else {
                    clearselection(ratingPostn, ratingbarOldValue, layout)
                }
            }
        }
    }

    /**
     * The Epcot and RTA3 paths use the epcot_feedback_submit_btn shape; the others use
     * positive_btn, rounded when roundedCorners is set. The colour and shape are passed on to the
     * LoadingButton, which applies them.
     */
    private fun setFeedBackSubmitButtonColor(@ColorInt buttonColor: Int) {
        if (binding.isEpcotEnabled == true || AppConfig.instance().featuresConfig.isEnableRTA3) {
            var shape = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.epcot_feedback_submit_btn
            ) as GradientDrawable
            binding.feedbackSubmitBtn.setButtonColor(buttonColor, shape)
        } else {
            var shape = if (roundedCorners) {
                getRoundedCornerDrawable(R.drawable.positive_btn)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.positive_btn) as GradientDrawable
            }
            binding.feedbackSubmitBtn.setButtonColor(buttonColor, shape)
        }
    }

    /**
     * Enables the submit button in the positive colour, then loads the empty image into every
     * star. Every child of the row must be an AppCompatImageView.
     */
    private fun setupRatingImageViews(layout: LinearLayout?) {
        val positiveBtnColor = if (binding.isEpcotEnabled == true) {
            ThemeHelper.getPositiveBtnBg()
        } else {
            getPositiveButtonColor()
        }
        binding.feedbackSubmitBtn.setLayoutEnabled(true)
        setFeedBackSubmitButtonColor(positiveBtnColor)

        for (i in 0 until layout!!.childCount) {
            val iView: AppCompatImageView = layout.getChildAt(i) as AppCompatImageView
            loadEmptyStar(iView)
        }
    }

    /**
     * RTA3 uses its own disabled star without a tint; the other path uses the row drawable and
     * tints it when the config gives an empty-star colour.
     */
    private fun loadEmptyStar(iView: AppCompatImageView) {
        if (AppConfig.instance().featuresConfig.isEnableRTA3) {
            iView.setImageResource(R.drawable.rta_star_disabled)
        } else {
            iView.setImageResource(R.drawable.rta_star_disabled_row)
            setEmptyStartColor(iView)
        }
    }

    /**
     * With no emptyStarColor configured, the drawable keeps its own colour. Color.parseColor
     * throws on a string it cannot parse.
     */
    private fun setEmptyStartColor(iView: AppCompatImageView) {
        val playMarketConfig = AppConfig.instance().playMarketConfig
        if (playMarketConfig.newRateMyAppStyleGuideConfig != null &&
            playMarketConfig.newRateMyAppStyleGuideConfig.emptyStarColor != null
        ) {
            ImageViewCompat.setImageTintList(
                iView,
                ColorStateList.valueOf(Color.parseColor(playMarketConfig.newRateMyAppStyleGuideConfig.emptyStarColor))
            )
        }
    }

    /**
     * Read each time it is used; it takes the configured ratingFillColor when the style guide
     * config exists and otherwise the feedback_rating_fill_color resource.
     */
    private val ratingFillColor: Int
        get() {
            val playMarketConfig = AppConfig.instance().playMarketConfig
            return if (playMarketConfig != null && playMarketConfig.newRateMyAppStyleGuideConfig != null)
                Color.parseColor(playMarketConfig.newRateMyAppStyleGuideConfig.ratingFillColor) else
                ContextCompat.getColor(requireContext(), R.color.feedback_rating_fill_color)
        }

    /**
     * Star ratings are 1-based and children are 0-based, so rating i is the child at i - 1. For
     * example, going from 5 to 2 empties children 4, 3 and 2 and keeps 0 and 1 filled. With RTA3,
     * the tapped star plays the pop animation again.
     */
    private fun clearselection(ratingPostn: Int, ratingbarOldValue: Int, layout: LinearLayout) {
        Log.e("RatingPos", ratingPostn.toString())
        Log.e("RatingCurrent", currentRating.toString())
        for (i in ratingbarOldValue downTo (ratingPostn + 1)) {
            var currentStar: AppCompatImageView = layout[i - 1] as AppCompatImageView
            loadEmptyStar(currentStar)
        }

        if (AppConfig.instance().featuresConfig.isEnableRTA3) {
            var currentStar: AppCompatImageView = layout[ratingPostn - 1] as AppCompatImageView
            showAnimation(currentStar)
        }
        currentRating = ratingPostn
        Log.e("Rating", ratingPostn.toString())
    }

    /**
     * The observers are bound to the fragment's own lifecycle, so they stop once the fragment is
     * destroyed.
     */
    private fun addObservers() {
        rateTheAppViewModel.dialogDismiss.observe(this) { this.dismiss() }
        rateTheAppViewModel.showFeedBack.observe(this) { showFeedBack() }

        // The view is made INVISIBLE, not GONE, so it keeps its layout space while the in-app
        // rating flow runs on the activity.
        rateTheAppViewModel.showInAppRating.observe(this) {
            if (it == true) {
                KibanaEventTracker.getInstance().logNewRTAInAppRating()
                this.requireView().visibility = View.INVISIBLE
                rateTheAppViewModel.inAppRating(requireActivity())
            }
        }

        // Any new value triggers a request for the rating and logs a like event; the value itself
        // is not read.
        rateTheAppViewModel.showRTAFromPS.observe(this) {
            rateTheAppViewModel.getRatingFromPS()
            KibanaEventTracker.getInstance().logNewRTADialogLikeEvent()
        }
    }

    /**
     * Sets the entry screen drawables and click handlers. The positive button leaves the next step
     * to the view model, while the negative button goes straight to the feedback screen. The
     * handle icon closes the sheet without going through handleDismiss.
     */
    private fun handleRTAEntryScreen() {
        setRTAPositiveButtonDrawable()
        setRTANegativeButtonDrawable()
        binding.rtaEntryScreenPositiveBtn.setOnClickListener {
            rateTheAppViewModel
                .handleRTAPositiveButtonClick()
        }
        binding.rtaEntryScreenNegativeBtn.setOnClickListener { showFeedBack() }
        binding.imgHandle.setOnClickListener { dismiss() }
        // When the config gives a positive text colour, it overrides the colour set earlier by
        // setSiteCoreStringsForRateTheApp.
        if (AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.rtaPositiveButtonTextColor != null) {
            binding.rtaEntryScreenPositiveBtn.setTextColor(
                Color.parseColor(
                    AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.rtaPositiveButtonTextColor
                )
            )
        }
    }

    /**
     * Epcot tints epcot_positive_button_bg with the theme colour. The other paths take
     * positive_btn, rounded when roundedCorners is set, but rounded corners together with RTA3
     * switch to the epcot shape; the result is then tinted with getPositiveButtonColor.
     */
    private fun setRTAPositiveButtonDrawable() {
        var shape: GradientDrawable?
        if (binding.isEpcotEnabled == true) {
            shape = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.epcot_positive_button_bg
            ) as GradientDrawable?
            shape?.setTint(ThemeHelper.getPositiveBtnBg())
            binding.rtaEntryScreenPositiveBtn.background = shape
        } else {
            shape = if (roundedCorners) {
                getRoundedCornerDrawable(R.drawable.positive_btn)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.positive_btn) as GradientDrawable
            }

            if (roundedCorners && AppConfig.instance().featuresConfig.isEnableRTA3)
                shape = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.epcot_positive_button_bg
                ) as GradientDrawable
            shape.setTint(getPositiveButtonColor())
            binding.rtaEntryScreenPositiveBtn.background = shape
        }
    }

    /**
     * Only changes the background when roundedCorners is set; otherwise the negative button keeps
     * the background from its layout. The Epcot and RTA3 shape gets the theme fill and a 2 px
     * stroke.
     */
    private fun setRTANegativeButtonDrawable() {
        if (roundedCorners) {
            if (binding.isEpcotEnabled == true || AppConfig.instance().featuresConfig.isEnableRTA3) {
                val shape = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.epcot_negitive_button_bg
                ) as GradientDrawable?
                shape?.setColor(ThemeHelper.getNegativeBtnBg())
                shape?.setStroke(2,ThemeHelper.getNegativeButtonStrokeColor())
                binding.rtaEntryScreenNegativeBtn.background = shape
            } else {
                binding.rtaEntryScreenNegativeBtn.background =
                    getRoundedCornerDrawable(R.drawable.transparent_bordered_btn)
            }
        }
    }

    /**
     * Reached from the negative button and from the view model's showFeedBack LiveData. The
     * pending flag is cleared and a rating is marked as given as soon as this screen opens, before
     * any feedback is submitted.
     */
    private fun showFeedBack() {
        Prefs.setRateAppPending(activity, false)
        Prefs.setRatingGiven(activity, true)
        KibanaEventTracker.getInstance().logNewRTADialogDisLikeEvent()
        binding.rtaEntryScreen
            .animate()
            .alpha(0f)
            .setDuration(animDuration)
            .setInterpolator(LinearInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The entry screen and thumbs-up are removed only once the fade-out ends, and
                    // the feedback screen is set to alpha 0 before it is shown, so it fades in
                    // instead of appearing at full opacity.
                    binding.rtaEntryScreen.visibility = View.GONE
                    binding.rtsThumbsup.visibility = View.GONE
                    binding.feedbackScreen.visibility = View.VISIBLE
                    binding.feedbackScreen.setAlpha(0f)
                    binding.feedbackScreen
                        .animate()
                        .alpha(1f)
                        .setDuration(animDuration)
                        .setInterpolator(LinearInterpolator())
                        .setStartDelay(animDelay)
                        .start()
                }
            }).start()
        setUpFeedBackEditText()
        // Submit stays disabled and greyed until a star is tapped, because loadRatingWithAnim
        // enables it and restores the positive colour.
        binding.feedbackSubmitBtn.setLayoutEnabled(false)
        setFeedBackSubmitButtonColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.button_disabled_color
            )
        )

        // The listener is registered only here, so LoadingButtonClicked can fire only after the
        // feedback screen has been opened.
        binding.feedbackSubmitBtn.setListener(this@RateTheAppBottomSheetDialogFragment)

        if (AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.rtaPositiveButtonTextColor != null) {
            binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(
                Color.parseColor(
                    AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.rtaPositiveButtonTextColor
                )
            )
            // The loading indicator uses the same configured colour as the button label, so both
            // stand out on the same background.
            binding.feedbackSubmitBtn.DEFAULT_LOADER_COLOR = (
                Color.parseColor(
                    AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.rtaPositiveButtonTextColor
                )
            )
        }
    }

    /**
     * The RTA3 path, used when unifiedAppStyles exist, reads the "first", "second" and "third"
     * keys and applies each text's font, size and colour. Every other case uses the older keys,
     * after applying Epcot theme colours when that flag is on. A text is changed only when
     * siteCoreData exists and has the key.
     */
    fun setSiteCoreStringsForRateTheApp() {
        val siteCoreData = BetdroidApplication.instance().siteCoreData
        val isRTA3Enabled: Boolean = AppConfig.instance().featuresConfig.isEnableRTA3
        if (isRTA3Enabled && AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.unifiedAppStyles != null) {
            val styles = AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.unifiedAppStyles

            // initializing the entry screen title
            if (siteCoreData != null) {
                val currentTitle = siteCoreData.getLocalizationStringsContent(feedback_first_header_title)
                if (currentTitle != null) {
                    binding.rtaEntryScreenTitle.text = currentTitle

                    // getFontIdBasedonFont turns the configured font name into a bundled font
                    // resource; when context is null, the typeface set is null.
                    val currentFontReturned =
                        context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackFirstScreenTitleFont))  }
                    binding.rtaEntryScreenTitle.typeface = currentFontReturned
                    // Sizes go through setTextSize(float), which takes scaled pixels, so 20
                    // becomes 20 sp. A value of 0 or less keeps the layout size, and an empty
                    // colour string keeps the layout colour.
                    if(styles.feedbackFirstScreenTitleSize > 0 ){
                        binding.rtaEntryScreenTitle.setTextSize(styles.feedbackFirstScreenTitleSize.toFloat())
                    }
                    if(styles.feedbackFirstScreenTitleColor.isNotEmpty()) {
                        binding.rtaEntryScreenTitle.setTextColor(Color.parseColor(styles.feedbackFirstScreenTitleColor))
                    }
                }
            }

            // initializing the entry screen sub Title
            if (siteCoreData != null) {
                val currentSubTitle = siteCoreData.getLocalizationStringsContent(feedback_first_sub_header_title)
                if (currentSubTitle != null) {
                    binding.rtaEntryScreenDesc.text = currentSubTitle
                    val currentFontReturned = context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackFirstScreenSubTitleFont))  }
                    binding.rtaEntryScreenDesc.typeface = currentFontReturned
                    if(styles.feedbackFirstScreenSubTitleSize > 0){
                        binding.rtaEntryScreenDesc.setTextSize(styles.feedbackFirstScreenSubTitleSize.toFloat())
                    }
                    if(styles.feedbackFirstScreenSubTitleColor.isNotEmpty()) {
                        binding.rtaEntryScreenDesc.setTextColor(Color.parseColor(styles.feedbackFirstScreenSubTitleColor))
                    }
                }
            }

            // initializing the entry screen NegativeButtonText
            if (siteCoreData != null) {
                val currentSecondaryBtnText = siteCoreData.getLocalizationStringsContent(feedback_first_secondary_button_title)
                if (currentSecondaryBtnText != null) {
                    binding.rtaEntryScreenNegativeBtn.text = currentSecondaryBtnText
                    val getButtonFont= context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackFirstScreenSecondaryBtnFont))  }
                    binding.rtaEntryScreenNegativeBtn.typeface = getButtonFont
                    if(styles.feedbackFirstScreenSecondaryBtnFontSize > 0){
                        binding.rtaEntryScreenNegativeBtn.setTextSize(styles.feedbackFirstScreenSecondaryBtnFontSize.toFloat())
                    }
                    if(styles.feedbackFirstScreenSecondaryBtnTextColor.isNotEmpty()) {
                        binding.rtaEntryScreenNegativeBtn.setTextColor(Color.parseColor(styles.feedbackFirstScreenSecondaryBtnTextColor))
                    }
                }
            }

            //initializing the entry screen PositiveButton Text
            if (siteCoreData != null) {
                val currentPrimaryBtnText = siteCoreData.getLocalizationStringsContent(feedback_first_primary_button_title)
                if (currentPrimaryBtnText != null) {
                    binding.rtaEntryScreenPositiveBtn.text = currentPrimaryBtnText
                    val fontValue = context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackFirstScreenPrimaryBtnFont))  }
                    binding.rtaEntryScreenPositiveBtn.typeface = fontValue
                    if(styles.feedbackFirstScreenPrimaryBtnFontSize > 0){
                        binding.rtaEntryScreenPositiveBtn.setTextSize(styles.feedbackFirstScreenPrimaryBtnFontSize.toFloat())
                    }
                    if(styles.feedbackFirstScreenPrimaryBtnTextColor.isNotEmpty()) {
                        binding.rtaEntryScreenPositiveBtn.setTextColor(Color.parseColor(styles.feedbackFirstScreenPrimaryBtnTextColor))
                    }
                }
            }

            //initializing the feedback Screen Feedback DialogTitle
            if (siteCoreData != null) {
                val currentTitle = siteCoreData.getLocalizationStringsContent(feedback_second_header_title)
                if (currentTitle != null) {
                    // The feedback title on this path may contain "%@", which replaceString swaps
                    // for the brand name.
                    binding.feedbackTitle.text = replaceString(currentTitle)
                    val fontValue = context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackSecondScreenTitleFont))  }

                    binding.feedbackTitle.typeface = fontValue
                    if(styles.feedbackSecondScreenTitleFontSize > 0 ){
                        binding.feedbackTitle.setTextSize(styles.feedbackSecondScreenTitleFontSize.toFloat())
                    }
                    if(styles.feedbackSecondScreenTitleColor.isNotEmpty()) {
                        binding.feedbackTitle.setTextColor(Color.parseColor(styles.feedbackSecondScreenTitleColor))
                    }
                }
            }

            //initializing the feedback Screen comment placeholder
            if (siteCoreData != null) {
                val currentDlgDesc = siteCoreData.getLocalizationStringsContent(feedback_second_comment_placeholder_title)
                if (currentDlgDesc != null) {
                    // On this path the placeholder key fills the hint, and the hint text and its
                    // colour are styled separately.
                    binding.feedbackEditText.hint = currentDlgDesc

                    val fontValue = context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackSecondScreenCommentTextFont))  }
                    binding.feedbackEditText.typeface = fontValue

                    if(styles.feedbackSecondScreenCommentTextFontSize > 0 ){
                        binding.feedbackEditText.setTextSize(styles.feedbackSecondScreenCommentTextFontSize.toFloat())
                    }

                    if(styles.feedbackSecondScreenCommentTextColor.isNotEmpty()) {
                        binding.feedbackEditText.setTextColor(Color.parseColor(styles.feedbackSecondScreenCommentTextColor))
                    }
                    if(styles.feedbackSecondScreenCommentHintTextColor.isNotEmpty()) {
                        binding.feedbackEditText.setHintTextColor(Color.parseColor(styles.feedbackSecondScreenCommentHintTextColor))
                    }
                }
            }

            //initializing the feedback Screen SubmitButtonTitle
            if (siteCoreData != null) {
                val currentSubmitBtnTxt = siteCoreData.getLocalizationStringsContent(feedback_second_submit_button_title)
                if (currentSubmitBtnTxt != null) {
                    // setButtonLabel sets the text, while the font, size and colour are applied to
                    // buttonLabelTextView itself.
                    binding.feedbackSubmitBtn.setButtonLabel(currentSubmitBtnTxt)
                    val fontValue = context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackSecondScreenSubmitBtnTextFont))  }
                    binding.feedbackSubmitBtn.buttonLabelTextView.typeface = fontValue

                    if(styles.feedbackSecondScreenSubmitBtnTextFontSize >0 ){
                        binding.feedbackSubmitBtn.buttonLabelTextView.setTextSize(styles.feedbackSecondScreenSubmitBtnTextFontSize.toFloat())
                    }

                    if(styles.feedbackSecondScreenSubmitBtnTextColor.isNotEmpty()) {
                        binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(Color.parseColor(styles.feedbackSecondScreenSubmitBtnTextColor))
                    }
                }
            }

            // initializing the thankyou screen Title
            if (siteCoreData != null) {
                val currentTitle = siteCoreData.getLocalizationStringsContent(feedback_third_header_title)
                if (currentTitle != null) {
                    binding.thankyouScreenTitle.text = currentTitle
                    val fontValue = context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackThirdScreenTitleFont))  }
                    binding.thankyouScreenTitle.typeface = fontValue

                    if(styles.feedbackFirstScreenTitleSize > 0){
                        binding.thankyouScreenTitle.setTextSize(styles.feedbackFirstScreenTitleSize.toFloat())
                    }

                    if(styles.feedbackThirdScreenTitleColor.isNotEmpty()) {
                        binding.thankyouScreenTitle.setTextColor(Color.parseColor(styles.feedbackThirdScreenTitleColor))
                    }
                }
            }

            // initializing the thankyou screen sub Title
            if (siteCoreData != null) {
                val currentSubTitle = siteCoreData.getLocalizationStringsContent(feedback_third_sub_header_title)
                if (currentSubTitle != null) {
                    binding.thankyouScreenDesc.text = currentSubTitle
                    val fontValue = context?.let { ResourcesCompat.getFont(it, getFontIdBasedonFont(styles.feedbackThirdScreenSubTitleFont))  }
                    binding.thankyouScreenDesc.typeface = fontValue

                    if(styles.feedbackThirdScreenSubTitleFontSize > 0){
                        binding.thankyouScreenDesc.setTextSize(styles.feedbackThirdScreenSubTitleFontSize.toFloat())
                    }

                    if(styles.feedbackThirdScreenSubTitleColor.isNotEmpty()) {
                        binding.thankyouScreenDesc.setTextColor(Color.parseColor(styles.feedbackThirdScreenSubTitleColor))
                    }
                }
            }

        } else {
            // On the non-RTA3 path with Epcot on, only colours come from ThemeHelper; the texts
            // below still come from the localisation keys.
            if (binding.isEpcotEnabled == true) {
                binding.rtaEntryScreenTitle.setTextColor(ThemeHelper.getTitleColor())
                binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
                binding.rtaEntryScreenPositiveBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
                binding.rtaEntryScreenNegativeBtn.setTextColor(ThemeHelper.getNegativeBtnTxtColor())
                binding.rtaEntryScreenDesc.setTextColor(ThemeHelper.getDescColor())
                binding.rtaEntryScreenDesc2.setTextColor(ThemeHelper.getTitleColor())
                binding.rtaEntryScreenTitle.setTextColor(ThemeHelper.getTitleColor())
                binding.thankyouScreenTitle.setTextColor(ThemeHelper.getTitleColor())
                binding.thankyouScreenDesc.setTextColor(ThemeHelper.getDescColor())
                binding.feedbackTitle.setTextColor(ThemeHelper.getTitleColor())
                // The close handle icon is tinted to the theme's cancel colour.
                ImageViewCompat.setImageTintList(
                    binding.imgHandle,
                    ColorStateList.valueOf(
                        ThemeHelper.getCancelIconColor()
                    )
                )
            }

            // initializing the entry screen title
            if (siteCoreData != null) {
                val currentTitle = siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_TITLE)
                if (currentTitle != null) {
                    binding.rtaEntryScreenTitle.text = currentTitle
                }
            }

            // initializing the entry screen sub Title
            if (siteCoreData != null) {
                val currentSubTitle = siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_PRIMARY_DESC)
                if (currentSubTitle != null) {
                    binding.rtaEntryScreenDesc.text = currentSubTitle
                }
            }

            // initializing the entry screen ThirdDesc
            if (siteCoreData != null) {
                val currentDescription = siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_SECONDARY_DESC)
                if (currentDescription != null) {
                    binding.rtaEntryScreenDesc2.text = currentDescription
                }
            }

            // initializing the entry screen NegativeButtonText
            if (siteCoreData != null) {
                val currentSecondaryBtnText = siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_NEGATIVE_BTN)
                if (currentSecondaryBtnText != null) {
                    binding.rtaEntryScreenNegativeBtn.text = currentSecondaryBtnText
                }
            }

            //initializing the entry screen PositiveButton Text
            if (siteCoreData != null) {
                val currentPrimaryBtnText = siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_POSITIVE_BTN)
                if (currentPrimaryBtnText != null) {
                    binding.rtaEntryScreenPositiveBtn.text = currentPrimaryBtnText
                }
            }

            //initializing the feedback Screen Feedback DialogTitle
            if (siteCoreData != null) {
                val currentTitle = siteCoreData.getLocalizationStringsContent(FEEDBACK_DIALOG_TITLE)
                if (currentTitle != null) {
                    binding.feedbackTitle.text = currentTitle
                }
            }

            //initializing the feedback Screen Feedback DialogDesc
            if (siteCoreData != null) {
                val currentDlgDesc = siteCoreData.getLocalizationStringsContent(FEEDBACK_DIALOG_DESC)
                if (currentDlgDesc != null) {
                    binding.feedbackDesc.text = currentDlgDesc
                }
            }

            //initializing the feedback Screen SubmitButtonTitle
            if (siteCoreData != null) {
                val currentSubmitBtnTxt = siteCoreData.getLocalizationStringsContent(FEEDBACK_SUBMIT_BTN)
                if (currentSubmitBtnTxt != null) {
                    binding.feedbackSubmitBtn.setButtonLabel(currentSubmitBtnTxt)
                }
            }

            // initializing the thankyou screen Title
            if (siteCoreData != null) {
                val currentTitle = siteCoreData.getLocalizationStringsContent(THANKYOU_DIALOG_TITLE)
                if (currentTitle != null) {
                    binding.thankyouScreenTitle.text = currentTitle
                }
            }

            // initializing the thankyou screen sub Title
            if (siteCoreData != null) {
                val currentSubTitle = siteCoreData.getLocalizationStringsContent(THANKYOU_DIALOG_DESC)
                if (currentSubTitle != null) {
                    // Only the thank-you description and the feedback hint are shown in italics.
                    binding.thankyouScreenDesc.text = getItalicText(currentSubTitle)
                }
            }

            //FEEDBACK_PLACEHOLDER_TEXT
            if (siteCoreData != null) {
                val currentPlaceHolderText = siteCoreData.getLocalizationStringsContent(FEEDBACK_PLACEHOLDER_TEXT)
                if (currentPlaceHolderText != null) {
                    binding.feedbackEditText.hint = getItalicText(currentPlaceHolderText)
                }
            }
        }
    }

    /**
     * The text is wrapped in <i> tags and parsed as HTML, so any markup in it is also interpreted
     * and entities are decoded. Html.fromHtml with flags needs API 24, and older devices use
     * HtmlCompat.
     */
    fun getItalicText(text: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<i>$text</i>", Html.FROM_HTML_MODE_COMPACT)
        } else {
            HtmlCompat.fromHtml("<i>$text</i>", Html.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * The submit button fades out, then the feedback screen is swapped for the thank-you screen,
     * which fades in after animDelay. Once the fade-in has finished, ThankYouAnimationListener plays
     * the Lottie animation and starts the automatic close timer.
     */
    private fun showThankYouPage() {
        binding.feedbackSubmitBtn.animate()
            .alpha(0f)
            .setDuration(animDuration)
            .setInterpolator(LinearInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The feedback screen is hidden only after the submit button has faded out,
                    // and the thank-you screen starts at alpha 0 so its fade-in is visible.
                    binding.feedbackScreen.visibility = View.GONE
                    binding.thankYouScreen.visibility = View.VISIBLE
                    binding.thankYouScreen.alpha = 0f
                    binding.thankYouScreen.animate()
                        .alpha(1f)
                        .setDuration(animDuration)
                        .setInterpolator(LinearInterpolator())
                        .setStartDelay(animDelay)
                        .setListener(ThankYouAnimationListener(this@RateTheAppBottomSheetDialogFragment))
                        .start()
                    // The done button closes the sheet directly, without going through
                    // handleDismiss.
                    binding.rtaFinalScrDoneBtn.setOnClickListener { dismiss() }
                }
            }).start()
    }

    /**
     * A positive feedbackTextMaxLength caps the input; for example, 500 cuts off typed or pasted
     * text beyond 500 characters. This replaces any filters set in the layout, and 0 or less
     * leaves the length uncapped. Losing focus hides the keyboard.
     */
    private fun setUpFeedBackEditText() {
        val feedbackConfig = AppConfig.instance().feedbackConfig
        if (feedbackConfig.feedbackTextMaxLength > 0) {
            binding.feedbackEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(AppConfig.instance().feedbackConfig.feedbackTextMaxLength))
        }
        binding.feedbackEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) UiHelper.hideVirtualKeyboard(binding.feedbackEditText, 0) }
    }

    /**
     * Portrait places text at the start, gives the field 8 minimum lines and puts the bias at 0.
     * Landscape centres the text, gives 4 lines and puts the bias at 0.5. With RTA3, the text is
     * always centred.
     */
    private fun setAlignment(isPotrait: Boolean) {
        var param = binding.ratingBar.layoutParams as ConstraintLayout.LayoutParams

        var gravityVal: Int

        if (isPotrait) {
            binding.feedbackEditText.minLines = potraitMinLines
            param.horizontalBias = 0f
            gravityVal = Gravity.START
        } else {
            binding.feedbackEditText.minLines = landscapeMinLines
            param.horizontalBias = 0.5f
            gravityVal = Gravity.CENTER
        }

        if (AppConfig.instance().featuresConfig.isEnableRTA3)
            gravityVal = Gravity.CENTER

        binding.rtaEntryScreenTitle.gravity = gravityVal
        binding.rtaEntryScreenDesc.gravity = gravityVal
        binding.rtaEntryScreenDesc2.gravity = gravityVal
        binding.feedbackTitle.gravity = gravityVal
        binding.feedbackDesc.gravity = gravityVal
        binding.thankyouScreenTitle.gravity = gravityVal
        binding.thankyouScreenDesc.gravity = gravityVal
    }

    /**
     * Filling starts at the child after the current top star and continues up to the tapped one.
     * With RTA3 each step waits 300 ms, so the stars pop in one by one. The image changes are
     * posted to the UI thread, which alone reads and writes currentRating: it takes the new
     * rating at once, and a star above a rating chosen since is left empty.
     */
    private fun loadRatingWithAnim(ratingPostn: Int, layout: LinearLayout) {
        if (ratingPostn < currentRating && currentRating != 0) {
            clearselection(ratingPostn, currentRating, layout)
        }
        // The old rating is captured before currentRating changes, so the loop starts at the first
        // unfilled child. For example, going from 2 to 5 visits indices 2, 3 and 4, which are
        // stars 3 to 5.
        val fromRating = currentRating
        currentRating = ratingPostn
        // A background thread is used so the 300 ms pauses do not block the UI; going from 2 to 5
        // with RTA3 takes about 900 ms.
        thread {
            var i = fromRating
            while (i < ratingPostn) {
                val activity = this@RateTheAppBottomSheetDialogFragment.activity
                // When the fragment is detached and activity is null, a step is skipped but the
                // loop still runs to its end.
                if (activity != null) {
                    val index = i
                    activity.runOnUiThread {
                        val iView: AppCompatImageView = layout.getChildAt(index) as AppCompatImageView
                        if (index < currentRating) {
                            loadRatingStar(iView)
                        }
                    }
                }

                if(AppConfig.instance().featuresConfig.isEnableRTA3) {
                    Thread.sleep(300)
                }
                i++
            }
        }

        // The submit button is enabled and recoloured at once, before the stars have finished
        // filling in.
        val positiveBtnColor = if (binding.isEpcotEnabled == true) {
            ThemeHelper.getPositiveBtnBg()
        } else {
            getPositiveButtonColor()
        }

        binding.feedbackSubmitBtn.setLayoutEnabled(true)
        setFeedBackSubmitButtonColor(positiveBtnColor)
    }

    /**
     * RTA3 swaps in its enabled star and plays the pop animation; the other path uses the row
     * drawable tinted with ratingFillColor.
     */
    private fun loadRatingStar(iView: AppCompatImageView) {
        if (AppConfig.instance().featuresConfig.isEnableRTA3) {
            iView.setImageResource(R.drawable.rta_star_enabled)
            showAnimation(iView)
        } else {
            iView.setImageResource(R.drawable.rta_star_enabled_row)
            ImageViewCompat.setImageTintList(iView, ColorStateList.valueOf(ratingFillColor))
        }
    }

    /**
     * The unified first-screen colour is used only when RTA3 is on and that colour is non-empty;
     * otherwise rtaPositiveButtonColor is used. With no style guide config, the
     * feedback_positive_button resource is used.
     */
    private fun getPositiveButtonColor(): Int {
        val playMarketConfig = AppConfig.instance().playMarketConfig
        val isRTA3Enabled: Boolean = AppConfig.instance().featuresConfig.isEnableRTA3

        return if (playMarketConfig != null && playMarketConfig.newRateMyAppStyleGuideConfig != null) {
            if (playMarketConfig.newRateMyAppStyleGuideConfig
                    ?.unifiedAppStyles
                    ?.firstScreenPositiveButtonBackgroundColor?.isNotEmpty() == true    && isRTA3Enabled) {
                Color.parseColor( playMarketConfig.newRateMyAppStyleGuideConfig
                    ?.unifiedAppStyles
                    ?.firstScreenPositiveButtonBackgroundColor)
            } else {
                Color.parseColor(playMarketConfig.newRateMyAppStyleGuideConfig.rtaPositiveButtonColor)
            }
        } else {
            ContextCompat.getColor(requireContext(), R.color.feedback_positive_button)
        }
    }

    /**
     * Read from the current display metrics each time, so after a rotation it gives the width for
     * the new orientation.
     */
    private val deviceWidth: Float
        get() {
            val displayMetrics = this.resources.displayMetrics
            return displayMetrics.widthPixels.toFloat()
        }

    /**
     * Loads the drawable as a GradientDrawable and sets its corner radius from the
     * rta_rounded_corners dimension.
     */
    private fun getRoundedCornerDrawable(drawable: Int): GradientDrawable {
        val shape = ContextCompat.getDrawable(requireContext(), drawable) as GradientDrawable
        shape.cornerRadius = resources.getDimensionPixelSize(R.dimen.rta_rounded_corners).toFloat()
        return shape
    }

    private fun showAnimation(view: AppCompatImageView) {
        // Loads pop_animation again on each call, which restarts it on that view.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_animation))
    }

    /**
     * The work is posted to the main thread after submitBtnAnimTime (2000 ms), giving the button
     * time for its loading state. The rating is read when the delay ends, so star taps made during
     * the wait are included in what is logged and submitted.
     */
    override fun LoadingButtonClicked() {
        Handler(Looper.getMainLooper()).postDelayed({
            val rating = currentRatingValue
            KibanaEventTracker.getInstance().logNewRTAFeedBackSubmittedEvent(rating.toString())
            GTMTracker.getInstance(activity).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppSubmit)
            rateTheAppViewModel.submitFeedback(binding.feedbackEditText.text.toString(), rating)
            showThankYouPage()
            // The pending flag is cleared again after submitting, which also covers a feedback
            // screen that was opened without going through showFeedBack's own clearing.
            Prefs.setRateAppPending(activity, false)
        }, submitBtnAnimTime)
    }

    private val currentRatingValue: Int
        get() = currentRating

    /**
     * Every "%@" is replaced with the configured brandName. If that is missing, the brand_name
     * string resource is used, and if no context is available, an empty string; for example, "Rate
     * %@" becomes "Rate " plus the brand.
     */
    private fun replaceString(string: String): String {
        return if (AppConfig.instance().feedbackConfig != null && AppConfig.instance().feedbackConfig.brandName != null) {
            val brand = AppConfig.instance().feedbackConfig.brandName
            string.replace("%@", brand)
        } else {
            var brand = context?.getString(R.string.brand_name)
            if (brand == null)
                brand = ""
            string.replace("%@", brand)
        }
    }

    /**
     * Maps a font name from config to a bundled font resource, with a case-sensitive match. Any
     * unknown name falls back to poppins_medium.
     */
    private fun getFontIdBasedonFont(fontFamilies:String):Int{
        return when (fontFamilies) {
            "poppinMedium" -> R.font.poppins_medium
            "robotoBold" -> R.font.roboto_bold
            "robotoCondensedBold" -> R.font.roboto_condensed_bold
            "robotoCondensedRegular" -> R.font.roboto_condensed_regular
            "kanitRegular" -> R.font.kanit_regular
            "gtAmericaRegular" -> R.font.gt_america_standard_regular
            "robotoNormal" -> R.font.roboto_regular
            "gtAmericaBold" -> R.font.gt_america_standard_bold
            "gtAmericaMedium" -> R.font.gt_america_standard_medium
            else -> R.font.poppins_medium
        }
    }

    /**
     * Holds one shared fragment. getInstance creates it on first use under a lock, and setInstance
     * can replace it or clear it with null so that the next getInstance builds a new one.
     */
    companion object {
        private var instance: RateTheAppBottomSheetDialogFragment? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RateTheAppBottomSheetDialogFragment? {
            if (instance == null) {
                setInstance(RateTheAppBottomSheetDialogFragment())
            }
            return instance
        }

        fun setInstance(fragment: RateTheAppBottomSheetDialogFragment?) {
            instance = fragment
        }
    }
}
