/*
 * Turns one attached photo into a multipart upload part and submits the review once every attached
 * photo has a part. doInBackground decodes the image from its content URI and re-encodes it as PNG
 * bytes off the main thread. onPostExecute, on the main thread, writes those bytes to a cache
 * file, wraps the file as a "files" form part and appends it to the part list. A null result
 * reports an image error instead.
 */
package ru.velrefen.data.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ReviewData

/**
 * Only files is mutated; attachedPhotoFiles is read just for its size, which sets how many parts
 * must be collected before the review is sent.
 */
class ServiceModelAddReviewClosure internal constructor(private val attachedPhotoFile: AttachedFile,
                             private val files: MutableList<MultipartBody.Part>,
                             private val attachedPhotoFiles: List<AttachedFile?>,
                             private val reviewData: ReviewData?,
                             private val sendReviewListener: ServiceModelOperations.SendReviewListener?,
                             private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
                             private val serviceModel: ServiceModel) : AsyncTask<Void, Void, ByteArray?>() {
    /**
     * Returns null if the content URI cannot be opened, because the caught exception leaves
     * byteArray unset.
     */
    override fun doInBackground(vararg voids: Void?): ByteArray? {
        var byteArray: ByteArray? = null
        try {
            // Only FileNotFoundException is caught here; an undecodable image gives a null
            // bitmap, so null is returned and the error callback is reached.
            val bitmap = BitmapFactory.decodeStream(App.context.contentResolver.openInputStream(attachedPhotoFile.uri)) ?: return null

            val streamOut = ByteArrayOutputStream()
            // PNG is lossless, so Bitmap.compress ignores the quality argument 0 and the full
            // image is encoded.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, streamOut)

            byteArray = streamOut.toByteArray()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return byteArray
    }

    override fun onPostExecute(result: ByteArray?) {
        super.onPostExecute(result)
        if (result != null) {
            var file: File? = null
            try {
                // The cache file is named after the attached file, so two photos with the same
                // fileName share one path and the later write overwrites it.
                file = File(App.context.cacheDir, attachedPhotoFile.fileName)
                file.createNewFile()

                // Write the image bytes to a cache file
                val fos = FileOutputStream(file)
                fos.write(result)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The part is built from the cache file, so the upload reads the bytes written just
            // above.
            val requestFile: RequestBody = file!!.asRequestBody("multipart/*".toMediaTypeOrNull())
            val toUpload = MultipartBody.Part.createFormData("files", file.name, requestFile)
            files.add(toUpload)
            // Sending happens only when the number of collected parts equals the number of
            // attached photos; with 3 photos the first two parts just accumulate and the third
            // triggers sendReview. If several tasks share one list, their appends do not
            // interleave, because onPostExecute runs on the main thread.
            if (files.size == attachedPhotoFiles.size && reviewData != null && sendReviewListener != null && onErrorListener != null) {
                serviceModel.sendReview(files,
                        reviewData, sendReviewListener, onErrorListener)
            }
        } else if (onErrorListener != null) {
            // The user sees a generic image error string, not the underlying cause.
            onErrorListener.onError(ErrorModelNew(App.context.getString(R.string.image_error)))
        }
    }
}
