package com.obritra.muslim.qibla.data

import androidx.lifecycle.Observer

/**
 * Observer of Event values that passes each content on once, skipping events already handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
