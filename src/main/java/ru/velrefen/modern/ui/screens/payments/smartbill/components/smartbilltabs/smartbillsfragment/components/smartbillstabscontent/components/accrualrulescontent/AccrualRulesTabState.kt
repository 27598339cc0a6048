/*
 * Holds the tab's state: by default it starts loading with no rules, and @Parcelize makes it
 * Parcelable so it can be put in a Bundle.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.accrualrulescontent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccrualRulesTabState(
    val isLoading: Boolean = true,
    val accrualRulesList: List<String> = emptyList()
) : Parcelable
