/*
 * Converts chat comments, authors and attached files between domain models and their database
 * rows. A comment keeps its cache id as the row key on the way in, and gets that key back as
 * cacheId on the way out, so the key survives a round trip. The attached files inside a comment
 * stay domain objects, while the separate file mappers fill in defaults for missing values.
 */
package ru.zalsarel.data.mappers

import ru.zalsarel.data.database.model.AttachedFileDb
import ru.zalsarel.data.database.model.AuthorDb
import ru.zalsarel.data.database.model.RequestCommentDb
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.Author
import ru.zalsarel.domain.models.RequestComment

fun RequestComment.toRequestCommentDb(
    isSynchronized: Boolean?=null
): RequestCommentDb {
  // With a null cacheId the row keeps id 0, which Room treats as unset, so it generates a key.
  // Otherwise the known key is reused. The sync flag takes the argument first, then the comment's
  // own flag, then true. For example, a null argument and a null own flag give true.
  return  cacheId?.let {
        RequestCommentDb(
            id = it,
            commentId = commentId,
            author = author?.toAuthorDb(),
            ticketId = ticketId,
            creationDate = creationDate,
            message = message,
            myComment = myComment,
            files = files,
            isSynchronized = isSynchronized ?: this.isSynchronized ?: true
        )
    } ?: RequestCommentDb(
       commentId = commentId,
       author = author?.toAuthorDb(),
       ticketId = ticketId,
       creationDate = creationDate,
       message = message,
       myComment = myComment,
       files = files,
       isSynchronized = isSynchronized ?: this.isSynchronized ?: true
   )


}



fun RequestCommentDb.toRequestComment(): RequestComment {
    // The Room key id becomes cacheId, so a comment read from the database carries the key needed
    // to map it back onto the same row.
    return RequestComment(
        commentId = commentId,
        author = author?.toAuthor(),
        ticketId =ticketId,
        creationDate = creationDate,
        message = message,
        files = files,
        myComment = myComment,
        isSynchronized = isSynchronized,
        cacheId = id

    )
}




fun Author.toAuthorDb(): AuthorDb {
    return AuthorDb(
        id = this.id,
        contactId = this.contactId,
        name = this.name
    )
}

/**
 * Only id and name are copied back, so the contactId held in AuthorDb does not reach the domain
 * Author.
 */
fun AuthorDb.toAuthor(): Author {
    return Author(
        id = this.id,
        name = this.name
    )
}


/**
 * A null preview, size or image flag is stored as an empty string, 0 or false, and the uri is
 * stored in its string form.
 */
fun AttachedFile.toAttachedFileDb(): AttachedFileDb {
    return AttachedFileDb(
        id = this.id,
        url = this.url,
        previewUrl= this.previewUrl ?: "",
        name = this.name,
        size = this.size ?:0L,
        isImage = this.isImage ?: false,
        date = this.date,
        uri = this.uri.toString(),
        value = this.value,
        requestId = this.requestId,
        isDynamicImage = this.isDynamicImage,
        objectDynamicFieldId = this.objectDynamicFieldId,
        fileName = this.fileName,
        uploaded = this.uploaded,
        fromCache = this.fromCache
    )
}

fun AttachedFileDb.toAttachedFile(): AttachedFile {
    // isImage is not passed, so the domain file gets AttachedFile's default for it, not the stored
    // value.
    return AttachedFile(
        id = this.id,
        url = this.url,
        previewUrl = this.previewUrl ,
        name = this.name,
        size = this.size,
        date = this.date,
        uri = this.uri,
        value = this.value,
        requestId = this.requestId,
        isDynamicImage = this.isDynamicImage,
        objectDynamicFieldId = this.objectDynamicFieldId,
        fileName = this.fileName,
        uploaded = this.uploaded,
        fromCache = this.fromCache
    )
}
