/*
 * Holds the data-binding id constants, of which only _all (0) is declared.
 */
package com.obritra.muslim.qibla;

public class BR {
  public static final int _all = 0;
}
