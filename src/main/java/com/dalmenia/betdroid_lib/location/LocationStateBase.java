/*
 * Declares an empty abstract base class that holds no state and no behavior.
 */
package com.dalmenia.betdroid_lib.location;

public abstract class LocationStateBase {
}
