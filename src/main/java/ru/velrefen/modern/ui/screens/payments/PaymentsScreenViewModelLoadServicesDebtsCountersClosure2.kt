/*
 * Runs an Orbit reduce that sets the badge counters on the payments tabs. The utilities badge is
 * the sum of the cached utilities and repair bill counts. The services badge, and the chip at
 * index 1 of the view model's services chip list, both take billingCount.count. The updated chip
 * is written back into that shared list before the list is exposed as Loaded.
 */
package ru.velrefen.modern.ui.screens.payments

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.model.BillingCount
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

internal class PaymentsScreenViewModelLoadServicesDebtsCountersClosure2(
    private val model: PaymentsScreenViewModel,
    private val billingCount: BillingCount
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // A missing cache counts as zero, so 3 utilities bills with no cached counters gives a
            // badge of 3.
            val utilitiesCount = model.cachedUtilitiesDebtsCounters?.utilitiesBillsCount ?: 0L
            val repairCount = model.cachedUtilitiesDebtsCounters?.repairBillsCount ?: 0L
            val payParamsCount = utilitiesCount + repairCount
            // The chip at index 1 carries the services bill count
            val servicesFilterChip =
                model.servicesFilterChipsList[1].copy(badgeCount = billingCount.count)
            // This mutates the view model's list in place, so later reads see the new badge. If
            // the list has fewer than two chips, the read above throws.
            model.servicesFilterChipsList[1] = servicesFilterChip
            // mutableStateOf wraps the same list object, not a copy.
            state.copy(
                tabsState = state.tabsState.copy(
                    utilitiesBadgeCounter = payParamsCount,
                    servicesBadgeCounter = billingCount.count,
                ),
                servicesFilterChipsState = FilterChipsState.Loaded(mutableStateOf(model.servicesFilterChipsList))
            )
        }
    }
}
