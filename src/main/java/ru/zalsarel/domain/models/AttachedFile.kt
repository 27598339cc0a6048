package ru.zalsarel.domain.models

import android.content.Context
import android.net.Uri
import ru.zalsarel.utils.FilesHelper

// Расширения для представления прикрепленных файлов
fun AttachedFile.getFileExtension(context: Context): String {
    // A url wins over a uri; with neither, "DOC" is returned without a leading dot.
    return if(url != null) "." + url.substringAfterLast( ".")
    else if (uri != null) "." + FilesHelper.getFileExtensionByUri(context, Uri.parse(uri))
    else "DOC"
}
