package com.velvetec.client;

/** Holds the running client session, if any. */
public final class VelveTecClient {
    /**
     * Volatile so a session written on one thread is seen by readers on others.
     */
    public static volatile keySet values;
}
