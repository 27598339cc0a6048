/*
 * Parcelable payment method: description, type, tokenization data and card info. The nested types
 * are Parcelable too.
 */
package ru.velrefen.domain.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class PaymentMethodData(
    var description: String,
    var tokenizationData: TokenizationData,
    var type: String,
    var info: Info
) : Parcelable
