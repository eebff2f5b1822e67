package com.velvetec.internal;

/** One pending item of a PendingItems list. */
public final class PendingItem {
}
