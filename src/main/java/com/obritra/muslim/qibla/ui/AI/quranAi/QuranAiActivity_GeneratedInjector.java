/*
 * Declares the one method a dependency-injection component implements to inject QuranAiActivity.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi;

public interface QuranAiActivity_GeneratedInjector {
  void injectQuranAiActivity(QuranAiActivity quranAiActivity);
}
