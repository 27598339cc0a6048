/*
 * Sends chat and comment requests to a remote API and prepares file attachments for upload. The
 * read methods and the user-comment post hand a request lambda and a mapper to the inherited
 * fetchData or fetchPagingData. Worker comments turn every photo into a multipart part first, and
 * the whole post fails if any one photo cannot be converted. Single-file upload works in stages:
 * it copies the attachment into a cache file, downscales non-GIF images, rotates them per EXIF and
 * re-encodes them as JPEG, then sends the file as a multipart "files" part. Because apiService is
 * nullable, the direct calls receive a null response when it is absent and go down their error
 * branch.
 */
package ru.zalsarel.data.repository.datasources.remote

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import ru.zalsarel.R
import ru.zalsarel.data.common.BaseRepositoryImpl
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.AddCommentData
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.Photo
import ru.zalsarel.domain.models.Request
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.errors.ErrorModelUi
import ru.zalsarel.network.ApiMethodsChat
import ru.zalsarel.utils.ErrorParser
import ru.zalsarel.utils.FilesHelper
import ru.zalsarel.utils.UiText
import ru.zalsarel.utils.randomFileName
import ru.zalsarel.utils.toMultipartBody

class ChatRemoteDataSourceImpl @Inject constructor(
  private val apiService: ApiMethodsChat?,
) : BaseRepositoryImpl(), ChatRemoteDataSource {

  override suspend fun getRequestInfoById(requestId: Long): ResponseResult<Request> =
    fetchData(
      apiMethodCall = { apiService?.getRequestInfo(requestId) },
      mapper = ChatRemoteDataSourceImplGetRequestInfoByIdClosure3
    )

  override suspend fun postUserComment(requestComment: RequestComment): ResponseResult<RequestComment> =
    fetchData(
      apiMethodCall = { apiService?.createUserComment(requestComment) },
      mapper = ChatRemoteDataSourceImplPostUserCommentClosure3
    )

  /**
   * Pages are always requested at the fixed size DEFAULT_PAGE_SIZE (15).
   */
  override suspend fun getUserComments(
    ticketId: Long,
    page: Int
  ): ResponseResult<List<RequestComment>> = fetchPagingData(
    apiMethodCall = { apiService?.getUserComments(ticketId, page, DEFAULT_PAGE_SIZE) },
    mapper = ChatRemoteDataSourceImplGetUserCommentsClosure3
  )

  override suspend fun uploadCommentAttachedFiles(
    context: Context,
    commentId: Long,
    attachedFiles: List<AttachedFile>
  ): ResponseResult<RequestComment?> = try {
    // Any Exception escaping this scope is not propagated; it becomes the generic image-error
    // result instead.
    coroutineScope(
      ChatRemoteDataSourceImplUploadCommentAttachedFilesClosure2(
        attachedFiles,
        context,
        this@ChatRemoteDataSourceImpl,
        commentId
      )
    )
  } catch (e: Exception) {
    ResponseResult.Error(
      ErrorModelUi(
        message = UiText.StringResource(R.string.error_message_image_error)
      )
    )
  }

  override suspend fun postWorkerComment(
    context: Context,
    photos: List<Photo?>,
    addCommentData: AddCommentData
  ): ResponseResult<RequestComment?> {
    // Parts keep the order of photos, and no request is sent until every photo has converted.
    val files = mutableListOf<MultipartBody.Part>()
    try {
      for (photo in photos) {
        val photoBytes = photo?.toByteArray(context)
        // A null photo, or bytes that could not be read, leaves the part null. For example, with
        // three photos where the second is null, the method returns the image error and sends
        // nothing.
        val part = if (photo != null && photoBytes != null) {
          photoBytes.toMultipartBody(
            context = context,
            fileName = photo.fileName.orEmpty(),
            uri = photo.uri?.let { Uri.parse(it) }
          )
        } else {
          null
        }
        if (part == null) {
          return ResponseResult.Error(
            ErrorModelUi(
              message = UiText.StringResource(R.string.error_message_image_error)
            )
          )
        }
        files.add(part)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      return ResponseResult.Error(
        ErrorModelUi(
          message = UiText.StringResource(R.string.error_message_image_error)
        )
      )
    }
    // When apiService is null this is null, so the result is ErrorParser.parseError(null).
    val response = apiService?.createWorkerComment(
      files,
      addCommentData
    )
    // Success needs both a non-null response and a 2xx status. The body can still be null, which
    // is why the result type is RequestComment?.
    return if (response != null && response.isSuccessful) {
      ResponseResult.Success(response.body())
    } else {
      ResponseResult.Error(
        ErrorParser.parseError(response)
      )
    }
  }

  override suspend fun getWorkerComments(
    ticketId: Long,
    page: Int
  ): ResponseResult<List<RequestComment>> = fetchPagingData(
    apiMethodCall = { apiService?.getWorkerComments(ticketId, page, DEFAULT_PAGE_SIZE) },
    mapper = ChatRemoteDataSourceImplGetWorkerCommentsClosure3
  )

  override suspend fun getWorkerLastComments(page: Int): ResponseResult<List<RequestComment>> =
    fetchPagingData(
      apiMethodCall = { apiService?.getWorkerLastComments(page, DEFAULT_PAGE_SIZE) },
      mapper = ChatRemoteDataSourceImplGetWorkerLastCommentsClosure3
    )

  override suspend fun getWorkerUnreadMessage(): ResponseResult<Boolean> {
    return fetchData(
      apiMethodCall = { apiService?.getUnreadComment() },
      mapper = ChatRemoteDataSourceImplGetWorkerUnreadMessageClosure3
    )
  }

  suspend fun uploadFile(
    context: Context,
    attachedFile: AttachedFile,
    commentId: Long
  ): ResponseResult<RequestComment?> {
    // A missing uri returns the empty-uri error before any cache file is touched.
    val uri = attachedFile.uri?.let { Uri.parse(it) }
    if (uri == null) {
      return ResponseResult.Error(
        ErrorModelUi(
          message = UiText.StringResource(R.string.error_message_empty_uri)
        )
      )
    }

    val fileName = uri.randomFileName(context)
    // The working copy lives in the app cache directory under a name from randomFileName.
    val attachFile = File(context.cacheDir, fileName)

    return try {
      val isImage = FilesHelper.checkAttachedFileIsImage(context, attachedFile = attachedFile)
      val isGif = FilesHelper.checkAttachedFileIsGif(context, attachedFile = attachedFile)

      // GIFs take the saveDocument path instead of being decoded and re-encoded as JPEG.
      if (isImage && !isGif) {
        compressAndSaveImage(context, uri, attachFile)
      } else {
        saveDocument(context, uri, attachFile)
      }

      // The MIME type comes from the source uri, not from the cache file. A null type leaves the
      // request body without a media type.
      val mimeType = context.contentResolver.getType(uri)
      val uploadResponse = uploadFileToServer(
        file = attachFile,
        commentId = commentId,
        mimeType = mimeType
      )

      if (uploadResponse != null && uploadResponse.isSuccessful) {
        ResponseResult.Success(uploadResponse.body())
      } else {
        ResponseResult.Error(
          ErrorParser.parseError(uploadResponse)
        )
      }
    } catch (e: IOException) {
      // Only IOException is mapped here; any other exception propagates to the caller.
      ResponseResult.Error(
        ErrorModelUi(
          message = UiText.StringResource(R.string.error_message_image_error)
        )
      )
    }
  }

  /**
   * Runs on the IO dispatcher. If decoding or rotation yields null, nothing is written and the
   * file is not created here.
   */
  internal suspend fun compressAndSaveImage(context: Context, uri: Uri, file: File) {
    withContext(Dispatchers.IO) {
      decodeSampledBitmapFromUri(context, uri, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT)?.let { bitmap ->
        val rotatedBitmap = fixImageOrientation(context, uri, bitmap)
        rotatedBitmap?.let {
          // createNewFile does nothing if the file already exists, and FileOutputStream truncates
          // it before the JPEG is written at quality 85.
          file.createNewFile()
          FileOutputStream(file).use { fos ->
            it.compress(Bitmap.CompressFormat.JPEG, 85, fos)
          }
        }
      }
    }
  }

  /**
   * Orientation is read from a fresh stream of the uri, because the decode passes consumed their
   * own streams. Only the 90/180/270 tags rotate the image; every other value, a null stream or
   * any exception returns the bitmap unchanged.
   */
  private fun fixImageOrientation(context: Context, uri: Uri, bitmap: Bitmap): Bitmap? {
    return try {
      val inputStream = context.contentResolver.openInputStream(uri) ?: return bitmap
      val exif = ExifInterface(inputStream)
      val orientation = exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
      )
      inputStream.close()

      val rotation = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> 0f
      }

      if (rotation != 0f) bitmap.rotate(rotation) else bitmap
    } catch (e: Exception) {
      bitmap
    }
  }

  private fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    // The filter flag smooths resampling. A 90° turn swaps the dimensions, so 640x480 becomes
    // 480x640.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
  }

  internal suspend fun saveDocument(context: Context, uri: Uri, file: File) {
    withContext(Dispatchers.IO, ChatRemoteDataSourceImplSaveDocumentClosure2(file, context, uri))
  }

  internal suspend fun uploadFileToServer(
    file: File,
    commentId: Long,
    mimeType: String?
  ): Response<RequestComment>? {
    // A null or unparseable MIME type gives a body with no media type.
    val fileRequestBody = file.asRequestBody(mimeType?.toMediaTypeOrNull())
    // The form field is always named "files", with the cache file's random name as the filename.
    val photos = MultipartBody.Part.createFormData("files", file.name, fileRequestBody)
    return apiService?.uploadRequestAttachedFile(commentId, photos)
  }

  /**
   * Two passes are made. The first reads only the bounds into options. The second decodes pixels
   * with the computed sample size, and it reopens the stream because the first pass consumed it. A
   * null stream skips that pass and returns null.
   */
  @Throws(FileNotFoundException::class)
  private fun decodeSampledBitmapFromUri(
    context: Context,
    uri: Uri,
    reqWidth: Int,
    reqHeight: Int
  ): Bitmap? {
    val options = BitmapFactory.Options().apply {
      inJustDecodeBounds = true
    }

    context.contentResolver.openInputStream(uri)?.use { inputStream ->
      BitmapFactory.decodeStream(inputStream, null, options)
    }

    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
    options.inJustDecodeBounds = false

    return context.contentResolver.openInputStream(uri)?.use { inputStream ->
      BitmapFactory.decodeStream(inputStream, null, options)
    }
  }

  /**
   * Returns a power of two and doubles it while both halved dimensions, divided by it, stay at or
   * above the request. For example, 4000x3000 with 640x640 gives half 2000x1500: factor 2
   * (1000x750 still ≥ 640), then 4 (500 < 640 stops), so the decode is 1000x750.
   */
  private fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
  ): Int {
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    // The loop needs both halves to exceed the request. For 1280x500 the half height of 250 is
    // already below 640, so the factor stays 1.
    if (height > reqHeight || width > reqWidth) {
      val halfHeight: Int = height / 2
      val halfWidth: Int = width / 2
      // Because the loop stops before either dimension drops below the request, the decoded image
      // can be up to about twice MAX_IMAGE_WIDTH/HEIGHT.
      while (
        (halfHeight / inSampleSize) >= reqHeight &&
        (halfWidth / inSampleSize) >= reqWidth
      ) {
        inSampleSize *= 2
      }
    }
    return inSampleSize
  }

  companion object {
    const val DEFAULT_PAGE_SIZE = 15
    /**
     * These are target bounds fed to the sampling step, not hard limits on the output size.
     */
    const val MAX_IMAGE_WIDTH = 640
    const val MAX_IMAGE_HEIGHT = 640
  }
}
