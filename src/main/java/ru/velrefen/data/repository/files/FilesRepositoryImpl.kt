/*
 * Checks whether a file URL can be fetched without authorization, and downloads files into app
 * storage. The check sends a bare HEAD request on the IO dispatcher and wraps the result, or any
 * exception, in ResponseResult. Downloading goes through the base class's fetchData with the
 * injected API service. Its mapper streams the body to disk and returns the file path.
 */
package ru.velrefen.data.repository.files

import android.os.Environment
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.repository.files.FilesRepository
import ru.velrefen.helpers.FilesHelper
import timber.log.Timber

class FilesRepositoryImpl
@Inject constructor(private val apiService: APIMethods) : BaseRepositoryImpl(), FilesRepository {

    // A fresh OkHttpClient sends no credentials. A JSON reply counts as unavailable even with a
    // 2xx status, while a missing Content-Type becomes an empty string and counts as valid: for
    // example, a 200 with no header yields true.
    override suspend fun isFileAvailableWithoutAuth(fileUrl: String): ResponseResult<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(fileUrl).head().build()
                val response = client.newCall(request).execute()
                val contentType = response.header("Content-Type") ?: ""

                val isValid = response.isSuccessful && !contentType.contains("application/json")

                response.close()
                ResponseResult.Success(isValid)
            } catch (e: Exception) {
                Timber.tag("FILE_CHECK").e(e, "Error checking file availability")
                ResponseResult.Error(
                    ErrorModelNew(
                        errorMessage = e.message ?: "Unknown error while checking file availability",
                    )
                )
            }
        }

    // The filename argument, not fileUrl, names the file on disk. A null result from writing is
    // turned into an exception carrying a localized message.
    override suspend fun downloadFile(fileUrl: String, filename: String): ResponseResult<String> =
        fetchData(
            remoteDataCall = { apiService.downloadFileWithDynamicUrlSync(fileUrl) },
            mapper = {
                writeResponseBodyToDisk(it, filename) ?: throw IllegalArgumentException(
                    App.context.getString(R.string.downloading_attachment_error)
                )
            },
        )

    // Takes the text after the last '/' and before '?', then replaces unsafe characters. For
    // example, 'docs/my report.pdf?v=2' gives 'my report.pdf' and then 'my_report.pdf'. It then
    // copies the body in 4096-byte chunks, returning the path, or null on an IOException.
    private fun writeResponseBodyToDisk(body: ResponseBody?, fileUrl: String): String? {
        val file = try {
            val fileName: String = fileUrl.substringAfterLast("/").substringBefore("?")
            // Keep only characters that are safe in a file name
            val sanitizedFileName = fileName.replace("[^A-Za-z0-9._-]".toRegex(), "_")
            // A name ending in '/' leaves nothing after stripping, so a fixed fallback name is
            // used.
            val fileNameCorrect = sanitizedFileName.ifEmpty { "temp_file" }
            if (!FilesHelper.isExternalStorageWritable()) {
                // When external storage is not writable, the file goes into a private directory
                // from getDir, opened with mode 0.
                val root = App.context.getDir(Environment.DIRECTORY_PICTURES, 0)
                File(root.toString() + File.separator + fileNameCorrect)
            } else {
                val path = App.context.getExternalFilesDir(null)
                File(path.toString() + File.separator + fileNameCorrect)
            }
        } catch (e: IOException) {
            Timber.tag("FILE").e("IOException on createFile")
            return null
        }
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            try {
                val fileReader = ByteArray(4096)
                inputStream = body?.byteStream()
                // FileOutputStream truncates an existing file, so two downloads with the same
                // sanitized name overwrite each other.
                outputStream = BufferedOutputStream(FileOutputStream(file))
                while (true) {
                    val read = inputStream?.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    if (read != null) {
                        outputStream.write(fileReader, 0, read)
                    }
                }
                outputStream.flush()
                return file.toString()
            } catch (e: IOException) {
                Timber.tag("FILE").e("IOException on writeResponseBodyToDisk")
                return null
            } finally {
                // An IOException thrown while closing reaches the outer catch, which makes the
                // method return null.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            Timber.tag("FILE").e("IOException on createFile")
            return null
        }
    }
}
