package com.obritra.muslim.qibla.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * Receiver forms of the helpers in CommonFunctions.kt (kept apart: same JVM signatures).
 */
fun View.show() = show(this)

fun View.hide() = hide(this)

fun View.invisible() = invisible(this)

fun Context.showToast(msg: String) = showToast(this, msg)

fun Activity.goToActivity(cls: Class<*>, bundle: Bundle) = goToActivity(this, cls, bundle)
