/*
 * Base activity whose attachBaseContext override only hands the new context to the superclass,
 * adding no behaviour of its own.
 */
package com.obritra.muslim.qibla.ui.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }
}
