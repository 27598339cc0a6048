/*
 * Base class for repositories that turn Retrofit calls into ResponseResult values. fetchData and
 * fetchPagingData each wrap their mapper and pass it to processResponse. processResponse picks the
 * remote or local call, turns a non-2xx response into an ErrorParser error and a missing body into
 * NULL_RESPONSE, and otherwise runs the mapper. Other exceptions become error results, but
 * coroutine cancellation is rethrown.
 */
package ru.velrefen.core.data.base

import java.util.concurrent.CancellationException
import retrofit2.Response
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.PageInfo

abstract class BaseRepositoryImpl {

    protected suspend fun <T, R> fetchData(
        remoteDataCall: suspend () -> Response<T>,
        fetchLocal: (suspend () -> Response<T>)? = null,
        mapper: (T) -> R
    ): ResponseResult<R> = processResponse(
        fetchRemote = remoteDataCall,
        fetchLocal = fetchLocal,
        onSuccess = { dto ->
            try {
                ResponseResult.Success(
                    data = mapper(dto)
                )
            } catch (e: CancellationException) {
                // Rethrowing lets coroutine cancellation propagate instead of being reported as a
                // parse failure.
                throw e
            } catch (e: Exception) {
                // A mapper failure becomes PARSE_DATA_ERROR, which keeps it separate from
                // transport failures, whose code is UNKNOWN.
                createParseDataError(e)
            }
        }
    )

    protected suspend fun <T, R> fetchPagingData(
        remoteDataCall: suspend () -> Response<PageInfo<T>>,
        fetchLocal: (suspend () -> Response<PageInfo<T>>)? = null,
        mapper: (List<T>) -> List<R>
    ): ResponseResult<List<R>> = processResponse(
        fetchRemote = remoteDataCall,
        fetchLocal = fetchLocal,
        onSuccess = { dto ->
            try {
                // The list itself goes through the mapper, while the paging fields hasMore, page
                // and total are copied from PageInfo unchanged.
                ResponseResult.Success(
                    data = mapper(dto!!.results),
                    hasMore = dto.isHasMore,
                    page = dto.page,
                    total = dto.total
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                createParseDataError(e)
            }
        }
    )

    private suspend fun <T, R> processResponse(
        fetchRemote: suspend () -> Response<T>,
        fetchLocal: (suspend () -> Response<T>)? = null,
        onSuccess: (dto1: T) -> ResponseResult<R>
    ): ResponseResult<R> = try {
        val response = when (getHasInternet()) {
            // The local source is used only when there is no connection and fetchLocal was
            // supplied; otherwise the remote call is made.
            false -> fetchLocal?.invoke() ?: fetchRemote()
            true -> fetchRemote()
        }
        when (response.isSuccessful) {
            false -> ResponseResult.Error(
                error = ErrorParser.parseError(response)
            )
            // A 2xx response with no body, for example a 204, produces NULL_RESPONSE rather than
            // reaching onSuccess.
            true -> response.body()?.let { dto ->
                onSuccess(dto)
            } ?: createError(errorMessage = "Server returned null response", errorCode = "NULL_RESPONSE")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // This catches failures from the fetch itself and from ErrorParser, and falls back to a
        // fixed message when the exception has none.
        createError(errorMessage = e.localizedMessage ?: "Unknown server error", errorCode = "UNKNOWN")
    }

    private fun createError(errorMessage: String, errorCode: String): ResponseResult.Error = ResponseResult.Error(
        error = ErrorModelNew(
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    )

    private fun createParseDataError(e: Exception): ResponseResult.Error {
        return createError(
            errorMessage = e.localizedMessage ?: "Parse data error",
            errorCode = "PARSE_DATA_ERROR"
        )
    }

    // TODO: Необходимо реализовать проверку, есть ли интернет. Но пока-что сделаем заглушку на true.
    private fun getHasInternet(): Boolean = true
}
