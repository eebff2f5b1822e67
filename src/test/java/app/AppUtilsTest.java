package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.async.AsyncTask;
import app.range.IntRange;
import app.range.LongProgression;
import app.range.LongRange;
import app.reflect.ReflectCastKt;
import kotlin.jvm.JvmClassMappingKt;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void asyncTaskHandsItsResultToOnPostExecuteOnTheMainThread() throws Exception {
        final List<String> seen = new ArrayList<>();
        final Thread[] threads = new Thread[2];
        new AsyncTask<String, Void, String>() {
            @Override
            public String doInBackground(String... params) {
                threads[0] = Thread.currentThread();
                return params[0] + "-done";
            }

            @Override
            public void onPostExecute(String result) {
                threads[1] = Thread.currentThread();
                seen.add(result);
            }
        }.execute("token");
        // Robolectric's main looper runs the posted onPostExecute only when idled. Up to 100
        // tries, 20 ms apart (about 2 s), leave time for the background task.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(List.of("token-done"), seen);
        // onPostExecute must run on the main looper's thread and doInBackground on another.
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
        assertNotEquals(threads[1], threads[0]);
    }

    @Test
    public void rangesIterateCompareAndPrint() {
        List<Integer> ints = new ArrayList<>();
        for (int i : new IntRange(2, 5)) ints.add(i);
        assertEquals(List.of(2, 3, 4, 5), ints);
        assertTrue(new IntRange(2, 5).contains(5));
        assertEquals("2..5", new IntRange(2, 5).toString());
        assertTrue(new IntRange(5, 2).isEmpty());
        // Any range whose start exceeds its end equals EMPTY and has the same hash.
        assertEquals(IntRange.Companion.getEMPTY(), new IntRange(9, 3));
        assertEquals(IntRange.Companion.getEMPTY().hashCode(), new IntRange(9, 3).hashCode());

        List<Long> longs = new ArrayList<>();
        for (long l : new LongRange(-1, 1)) longs.add(l);
        assertEquals(List.of(-1L, 0L, 1L), longs);
        assertEquals(LongRange.Companion.getEMPTY(), new LongRange(4, 0));
        assertNotEquals(new LongRange(0, 4), new LongRange(0, 3));

        // Empty anonymous subclass. From 1 to 10 by 4 it stops at 9, the last value not past 10.
        LongProgression stepped = new LongProgression(1, 10, 4) {};
        longs.clear();
        for (long l : stepped) longs.add(l);
        assertEquals(List.of(1L, 5L, 9L), longs);
        longs.clear();
        // A negative step counts down: 10, 7, 4, 1.
        for (long l : new LongProgression(10, 1, -3) {}) longs.add(l);
        assertEquals(List.of(10L, 7L, 4L, 1L), longs);
        try {
            // A zero step must be rejected when the progression is built.
            new LongProgression(1, 2, 0) {};
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void castChecksTheType() {
        assertEquals("a", ReflectCastKt.cast(JvmClassMappingKt.getKotlinClass(String.class), "a"));
        try {
            ReflectCastKt.cast(JvmClassMappingKt.getKotlinClass(String.class), 1);
            fail();
        } catch (ClassCastException e) {
            // The message uses the Kotlin class name, kotlin.String, not java.lang.String.
            assertEquals("Value cannot be cast to kotlin.String", e.getMessage());
        }
    }
}
