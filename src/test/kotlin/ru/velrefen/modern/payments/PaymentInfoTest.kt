package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenEvent
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenViewModel
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.CalculationFormulasScreenViewModel
import ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components.CalculationFormulasFragmentState
import ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab.CalculationFormulasTabState
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState
import ru.velrefen.record

/** Job 23: payment info shows the account's debt, its payment history and the tariffs, whose formula opens on click. */
@RunWith(RobolectricTestRunner::class)
class PaymentInfoTest : SignedIn() {
    @Test
    fun infoShowsDebtHistoryAndTariffsAndATariffOpensItsFormula() {
        val info = vm(PaymentInfoScreenViewModel::class.java)
        val state = { info.container.stateFlow.value }
        info.init(11, PaymentInfo(PaymentInfoServiceType.UTILITIES, balanceDouble = -3450.75))
        awaitMain("the info") { state().sumTitleSubtitleFragmentState is SumTitleSubtitleFragmentState.Loaded && state().calculationFormulasTabState is CalculationFormulasTabState.Loaded }
        assertEquals("100200300", (state().sumTitleSubtitleFragmentState as SumTitleSubtitleFragmentState.Loaded).personalAccountNumber)
        val tariffs = (state().calculationFormulasTabState as CalculationFormulasTabState.Loaded).tariffsList
        assertEquals(stub.state.tariffs.map { it.name }, tariffs.map { it.name })

        // the history tab's list, as the screen's lazy list pages it
        val same = object : DiffUtil.ItemCallback<Payment>() {
            override fun areItemsTheSame(a: Payment, b: Payment) = a == b
            override fun areContentsTheSame(a: Payment, b: Payment) = a == b
        }
        val none = object : ListUpdateCallback {
            override fun onInserted(p: Int, c: Int) {}
            override fun onRemoved(p: Int, c: Int) {}
            override fun onMoved(f: Int, t: Int) {}
            override fun onChanged(p: Int, c: Int, o: Any?) {}
        }
        val history = AsyncPagingDataDiffer(same, none, Dispatchers.Main, Dispatchers.Main)
        CoroutineScope(Dispatchers.Main).launch { info.paymentsPager.collectLatest { history.submitData(it) } }
        awaitMain("the history") { history.itemCount > 0 }
        assertEquals(listOf(3380.1), history.snapshot().items.map { it.paymentSumDouble })

        val effects = info.container.sideEffectFlow.record()
        info.onEvent(PaymentInfoScreenEvent.OnTariffClicked(tariffs[0].id))
        awaitMain("the formula screen") { effects.isNotEmpty() }
        val formulas = vm(CalculationFormulasScreenViewModel::class.java)
        formulas.init((effects.single() as PaymentInfoScreenSideEffect.NavigateToTariffDescriptionScreen).tariffId)
        awaitMain("the formula") { formulas.container.stateFlow.value.calculationFormulasFragmentState is CalculationFormulasFragmentState.Loaded }
        val shown = formulas.container.stateFlow.value.calculationFormulasFragmentState as CalculationFormulasFragmentState.Loaded
        assertEquals(stub.state.tariffs[0].name, shown.tariffName)
        assertEquals(stub.state.tariffs[0].price, shown.tariffAmount, 0.001)
    }
}
