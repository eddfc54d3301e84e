package com.obritra.muslim.qibla.data

/**
 * State of one chat request: Loading while it runs, then Success with the reply or Error with a
 * message for the user-facing toast and the log.
 */
sealed class State<T> {
    class Loading<T> : State<T>()

    data class Success<T>(val data: T) : State<T>()

    data class Error<T>(val message: String) : State<T>()
}
