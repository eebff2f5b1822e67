// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection, not served and native).
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
