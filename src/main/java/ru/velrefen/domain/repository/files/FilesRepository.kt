/*
 * Suspend contract to download a URL under a filename, yielding a String, and to check whether the
 * URL is available without authentication.
 */
package ru.velrefen.domain.repository.files

import ru.velrefen.core.data.base.ResponseResult

interface FilesRepository {
    suspend fun downloadFile(fileUrl: String, filename: String): ResponseResult<String>
    suspend fun isFileAvailableWithoutAuth(fileUrl: String): ResponseResult<Boolean>
}
