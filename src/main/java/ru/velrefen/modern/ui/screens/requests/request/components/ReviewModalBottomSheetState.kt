/*
 * Holds the review bottom sheet's state as one immutable, parcelable value: whether it is shown,
 * the nested rating fragment state, a numeric review value and the done button's state.
 */
package ru.velrefen.modern.ui.screens.requests.request.components

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.base.BaseModalBottomSheetState
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragmentState

/**
 * Defaults give a hidden sheet, a default rating state, review value 0 and a loaded button
 * labelled with button_done.
 */
@Immutable
@Parcelize
data class ReviewModalBottomSheetState(
    override val isShown: Boolean = false,
    val rateInfoFragmentState: RateInfoFragmentState = RateInfoFragmentState(),
    val reviewValue: Int = 0,
    val reviewButtonState: ButtonState = ButtonState.Loaded(
        UiText.StringResource(R.string.button_done)
    ),
) : BaseModalBottomSheetState, Parcelable
