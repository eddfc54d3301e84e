package com.pelnotia.athan.ramadantimes.di

import android.content.Context
import com.obritra.muslim.qibla.data.interceptors.AuthInterceptor
import com.obritra.muslim.qibla.data.interceptors.NetworkConnectionInterceptor
import com.obritra.muslim.qibla.data.network.ApiInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Host of the chat API, used unless the setting chat.api.base (a system property, read when
     * the service is built) points elsewhere, e.g. at the stand-in server.
     */
    private const val BASE_URL = "https://api.openai.com/"

    @Provides
    @Singleton
    fun provideNetworkConnectionInterceptor(@ApplicationContext context: Context): NetworkConnectionInterceptor {
        return NetworkConnectionInterceptor(context)
    }

    @Provides
    @Singleton
    fun provideAuthRetrofitService(
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        authInterceptor: AuthInterceptor
    ): ApiInterface {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(networkConnectionInterceptor)
            .addInterceptor(authInterceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("chat.api.base", BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
