/*
 * Declares the one method a dependency-injection component implements to inject QuranAiFragment.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi;

public interface QuranAiFragment_GeneratedInjector {
  void injectQuranAiFragment(QuranAiFragment quranAiFragment);
}
