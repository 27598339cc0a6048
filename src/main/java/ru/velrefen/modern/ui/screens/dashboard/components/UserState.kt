/*
 * Holds parcelable user profile fields. With its defaults, it describes a loading, unverified user
 * with empty text fields, a null esiaId and zero not-viewed documents.
 */
package ru.velrefen.modern.ui.screens.dashboard.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserState(
    val isLoading: Boolean = true,
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val isVerified: Boolean = false,
    val createdDate: String = "",
    val esiaId: String? = null,
    val phoneNumber: String = "",
    val mainEmail: String = "",
    val notViewedDocumentCount: Long = 0
) : Parcelable
