/*
 * Parcelable holder of one language code string.
 */
package ru.velrefen.domain.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetLanguageRequest(val languageCode : String) : Parcelable
