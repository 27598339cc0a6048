/*
 * Carries a call's outcome: Success holds data plus paging fields that default to false or zero,
 * and Error, typed as Nothing, fits any result type.
 */
package ru.velrefen.core.data.base

import ru.velrefen.core.data.errors.ErrorModelNew

sealed class ResponseResult<out T> {

    data class Success<T>(
        val data: T,
        val hasMore: Boolean = false,
        val page: Int = 0,
        val total: Int = 0
    ) : ResponseResult<T>()

    data class Error(
        val error: ErrorModelNew
    ) : ResponseResult<Nothing>()
}
