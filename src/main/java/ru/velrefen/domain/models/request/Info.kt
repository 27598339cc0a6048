/*
 * Parcelable pair of card network and card details strings.
 */
package ru.velrefen.domain.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class Info(
    var cardNetwork: String,
    var cardDetails: String
) : Parcelable
