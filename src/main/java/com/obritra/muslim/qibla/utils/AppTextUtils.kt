package com.obritra.muslim.qibla.utils

/**
 * Null-or-empty checks for text, callable as AppTextUtils.isNotNullOrEmptyText(text) or, once
 * imported, as text.isNotNullOrEmptyText().
 */
class AppTextUtils {
    companion object {
        @JvmStatic
        fun isNotNullOrEmptyText(text: String?): Boolean = !text.isNullOrEmpty()

        @JvmStatic
        fun isTextNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

        @JvmName("isNotNullOrEmptyTextReceiver")
        fun String?.isNotNullOrEmptyText(): Boolean = !this.isNullOrEmpty()
    }
}
