/*
 * Describes a document with links to the file and its preview. Gson reads and writes
 * isViewedByClient under the key viewedByClient, and it is the only mutable field.
 */
package ru.velrefen.domain.models_old

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(
    val id: Int = 0,
    val name: String? = null,
    val url: String? = null,
    val previewUrl: String? = null,
    val isImage: Boolean = false,
    @SerializedName("viewedByClient") var isViewedByClient: Boolean = false
) : Parcelable
