package com.pelnotia.athan.ramadantimes.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obritra.muslim.qibla.data.Event
import com.obritra.muslim.qibla.data.State
import com.obritra.muslim.qibla.data.models.ChatPostBody
import com.obritra.muslim.qibla.data.models.ChatResponseBody
import com.obritra.muslim.qibla.data.repositories.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the conversation of a chat screen and sends it, whole, with each new question. Each reply
 * or failure is delivered once through chatLiveData.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : ViewModel() {

    val chatMessageList: MutableList<ChatPostBody.Message> = ArrayList()

    /**
     * Reply length limit sent as max_tokens; the screens set it from the free or paid value that
     * remote config stored. The setter keeps another JVM name so setMaxTokensLength below can
     * exist for the screens that call it as a method.
     */
    var maxTokensLength: Int = 200
        @JvmName("assignMaxTokensLength") set

    private val chatMutableLiveData = MutableLiveData<Event<State<ChatResponseBody>>>()

    val chatLiveData: LiveData<Event<State<ChatResponseBody>>>
        get() = chatMutableLiveData

    fun setMaxTokensLength(length: Int) {
        maxTokensLength = length
    }

    fun postMessage() {
        chatMutableLiveData.value = Event(State.Loading())
        val chatPostBody = ChatPostBody(MODEL, chatMessageList.toList(), maxTokensLength)
        viewModelScope.launch {
            try {
                val response = chatRepository.sendMessage(chatPostBody)
                chatMutableLiveData.value = Event(State.Success(response))
            } catch (e: Exception) {
                chatMutableLiveData.value = Event(State.Error(e.message ?: e.toString()))
            }
        }
    }

    companion object {
        const val MODEL = "gpt-3.5-turbo"
    }
}
