/*
 * Declares the one method a dependency-injection component implements to inject
 * HistoryDetailsActivity.
 */
package com.obritra.muslim.qibla.ui.AI.history;

public interface HistoryDetailsActivity_GeneratedInjector {
  void injectHistoryDetailsActivity(HistoryDetailsActivity historyDetailsActivity);
}
