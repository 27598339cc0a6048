package ru.velrefen.modern.requests

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.screens.requests.RequestsScreenEvent
import ru.velrefen.modern.ui.screens.requests.RequestsScreenViewModel
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestViewModel
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestViewModel
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenViewModel
import ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton.RequestInvoicesButtonState
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenViewModel
import ru.velrefen.signInResident
import java.util.Date

/** Requests jobs 34-38: the view models from the app's Hilt graph against the backend stand-in, signed in as the seeded resident. */
@RunWith(RobolectricTestRunner::class)
class RequestsJobsTest {
    private val stub = backendStub().apply { signInResident() }
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        stub.shutdown()
    }

    /** The requests a pager shows, once its first page has loaded. */
    private fun shown(pager: Flow<PagingData<Request>>): List<Request> {
        val presenter = object : PagingDataPresenter<Request>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Request>) {}
        }
        val job = scope.launch { pager.collectLatest { presenter.collectFrom(it) } }
        awaitMain("the page") { presenter.loadStateFlow.value?.refresh?.let { it !is androidx.paging.LoadState.Loading } == true }
        job.cancel()
        return presenter.snapshot().items
    }

    private fun ticket(id: Long) = stub.state.requests.first { it.id == id }

    @Test
    fun requestsListCurrentAndArchivedByAddress() {
        val vm = graphViewModel(RequestsScreenViewModel::class.java)
        vm.init(true, null)
        awaitMain("the addresses") { vm.cachedConfigurationItems != null }
        assertEquals(listOf(501L), shown(vm.requestsActualPager).map { it.id })
        assertEquals(listOf(502L), shown(vm.requestsCompletedPager).map { it.id })
        vm.onEvent(RequestsScreenEvent.OnSelectAddress(vm.cachedConfigurationItems!!.first { it.id == 12L }))
        assertEquals(emptyList<Long>(), shown(vm.requestsActualPager).map { it.id })
    }

    @Test
    fun requestDetailsWithInvoicesAndReview() {
        val vm = graphViewModel(RequestScreenViewModel::class.java)
        vm.init(502, true)
        awaitMain("the rating block") { vm.container.stateFlow.value.rateInfoFragmentState.isVisible }
        assertEquals("Loaded", vm.container.stateFlow.value.requestInfoFragmentState.javaClass.simpleName)
        vm.onEvent(RequestScreenEvent.OnRateClick(5))
        vm.onEvent(RequestScreenEvent.OnReviewTextChange("Быстро и аккуратно"))
        vm.onEvent(RequestScreenEvent.OnSendReviewButtonClick)
        awaitMain("the rating sent") { ticket(502).rate != null }
        assertEquals("Быстро и аккуратно", ticket(502).rateComment)
        assertEquals(5, ticket(502).rate)
    }

    @Test
    fun waitingInvoiceShowsDebtAndBadge() {
        val vm = graphViewModel(RequestScreenViewModel::class.java)
        vm.init(501, false)
        awaitMain("the invoices button") { vm.container.stateFlow.value.requestInvoicesButtonState is RequestInvoicesButtonState.Visible }
        assertEquals(RequestInvoicesButtonState.Visible(badgeCounter = 1), vm.container.stateFlow.value.requestInvoicesButtonState)
        assertEquals("Visible", vm.container.stateFlow.value.debtWarningMessageState.javaClass.simpleName)
    }

    private fun newRequest(): NewRequestViewModel = graphViewModel(NewRequestViewModel::class.java).apply {
        init(101, 1, null, null, null, null, 11)
        awaitMain("the form") { container.stateFlow.value.dynamicFieldsList.isNotEmpty() && container.stateFlow.value.timeSlotFragmentState.javaClass.simpleName != "Loading" }
    }

    @Test
    fun newServiceRequestWithFieldsAndSlot() {
        val vm = newRequest()
        vm.onEvent(NewRequestScreenEvent.SetDynamicField(901, "Засор в ванной"))
        vm.onEvent(NewRequestScreenEvent.SetDescription("Вода не уходит"))
        vm.onEvent(NewRequestScreenEvent.SendRequest)
        awaitMain("the success dialog") { vm.container.stateFlow.value.requestSuccessDialogState.javaClass.simpleName == "Visible" }
        val created = stub.state.requests.last()
        assertEquals("Засор в ванной", created.fieldValues["901"])
        assertEquals("Вода не уходит", created.description)
        assertTrue(created.slot != null)
    }

    @Test
    fun newServiceRequestNeedsRequiredFields() {
        val vm = newRequest()
        vm.onEvent(NewRequestScreenEvent.SendRequest)
        awaitMain("the field error") { vm.container.stateFlow.value.dynamicFieldsFillError }
        assertEquals(2, stub.state.requests.size)
    }

    private fun kpp(): NewKppCreateRequestViewModel = graphViewModel(NewKppCreateRequestViewModel::class.java).apply {
        init(201, null, null, 11)
        awaitMain("the form") { container.stateFlow.value.buttonState.javaClass.simpleName != "Loading" }
    }

    @Test
    fun newGatePassRequest() {
        val vm = kpp()
        vm.onEvent(NewKppCreateRequestScreenEvent.ChangeVisitorName(null, "Пётр Смирнов"))
        vm.onEvent(NewKppCreateRequestScreenEvent.SetWhenDate(Date()))
        vm.onEvent(NewKppCreateRequestScreenEvent.SendRequest)
        awaitMain("the success dialog") { vm.container.stateFlow.value.requestSuccessDialogState.javaClass.simpleName == "Visible" }
        val pass = stub.state.requests.last()
        assertEquals("RECEPTION", pass.type)
        assertEquals("Пётр Смирнов", (pass.guests.single() as Map<*, *>)["name"])
    }

    @Test
    fun gatePassNeedsDateAndVisitor() {
        val vm = kpp()
        vm.onEvent(NewKppCreateRequestScreenEvent.SendRequest)
        awaitMain("the errors") { vm.container.stateFlow.value.isDateError }
        assertTrue(vm.container.stateFlow.value.isVisitorError)
        assertEquals(2, stub.state.requests.size)
    }

    private fun revision(id: Long, reason: String): RevisionScreenViewModel = graphViewModel(RevisionScreenViewModel::class.java).apply {
        init(id)
        awaitMain("the request") { container.stateFlow.value.revisionFragmentState.javaClass.simpleName != "Loading" }
        onEvent(RevisionScreenEvent.SetReason(reason))
        onEvent(RevisionScreenEvent.OnSendRevisionButtonClick)
    }

    @Test
    fun sendBackForRevision() {
        val vm = revision(502, "Розетка снова искрит")
        awaitMain("the success dialog") { vm.container.stateFlow.value.dialogState.javaClass.simpleName == "Visible" }
        assertEquals("WAIT_TO_ASSIGN", ticket(502).state)
        assertEquals("Розетка снова искрит", stub.state.comments.last().message)
    }

    @Test
    fun revisionRules() {
        val blank = revision(502, "  ")
        awaitMain("the reason error") { blank.container.stateFlow.value.showReasonError }
        val open = revision(501, "Не пришёл мастер")
        awaitMain("the server's refusal") { open.container.stateFlow.value.errorDialogState.javaClass.simpleName == "Visible" }
        assertEquals("SOLVED", ticket(502).state)
        assertEquals("IN_PROGRESS", ticket(501).state)
    }
}
