package com.obritra.muslim.qibla.data.network

import com.obritra.muslim.qibla.data.models.ChatPostBody
import com.obritra.muslim.qibla.data.models.ChatResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The chat endpoint, relative to the base URL set in AppModule.
 */
interface ApiInterface {

    @POST("v1/chat/completions")
    suspend fun sendMessage(@Body chatPostBody: ChatPostBody): Response<ChatResponseBody>
}
