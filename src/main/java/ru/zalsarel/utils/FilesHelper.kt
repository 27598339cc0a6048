package ru.zalsarel.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import ru.zalsarel.domain.models.AttachedFile

/**
 * File helpers of the chat.
 */
object FilesHelper {

    /**
     * Extension without a dot, from the content resolver's MIME type, else from the uri's path.
     */
    fun getFileExtensionByUri(context: Context, uri: Uri): String? =
        context.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())

    /**
     * The isImage flag wins; otherwise the MIME type or extension of the file's uri or url decides.
     */
    fun checkAttachedFileIsImage(context: Context, attachedFile: AttachedFile): Boolean =
        attachedFile.isImage ?: (attachedExtension(context, attachedFile) in IMAGE_EXTENSIONS)

    /**
     * Decided by the extension alone. The isImage flag plays no part here.
     */
    fun checkAttachedFileIsGif(context: Context, attachedFile: AttachedFile): Boolean =
        attachedExtension(context, attachedFile) == "gif"

    /**
     * Deletes the camera shots kept in the cache folder once they are uploaded.
     */
    fun clearCameraImageCache(context: Context) {
        // listFiles returns null when the folder is missing, so nothing happens. Failed deletes
        // and subfolders are left as they are.
        File(context.cacheDir, CAMERA_IMAGES_DIR).listFiles()?.forEach { it.delete() }
    }

    /**
     * The local uri is checked before the url. Lowercasing lets "JPG" match.
     */
    private fun attachedExtension(context: Context, attachedFile: AttachedFile): String? =
        (attachedFile.uri ?: attachedFile.url)?.let { getFileExtensionByUri(context, Uri.parse(it)) }?.lowercase()

    const val CAMERA_IMAGES_DIR = "camera_images"

    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
}
