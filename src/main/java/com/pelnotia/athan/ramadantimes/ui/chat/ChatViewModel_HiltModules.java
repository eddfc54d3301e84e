/*
 * Registers ChatViewModel with Hilt's ViewModel factory in two halves: KeyModule adds the class
 * name to the key set, and BindsModule maps that same name to the injected ChatViewModel in the
 * ViewModel map.
 */
package com.pelnotia.athan.ramadantimes.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelnotia.athan.ramadantimes.ui.chat.ChatViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelnotia.athan.ramadantimes.ui.chat.ChatViewModel";
    }
  }
}
