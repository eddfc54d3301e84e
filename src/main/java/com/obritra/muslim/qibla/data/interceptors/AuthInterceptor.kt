package com.obritra.muslim.qibla.data.interceptors

import android.content.Context
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.utils.AppConstants
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Signs each request with the API key that remote config delivers ("openAI_api_key", kept in the
 * shared preferences by FBRemoteConfig).
 */
class AuthInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val apiKey = AppSharedPreference.getInstance(context)
            .getString(AppSharedPreference.KEY_API_KEY, AppConstants.apiKey)
        val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $apiKey")
            .build()
        return chain.proceed(request)
    }
}
