package network

import java.io.IOException

/** A team-server request's result: the answer's data, or why it failed. */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T?) : ApiResult<T>()

    class Failure(val cause: Throwable) : ApiResult<Nothing>()

    fun getOrNull(): T? = (this as? Success)?.data

    val error: Throwable? get() = (this as? Failure)?.cause
}

/** The server answered with an error code; message is its text. */
class ErrorCause(val code: Int, message: String?) : Exception(message)

/** The server could not be reached. */
class NetworkException(cause: IOException) : Exception(cause)
