/*
 * Brand-specific Application subclass that installs this brand's config and helper singletons and
 * registers an AppsFlyer dev key before the shared base startup runs. onCreate stores the key
 * first and then calls the superclass, so the key is already set when the base initialisation
 * executes.
 */
package com.dalmenia.wrapper_borgata_nj;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.SingleInitializeManager;
import com.dalmenia.betdroid_lib.flavours.Flavour;
import com.dalmenia.betdroid_lib.util.Logger;

import apphelper.AppHelperImpl;
import brandconfig.BrandConfig;

public class BetdroidApplicationWrapper extends BetdroidApplication {

    @Override
    public void initializeBrandFlavor() {
        mBrandConfig = new BrandConfig();
        AppHelper.setInstance(new AppHelperImpl());
        InitializeManager.setInstance(new InitializeManager());
        SingleInitializeManager.setInstance(new SingleInitializeManager());
    }

    @Override
    public void onCreate() {
        BetdroidApplication.setAppsflyeDevkey(getAppsflyerKey());
        // Logs the literal text "getAppsflyerKey()", not the key value itself.
        Logger.e("secutiry-appsf", "getAppsflyerKey()");
        super.onCreate();
    }

    @Override
    public String getAppsflyerKey() {
        // An enum's name() is its declared identifier, so only the comparison against
        // Flavour.prodMarket matches. Every branch returns the same literal, so the result does
        // not change with the flavour.
        if("prodMarket".equalsIgnoreCase(Flavour.beta.name())){
            return "";
        } else if("prodMarket".equalsIgnoreCase(Flavour.prod.name()) || "prodMarket".equalsIgnoreCase(Flavour.prodTest.name())){
            return "";
        } else if("prodMarket".equalsIgnoreCase(Flavour.prodMarket.name()) || "prodMarket".equalsIgnoreCase(Flavour.prodMarketTest.name())) {
            return "";
        }

        return "";
    }
}
