/*
 * Holds the look of an upgrade dialog: background and line colors, style, size and color triples
 * for the title, the description and two button labels, several image address strings, and one
 * flag. Each field is volatile and has a getter and setter that copy the value in or out
 * unchanged, so writes are visible to other threads, but related fields are never updated
 * together. Unset strings read as null, sizes as 0, and the flag as false.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * With no declared constructor, a fresh instance holds only defaults, so a reader must either wait
 * for the setters or handle null, 0 and false itself.
 */
public class UpgradeDialogStyleGuideConfig {
    private volatile String upgradeBackgroundColor;
    private volatile String upgradeTitleStyle;
    private volatile int upgradeTitleSize;
    private volatile String upgradeTitleColor;

    /**
     * The style and color fields are kept as the strings given, and the sizes as ints, with no
     * parsing or range check in this class.
     */
    private volatile String upgradeContestDescTxtStyle;
    private volatile int upgradeContestDescTxtSize;
    private volatile String upgradeContestDescTxtColor;

    private volatile String upgradeHorizonLineBgColor;

    private volatile String upgradeUpdateNowBgColor;
    /**
     * Image fields hold address strings only; nothing in this class fetches, checks or caches what
     * they point to.
     */
    private volatile String upgradeBackgroundImgUrl;
    private volatile String upgradePlayStoreImgUrl;

    private volatile String upgradeUpdatenowTxtStyle;
    private volatile int upgradeUpdatenowTxtSize;
    private volatile String upgradeUpdatenowTxtColor;

    private volatile String upgradeUpdateLaterTxtStyle;
    private volatile int upgradeUpdateLaterTxtSize;
    private volatile String upgradeUpdateLaterTxtColor;
    private volatile String upgradeBrandLogoUrl;
    private volatile String upgradeCloseImgUrl;
    /**
     * This is the only boolean setting, and it defaults to false. Nothing here links it to
     * upgradeBackgroundImgUrl, so the address can be set while this flag is false, or the reverse.
     */
    private volatile boolean upgradeBackgroundImgReq;

    public String getUpgradeBackgroundColor() {
        return upgradeBackgroundColor;
    }

    public String getUpgradeBackgroundImgUrl() {
        return upgradeBackgroundImgUrl;
    }

    public String getUpgradeBrandLogoUrl() {
        return upgradeBrandLogoUrl;
    }

    public String getUpgradeCloseImgUrl() {
        return upgradeCloseImgUrl;
    }

    public String getUpgradeContestDescTxtColor() {
        return upgradeContestDescTxtColor;
    }

    public int getUpgradeContestDescTxtSize() {
        return upgradeContestDescTxtSize;
    }

    public String getUpgradeContestDescTxtStyle() {
        return upgradeContestDescTxtStyle;
    }

    public String getUpgradeHorizonLineBgColor() {
        return upgradeHorizonLineBgColor;
    }

    public String getUpgradePlayStoreImgUrl() {
        return upgradePlayStoreImgUrl;
    }

    public String getUpgradeTitleColor() {
        return upgradeTitleColor;
    }

    public int getUpgradeTitleSize() {
        return upgradeTitleSize;
    }

    public String getUpgradeTitleStyle() {
        return upgradeTitleStyle;
    }

    public String getUpgradeUpdateLaterTxtColor() {
        return upgradeUpdateLaterTxtColor;
    }

    public int getUpgradeUpdateLaterTxtSize() {
        return upgradeUpdateLaterTxtSize;
    }

    public String getUpgradeUpdateLaterTxtStyle() {
        return upgradeUpdateLaterTxtStyle;
    }

    public String getUpgradeUpdateNowBgColor() {
        return upgradeUpdateNowBgColor;
    }

    /**
     * The now-button text getters spell Updatenow with a lower-case n, unlike
     * getUpgradeUpdateNowBgColor, so callers must match each exact name.
     */
    public String getUpgradeUpdatenowTxtColor() {
        return upgradeUpdatenowTxtColor;
    }

    public int getUpgradeUpdatenowTxtSize() {
        return upgradeUpdatenowTxtSize;
    }

    public String getUpgradeUpdatenowTxtStyle() {
        return upgradeUpdatenowTxtStyle;
    }

    /**
     * The flag uses an is prefix, so it is read through isUpgradeBackgroundImgReq rather than a
     * get method.
     */
    public boolean isUpgradeBackgroundImgReq() {
        return upgradeBackgroundImgReq;
    }

    /**
     * Setters store the value without validation, and passing null returns a string setting to its
     * unset state.
     */
    public void setUpgradeBackgroundColor(String upgradeBackgroundColor) {
        this.upgradeBackgroundColor = upgradeBackgroundColor;
    }

    /**
     * Writing the flag leaves the stored background image address untouched, and the reverse also
     * holds.
     */
    public void setUpgradeBackgroundImgReq(boolean upgradeBackgroundImgReq) {
        this.upgradeBackgroundImgReq = upgradeBackgroundImgReq;
    }

    public void setUpgradeBackgroundImgUrl(String upgradeBackgroundImgUrl) {
        this.upgradeBackgroundImgUrl = upgradeBackgroundImgUrl;
    }

    public void setUpgradeBrandLogoUrl(String upgradeBrandLogoUrl) {
        this.upgradeBrandLogoUrl = upgradeBrandLogoUrl;
    }

    public void setUpgradeCloseImgUrl(String upgradeCloseImgUrl) {
        this.upgradeCloseImgUrl = upgradeCloseImgUrl;
    }

    public void setUpgradeContestDescTxtColor(String upgradeContestDescTxtColor) {
        this.upgradeContestDescTxtColor = upgradeContestDescTxtColor;
    }

    public void setUpgradeContestDescTxtSize(int upgradeContestDescTxtSize) {
        this.upgradeContestDescTxtSize = upgradeContestDescTxtSize;
    }

    public void setUpgradeContestDescTxtStyle(String upgradeContestDescTxtStyle) {
        this.upgradeContestDescTxtStyle = upgradeContestDescTxtStyle;
    }

    public void setUpgradeHorizonLineBgColor(String upgradeHorizonLineBgColor) {
        this.upgradeHorizonLineBgColor = upgradeHorizonLineBgColor;
    }

    public void setUpgradePlayStoreImgUrl(String upgradePlayStoreImgUrl) {
        this.upgradePlayStoreImgUrl = upgradePlayStoreImgUrl;
    }

    public void setUpgradeTitleColor(String upgradeTitleColor) {
        this.upgradeTitleColor = upgradeTitleColor;
    }

    public void setUpgradeTitleSize(int upgradeTitleSize) {
        this.upgradeTitleSize = upgradeTitleSize;
    }

    public void setUpgradeTitleStyle(String upgradeTitleStyle) {
        this.upgradeTitleStyle = upgradeTitleStyle;
    }

    public void setUpgradeUpdateLaterTxtColor(String upgradeUpdateLaterTxtColor) {
        this.upgradeUpdateLaterTxtColor = upgradeUpdateLaterTxtColor;
    }

    public void setUpgradeUpdateLaterTxtSize(int upgradeUpdateLaterTxtSize) {
        this.upgradeUpdateLaterTxtSize = upgradeUpdateLaterTxtSize;
    }

    public void setUpgradeUpdateLaterTxtStyle(String upgradeUpdateLaterTxtStyle) {
        this.upgradeUpdateLaterTxtStyle = upgradeUpdateLaterTxtStyle;
    }

    public void setUpgradeUpdateNowBgColor(String upgradeUpdateNowBgColor) {
        this.upgradeUpdateNowBgColor = upgradeUpdateNowBgColor;
    }

    public void setUpgradeUpdatenowTxtColor(String upgradeUpdatenowTxtColor) {
        this.upgradeUpdatenowTxtColor = upgradeUpdatenowTxtColor;
    }

    /**
     * Storing 0 here leaves the field reading the same as never setting it.
     */
    public void setUpgradeUpdatenowTxtSize(int upgradeUpdatenowTxtSize) {
        this.upgradeUpdatenowTxtSize = upgradeUpdatenowTxtSize;
    }

    public void setUpgradeUpdatenowTxtStyle(String upgradeUpdatenowTxtStyle) {
        this.upgradeUpdatenowTxtStyle = upgradeUpdatenowTxtStyle;
    }
}
