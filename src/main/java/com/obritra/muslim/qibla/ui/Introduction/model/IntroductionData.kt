/*
 * Holds one introduction entry: its title text and image resource ID.
 */
package com.obritra.muslim.qibla.ui.Introduction.model

data class IntroductionData(
    val titleIntroduction: String,
    val imagesIntroduction: Int,
)
