package com.obritra.muslim.qibla.ui.islamicEducation.wudu.model

/**
 * One step of wudu: its text and the drawable resource that illustrates it.
 */
data class WuduData(val wuduDetail: String, val wuduImage: Int)
