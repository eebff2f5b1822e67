/*
 * Background worker that turns one location fix into a GpsLocationData record kept on the
 * application object. LocationHelper.startAddressFetcherService supplies the fix and a
 * ResultReceiver as intent extras, and onHandleIntent reads both, asks the platform Geocoder for a
 * single address and copies its fields onto a new record. A success is announced to listeners by a
 * local broadcast posted on the application's handler. Every failure is answered through the
 * receiver with result code 1 instead.
 */
package com.dalmenia.betdroid_lib.location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.util.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Reverse-geocodes one Location passed in the intent and stores the result on the application,
 * then broadcasts that the location fetch is done; replies through the ResultReceiver only on
 * failure paths.
 */
public class LocationFetchService extends IntentService {

	private static final String TAG = "LocationFetchService";
	/**
	 * Both fields are overwritten from each incoming intent, so they only describe the request
	 * currently being handled.
	 */
	private Location deviceLocation;
	private ResultReceiver resultReceiver;

	public LocationFetchService() {
		super(TAG);
	}

	/**
	 * Needs resultReceiver to be set already, which is why onHandleIntent checks the receiver
	 * before any path can fail.
	 */
	private void respondWithResult(int resultCode, String message) {
		Bundle bundle = new Bundle();
		bundle.putString("com.norvomex.RESULT_DATA_KEY", message);
		resultReceiver.send(resultCode, bundle);
	}

	@Override
	public void onHandleIntent(Intent intent) {

		// The receiver is read first because every failure reply goes through it; without one the
		// intent is dropped with no reply and no broadcast.
		resultReceiver = intent.getParcelableExtra("com.norvomex.RECEIVER");
		if (resultReceiver == null) {
			Logger.i(TAG, "ResultReceiver not received");
			return;
		}
		deviceLocation = intent.getParcelableExtra("com.norvomex.LOCATION_DATA_EXTRA");
		if (deviceLocation == null) {
			Logger.i(TAG, "Location not available, can't fetch address");
			respondWithResult(1, "Location not available, can\\'t fetch address");
			return;
		}
		// Locale.US keeps the place names in US English whatever the device locale is, and the
		// maximum result count of 1 means only the best match is requested.
		Geocoder geocoder = new Geocoder(this, Locale.US);
		List<Address> addresses = null;
		try {
			// getFromLocation blocks until it has an answer, which is acceptable here because
			// IntentService runs onHandleIntent on a worker thread.
			addresses = geocoder.getFromLocation(deviceLocation.getLatitude(), deviceLocation.getLongitude(), 1);
		} catch (IOException e) {
			Logger.i(TAG, "Exception while getting address");
			respondWithResult(1, "Exception while getting address");
			return;
		}
		if (addresses == null || addresses.size() == 0) {
			Logger.i(TAG, "Address not available");
			respondWithResult(1, "Address not available");
		} else {
			Address address = addresses.get(0);
			// Each field comes from the first address; any of the Address getters may return null,
			// and that null is stored as is.
			GpsLocationData gpsLocation = new GpsLocationData();
			gpsLocation.setCity(addresses.get(0).getLocality());
			gpsLocation.setState(addresses.get(0).getAdminArea());
			gpsLocation.setCountry(addresses.get(0).getCountryName());
			gpsLocation.setPostalCode(addresses.get(0).getPostalCode());
			gpsLocation.setKnownName(addresses.get(0).getFeatureName());
			gpsLocation.setCountyCode(addresses.get(0).getCountryCode());

			// The record is stored before the broadcast is posted, so receivers of the broadcast
			// already find the new data on the application.
			BetdroidApplication.instance().setGpsLocationData(gpsLocation);
			triggerLocationFetechReciever();
		}

	}

	private void triggerLocationFetechReciever() {

		// The broadcast is posted through the application's handler, so it is sent from that
		// handler's thread rather than from the worker thread.
		Handler handler = BetdroidApplication.instance().getHandler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The same action and extra that LocationHelper.notifyLocationAvailability broadcasts.
				Intent intentaction = new Intent("start_intialization");
				intentaction.putExtra("extra", "location_fetch_done");
				LocalBroadcastManager.getInstance(BetdroidApplication.instance()).sendBroadcast(intentaction);
			}
		});
	}

}
