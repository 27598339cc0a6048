/*
 * Result of a repository call: Success carries data plus paging fields defaulting to zero and
 * false, while Error carries an ErrorModelUi.
 */
package ru.zalsarel.data.common

import ru.zalsarel.domain.models.errors.ErrorModelUi

sealed class ResponseResult<out T> {

    data class Success<out T>(
        val data: T,
        val page: Int = 0,
        val total: Int = 0,
        val hasMore: Boolean = false,
    ) : ResponseResult<T>()

    data class Error(val error: ErrorModelUi) : ResponseResult<Nothing>()
}
