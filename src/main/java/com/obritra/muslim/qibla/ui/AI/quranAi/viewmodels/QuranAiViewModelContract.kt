/*
 * Contract for the Quran AI screen's view model: start loading the question groups, clear the
 * published state, and expose it as LiveData.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import com.obritra.muslim.qibla.data.network.Resource
import com.obritra.muslim.qibla.ui.AI.quranAi.model.QuranAiData

interface QuranAiViewModelContract {


    fun onGetHomeList(context: Context)
    fun onClearAllLiveDataState()
    fun doObserverHomeList(): LiveData<Resource<List<QuranAiData>>>

}
