package com.dalmenia.betdroid_lib;

import brandconfig.BrandConfig;

/** The library's Application with the brand config, for tests of the dialogs and Utility. */
public class DialogsTestApp extends BetdroidApplication {
    @Override
    public void initializeBrandFlavor() {
        // Tests run with the plain BrandConfig as the brand flavour.
        mBrandConfig = new BrandConfig();
    }
}
