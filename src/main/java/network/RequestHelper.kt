/*
 * Wraps a team-server call so callers get an ApiResult instead of exceptions. request runs the
 * call and maps the answer, launchRequest runs it in a scope and hands the result to a callback,
 * and requestFlow emits it once.
 */
package network

import api.ApiResponse
import com.brarevo.zallevan.network.entity.TeamUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/** Runs team-server requests and turns their answers into ApiResult. */
object RequestHelper {

    /** A team user-info state; null until the first result. */
    fun newState() = MutableStateFlow<ApiResult<TeamUserInfo>?>(null)

    suspend fun <T> request(block: suspend () -> ApiResponse<T>): ApiResult<T> = try {
        val response = block()
        // Code 0 counts as success even when data is null. Any other code becomes an ErrorCause
        // carrying the server's code and msg.
        if (response.code == 0) ApiResult.Success(response.data)
        else ApiResult.Failure(ErrorCause(response.code, response.msg))
    } catch (e: HttpException) {
        // An HTTP error keeps its status code, for example 404, in ErrorCause. Exceptions other
        // than HTTP and I/O errors are not caught and propagate to the caller.
        ApiResult.Failure(ErrorCause(e.code(), e.message()))
    } catch (e: IOException) {
        ApiResult.Failure(NetworkException(e))
    }

    fun <T> launchRequest(
        scope: CoroutineScope,
        block: suspend () -> ApiResponse<T>,
        callback: suspend (ApiResult<T>) -> Unit,
    ) = scope.launch { callback(request(block)) }

    fun <T> requestFlow(block: suspend () -> ApiResponse<T>): Flow<ApiResult<T>> = flow { emit(request(block)) }
}
