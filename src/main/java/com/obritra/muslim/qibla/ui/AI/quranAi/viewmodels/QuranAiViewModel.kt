/*
 * Loads the question groups from JSON kept in shared preferences, using
 * AppConstants.questionTemplate when nothing is stored. It parses them on the IO dispatcher and
 * publishes them as Loading and then Success through one LiveData. onGetHomeList starts a load,
 * doObserverHomeList hands out that same LiveData, and onClearAllLiveDataState resets it to an
 * empty Success. A parse failure gives an empty list, not an error state.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.obritra.muslim.qibla.data.network.Resource
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.AI.quranAi.model.QuranAiData
import com.obritra.muslim.qibla.utils.AppConstants
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class QuranAiViewModel @Inject constructor() : ViewModel(), QuranAiViewModelContract {


    private val quranAiMutableList = MutableLiveData<Resource<List<QuranAiData>>>()

    override fun onGetHomeList(context: Context) {

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread. If Success is posted before
            // Loading reaches the main thread, observers see only Success.
            quranAiMutableList.postValue(Resource.Loading())
            val quranAiList = setHomeDataList(context)
            Log.e("questionTemplate", "setQuranAiDataList: $quranAiList")
            quranAiMutableList.postValue(Resource.Success(quranAiList))
        }
    }

    override fun doObserverHomeList(): LiveData<Resource<List<QuranAiData>>> {
        return quranAiMutableList
    }

    override fun onClearAllLiveDataState() {
        // This posts only when at least one observer is registered. hasActiveObservers implies
        // hasObservers, so in effect only hasObservers decides.
        quranAiMutableList.takeIf { it.hasActiveObservers() || it.hasObservers() }
            ?.postValue(Resource.Success(emptyList()))

    }

    /**
     * Returns an empty list when no preference instance or string is available, and when the JSON
     * is malformed. A JsonSyntaxException is logged and not rethrown.
     */
    private fun setHomeDataList(context: Context): List<QuranAiData> {
        val sharedPrefManager = AppSharedPreference.getInstance(context)
        val questionTemplate =
            sharedPrefManager?.getString("QuestionTemplate", AppConstants.questionTemplate)
        val quranAiDataList = mutableListOf<QuranAiData>()

        // A null string comes only from getInstance returning null or getString returning null,
        // because a default is supplied.
        if (questionTemplate != null) {
            try {
                val type = object : TypeToken<List<QuranAiData>>() {}.type
                val quranAiList: List<QuranAiData> = Gson().fromJson(questionTemplate, type)
                quranAiDataList.addAll(quranAiList)
            } catch (e: JsonSyntaxException) {
                Log.e("setQuranAiDataList", "Error parsing JSON: ${e.message}")
            }
        } else {
            Log.e("setQuranAiDataList", "No data found in SharedPreferences.")
        }

        return quranAiDataList
    }
}
