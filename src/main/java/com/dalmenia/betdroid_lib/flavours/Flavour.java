package com.dalmenia.betdroid_lib.flavours;

/** The build flavours of the wrapper apps. */
public enum Flavour {
    /**
     * The names are lower-case, so name() and valueOf() use them exactly as written.
     */
    beta, prod, prodTest, prodMarket, prodMarketTest
}
