package com.obritra.muslim.qibla.data

/**
 * Wraps a LiveData value that must be handled once, so a re-subscribing screen (e.g. after
 * rotation) does not replay an old reply or error.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time only; later calls give null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
