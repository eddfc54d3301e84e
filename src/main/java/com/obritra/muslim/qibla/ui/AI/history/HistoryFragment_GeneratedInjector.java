/*
 * Declares the one method a dependency-injection component implements to inject HistoryFragment.
 */
package com.obritra.muslim.qibla.ui.AI.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
