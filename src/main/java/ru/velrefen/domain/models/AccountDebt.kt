/*
 * Open, mutable pair of an account number and a debt, both nullable and null by default.
 */
package ru.velrefen.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
open class AccountDebt(
    var number: String? = null,
    var debt: Double? = null
): Parcelable
