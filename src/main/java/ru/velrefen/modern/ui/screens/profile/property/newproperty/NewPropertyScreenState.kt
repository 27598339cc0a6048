package ru.velrefen.modern.ui.screens.profile.property.newproperty

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

/**
 * State of the add-property form: the periods to pick from, the picked one, the period selector,
 * the continue button and the empty-fields mark.
 */
@Parcelize
data class NewPropertyScreenState(
    val paymentPeriods: List<Date> = emptyList(),
    val selectedPeriod: String = "",
    val isBottomItemsSelectorVisible: Boolean = false,
    val showEmptyFieldsMessage: Boolean = false,
    val buttonState: ButtonState = ButtonState.Loaded(UiText.StringResource(R.string.button_continue)),
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
