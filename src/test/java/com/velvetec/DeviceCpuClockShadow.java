package com.velvetec;

import android.os.Process;

import java.lang.management.ManagementFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Process.getElapsedCpuTime as on a device: the process's CPU time so far, in ms. Robolectric
 * leaves this native at 0, which no running process shows; the SDK's class-lookup keys read it.
 */
@Implements(Process.class)
public class DeviceCpuClockShadow extends ShadowProcess {

    @Implementation
    protected static long getElapsedCpuTime() {
        // getProcessCpuTime is in nanoseconds, so 2_500_000_000 ns becomes 2500 ms.
        return ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
                .getProcessCpuTime() / 1_000_000L;
    }
}
