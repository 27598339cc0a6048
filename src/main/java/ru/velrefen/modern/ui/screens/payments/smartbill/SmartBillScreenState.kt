/*
 * Holds the smart bill screen's UI state: the total info block, the tab selection and tab content,
 * the warning message and the error dialog. Being a data class, it can be updated through copy,
 * and its errorDialogState satisfies BaseComposeScreenState.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment.SmartBillTotalInfoFragmentState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillTabsState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.SmartBillTabsContentState

@Parcelize
data class SmartBillScreenState(
    val smartBillTotalInfoFragmentState: SmartBillTotalInfoFragmentState = SmartBillTotalInfoFragmentState(),
    val smartBillTabsState: SmartBillTabsState = SmartBillTabsState(),
    val smartBillTabsContentState: SmartBillTabsContentState = SmartBillTabsContentState(),
    val warningMessageState: WarningMessageState = WarningMessageState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
