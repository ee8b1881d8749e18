package com.obrinex.flashlight;

/**
 * Ids of the layouts' binding variables, as the data binding compiler numbers them: _all first,
 * then the variable names in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int model = 2;
}
