/*
 * Exposes the chat history list to the screen as LiveData of Resource states, and forwards
 * deletions to Firestore helpers. onGetHomeList posts Loading and then Success from a background
 * coroutine. Observers read that same LiveData through doObserverHomeList, and
 * onClearAllLiveDataState resets it to an empty Success.
 */
package com.obritra.muslim.qibla.ui.AI.history.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obritra.muslim.qibla.data.network.Resource
import com.obritra.muslim.qibla.firebase.FBFirestoreDatabase
import com.obritra.muslim.qibla.ui.AI.history.model.HistoryData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class HistoryViewModel @Inject constructor() : ViewModel(), HistoryViewModelContract {

    private val historyMutableList = MutableLiveData<Resource<List<HistoryData>>>()

    override fun onGetHomeList() {
        // postValue is used rather than setValue because this runs on the IO dispatcher, off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            historyMutableList.postValue(Resource.Loading())
            val mArray = setHomeDataList()
            historyMutableList.postValue(Resource.Success(mArray))
        }
    }

    override fun doObserverHomeList(): LiveData<Resource<List<HistoryData>>> {
        return historyMutableList
    }

    override fun onClearAllLiveDataState() {
        // The reset happens only when an observer is registered, so a LiveData with no observers
        // keeps its last value.
        if (historyMutableList.hasActiveObservers() || historyMutableList.hasObservers()) {
            historyMutableList.postValue(Resource.Success(emptyList()))
        }
    }

    private fun setHomeDataList(): List<HistoryData> {
        return arrayListOf<HistoryData>()
    }

    fun deleteHistoryItem(chatRoomId: String?) {
        // A null id does nothing; otherwise both delete calls receive the same id.
        if (chatRoomId != null) {
            FBFirestoreDatabase.getMessageDeleteFromChatRoomId(chatRoomId)
            FBFirestoreDatabase.getChatDeleteFromChatRoomId(chatRoomId)
        }
    }

}
