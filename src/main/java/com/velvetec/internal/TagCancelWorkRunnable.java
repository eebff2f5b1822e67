/*
 * Cancels each work entry that the store lists for the given tag, with its dependents, through
 * cancelWork.
 */
package com.velvetec.internal;

final class TagCancelWorkRunnable extends CancelWorkRunnable {
    private String tag;
    private onBind bind;

    public TagCancelWorkRunnable(onBind bind, String tag) {
        super();
        this.bind = bind;
        this.tag = tag;
    }

    @Override
    public final void doWork() {
        for (String id : this.bind.getCode().getMessage(this.tag)) {
            cancelWork(this.bind, id);
        }
    }
}
