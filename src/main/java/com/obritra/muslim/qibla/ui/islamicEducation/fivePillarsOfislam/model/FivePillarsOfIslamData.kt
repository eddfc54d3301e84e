/*
 * Holds one pillar's title, image resource id and detail text.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.fivePillarsOfislam.model

data class FivePillarsOfIslamData(
    val titleFivePillar: String,
    val imagesFivePillar: Int,
    val detailFivePillar: String,
)
