package ru.zalsarel.domain.models

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.zalsarel.utils.FilesHelper

/**
 * A file attached to a chat comment: url and previewUrl once it is on the server, uri while it is
 * only on the device.
 */
@Parcelize
@Serializable
data class AttachedFile(
    val id: Long? = null,
    val url: String? = null,
    val previewUrl: String? = null,
    val name: String? = null,
    val size: Long? = null,
    val isImage: Boolean? = null,
    val date: String? = null,
    val uri: String? = null,
    val value: String? = null,
    val requestId: Long? = null,
    val isDynamicImage: Boolean? = null,
    val objectDynamicFieldId: Long? = null,
    val fileName: String? = null,
    val uploaded: Boolean? = null,
    val fromCache: Boolean? = null
) : Parcelable

// Расширения для представления прикрепленных файлов
fun AttachedFile.getFileExtension(context: Context): String {
    // A url wins over a uri; with neither, "DOC" is returned without a leading dot.
    return if(url != null) "." + url.substringAfterLast( ".")
    else if (uri != null) "." + FilesHelper.getFileExtensionByUri(context, Uri.parse(uri))
    else "DOC"
}
