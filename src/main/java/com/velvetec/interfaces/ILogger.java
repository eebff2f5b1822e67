package com.velvetec.interfaces;

/** A logger handed to connection verifiers. */
public interface ILogger {
}
