/*
 * Declares the history view model's calls: start a load, observe the list wrapped in Resource, and
 * reset that state.
 */
package com.obritra.muslim.qibla.ui.AI.history.viewmodels

import androidx.lifecycle.LiveData

import com.obritra.muslim.qibla.data.network.Resource
import com.obritra.muslim.qibla.ui.AI.history.model.HistoryData

interface HistoryViewModelContract {
    fun onGetHomeList()

    fun doObserverHomeList(): LiveData<Resource<List<HistoryData>>>

    fun onClearAllLiveDataState()
}
