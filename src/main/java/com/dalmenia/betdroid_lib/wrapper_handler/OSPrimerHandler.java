package com.dalmenia.betdroid_lib.wrapper_handler;

/** The notification primer's handler; the confirm primer only declares a reference to it. */
public class OSPrimerHandler {
}
