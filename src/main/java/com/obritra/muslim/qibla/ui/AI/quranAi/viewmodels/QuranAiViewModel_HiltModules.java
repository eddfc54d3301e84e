/*
 * Registers QuranAiViewModel with Dagger's view-model multibindings in two halves. KeyModule adds
 * the class-name string to the key set, and BindsModule maps that same string to the view model.
 * Both strings must stay identical, because lookups match the key set against the map.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuranAiViewModel_HiltModules {
  private QuranAiViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.obritra.muslim.qibla.ui.AI.quranAi.viewmodels.QuranAiViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The QuranAiViewModel that Dagger builds is exposed as a plain ViewModel under the class-name
     * key.
     */
    @Binds
    @IntoMap
    @StringKey("com.obritra.muslim.qibla.ui.AI.quranAi.viewmodels.QuranAiViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(QuranAiViewModel vm);
  }
}
