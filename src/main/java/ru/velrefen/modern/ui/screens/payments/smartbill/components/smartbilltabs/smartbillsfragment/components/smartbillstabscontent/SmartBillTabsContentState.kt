/*
 * Holds what the smart-bill tabs content shows: a loading flag, the visible tab, a period string,
 * the details rows and the accrual-rules tab state.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent

import android.os.Parcelable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.DetailsPaymentItemState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillShownTab
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.accrualrulescontent.AccrualRulesTabState

/**
 * The defaults describe the first render: loading, details tab, empty period and no rows. Because
 * the data-class copy() is shallow, every copy shares the same detailsItems MutableState, so a
 * write to its value is seen through all of them.
 */
@Parcelize
data class SmartBillTabsContentState(
    val isLoading: Boolean = true,
    val shownTab: SmartBillShownTab = SmartBillShownTab.DETAILS,
    val dtPeriod: String = "",
    val detailsItems: @RawValue MutableState<List<DetailsPaymentItemState>> = mutableStateOf(listOf()),
    val accrualRulesTabState: AccrualRulesTabState = AccrualRulesTabState(),
) : Parcelable
