/*
 * Pairs a step's styled Spanned text with its drawable resource id.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.salah.model

import android.text.Spanned

data class SalahDetailData(var salahDetail:Spanned, val salahImage:Int)
