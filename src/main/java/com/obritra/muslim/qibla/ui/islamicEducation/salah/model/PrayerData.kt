package com.obritra.muslim.qibla.ui.islamicEducation.salah.model

/**
 * One row of the prayer list: the rakat label (e.g. 2 rakaat sunnah) and its type (sunnah, fard...).
 */
data class PrayerData(val name: String, val type: String)
