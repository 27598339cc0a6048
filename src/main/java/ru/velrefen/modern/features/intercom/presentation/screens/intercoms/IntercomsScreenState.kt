/*
 * Holds the intercoms screen's whole UI state as one parcelable value. The pager state is wrapped
 * in a Compose MutableState, so it can change in place and trigger recomposition without copying
 * this object; @RawValue lets Parcelize write it as a raw value rather than require it to be
 * Parcelable.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.EditIntercomNameBottomSheetState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.IntercomPagerFragmentState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

/**
 * With every default applied, the bottom sheet, dialog and error dialog start Gone, so
 * IntercomsScreenState() is a valid initial state; errorDialogState fulfils
 * BaseComposeScreenState.
 */
@Parcelize
data class IntercomsScreenState(
    val intercomPagerFragmentState: @RawValue MutableState<IntercomPagerFragmentState> = mutableStateOf(
        IntercomPagerFragmentState()
    ),
    val videoSettingsState: VideoSettingsState = VideoSettingsState(),
    val editIntercomNameBottomSheetState: EditIntercomNameBottomSheetState = EditIntercomNameBottomSheetState.Gone,
    val dialogState: DialogState = DialogState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
