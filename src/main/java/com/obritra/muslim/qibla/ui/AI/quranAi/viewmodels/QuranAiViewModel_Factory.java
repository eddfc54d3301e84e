/*
 * Dagger factory that builds a new QuranAiViewModel on each get(). The constructor needs no
 * dependencies, so a single factory instance is shared.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuranAiViewModel_Factory implements Factory<QuranAiViewModel> {
  @Override
  public QuranAiViewModel get() {
    return newInstance();
  }

  public static QuranAiViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuranAiViewModel newInstance() {
    return new QuranAiViewModel();
  }

  // The holder class delays creating INSTANCE until create() first reads it, and class
  // initialisation makes that thread-safe.
  private static final class InstanceHolder {
    private static final QuranAiViewModel_Factory INSTANCE = new QuranAiViewModel_Factory();
  }
}
