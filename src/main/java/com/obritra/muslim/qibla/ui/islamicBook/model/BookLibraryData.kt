/*
 * Holds one book's display name and author for a library list row.
 */
package com.obritra.muslim.qibla.ui.islamicBook.model

data class BookLibraryData(
    val name: String,
    val author: String,
)
