/*
 * Holds one photo's local path, remote url, content uri and upload and cache flags, and can be
 * serialized with kotlinx.serialization or passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must read and write the same fields in the same
 * order. toByteArray decodes the content uri into a bitmap and returns its bytes.
 */
package ru.zalsarel.domain.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import kotlinx.serialization.Serializable
import ru.zalsarel.utils.bytes
import ru.zalsarel.utils.isImage
import ru.zalsarel.utils.randomFileName

@Serializable
data class Photo(
    var id: Long = 0,
    var path: String? = "",
    var url: String? = "",
    var requestId: Int = 0,
    var isDynamicImage: Boolean = false,
    var objectDynamicFieldId: Long? = 0,
    var fileName: String? = "",
    var isUploaded: Boolean = false,
    var isFromCache: Boolean = false,
    var uri: String? = null
) : Parcelable {

    constructor(path: String) : this() {
        this.path = path
    }

    /**
     * fileName is only derived when a uri is given; with a null uri it keeps its default empty
     * value.
     */
    constructor(uri: Uri?, context: Context) : this() {
        if (uri != null) {
            fileName = uri.randomFileName(context)
        }
        this.uri = uri.toString()
    }

    /**
     * Builds a new Photo and sets each of the ten properties from this one, so later changes to
     * the copy's properties do not touch the original.
     */
    fun copy(): Photo {
        val photo = Photo()
        photo.path = path
        photo.url = url
        photo.requestId = requestId
        photo.isUploaded = isUploaded
        photo.isFromCache = isFromCache
        photo.objectDynamicFieldId = objectDynamicFieldId
        photo.isDynamicImage = isDynamicImage
        photo.fileName = fileName
        photo.uri = uri
        photo.id = id
        return photo
    }

    /**
     * Returns null if there is no uri or the stream cannot be decoded into a bitmap; a
     * FileNotFoundException is printed and also leads to null.
     */
    fun toByteArray(context: Context): ByteArray? {
        var imgBytes: ByteArray? = null
        try {
            var bitmap: Bitmap? = null
            if (uri != null) {
                val inputStream: InputStream? =
                    context.contentResolver.openInputStream(Uri.parse(uri))
                bitmap = BitmapFactory.decodeStream(inputStream)
            }
            if (bitmap == null) return null
            val rawBytes: ByteArray = bitmap.bytes()
            // When the uri counts as an image, the bitmap is re-encoded as PNG; otherwise the
            // bytes from bitmap.bytes() are returned.
            imgBytes = if (Uri.parse(uri).isImage(context)) {
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 0 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
                stream.toByteArray()
            } else {
                rawBytes
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return imgBytes
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(path)
        parcel.writeString(url)
        parcel.writeInt(requestId)
        parcel.writeInt(if (isDynamicImage) 1 else 0)
        // A nullable Long is written as a presence flag followed by the value: null writes only 0,
        // while 42 writes 1 and then 42.
        if (objectDynamicFieldId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(objectDynamicFieldId!!)
        }
        parcel.writeString(fileName)
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeInt(if (isFromCache) 1 else 0)
        parcel.writeString(uri)
    }

    class Creator : Parcelable.Creator<Photo> {
        /**
         * Named arguments are evaluated in the order written, so each read here matches the
         * corresponding write in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                id = parcel.readLong(),
                path = parcel.readString(),
                url = parcel.readString(),
                requestId = parcel.readInt(),
                isDynamicImage = parcel.readInt() != 0,
                objectDynamicFieldId = if (0 == parcel.readInt()) null else parcel.readLong(),
                fileName = parcel.readString(),
                isUploaded = parcel.readInt() != 0,
                isFromCache = parcel.readInt() != 0,
                uri = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks up the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = Creator()
    }

}
