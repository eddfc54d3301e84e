package com.obritra.muslim.qibla.data.network

/**
 * Result of a list load: Loading, Success with its data, Error or UnknownError with a message, or
 * NoResult when there is nothing to show.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Loading<T>(data: T? = null) : Resource<T>(data)

    class Success<T>(data: T) : Resource<T>(data)

    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)

    class NoResult<T> : Resource<T>()

    class UnknownError<T>(message: String) : Resource<T>(message = message)
}
