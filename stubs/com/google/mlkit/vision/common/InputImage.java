// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): ML Kit's detection needs its
// native runtime, which cannot run here. Keeps a frame's luminance plane, size and rotation for the
// face-detection stand-in.
package com.google.mlkit.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    public final byte[] luminance;
    public final int width;
    public final int height;
    public final int rowStride;
    public final int rotationDegrees;

    private InputImage(byte[] luminance, int width, int height, int rowStride, int rotationDegrees) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] luminance = new byte[buffer.remaining()];
        buffer.get(luminance);
        return new InputImage(luminance, image.getWidth(), image.getHeight(), plane.getRowStride(), rotationDegrees);
    }
}
