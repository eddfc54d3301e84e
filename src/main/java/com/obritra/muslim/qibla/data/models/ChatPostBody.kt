package com.obritra.muslim.qibla.data.models

import com.google.gson.annotations.SerializedName

/**
 * Chat-completions request: the model, the whole conversation so far and the reply length limit.
 */
data class ChatPostBody(
    @SerializedName("model")
    val model: String,
    @SerializedName("messages")
    val messages: List<Message>,
    @SerializedName("max_tokens")
    val maxTokens: Int
) {
    /**
     * One turn of the conversation; role is "user" or "assistant".
     */
    data class Message(
        @SerializedName("content")
        val content: String,
        @SerializedName("role")
        val role: String
    )
}
