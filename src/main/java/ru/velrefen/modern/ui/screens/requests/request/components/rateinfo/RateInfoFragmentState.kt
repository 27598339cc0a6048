/*
 * Holds the values that RateInfoFragment draws, including whether it is visible and clickable.
 * @Parcelize makes it Parcelable, so it can be stored in a Bundle.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.rateinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText

/**
 * By default the state is hidden and clickable, with a rating of 0, an empty comment that is
 * marked as shown, and the set_review text.
 */
@Parcelize
data class RateInfoFragmentState(
    val isVisible: Boolean = false,
    val isClickable: Boolean = true,
    val rateValue: Int = 0,
    val rateComment: String = "",
    val isRateCommentShown: Boolean = true,
    val text: UiText = UiText.StringResource(R.string.set_review),
) : Parcelable
