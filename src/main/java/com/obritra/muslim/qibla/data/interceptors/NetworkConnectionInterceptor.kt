package com.obritra.muslim.qibla.data.interceptors

import android.content.Context
import com.obritra.muslim.qibla.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a request at once with NoInternetException when the device has no usable network.
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {

    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            throw NoInternetException("Make sure you have an active data connection")
        }
        return chain.proceed(chain.request())
    }
}

class NoInternetException(message: String) : IOException(message)
