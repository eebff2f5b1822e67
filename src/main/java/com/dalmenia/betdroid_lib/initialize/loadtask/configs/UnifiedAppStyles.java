/*
 * Holds style settings for three feedback screens as mutable fields. Each field has a plain getter
 * and setter that store and return the value with no checks or conversion. Every field is
 * volatile, so a value written by one thread is seen by later reads on other threads, but a group
 * of related settings is never updated as one unit. Nothing is set at construction, so until a
 * setter runs, string settings read as null and size settings read as 0, and callers reading early
 * get those defaults.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * The class has only the implicit no-argument constructor, so a new instance starts with every
 * field at its default value. The object has no notion of being completely filled in, so the code
 * that calls the setters decides when the values are ready to be read.
 */
public class UnifiedAppStyles {

    // 1st screen
    private volatile String firstScreenPositiveButtonBackgroundColor;
    /**
     * Fonts and colors are plain strings kept exactly as set. No parsing happens in this class, so
     * badly formed color text is only noticed by whatever code later applies it.
     */
    private volatile String feedbackFirstScreenTitleFont;
    /**
     * Size fields are primitive ints: an unset size reads 0, and there is no range check, so
     * negative or very large values pass through unchanged. The first-screen title and subtitle
     * size accessors end in Size rather than the FontSize used by the other screens, so their
     * names differ from the pattern.
     */
    private volatile int feedbackFirstScreenTitleSize;
    private volatile String feedbackFirstScreenTitleColor;
    private volatile String feedbackFirstScreenSubTitleFont;
    private volatile int feedbackFirstScreenSubTitleSize;
    private volatile String feedbackFirstScreenSubTitleColor;
    private volatile String feedbackFirstScreenPrimaryBtnFont;
    private volatile int feedbackFirstScreenPrimaryBtnFontSize;
    private volatile String feedbackFirstScreenPrimaryBtnTextColor;
    private volatile String feedbackFirstScreenSecondaryBtnFont;
    private volatile int feedbackFirstScreenSecondaryBtnFontSize;
    private volatile String feedbackFirstScreenSecondaryBtnTextColor;

    //2nd screen   feedbackSecondScreen
    private volatile String feedbackSecondScreenTitleFont;
    private volatile int feedbackSecondScreenTitleFontSize;
    private volatile String feedbackSecondScreenTitleColor;
    private volatile String feedbackSecondScreenCommentTextFont;
    private volatile int feedbackSecondScreenCommentTextFontSize;
    private volatile String feedbackSecondScreenCommentTextColor;
    private volatile String feedbackSecondScreenCommentHintTextFont;
    private volatile int feedbackSecondScreenCommentHintTextFontSize;
    private volatile String feedbackSecondScreenCommentHintTextColor;
    private volatile String feedbackSecondScreenSubmitBtnTextFont;
    private volatile int feedbackSecondScreenSubmitBtnTextFontSize;
    private volatile String feedbackSecondScreenSubmitBtnTextColor;

    //3rd screen  feedbackThirdScreen
    private volatile String feedbackThirdScreenTitleFont;
    private volatile int feedbackThirdScreenTitleFontSize;
    private volatile String feedbackThirdScreenTitleColor;
    private volatile String feedbackThirdScreenSubTitleFont;
    private volatile int feedbackThirdScreenSubTitleFontSize;
    private volatile String feedbackThirdScreenSubTitleColor;


    /**
     * Each getter reads a single volatile field, so it returns the latest value any thread has
     * written. Calling several getters in a row can still mix values from before and after a
     * concurrent update, for example a new font with an old size.
     */
    public String getFeedbackFirstScreenPrimaryBtnFont() {
        return feedbackFirstScreenPrimaryBtnFont;
    }

    public int getFeedbackFirstScreenPrimaryBtnFontSize() {
        return feedbackFirstScreenPrimaryBtnFontSize;
    }

    public String getFeedbackFirstScreenPrimaryBtnTextColor() {
        return feedbackFirstScreenPrimaryBtnTextColor;
    }

    public String getFeedbackFirstScreenSecondaryBtnFont() {
        return feedbackFirstScreenSecondaryBtnFont;
    }

    public int getFeedbackFirstScreenSecondaryBtnFontSize() {
        return feedbackFirstScreenSecondaryBtnFontSize;
    }

    public String getFeedbackFirstScreenSecondaryBtnTextColor() {
        return feedbackFirstScreenSecondaryBtnTextColor;
    }

    public String getFeedbackFirstScreenSubTitleColor() {
        return feedbackFirstScreenSubTitleColor;
    }

    public String getFeedbackFirstScreenSubTitleFont() {
        return feedbackFirstScreenSubTitleFont;
    }

    /**
     * Returns 0 if the setter has never been called, and 0 cannot be told apart from an explicit
     * 0.
     */
    public int getFeedbackFirstScreenSubTitleSize() {
        return feedbackFirstScreenSubTitleSize;
    }

    public String getFeedbackFirstScreenTitleColor() {
        return feedbackFirstScreenTitleColor;
    }

    public String getFeedbackFirstScreenTitleFont() {
        return feedbackFirstScreenTitleFont;
    }

    public int getFeedbackFirstScreenTitleSize() {
        return feedbackFirstScreenTitleSize;
    }

    public String getFeedbackSecondScreenCommentHintTextColor() {
        return feedbackSecondScreenCommentHintTextColor;
    }

    public String getFeedbackSecondScreenCommentHintTextFont() {
        return feedbackSecondScreenCommentHintTextFont;
    }

    public int getFeedbackSecondScreenCommentHintTextFontSize() {
        return feedbackSecondScreenCommentHintTextFontSize;
    }

    public String getFeedbackSecondScreenCommentTextColor() {
        return feedbackSecondScreenCommentTextColor;
    }

    public String getFeedbackSecondScreenCommentTextFont() {
        return feedbackSecondScreenCommentTextFont;
    }

    public int getFeedbackSecondScreenCommentTextFontSize() {
        return feedbackSecondScreenCommentTextFontSize;
    }

    public String getFeedbackSecondScreenSubmitBtnTextColor() {
        return feedbackSecondScreenSubmitBtnTextColor;
    }

    public String getFeedbackSecondScreenSubmitBtnTextFont() {
        return feedbackSecondScreenSubmitBtnTextFont;
    }

    public int getFeedbackSecondScreenSubmitBtnTextFontSize() {
        return feedbackSecondScreenSubmitBtnTextFontSize;
    }

    public String getFeedbackSecondScreenTitleColor() {
        return feedbackSecondScreenTitleColor;
    }

    public String getFeedbackSecondScreenTitleFont() {
        return feedbackSecondScreenTitleFont;
    }

    public int getFeedbackSecondScreenTitleFontSize() {
        return feedbackSecondScreenTitleFontSize;
    }

    public String getFeedbackThirdScreenSubTitleColor() {
        return feedbackThirdScreenSubTitleColor;
    }

    public String getFeedbackThirdScreenSubTitleFont() {
        return feedbackThirdScreenSubTitleFont;
    }

    public int getFeedbackThirdScreenSubTitleFontSize() {
        return feedbackThirdScreenSubTitleFontSize;
    }

    public String getFeedbackThirdScreenTitleColor() {
        return feedbackThirdScreenTitleColor;
    }

    public String getFeedbackThirdScreenTitleFont() {
        return feedbackThirdScreenTitleFont;
    }

    public int getFeedbackThirdScreenTitleFontSize() {
        return feedbackThirdScreenTitleFontSize;
    }

    /**
     * Returns null when never set. This is the only background color setting in this class; the
     * feedback screens otherwise carry only text styling here.
     */
    public String getFirstScreenPositiveButtonBackgroundColor() {
        return firstScreenPositiveButtonBackgroundColor;
    }

    /**
     * Setters overwrite the field without comparing it to the previous value and keep no history.
     * Passing null puts a string setting back into the same state as never having set it.
     */
    public void setFeedbackFirstScreenPrimaryBtnFont(String feedbackFirstScreenPrimaryBtnFont) {
        this.feedbackFirstScreenPrimaryBtnFont = feedbackFirstScreenPrimaryBtnFont;
    }

    public void setFeedbackFirstScreenPrimaryBtnFontSize(int feedbackFirstScreenPrimaryBtnFontSize) {
        this.feedbackFirstScreenPrimaryBtnFontSize = feedbackFirstScreenPrimaryBtnFontSize;
    }

    public void setFeedbackFirstScreenPrimaryBtnTextColor(String feedbackFirstScreenPrimaryBtnTextColor) {
        this.feedbackFirstScreenPrimaryBtnTextColor = feedbackFirstScreenPrimaryBtnTextColor;
    }

    public void setFeedbackFirstScreenSecondaryBtnFont(String feedbackFirstScreenSecondaryBtnFont) {
        this.feedbackFirstScreenSecondaryBtnFont = feedbackFirstScreenSecondaryBtnFont;
    }

    public void setFeedbackFirstScreenSecondaryBtnFontSize(int feedbackFirstScreenSecondaryBtnFontSize) {
        this.feedbackFirstScreenSecondaryBtnFontSize = feedbackFirstScreenSecondaryBtnFontSize;
    }

    public void setFeedbackFirstScreenSecondaryBtnTextColor(String feedbackFirstScreenSecondaryBtnTextColor) {
        this.feedbackFirstScreenSecondaryBtnTextColor = feedbackFirstScreenSecondaryBtnTextColor;
    }

    public void setFeedbackFirstScreenSubTitleColor(String feedbackFirstScreenSubTitleColor) {
        this.feedbackFirstScreenSubTitleColor = feedbackFirstScreenSubTitleColor;
    }

    public void setFeedbackFirstScreenSubTitleFont(String feedbackFirstScreenSubTitleFont) {
        this.feedbackFirstScreenSubTitleFont = feedbackFirstScreenSubTitleFont;
    }

    /**
     * The int is stored as given, so a caller that passes a value in some other unit gets it back
     * unchanged from getFeedbackFirstScreenSubTitleSize.
     */
    public void setFeedbackFirstScreenSubTitleSize(int feedbackFirstScreenSubTitleSize) {
        this.feedbackFirstScreenSubTitleSize = feedbackFirstScreenSubTitleSize;
    }

    public void setFeedbackFirstScreenTitleColor(String feedbackFirstScreenTitleColor) {
        this.feedbackFirstScreenTitleColor = feedbackFirstScreenTitleColor;
    }

    public void setFeedbackFirstScreenTitleFont(String feedbackFirstScreenTitleFont) {
        this.feedbackFirstScreenTitleFont = feedbackFirstScreenTitleFont;
    }

    /**
     * Storing 0 leaves the field reading the same as an unset one, so readers have no way to tell
     * the two apart.
     */
    public void setFeedbackFirstScreenTitleSize(int feedbackFirstScreenTitleSize) {
        this.feedbackFirstScreenTitleSize = feedbackFirstScreenTitleSize;
    }

    public void setFeedbackSecondScreenCommentHintTextColor(String feedbackSecondScreenCommentHintTextColor) {
        this.feedbackSecondScreenCommentHintTextColor = feedbackSecondScreenCommentHintTextColor;
    }

    public void setFeedbackSecondScreenCommentHintTextFont(String feedbackSecondScreenCommentHintTextFont) {
        this.feedbackSecondScreenCommentHintTextFont = feedbackSecondScreenCommentHintTextFont;
    }

    public void setFeedbackSecondScreenCommentHintTextFontSize(int feedbackSecondScreenCommentHintTextFontSize) {
        this.feedbackSecondScreenCommentHintTextFontSize = feedbackSecondScreenCommentHintTextFontSize;
    }

    public void setFeedbackSecondScreenCommentTextColor(String feedbackSecondScreenCommentTextColor) {
        this.feedbackSecondScreenCommentTextColor = feedbackSecondScreenCommentTextColor;
    }

    public void setFeedbackSecondScreenCommentTextFont(String feedbackSecondScreenCommentTextFont) {
        this.feedbackSecondScreenCommentTextFont = feedbackSecondScreenCommentTextFont;
    }

    public void setFeedbackSecondScreenCommentTextFontSize(int feedbackSecondScreenCommentTextFontSize) {
        this.feedbackSecondScreenCommentTextFontSize = feedbackSecondScreenCommentTextFontSize;
    }

    public void setFeedbackSecondScreenSubmitBtnTextColor(String feedbackSecondScreenSubmitBtnTextColor) {
        this.feedbackSecondScreenSubmitBtnTextColor = feedbackSecondScreenSubmitBtnTextColor;
    }

    public void setFeedbackSecondScreenSubmitBtnTextFont(String feedbackSecondScreenSubmitBtnTextFont) {
        this.feedbackSecondScreenSubmitBtnTextFont = feedbackSecondScreenSubmitBtnTextFont;
    }

    public void setFeedbackSecondScreenSubmitBtnTextFontSize(int feedbackSecondScreenSubmitBtnTextFontSize) {
        this.feedbackSecondScreenSubmitBtnTextFontSize = feedbackSecondScreenSubmitBtnTextFontSize;
    }

    public void setFeedbackSecondScreenTitleColor(String feedbackSecondScreenTitleColor) {
        this.feedbackSecondScreenTitleColor = feedbackSecondScreenTitleColor;
    }

    public void setFeedbackSecondScreenTitleFont(String feedbackSecondScreenTitleFont) {
        this.feedbackSecondScreenTitleFont = feedbackSecondScreenTitleFont;
    }

    /**
     * This is the second-screen counterpart of the first-screen title size, but it is reached
     * through a name ending in FontSize.
     */
    public void setFeedbackSecondScreenTitleFontSize(int feedbackSecondScreenTitleFontSize) {
        this.feedbackSecondScreenTitleFontSize = feedbackSecondScreenTitleFontSize;
    }

    public void setFeedbackThirdScreenSubTitleColor(String feedbackThirdScreenSubTitleColor) {
        this.feedbackThirdScreenSubTitleColor = feedbackThirdScreenSubTitleColor;
    }

    public void setFeedbackThirdScreenSubTitleFont(String feedbackThirdScreenSubTitleFont) {
        this.feedbackThirdScreenSubTitleFont = feedbackThirdScreenSubTitleFont;
    }

    public void setFeedbackThirdScreenSubTitleFontSize(int feedbackThirdScreenSubTitleFontSize) {
        this.feedbackThirdScreenSubTitleFontSize = feedbackThirdScreenSubTitleFontSize;
    }

    public void setFeedbackThirdScreenTitleColor(String feedbackThirdScreenTitleColor) {
        this.feedbackThirdScreenTitleColor = feedbackThirdScreenTitleColor;
    }

    public void setFeedbackThirdScreenTitleFont(String feedbackThirdScreenTitleFont) {
        this.feedbackThirdScreenTitleFont = feedbackThirdScreenTitleFont;
    }

    public void setFeedbackThirdScreenTitleFontSize(int feedbackThirdScreenTitleFontSize) {
        this.feedbackThirdScreenTitleFontSize = feedbackThirdScreenTitleFontSize;
    }

    /**
     * Like every setter here, it returns nothing, and the object sends no notice of the change. A
     * reader sees the new value only on its next call to the getter.
     */
    public void setFirstScreenPositiveButtonBackgroundColor(String firstScreenPositiveButtonBackgroundColor) {
        this.firstScreenPositiveButtonBackgroundColor = firstScreenPositiveButtonBackgroundColor;
    }
}
