package ru.velrefen.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(
    val id: Int = 0,
    val name: String? = null,
    val url: String? = null,
    val previewUrl: String? = null
) : Parcelable
