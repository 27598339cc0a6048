/*
 * Parcelable pair of a tokenization type and a token string.
 */
package ru.velrefen.domain.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class TokenizationData(
    var type: String,
    var token: String
) : Parcelable
