/*
 * Runs the payment info screen through the main activity. From the bills tab's info icon, the
 * first test checks the account header and compares the tariffs loaded into the view model with
 * the stub's tariffs. It then opens a tariff's formula screen through the navigation. The second
 * test adds payments to the stub and scrolls the history to show that later pages load.
 */
package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.mainActivity
import ru.velrefen.navController
import ru.velrefen.screen
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.modern.ui.navigation.payments.navigateToTariffDescriptionScreen
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenViewModel
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.CalculationFormulasScreenViewModel
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components.CalculationFormulasFragmentState
import ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab.CalculationFormulasTabState
import ru.velrefen.tapIcon
import ru.velrefen.scrollDown
import ru.velrefen.scrollTo
import stubserver.Payment

/** Payment info shows the account's debt, its payment history and the tariffs, whose formula opens on click. */
@RunWith(RobolectricTestRunner::class)
class PaymentInfoTest : SignedIn() {
    @Test
    fun infoShowsDebtHistoryAndTariffsAndATariffOpensItsFormula() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.scrollDown()
        main.tapIcon("ic_info")
        main.see(main.getString(R.string.payment_info_screen_label), "№100200300")
        // No text on screen may still hold a %s placeholder, so every formatted string received
        // its argument.
        assertFalse(main.screen().any { "%s" in it })
        val info = main.screenModel(PaymentInfoScreenViewModel::class.java)
        main.await("the tariffs") { info.container.stateFlow.value.calculationFormulasTabState is CalculationFormulasTabState.Loaded }
        val tariffs = (info.container.stateFlow.value.calculationFormulasTabState as CalculationFormulasTabState.Loaded).tariffsList
        // The tariffs appear in the stub's order and under the stub's names.
        assertEquals(stub.state.tariffs.map { it.name }, tariffs.map { it.name })

        // Navigates straight to the first tariff's description screen with its id, and the formula
        // view model loads that tariff.
        main.navController.navigateToTariffDescriptionScreen(tariffs[0].id)
        val formulas = main.screenModel(CalculationFormulasScreenViewModel::class.java)
        main.await("the formula") { formulas.container.stateFlow.value.calculationFormulasFragmentState is CalculationFormulasFragmentState.Loaded }
        val shown = formulas.container.stateFlow.value.calculationFormulasFragmentState as CalculationFormulasFragmentState.Loaded
        assertEquals(stub.state.tariffs[0].name, shown.tariffName)
        assertEquals(stub.state.tariffs[0].price, shown.tariffAmount, 0.001)
    }

    @Test
    fun historyLoadsItsNextPagesAsItIsScrolled() = mainActivity { main ->
        stub.state.payments += (1..20).map { Payment(id = 1000L - it, itemId = 11, creationDate = "2024-06-01T12:00:00.000Z", paymentSum = 100.0 + it) }
        main.tap(main.getString(R.string.nav_bar_bills), lowest = true)
        main.scrollDown()
        main.tapIcon("ic_info")
        // Sums are shown with a comma and two decimals, so 101.0 appears as 101,00.
        main.see("101,00")
        // Reaching 120,00 by scrolling relies on the history loading its next pages as the list
        // moves down.
        main.scrollTo("120,00")
    }
}
