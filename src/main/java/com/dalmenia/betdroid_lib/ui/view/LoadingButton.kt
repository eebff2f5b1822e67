/*
 * A RelativeLayout that inflates a labelled button with a progress bar and, on tap, tints the
 * button background and runs LoadingButtonAnimation's shrink and fade calls on the layout, label
 * and progress bar. Every constructor first calls initView, which inflates the layout, finds the
 * child views and builds an animation from animationTime; only the (Context, AttributeSet)
 * constructor then calls setAttrs to apply XML attributes. A tap is acted on only while the inner
 * layout is both enabled and clickable. showLoadingButton clears clickable, so further taps are
 * ignored until setLayoutEnabled(true) restores it. The registered listener is called after the
 * animation calls.
 */
package com.dalmenia.betdroid_lib.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.ui.animation.LoadingButtonAnimation

/**
 * Loading button control that has loading animation.
 */
class LoadingButton : RelativeLayout {
    /**
     * Assigned in initView, which must run before setAttrs or any setter reads these views.
     */
    lateinit var buttonLayout: RelativeLayout
    lateinit var buttonLabelTextView: TextView
    /**
     * showLoadingButton asserts this is non-null, so the inflated layout must contain
     * progress_bar.
     */
    var progressBar: ProgressBar? = null

    /**
     * initView shows this default; if the XML label is missing, setAttrs sets this field to null
     * but leaves the shown text unchanged.
     */
    var buttonLabel: String? = "Button"
    var buttonBackgroundColor = 0
    var loaderColor = 0
    var buttonLabelSize = 0f
    var buttonLabelColor = 0
    /**
     * Duration given to LoadingButtonAnimation; setAnimationDuration builds a new animation
     * without changing this field.
     */
    var animationTime = 300
    /**
     * These fallbacks are resolved from context when the view is constructed, which is after the
     * super constructor has run.
     */
    var DEFAULT_LOADER_COLOR = ContextCompat.getColor(context, R.color.white)
    var DEFAULT_BUTTON_COLOR = ContextCompat.getColor(context, R.color.feedback_positive_button)
    var DEFAULT_BUTTON_LABEL_COLOR =
        ContextCompat.getColor(context, R.color.nj_softupdate_title_color)
    /**
     * A value in sp; setAttrs converts it to pixels, so at 2 pixels per sp the default becomes 24
     * px.
     */
    var DEFAULT_BUTTON_LABEL_SIZE = 12f
    var TAG = LoadingButton::class.java.simpleName
    var buttonAnimation: LoadingButtonAnimation? = null
    private var listener: LoadingButtonListener? = null

    interface LoadingButtonListener {
        /**
         * Called on each accepted tap, after the loading animation has been started.
         */
        fun LoadingButtonClicked()
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        setAttrs(attrs, context)
    }

    /**
     * This constructor does not call setAttrs, so attributes given here are not applied and the
     * defaults stay in place.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Retrieves value of attrs and assigned them to layout.
     *
     * @param attrs
     * @param context
     */
    private fun setAttrs(
        attrs: AttributeSet,
        context: Context
    ) {
        // Every attribute read must happen before the recycle call at the end of this method.
        val attributesArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingButton, 0, 0
        )
        buttonLabel = attributesArray.getString(R.styleable.LoadingButton_lb_label)
        // Read after initView has already built buttonAnimation from the default of 300, so the
        // animation is built again with the XML duration.
        animationTime = attributesArray.getInteger(
            R.styleable.LoadingButton_lb_animationDuration, animationTime
        )
        buttonAnimation = LoadingButtonAnimation(animationTime)
        buttonBackgroundColor = attributesArray.getColor(
            R.styleable.LoadingButton_lb_backgroundColor, DEFAULT_BUTTON_COLOR
        )
        // showLoadingButton tints the progress bar with it.
        loaderColor = attributesArray.getColor(R.styleable.LoadingButton_lb_loaderColor, DEFAULT_LOADER_COLOR)
        buttonLabelSize = attributesArray.getDimension(
            R.styleable.LoadingButton_lb_labelSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_BUTTON_LABEL_SIZE, resources.displayMetrics)
        )
        buttonLabelColor = attributesArray.getColor(
            R.styleable.LoadingButton_lb_labelColor,
            DEFAULT_BUTTON_LABEL_COLOR
        )
        // A missing label leaves the text that initView set.
        if (buttonLabel != null) {
            buttonLabelTextView.text = buttonLabel.toString()
        }
        // getDimension returns pixels.
        buttonLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonLabelSize)
        buttonLabelTextView.setTextColor(buttonLabelColor)
        attributesArray.recycle()
    }

    /**
     * Initialize view.
     */
    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.loading_button_layout, this)
        // setAttrs may override this value later; showLoadingButton reads it when the button is
        // tapped.
        loaderColor = DEFAULT_LOADER_COLOR
        buttonAnimation = LoadingButtonAnimation(animationTime)
        buttonLayout = view.findViewById(R.id.button_layout)!!
        buttonLabelTextView = view.findViewById(R.id.button_label_tv)!!
        progressBar = view.findViewById(R.id.progress_bar)
        buttonLabelTextView.text = buttonLabel
        // The initial tint always uses the default color; an XML loader color takes effect only
        // when showLoadingButton tints the bar again.
        progressBar?.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                DEFAULT_LOADER_COLOR,
                BlendModeCompat.SRC_ATOP
            )
        )
        buttonLayout.setOnClickListener {
            // This 70-pixel horizontal padding is applied on every tap, before the enabled check.
            buttonLayout.setPadding(70, 0, 70, 0)
            // Both flags must be true, so the tap is ignored after showLoadingButton has cleared
            // clickable.
            if (buttonLayout.isEnabled && buttonLayout.isClickable) {
                setAnimatedButton()
                showLoadingButton()
                listener?.LoadingButtonClicked()
            }
        }
    }

    /**
     * Retrieve the background and assign color from color attr, Since background are being retrieved
     * from drawable layout applying color to a drawable requires it to be a mutable one.
     */
    fun setAnimatedButton() {
        val buttonBackground = ContextCompat.getDrawable(
            context,
            R.drawable.loading_btn_animation
        )
        // Mutating the drawable keeps the tint from reaching other drawables loaded from the same
        // resource.
        buttonBackground?.mutate()
        val wrappedDrawable = DrawableCompat.wrap(buttonBackground!!)
        wrappedDrawable.setTint(buttonBackgroundColor)
        buttonLayout.background = wrappedDrawable
    }

    /**
     * Sets Button layout color.
     *
     * @param buttonBackgroundColor
     * @param drawableRes
     */
    fun setButtonColor(buttonBackgroundColor: Int, drawableRes: GradientDrawable) {
        // Because the color is also stored in the field, the next tap's setAnimatedButton tints
        // with this color.
        drawableRes.setTint(buttonBackgroundColor)
        buttonLayout.background = drawableRes
        this.buttonBackgroundColor = buttonBackgroundColor
    }

    /**
     * Set Listener.
     *
     * @param listener
     */
    fun setListener(listener: LoadingButtonListener) {
        this.listener = listener
    }

    /**
     * Sets whether the button layout is enabled and clickable.
     *
     * @param enabled
     */
    fun setLayoutEnabled(enabled: Boolean) {
        // The click guard checks both flags, so both are set here to re-enable a button that
        // showLoadingButton locked.
        buttonLayout.isEnabled = enabled
        buttonLayout.isClickable = enabled
    }

    /**
     * Initiate animation, enabling of needed animation layout.
     */
    fun showLoadingButton() {
        progressBar?.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                loaderColor,
                BlendModeCompat.SRC_ATOP
            )
        )
        buttonAnimation?.animateShapeShrink(buttonLayout)
        buttonAnimation?.onFadeInVisibleView(buttonLabelTextView, progressBar!!)
        buttonAnimation?.fadeOutView(progressBar!!)
        // Clearing this flag blocks repeated taps while loading, until setLayoutEnabled(true) is
        // called.
        buttonLayout.isClickable = false
    }

    /**
     * Set button string label.
     *
     * @param text
     * @return
     */
    fun setButtonLabel(text: String?): LoadingButton {
        // Only the view's text changes here; the buttonLabel field is left as it was.
        buttonLabelTextView.text = text
        return this
    }

    /**
     * Set animation time.
     *
     * @param animationDuration
     * @return
     */
    fun setAnimationDuration(animationDuration: Int): LoadingButton {
        // Replaces the animation used by later taps; returning this allows calls to be chained.
        buttonAnimation = LoadingButtonAnimation(animationDuration)
        return this
    }
}
