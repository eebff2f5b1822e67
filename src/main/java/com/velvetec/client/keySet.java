package com.velvetec.client;

import com.velvetec.internal.IVelveTecClient$LocationServiceType;

/** A client session and the geolocation request it is running. */
public final class keySet {
    /**
     * Fixed at construction; BuildConfig always returns this same reference.
     */
    private final IVelveTecClient$LocationServiceType request;

    public keySet(IVelveTecClient$LocationServiceType request) {
        this.request = request;
    }

    /** The current geolocation request. */
    public IVelveTecClient$LocationServiceType BuildConfig() {
        return request;
    }
}
