/*
 * Maps binding variable names to distinct int ids from 0 to 5, with _all as 0.
 */
package com.quariria.nokey;

public class BR {
  public static final int _all = 0;

  public static final int itemBean = 1;

  public static final int listener = 2;

  public static final int model = 3;

  public static final int page = 4;

  public static final int bean = 5;
}
