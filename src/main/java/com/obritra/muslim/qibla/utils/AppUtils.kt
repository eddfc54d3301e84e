package com.obritra.muslim.qibla.utils

import android.content.Context
import android.content.Intent

object AppUtils {
    /** Opens the share sheet with the text. */
    @JvmStatic
    fun shareContent(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, null)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
