package com.obritra.muslim.qibla.data.models

import com.google.gson.annotations.SerializedName

/**
 * Chat-completions reply; the answer is choices[0].message.content.
 */
data class ChatResponseBody(
    @SerializedName("choices")
    val choices: List<Choice>
) {
    data class Choice(
        @SerializedName("message")
        val message: ChatPostBody.Message
    )
}
