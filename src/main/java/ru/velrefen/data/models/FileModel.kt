/*
 * Downloads a file from a dynamic URL, saves its body under the app's storage directory and
 * reports the saved path or an error. The request runs in the model's coroutine scope and the disk
 * write runs on the IO dispatcher. Each outcome is switched to the main dispatcher before a
 * listener is called. A null path from the writer becomes a generic downloading-error message.
 */
package ru.velrefen.data.models

import android.content.Context
import android.os.Environment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.interactor.FileModelOperations
import ru.velrefen.helpers.FilesHelper
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

class FileModel @Inject constructor(private val apiService: APIMethodsNew): BaseCoroutineModel(), FileModelOperations {

    override fun downloadFile(
        file: String,
        filename: String,
        downloadListener: FileModelOperations.DownloadListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Stores the error listener in the base model before the download starts.
        super.setOnErrorListener(onErrorListener)

        modelScope.launch {

            val response = apiService.downloadFileWithDynamicUrlSync(file)

            // Writing to disk and parsing errors both happen on the IO dispatcher; only the
            // listener calls move to Main.
            withContext(Dispatchers.IO) {
                if (response.isSuccessful) {
                    val path = writeResponseBodyToDisk(response.body(), filename)

                    withContext(Dispatchers.Main) {
                        // A null path means the write failed or the name resolved outside the base
                        // directory.
                        if (path != null) downloadListener.onDownloaded(path)
                        else onErrorListener.onError(ErrorModelNew(App.context.getString(R.string.downloading_attachment_error)))
                    }

                } else {
                    val error = ErrorParser.parseError(response)
                    withContext(Dispatchers.Main) { onErrorListener.onError(error) }
                }
            }
        }
    }

    // Saves the body to app storage and returns the file path, or null on an I/O error
    private fun writeResponseBodyToDisk(body: ResponseBody?, filename: String): String? {
        val baseDir: File
        // Uses the external app-files directory when external storage is writable, otherwise a
        // private app directory named with the pictures directory constant.
        if (FilesHelper.isExternalStorageWritable()) baseDir = File("${App.context.getExternalFilesDir(null)}")
        else baseDir = File("${App.context.getDir(Environment.DIRECTORY_PICTURES, Context.MODE_PRIVATE)}")
        val file = File("$baseDir${File.separator}$filename")

        try {
            // Rejects names that resolve outside baseDir: "../x" canonicalizes to the parent
            // directory and fails the prefix check. The appended separator stops a sibling such as
            // "filesX" from matching "files".
            if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) return null

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                // Copies the body in 4096-byte chunks.
                val fileReader = ByteArray(4096)

                inputStream = body?.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream?.read(fileReader)

                    // A -1 read marks the end of the stream; a null read means there is no body.
                    if (read == null || read == -1) break

                    // With a null body the stream is null and an empty file is written.
                    if (read != null) outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
            } catch (e: IOException) {
                return null
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // Catches an IOException from canonicalPath, and also one thrown by close() in the
            // inner finally block.
            return null
        }

        return file.toString()
    }
}
