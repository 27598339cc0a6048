/*
 * Wraps database and network calls so repositories receive a ResponseResult instead of exceptions.
 * Network calls run through processResponse, which hands a successful non-null body to a success
 * callback. A null or unsuccessful response becomes a parsed server error, and any thrown
 * exception becomes a network error. Mapper failures inside the callback become parse errors.
 * Every catch rethrows CancellationException first, so coroutine cancellation keeps propagating
 * instead of being reported as a failure.
 */
package ru.zalsarel.data.common

import java.util.concurrent.CancellationException

import retrofit2.Response

import ru.zalsarel.domain.models.PageInfo
import ru.zalsarel.domain.models.errors.ErrorModelUi
import ru.zalsarel.utils.ErrorParser
import ru.zalsarel.utils.NetworkErrorsHandler
import ru.zalsarel.utils.UiText

abstract class BaseRepositoryImpl {

    protected suspend fun <T> fetchLocalSource(
        databaseOperation: suspend () -> T,
    ): ResponseResult<T> = try {
        ResponseResult.Success(databaseOperation())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A null exception message turns into the text "null" here, while parse errors fall back
        // to a fixed message instead.
        createError(message = e.message.toString(), code = LOCAL_ERROR)
    }

    protected suspend fun <T, R> fetchData(
        apiMethodCall: suspend () -> Response<T>?,
        mapper: (T) -> R,
    ): ResponseResult<R> =
        processResponse(
            function = apiMethodCall,
            onSuccess = { data: T ->
                try {
                    ResponseResult.Success(mapper(data))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Caught inside the callback, so a mapping failure is reported with code -13
                    // rather than going through NetworkErrorsHandler.
                    createParseDataError(e)
                }
            },
        )

    protected suspend fun <T, R> fetchPagingData(
        apiMethodCall: suspend () -> Response<PageInfo<T>>?,
        mapper: (List<T>?) -> List<R>,
    ): ResponseResult<List<R>> =
        processResponse(
            function = apiMethodCall,
            onSuccess = { data: PageInfo<T>? ->
                try {
                    // With null page info the result has page 0, total 0 and hasMore false, and
                    // the mapper receives null.
                    ResponseResult.Success(
                        data = mapper(data?.results),
                        page = data?.page ?: 0,
                        total = data?.total ?: 0,
                        hasMore = data?.isHasMore ?: false,
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    createParseDataError(e)
                }
            },
        )

    // Выполняет запрос и превращает ответ или исключение в ResponseResult
    private suspend fun <T, R> processResponse(
        function: suspend () -> Response<T>?,
        onSuccess: (T) -> ResponseResult<R>,
    ): ResponseResult<R> =
        try {
            val response = function()
            when {
                // A successful response with a null body gives code -9, while a null response or a
                // non-2xx status is passed, possibly null, to ErrorParser.
                response != null && response.isSuccessful ->
                    response.body()?.let(onSuccess)
                        ?: createError(message = "Server return null response", code = "-9")
                else -> ResponseResult.Error(error = ErrorParser.parseError(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResponseResult.Error(error = NetworkErrorsHandler.handleError(e))
        }

    private fun createError(message: String, code: String): ResponseResult.Error =
        ResponseResult.Error(
            error = ErrorModelUi(
                errorCode = code,
                message = UiText.DynamicString(message),
            ),
        )

    private fun createParseDataError(exception: Exception) =
        createError(message = exception.message ?: "Parse data error", code = DATA_PARSE_ERROR)

    /**
     * These negative codes, like -9 above, label failures detected on the client side rather than
     * sent by the server.
     */
    private companion object {
        // Код ошибки локального источника данных
        const val LOCAL_ERROR = "-14"

        // Код ошибки разбора данных
        const val DATA_PARSE_ERROR = "-13"
    }
}
