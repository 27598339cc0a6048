package ru.zalsarel.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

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
}
