/*
 * Bundles a possibly null user, a count of unviewed documents and optional debtor details into one
 * parcelable value.
 */
package ru.velrefen.domain.models.user

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.domain.models.DebtorInfo
import ru.velrefen.modern.data.model.User

@Parcelize
data class UserInfo(
    val user: User?,
    val notViewedDocumentCount: Int,
    val debtorInfo: DebtorInfo?
) : Parcelable
