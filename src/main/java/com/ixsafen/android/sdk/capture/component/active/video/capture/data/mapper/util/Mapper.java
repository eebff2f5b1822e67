/*
 * Converts one input value to an output, possibly failing with IOException.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util;

import java.io.IOException;

public interface Mapper<I, O> {
    O map(I input) throws IOException;
}
