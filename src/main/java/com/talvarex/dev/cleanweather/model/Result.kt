/*
 * Wraps a request's outcome as data or an error, and turns HTTP statuses into typed errors.
 */
package com.talvarex.dev.cleanweather.model

/** Either data or the error that stopped it. */
data class Result<out T>(val data: T?, val error: ResultError?) {

    /**
     * Success depends on error alone, so a success can still hold null data.
     */
    val isSuccess get() = error == null

    companion object {
        fun <T> success(data: T): Result<T> = Result(data, null)
        fun <T> error(error: ResultError): Result<T> = Result(null, error)
    }
}

/** Why a request failed. */
sealed class ResultError {
    /** The server answered with an HTTP error status. */
    data class HttpError(val code: Int) : ResultError()

    companion object {
        /**
         * Every code becomes HttpError; no status maps to any other case.
         */
        fun fromResponseErrorCode(code: Int): ResultError = HttpError(code)
    }
}

/** A failure with no HTTP status: no connection, a timeout or a response that could not be read. */
object UnknownNetworkError : ResultError()
