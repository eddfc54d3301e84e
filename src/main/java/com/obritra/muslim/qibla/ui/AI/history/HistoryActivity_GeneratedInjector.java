/*
 * Declares the one method a dependency-injection component implements to inject HistoryActivity.
 */
package com.obritra.muslim.qibla.ui.AI.history;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
