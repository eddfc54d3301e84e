/*
 * Gson model for one titled group of question strings; items defaults to empty.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi.model

import com.google.gson.annotations.SerializedName

data class QuranAiData(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    var items: ArrayList<String> = arrayListOf()
)
