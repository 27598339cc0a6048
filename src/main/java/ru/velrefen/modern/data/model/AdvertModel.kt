/*
 * Serves advert news, categories, comments and notification settings by calling the injected API
 * service from coroutines in the base model's scope. Each public method hands its error listener
 * to the base class and runs the network call on the IO dispatcher. It then switches to the Main
 * dispatcher and passes the response and listeners to a closure object built for that call.
 * Comment upload and edit hand an empty list of multipart parts, with this model, to a closure.
 * The internal suspend methods send such parts, and the two extension helpers turn an attached
 * file into bytes and bytes into a multipart part.
 */
package ru.velrefen.modern.data.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.velrefen.App
import ru.velrefen.app.screens._base.controller.MVC.ModelOperations.OnSuccessListener
import ru.velrefen.app.screens._base.controller.MVC.ModelOperationsNew.OnErrorListener
import ru.velrefen.data.models.BaseCoroutineModel
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.domain.interactor.AdvertModelOperations.ActualAdvertsListener
import ru.velrefen.domain.interactor.AdvertModelOperations.AddAdvertCommentListener
import ru.velrefen.domain.interactor.AdvertModelOperations.AdvertListener
import ru.velrefen.domain.interactor.AdvertModelOperations.CategoriesListener
import ru.velrefen.domain.interactor.AdvertModelOperations.CategoryListener
import ru.velrefen.domain.interactor.AdvertModelOperations.CommentsListener
import ru.velrefen.domain.interactor.AdvertModelOperations.DeleteAdvertCommentListener
import ru.velrefen.domain.models.AddCommentData
import ru.velrefen.domain.models.AdvertNotificationsEnabled
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.EditCommentData
import ru.velrefen.helpers.FilesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.data.network.APIMethodsNew

class AdvertModel @Inject constructor(
    private val apiService: APIMethodsNew
) : BaseCoroutineModel(), AdvertModelOperations {

    override fun getNews(
        categoryId: Long?, page: Int, size: Int,
        actualAdvertsListener: ActualAdvertsListener?, onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        // The request suspends on the IO dispatcher; withContext then runs the closure built from
        // the response and listeners on Main as its block.
        modelScope.launch(Dispatchers.IO) {
            // The sort argument is the same constant on every call; categoryId may be null and is
            // passed through as is.
            val response = apiService.getNews("postDate,desc", categoryId, page, size)
            withContext(Dispatchers.Main, AdvertModelGetNewsClosure1x1(response, actualAdvertsListener, onErrorListener))
        }
    }

    override fun getAdvert(uuid: String?, advertListener: AdvertListener?, onErrorListener: OnErrorListener?) {
        setOnErrorListener(onErrorListener)
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.advertInfo(uuid)
            withContext(Dispatchers.Main, AdvertModelGetAdvertClosure1x1(response, advertListener, onErrorListener))
        }
    }

    override fun getCategories(categoriesListener: CategoriesListener?, onErrorListener: OnErrorListener?) {
        setOnErrorListener(onErrorListener)
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.getCategories()
            withContext(Dispatchers.Main, AdvertModelGetCategoriesClosure1x1(response, categoriesListener, onErrorListener))
        }
    }

    override fun getCategory(categoryId: Long, categoryListener: CategoryListener?, onErrorListener: OnErrorListener?) {
        setOnErrorListener(onErrorListener)
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.getCategory(categoryId)
            withContext(Dispatchers.Main, AdvertModelGetCategoryClosure1x1(response, categoryListener, onErrorListener))
        }
    }

    override fun getComments(
        advertId: Long, page: Int, size: Int,
        commentsListener: CommentsListener?, onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.getAdvertComments(advertId, page, size)
            withContext(Dispatchers.Main, AdvertModelGetCommentsClosure1x1(response, commentsListener, onErrorListener))
        }
    }

    override fun addComment(
        photos: List<AttachedFile>?, addCommentData: AddCommentData?,
        addCommentListener: AddAdvertCommentListener?, onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        // The list starts empty and nothing is added here; it goes, together with this model, into
        // the closure that runs on IO.
        val multipartFiles = mutableListOf<MultipartBody.Part>()
        modelScope.launch(Dispatchers.IO, block = AdvertModelAddCommentClosure(photos, this, multipartFiles, addCommentData, addCommentListener, onErrorListener))
    }

    /**
     * Must be called from a coroutine because it suspends; it launches none itself, so the request
     * runs on the caller's dispatcher, and the closure is then run on Main.
     */
    internal suspend fun sendComment(
        files: List<MultipartBody.Part>, addCommentData: AddCommentData?, addCommentListener: AddAdvertCommentListener?,
        onErrorListener: OnErrorListener?
    ) {
        // Repeats the hand-off done in addComment, so this listener is set before this request as
        // well.
        setOnErrorListener(onErrorListener)
        val response = apiService.addAdvertComment(files, addCommentData)
        withContext(Dispatchers.Main, AdvertModelSendCommentClosure2(response, addCommentListener, onErrorListener))
    }

    override fun editComment(
        commentId: Long, photos: List<AttachedFile>?, editCommentData: EditCommentData?,
        addCommentListener: AddAdvertCommentListener?, onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        // Same pattern as addComment, with commentId also handed to the closure.
        val multipartFiles = mutableListOf<MultipartBody.Part>()
        modelScope.launch(Dispatchers.IO, block = AdvertModelEditCommentClosure(photos, this, commentId, multipartFiles, editCommentData, addCommentListener, onErrorListener))
    }

    /**
     * Edit counterpart of sendComment with the same threading; commentId is sent along with the
     * parts and the edit data.
     */
    internal suspend fun updateComment(
        commentId: Long, files: List<MultipartBody.Part>, updateCommentData: EditCommentData?,
        addCommentListener: AddAdvertCommentListener?, onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        val response = apiService.updateAdvertComment(commentId, files, updateCommentData)
        withContext(Dispatchers.Main, AdvertModelUpdateCommentClosure2(response, addCommentListener, onErrorListener))
    }

    override fun deleteAdvertComment(
        commentId: Long, deleteAdvertCommentListener: DeleteAdvertCommentListener?, onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.deleteAdvertComment(commentId)
            // The closure receives commentId as well as the response.
            withContext(Dispatchers.Main, AdvertModelDeleteAdvertCommentClosure1x1(response, deleteAdvertCommentListener, commentId, onErrorListener))
        }
    }

    override fun advertToggleNotifications(
        newsId: Long, enable: Boolean, onSuccessListener: OnSuccessListener?, onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch(Dispatchers.IO) {
            // The flag is wrapped in AdvertNotificationsEnabled before it is passed to the
            // service.
            val response = apiService.advertToggleNotifications(newsId, AdvertNotificationsEnabled(enable))
            withContext(Dispatchers.Main, AdvertModelAdvertToggleNotificationsClosure1x1(response, onSuccessListener, onErrorListener))
        }
    }

    /**
     * Despite its name, returns encoded bytes, not a Bitmap. The file at uri is opened through the
     * app content resolver and decoded. The bytes come from FilesHelper, but when the uri is an
     * image they are replaced by a PNG encoding. Only FileNotFoundException is caught, giving
     * null; other exceptions reach the caller.
     */
    internal fun AttachedFile.toBitmap(): ByteArray? {
        try {
            // A stream that cannot be decoded makes decodeStream return null, and then no bytes
            // are returned.
            val bitmap = BitmapFactory.decodeStream(App.context.contentResolver.openInputStream(uri)) ?: return null
            var bytes = FilesHelper.getBytesFromBitmap(bitmap)
            // Image files are re-encoded as PNG
            if (StringsHelper.fileIsImage(uri)) {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so compress ignores the quality value 0.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos)
                bytes = baos.toByteArray()
            }
            return bytes
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Writes the receiver bytes to a file named fileName in the app cache directory and wraps it
     * as a form part named files. An IOException while writing gives null. The content type comes
     * from photoUri, not from the written file.
     */
    internal fun ByteArray.toMultipartBody(fileName: String, photoUri: Uri): MultipartBody.Part? {
        val file: File
        try {
            file = File(App.context.cacheDir, fileName)
            // createNewFile returns false when the file already exists; the stream below then
            // overwrites it, so reusing a fileName replaces the earlier contents.
            file.createNewFile()
            val fos = FileOutputStream(file)
            fos.write(this)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        val mimeType = App.context.contentResolver.getType(photoUri)
        // An unknown type becomes an empty string, for which toMediaTypeOrNull returns null, so
        // the body carries no media type.
        val mediaType = (mimeType ?: "").toMediaTypeOrNull()
        val reqFile = file.asRequestBody(mediaType)
        // file.name equals fileName, since the file was created directly in the cache directory.
        return MultipartBody.Part.createFormData("files", file.name, reqFile)
    }
}
