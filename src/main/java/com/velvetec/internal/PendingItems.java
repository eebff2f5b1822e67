/*
 * Holds a list of pending items and a flag that says whether a list has been supplied since the
 * last reset.
 */
package com.velvetec.internal;

import java.util.ArrayList;
import java.util.List;

public final class PendingItems {
    private boolean hasItems = false;
    private List<PendingItem> items = new ArrayList();

    public final void setItems(List<PendingItem> items) {
        // Stores the given list reference, and the flag turns true even when the list is empty.
        this.hasItems = true;
        this.items = items;
    }

    public final boolean hasItems() {
        return this.hasItems;
    }

    public final List<PendingItem> getItems() {
        return this.items;
    }

    public final void reset() {
        // Clears only the flag; getItems still returns the last list.
        this.hasItems = false;
    }
}
