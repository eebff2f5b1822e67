/*
 * SSLException subtype that carries only a detail message.
 */
package com.velvetec.internal;

import javax.net.ssl.SSLException;

public final class VelveTecClientException extends SSLException {
    public VelveTecClientException(String detailMessage) {
        super(detailMessage);
    }
}
