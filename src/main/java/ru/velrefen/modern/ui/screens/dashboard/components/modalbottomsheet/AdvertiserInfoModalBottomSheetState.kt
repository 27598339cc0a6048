/*
 * Holds the sheet's visibility flag and texts, parcelable, defaulting to hidden with empty
 * strings.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.modalbottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvertiserInfoModalBottomSheetState (
    val isShown: Boolean = false,
    val advertiserName: String = "",
    val erid: String = "",
) : Parcelable
