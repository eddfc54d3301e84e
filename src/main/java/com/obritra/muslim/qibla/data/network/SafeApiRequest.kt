package com.obritra.muslim.qibla.data.network

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

/**
 * Base of the repositories: runs a Retrofit call and returns its body, or throws ApiException
 * carrying the server's error message and the HTTP code.
 */
abstract class SafeApiRequest {

    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiException("Empty response, code: ${response.code()}")
        }
        val message = StringBuilder()
        // The chat-completions API answers errors as {"error": {"message": "..."}}.
        response.errorBody()?.string()?.let {
            try {
                message.append(JSONObject(it).getJSONObject("error").getString("message"))
                message.append("\n")
            } catch (e: JSONException) {
            }
        }
        message.append("Error code: ${response.code()}")
        throw ApiException(message.toString())
    }
}

class ApiException(message: String) : IOException(message)
