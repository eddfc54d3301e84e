/*
 * Dagger factory that turns the Context from its provider into a NetworkConnectionInterceptor
 * through AppModule.provideNetworkConnectionInterceptor. Each get() resolves the Context and calls
 * the module again, and the static method lets generated code build one without a factory
 * instance.
 */
package com.pelnotia.athan.ramadantimes.di;

import android.content.Context;

import com.obritra.muslim.qibla.data.interceptors.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkConnectionInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkConnectionInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    return provideNetworkConnectionInterceptor(contextProvider.get());
  }

  public static AppModule_ProvideNetworkConnectionInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkConnectionInterceptorFactory(contextProvider);
  }

  public static NetworkConnectionInterceptor provideNetworkConnectionInterceptor(Context context) {
    // Throws if the module returns null, because the provided interceptor is declared non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkConnectionInterceptor(context));
  }
}
