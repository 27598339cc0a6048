/*
 * Copies the content behind a Uri into a local File and returns the number of bytes copied.
 */
package ru.zalsarel.data.repository.datasources.remote

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileOutputStream

import kotlin.io.copyTo
import kotlin.io.use

import kotlinx.coroutines.CoroutineScope

internal class ChatRemoteDataSourceImplSaveDocumentClosure2(
    private val file: File,
    private val context: Context,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Long? {
    override suspend fun invoke(scope: CoroutineScope): Long? {
        // If the file already exists, this does nothing, and FileOutputStream then truncates the
        // file before the copy.
        file.createNewFile()
        // The result is null when the resolver opens no stream, which leaves the file empty. The
        // use calls close both streams even if copyTo throws.
        return context.contentResolver.openInputStream(uri)?.use { input ->
            (FileOutputStream(file)).use { output ->
                input.copyTo(output)
            }
        }
    }
}
