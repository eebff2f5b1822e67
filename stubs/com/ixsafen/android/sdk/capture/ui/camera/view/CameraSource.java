// Stand-in for the SDK's camera source (the device camera): Robolectric has no camera and gives no
// frames, so each frame is drawn here at the preview's size and JPEG-encoded; a recording keeps the
// frames taken while it runs in its file.
package com.ixsafen.android.sdk.capture.ui.camera.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraSource {
    public static class TakePictureException extends Exception {
        public TakePictureException(String message) {
            super(message);
        }
    }

    private final int width;
    private final int height;
    private boolean running;
    private FileOutputStream recording;

    public CameraSource(int width, int height) {
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void start() {
        running = true;
    }

    public byte[] takePicture() throws TakePictureException {
        if (!running) throw new TakePictureException("Camera is not running");
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpeg = out.toByteArray();
        if (recording != null) {
            try {
                recording.write(jpeg);
            } catch (IOException e) {
                throw new TakePictureException(e.getMessage());
            }
        }
        return jpeg;
    }

    public void startRecording(String filePath) {
        try {
            recording = new FileOutputStream(filePath);
        } catch (IOException e) {
            recording = null;
        }
    }

    public void stopRecording() {
        try {
            if (recording != null) recording.close();
        } catch (IOException ignored) {
        }
        recording = null;
    }

    public void release() {
        stopRecording();
        running = false;
    }
}
