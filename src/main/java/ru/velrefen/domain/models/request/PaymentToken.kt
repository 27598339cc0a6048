/*
 * Parcelable token holding an API version, a minor version that defaults to 0, and method data.
 */
package ru.velrefen.domain.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class PaymentToken(
    var apiVersionMinor: Int = 0,
    var apiVersion: Int,
    var paymentMethodData: PaymentMethodData
) : Parcelable
