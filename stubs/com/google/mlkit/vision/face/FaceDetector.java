// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection, not served and its model is
// native code). A plain detector: the face is taken to be the region markedly brighter than the
// frame's mean luminance; its box is turned upright by the image's rotation. The head turn is the
// brightness balance between the box's left and right halves, scaled to +-45 degrees.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private static final int MIN_FACE_SHARE = 100;

    private boolean closed;

    /**
     * Options are ignored in this stub.
     */
    FaceDetector(FaceDetectorOptions options) {
    }

    /**
     * The task is already complete when returned here, unlike ML Kit, which detects in the
     * background.
     */
    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("Detector is closed"));
        long sum = 0;
        for (int y = 0; y < image.height; y++)
            for (int x = 0; x < image.width; x++) sum += image.luminance[y * image.rowStride + x] & 0xFF;
        int threshold = (int) (sum / ((long) image.width * image.height)) + 40;
        Rect box = null;
        long left = 0, right = 0;
        int count = 0;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                if ((image.luminance[y * image.rowStride + x] & 0xFF) < threshold) continue;
                count++;
                if (box == null) box = new Rect(x, y, x + 1, y + 1);
                else box.union(x, y, x + 1, y + 1);
            }
        }
        List<Face> faces = new ArrayList<>();
        if (box != null && count * MIN_FACE_SHARE >= image.width * image.height) {
            for (int y = box.top; y < box.bottom; y++)
                for (int x = box.left; x < box.right; x++) {
                    int v = image.luminance[y * image.rowStride + x] & 0xFF;
                    if (x < box.centerX()) left += v; else right += v;
                }
            float angle = left + right == 0 ? 0f : 45f * (right - left) / (left + right);
            faces.add(new Face(upright(box, image), angle));
        }
        return Tasks.forResult(faces);
    }

    private static Rect upright(Rect r, InputImage image) {
        int w = image.width, h = image.height;
        switch (image.rotationDegrees) {
            case 90: return new Rect(h - r.bottom, r.left, h - r.top, r.right);
            case 180: return new Rect(w - r.right, h - r.bottom, w - r.left, h - r.top);
            case 270: return new Rect(r.top, w - r.right, r.bottom, w - r.left);
            default: return r;
        }
    }

    public void close() {
        closed = true;
    }
}
