/*
 * Sends a chat message by passing the ApiInterface call through apiRequest inherited from
 * SafeApiRequest and returning the ChatResponseBody that it yields.
 */
package com.obritra.muslim.qibla.data.repositories

import com.obritra.muslim.qibla.data.models.ChatPostBody
import com.obritra.muslim.qibla.data.models.ChatResponseBody
import com.obritra.muslim.qibla.data.network.ApiInterface
import com.obritra.muslim.qibla.data.network.SafeApiRequest

import javax.inject.Inject

class ChatRepository @Inject constructor(
    private val api: ApiInterface
): SafeApiRequest() {

    suspend fun sendMessage(chatPostBody: ChatPostBody) : ChatResponseBody {
        return apiRequest { api.sendMessage(chatPostBody) }
    }
}
