/*
 * Holds whether the services bottom sheet is shown and which fast services it lists, hidden and
 * empty by default; @Parcelize generates its Parcelable implementation.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.screens.base.BaseModalBottomSheetState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet.components.ServiceModalBottomSheetItem

@Parcelize
data class ServicesModalBottomSheetState(
    override val isShown: Boolean = false,
    val fastServices: List<ServiceModalBottomSheetItem> = emptyList()
) : Parcelable, BaseModalBottomSheetState
