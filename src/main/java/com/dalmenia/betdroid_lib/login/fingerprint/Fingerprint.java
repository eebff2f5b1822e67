package com.dalmenia.betdroid_lib.login.fingerprint;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/** Whether the device can log in with a fingerprint (or another strong biometric). */
public class Fingerprint {
    private static final Fingerprint instance = new Fingerprint();

    public static Fingerprint instance() { return instance; }

    /** True when the device has strong biometric hardware with an enrolled biometric. */
    public boolean isEnabled() {
        Context context = BetdroidApplication.getContext();
        // canAuthenticate with authenticators exists from Android 11 (API 30). Older devices fall
        // back to FingerprintManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
            // Only BIOMETRIC_STRONG counts, so weaker biometrics such as some face unlocks give
            // false.
            return biometricManager != null && biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
        }
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        // The device needs both hardware and at least one enrolled fingerprint.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }
}
