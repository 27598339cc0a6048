/*
 * Parcelable banner dialog state holding visibility, message and link; the default is hidden.
 */
package ru.velrefen.modern.ui.components.dialogs.actionbanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionBannerTextLinkState(
    val isVisible: Boolean = false,
    val text: String = "",
    val link: String = ""
) : Parcelable
