/*
 * Declares an empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.webview;

public abstract class WebViewPlaceholder 
{
}
