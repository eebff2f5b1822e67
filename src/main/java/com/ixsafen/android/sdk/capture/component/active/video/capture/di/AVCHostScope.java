/*
 * Runtime-retained, documented marker annotation with no members, named for the AVC host lifetime.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AVCHostScope {

}
