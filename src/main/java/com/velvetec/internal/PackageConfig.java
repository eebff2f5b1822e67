/*
 * Holds one package's record: its name, a uid looked up from that name, integer limits, five text
 * fields and two durations. It is built either by parsing a delimited string or from a Parcel, and
 * is written back to a Parcel in the same field order. Separators and markers come from decode,
 * which depends on the static key set before CREATOR. resolveLabel checks the name against a
 * pattern fetched by reflection, then returns fieldE or one part of it. The shared counters
 * sequenceA and sequenceB change on most calls and pick branches by parity, so call order across
 * instances affects outcomes.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class PackageConfig implements Parcelable {

    /**
     * Parcel rebuilds instances through this, via the private Parcel constructor.
     */
    public static final Parcelable.Creator<PackageConfig> CREATOR;

    // Key used by decode() for the obfuscated string literals.
    private static long key;

    private String packageName;

    /**
     * Parsing sets this from Process.getUidForName(packageName), not from the record; a parcel
     * carries it as written.
     */
    private int uid;

    private int versionCode;

    private int revision;

    /**
     * Parsed values are shifted left by 10, so an item of 4 becomes 4096.
     */
    private long minBytes;
    private long maxBytes;

    private int priority;
    private int mode;
    private int level;

    private int count;
    private int index;

    private String fieldA;
    private String fieldB;

    private String fieldC;
    private String fieldD;

    private String fieldE;

    /**
     * Each holds the number left after a unit string is removed from part of a split item, times
     * 1000, so 30 becomes 30000.
     */
    private long durationA;
    private long durationB;

    // Counters updated on each call; some branches depend on their parity.
    private static int sequenceA = 0;
    /**
     * sequenceA starts at 0 and sequenceB at 1; the static initializer then sets sequenceB to 83.
     */
    private static int sequenceB = 1;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The marker byte is ignored; it only selects this overload, which forwards to the private
     * Parcel constructor.
     */
    public PackageConfig(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * The marker is ignored here too; parsing happens in the private String constructor.
     */
    public PackageConfig(String spec, byte marker) {
        this(spec);
    }

    // Parses a delimited record; a record of 16 items has no fieldA.
    private PackageConfig(String spec) {
        // A non-numeric item raises NumberFormatException, and too few items raise
        // ArrayIndexOutOfBoundsException.
        Object[] separatorHolder = new Object[1];
        decode("", View.resolveSize(0, 0) + 1, separatorHolder);
        String[] items = spec.split(((String) separatorHolder[0]).intern());
        this.packageName = items[0];
        this.uid = Process.getUidForName(this.packageName);
        this.versionCode = Integer.parseInt(items[1]);
        this.revision = Integer.parseInt(items[2]);
        this.minBytes = (long) Integer.parseInt(items[3]) << 10;
        this.maxBytes = (long) Integer.parseInt(items[4]) << 10;
        this.priority = Integer.parseInt(items[5]);
        this.mode = Integer.parseInt(items[6]);
        this.level = Integer.parseInt(items[7]);
        this.count = Integer.parseInt(items[8]);
        this.index = Integer.parseInt(items[9]);
        // With 16 items the text fields start at index 10 and the caps sit at 14 and 15. Any other
        // length reads indexes 10 to 16, so it needs at least 17 items.
        if (items.length == 16) {
            this.fieldA = "";
            this.fieldB = items[10];
            this.fieldC = items[11];
            this.fieldD = items[12];
            this.fieldE = items[13];
            String threadCap = items[14];
            Object[] threadCapSeparatorHolder = new Object[1];
            decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1, threadCapSeparatorHolder);
            // Only the part after the first separator is kept; a cap item without the separator
            // has no index 1 and throws.
            String threadCapString = threadCap.split(((String) threadCapSeparatorHolder[0]).intern())[1];
            Object[] threadCapUnitHolder = new Object[1];
            decode("", Color.red(0) + 1, threadCapUnitHolder);
            this.durationA = Integer.parseInt(threadCapString.replace(((String) threadCapUnitHolder[0]).intern(), "")) * 1000;
            String cpuCap = items[15];
            Object[] cpuCapSeparatorHolder = new Object[1];
            decode("", 1 - Drawable.resolveOpacity(0, 0), cpuCapSeparatorHolder);
            String cpuCapString = cpuCap.split(((String) cpuCapSeparatorHolder[0]).intern())[1];
            Object[] cpuCapUnitHolder = new Object[1];
            decode("", TextUtils.getTrimmedLength("") + 1, cpuCapUnitHolder);
            this.durationB = Integer.parseInt(cpuCapString.replace(((String) cpuCapUnitHolder[0]).intern(), "")) * 1000;
            return;
        }
        this.fieldA = items[10];
        this.fieldB = items[11];
        this.fieldC = items[12];
        this.fieldD = items[13];
        this.fieldE = items[14];
        String threadCap2 = items[15];
        Object[] threadCapSeparatorHolder = new Object[1];
        decode("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), threadCapSeparatorHolder);
        String threadCapString2 = threadCap2.split(((String) threadCapSeparatorHolder[0]).intern())[1];
        Object[] threadCapUnitHolder = new Object[1];
        decode("", 1 - View.resolveSize(0, 0), threadCapUnitHolder);
        this.durationA = Integer.parseInt(threadCapString2.replace(((String) threadCapUnitHolder[0]).intern(), "")) * 1000;
        String cpuCap2 = items[16];
        Object[] cpuCapSeparatorHolder = new Object[1];
        decode("", ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1), cpuCapSeparatorHolder);
        String cpuCapString2 = cpuCap2.split(((String) cpuCapSeparatorHolder[0]).intern())[1];
        Object[] cpuCapUnitHolder = new Object[1];
        decode("", -MotionEvent.axisFromString(""), cpuCapUnitHolder);
        this.durationB = Integer.parseInt(cpuCapString2.replace(((String) cpuCapUnitHolder[0]).intern(), "")) * 1000;
    }

    // Decodes an obfuscated string; the first four decoded chars are a seed and are dropped.
    private static void decode(String encoded, int salt, Object[] result) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        // The loop index and offset live in static fields of OneTimeWorkRequest, so decodes are
        // serialized on OneTimeWorkRequest.values to keep them from sharing those fields.
        synchronized (OneTimeWorkRequest.values) {
            char[] res = OneTimeWorkRequest.CancelReason(key, charArray, salt);
            OneTimeWorkRequest.getCode = 4;
            while (OneTimeWorkRequest.getCode < res.length) {
                OneTimeWorkRequest.CancelReason = OneTimeWorkRequest.getCode - 4;
                // Each char from index 4 on is XORed with the seed char at index mod 4 and with
                // its offset from 4 times key, truncated to a char.
                res[OneTimeWorkRequest.getCode] = (char) ((res[OneTimeWorkRequest.getCode] ^ res[OneTimeWorkRequest.getCode % 4]) ^ (OneTimeWorkRequest.CancelReason * key));
                OneTimeWorkRequest.getCode++;
            }
            result[0] = new String(res, 4, res.length - 4);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one must be made in
     * the other.
     */
    private PackageConfig(Parcel parcel) {
        this.packageName = parcel.readString();
        this.uid = parcel.readInt();
        this.versionCode = parcel.readInt();
        this.revision = parcel.readInt();
        this.minBytes = parcel.readLong();
        this.maxBytes = parcel.readLong();
        this.priority = parcel.readInt();
        this.mode = parcel.readInt();
        this.level = parcel.readInt();
        this.count = parcel.readInt();
        this.index = parcel.readInt();
        this.fieldA = parcel.readString();
        this.fieldB = parcel.readString();
        this.fieldC = parcel.readString();
        this.fieldD = parcel.readString();
        this.fieldE = parcel.readString();
        this.durationA = parcel.readLong();
        this.durationB = parcel.readLong();
    }

    /**
     * Returns null or throws when the package name fails the pattern, otherwise fieldE or one part
     * of it; which outcome occurs depends on the shared counters.
     */
    public final String resolveLabel() {
        try {
            int i = sequenceB + 17;
            sequenceA = i % 128;
            int i1 = i % 2;
            String name = this.packageName;
            String pattern;
            try {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                // The pattern is the result of a no-argument static method called by reflection,
                // on a class looked up through CancelReason.
                pattern = (String) ((Class) com.velvetec.client.getCode.CancelReason(56 - TextUtils.indexOf("", "", 0, 0), 10513 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (char) (2757 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))).getDeclaredMethod("", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // With sequenceB still at 83 from class loading, 83 + 99 is 182, which is even, so a
            // mismatch returns null. An odd sum reaches throw null, which raises
            // NullPointerException.
            if (!name.matches(pattern)) {
                int i2 = sequenceB + 99;
                sequenceA = i2 % 128;
                if (i2 % 2 == 0) {
                    return null;
                }
                throw null;
            }
            long cpuTime = Process.getElapsedCpuTime();
            Object[] markerHolder = new Object[1];
            decode("", cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1, markerHolder);
            // When fieldE holds the marker it is split, and the parity of sequenceA + 65 picks the
            // part: odd gives part 0, even gives part 1.
            if (this.fieldE.contains(((String) markerHolder[0]).intern())) {
                int i3 = sequenceA + 65;
                sequenceB = i3 % 128;
                if (i3 % 2 != 0) {
                    Object[] separatorHolder = new Object[1];
                    decode("", 1 - View.getDefaultSize(0, 0), separatorHolder);
                    return this.fieldE.split(((String) separatorHolder[0]).intern())[0];
                }
                Object[] separatorHolder = new Object[1];
                decode("", 1 >> View.getDefaultSize(1, 1), separatorHolder);
                return this.fieldE.split(((String) separatorHolder[0]).intern())[1];
            }
            return this.fieldE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns 0 only when the new sequenceB + 55 is even: from sequenceA 0, sequenceB becomes 85
     * and 140 is even. An odd sum throws NullPointerException.
     */
    @Override
    public final int describeContents() {
        int i = sequenceA + 85;
        sequenceB = i % 128;
        int i1 = i % 2;
        int i2 = sequenceB + 55;
        sequenceA = i2 % 128;
        if (i2 % 2 == 0) {
            return 0;
        }
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        sequenceB = (sequenceA + 57) % 128;
        int i = sequenceB % 2;
        dest.writeString(this.packageName);
        dest.writeInt(this.uid);
        dest.writeInt(this.versionCode);
        dest.writeInt(this.revision);
        dest.writeLong(this.minBytes);
        dest.writeLong(this.maxBytes);
        dest.writeInt(this.priority);
        dest.writeInt(this.mode);
        dest.writeInt(this.level);
        dest.writeInt(this.count);
        dest.writeInt(this.index);
        dest.writeString(this.fieldA);
        dest.writeString(this.fieldB);
        dest.writeString(this.fieldC);
        dest.writeString(this.fieldD);
        dest.writeString(this.fieldE);
        dest.writeLong(this.durationA);
        dest.writeLong(this.durationB);
        sequenceB = (sequenceA + 111) % 128;
        int i2 = sequenceB % 2;
    }

    static {
        // key must be set before any decode, and decode runs only from instance code, which cannot
        // start until this block finishes.
        initKey();
        CREATOR = new Creator<PackageConfig>() {
            @Override
            public PackageConfig createFromParcel(Parcel parcel) {
                return new PackageConfig(parcel, (byte) 0);
            }

            @Override
            public PackageConfig[] newArray(int i) {
                return new PackageConfig[i];
            }
        };
        // With sequenceA at 0 the sum is 83, which is odd, so class loading completes; an even sum
        // would fail it with NullPointerException.
        int i = sequenceA + 83;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each call writes the same constant, so calling it again does not change what decode
     * produces.
     */
    public static void initKey() {
        key = 2348945399866812309L;
    }
}
