package com.dalmenia.betdroid_lib;

/**
 * Binding variable ids; InnerBrLookup in the mapper must hold the same number for each name.
 */
public class BR {
  public static final int _all = 0;

  public static final int isEpcotEnabled = 1;

  public static final int stringResources = 2;
}
