/*
 * Integer ids for bindable property names; _all, 0, stands for all properties, and the others run
 * alphabetically.
 */
package com.telveria.ykt.framework;

public class BR {
  public static final int _all = 0;

  public static final int dialog = 1;

  public static final int firstVisible = 2;

  public static final int handler = 3;

  public static final int photoPop = 4;

  public static final int secondVisible = 5;

  public static final int streetViewHandler = 6;
}
