/*
 * Dagger factory that builds an ApiInterface by taking a NetworkConnectionInterceptor and an
 * AuthInterceptor from their providers and passing both to AppModule.provideAuthRetrofitService.
 * Each get() resolves both providers again and calls the module again, so any sharing of the
 * result depends on how the component scopes it.
 */
package com.pelnotia.athan.ramadantimes.di;

import com.obritra.muslim.qibla.data.interceptors.AuthInterceptor;
import com.obritra.muslim.qibla.data.interceptors.NetworkConnectionInterceptor;
import com.obritra.muslim.qibla.data.network.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthRetrofitServiceFactory implements Factory<ApiInterface> {
  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideAuthRetrofitServiceFactory(
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public ApiInterface get() {
    return provideAuthRetrofitService(networkConnectionInterceptorProvider.get(), authInterceptorProvider.get());
  }

  /**
   * Static constructor called by generated component code to wire the two providers.
   */
  public static AppModule_ProvideAuthRetrofitServiceFactory create(
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new AppModule_ProvideAuthRetrofitServiceFactory(networkConnectionInterceptorProvider, authInterceptorProvider);
  }

  /**
   * Static form that skips the factory object when the arguments are already in hand.
   */
  public static ApiInterface provideAuthRetrofitService(
      NetworkConnectionInterceptor networkConnectionInterceptor, AuthInterceptor authInterceptor) {
    // Throws if the module returns null, because the provided ApiInterface is declared non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRetrofitService(networkConnectionInterceptor, authInterceptor));
  }
}
