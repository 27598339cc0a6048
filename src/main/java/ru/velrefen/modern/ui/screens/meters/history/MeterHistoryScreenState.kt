/*
 * Holds the meter history screen's state; the defaults describe a loading label, no collapsed
 * years, a loaded page and a hidden error dialog.
 */
package ru.velrefen.modern.ui.screens.meters.history

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState

/**
 * collapsedYears is marked RawValue, so Parcelize writes the MutableState as a raw value, and
 * copy() shares that same MutableState unless another is passed.
 */
@Parcelize
data class MeterHistoryScreenState(
    val meterLabelState: MeterLabelState = MeterLabelState.Loading,
    val collapsedYears: @RawValue MutableState<Set<Int>> = mutableStateOf(emptySet()),
    val pageState: PageState = PageState.Loaded,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
