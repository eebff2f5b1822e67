package com.dalmenia.betdroid_lib.location;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.dalmenia.betdroid_lib.util.Logger;

/** Hears LocationFetchService's failure replies for an address lookup. */
public class AddressResultReceiver extends ResultReceiver {

    private final boolean addressRequested;

    public AddressResultReceiver(Handler handler, boolean addressRequested) {
        // With a Handler, replies arrive on its thread.
        super(handler);
        this.addressRequested = addressRequested;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Replies are logged only when an address was asked for; any others are dropped.
        if (addressRequested) {
            Logger.i(Logger.Type.DynaconInit, "Address lookup " + resultCode + ": " + resultData.getString("com.norvomex.RESULT_DATA_KEY"));
        }
    }
}
