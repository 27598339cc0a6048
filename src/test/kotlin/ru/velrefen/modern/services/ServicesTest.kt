package ru.velrefen.modern.services

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState
import ru.velrefen.modern.ui.screens.services.ServicesScreenEvent
import ru.velrefen.modern.ui.screens.services.ServicesSideEffect
import ru.velrefen.modern.ui.screens.services.ServicesViewModel
import ru.velrefen.modern.ui.screens.services.category.CategoryScreenEvent
import ru.velrefen.modern.ui.screens.services.category.CategoryScreenSideEffect
import ru.velrefen.modern.ui.screens.services.category.CategoryViewModel
import ru.velrefen.modern.ui.screens.services.category.category_fragment.CategoryFragmentState
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListState
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoScreenEvent
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoSideEffect
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoViewModel
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState
import ru.velrefen.record
import ru.velrefen.signInResident

/** Jobs 40-41: the services catalogue and a service's info, order and fast request/pay, on the resident's first address. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    private fun ServicesViewModel.cards() = (container.stateFlow.value.servicesListState as? ServicesListState.Loaded)?.childrenList?.map { it!!.serviceName }

    private fun serviceInfo(id: Long) = graphViewModel(ServiceInfoViewModel::class.java, SavedStateHandle()).apply { init(id, null, null, 11) }

    @Test
    fun catalogueShowsCategoriesFiltersByOneAndOpensItsServices() {
        val vm = graphViewModel(ServicesViewModel::class.java, SavedStateHandle())
        val effects = vm.container.sideEffectFlow.record()
        vm.init(true, null, -1, null)
        awaitMain("the catalogue") { vm.cards() != null }
        val list = vm.container.stateFlow.value.servicesListState as ServicesListState.Loaded
        assertEquals(listOf("ROOT_SERVICE", "Ремонт", "Пропуска"), list.serviceChipsList.map { it!!.serviceName })
        assertEquals(listOf("Сантехник", "Электрик", "Поверка счётчиков", "Гостевой пропуск"), vm.cards())
        assertEquals(11L, list.selectedItem!!.id)

        vm.onEvent(ServicesScreenEvent.SetSelectedRootCategory(2))
        awaitMain("the category's cards") { vm.cards() == listOf("Гостевой пропуск") }
        vm.onEvent(ServicesScreenEvent.OnServiceCardClick(201))
        awaitMain("the pass request") { effects.isNotEmpty() }
        assertEquals(ServicesSideEffect.NavigateToNewKppCreateRequest(201, null, null, 11), effects.single())

        val category = graphViewModel(CategoryViewModel::class.java, SavedStateHandle())
        val opened = category.container.sideEffectFlow.record()
        category.init(1, null, -1, 11)
        awaitMain("the category") { category.container.stateFlow.value.categoryFragmentState is CategoryFragmentState.Loaded }
        val loaded = category.container.stateFlow.value.categoryFragmentState as CategoryFragmentState.Loaded
        assertEquals("Ремонт", loaded.categoryName)
        assertEquals(listOf("Сантехник", "Электрик", "Поверка счётчиков"), loaded.categoryList.map { it.name })
        category.onEvent(CategoryScreenEvent.OnCategoryClick(loaded.categoryList[1]))
        awaitMain("the service info") { opened.size == 2 }
        assertEquals(CategoryScreenSideEffect.OpenServiceInfo(102, 11, null), opened[1])
    }

    @Test
    fun searchRunsFromThreeLettersForTheSelectedAddress() {
        val vm = graphViewModel(ServicesViewModel::class.java, SavedStateHandle())
        vm.init(true, null, -1, null)
        awaitMain("the catalogue") { vm.cards() != null }
        vm.onEvent(ServicesScreenEvent.OnSearchQueryChanged("эл"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(vm.searchResults)
        vm.onEvent(ServicesScreenEvent.OnSearchQueryChanged("ЭЛЕКТР"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain("the results") { vm.searchResults != null }
        assertEquals(listOf("Электрик"), vm.searchResults!!.map { it.name })
        assertEquals("ЭЛЕКТР", vm.container.stateFlow.value.searchString)
    }

    @Test
    fun serviceInfoOffersFreeSlotsAndAFastRequestBooksTheChosenOne() {
        stub.state.services.first { it.id == 101L }.fields.forEach { it.required = false }
        val vm = serviceInfo(101)
        awaitMain("the time slots") { vm.container.stateFlow.value.timeSlot != null }
        val state = vm.container.stateFlow.value
        assertEquals("Сантехник", (state.serviceState as ServiceState.Success).service.name)
        val day = state.datesTimeSlot!!.date
        assertEquals("09:00", state.timeSlot!!.from)

        vm.onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(2))
        awaitMain("the created request") { vm.container.stateFlow.value.requestSuccessDialogState is RequestSuccessDialogState.Visible }
        val id = (vm.container.stateFlow.value.requestSuccessDialogState as RequestSuccessDialogState.Visible).requestId
        val ticket = stub.state.requests.single { it.id == id }
        assertEquals(listOf<Any?>(101L, 2, 11L), listOf(ticket.serviceId, ticket.productCount, ticket.itemId))
        assertEquals(listOf(day, "09:00"), listOf(ticket.slot!!["date"], ticket.slot!!["from"]))
    }

    @Test
    fun orderRulesCountOutOfRangeRefusedFieldsAndFastPay() {
        // a count outside the service's 1..3 is refused on the screen, with nothing sent
        val requests = stub.state.requests.size
        val plumber = serviceInfo(101)
        awaitMain("the service") { plumber.container.stateFlow.value.timeSlot != null }
        plumber.onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(4))
        awaitMain("the count error") { plumber.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible }
        assertEquals(requests, stub.state.requests.size)

        // the backend refuses a fast request while a required field of the service is empty: its message is shown
        plumber.onEvent(ServiceInfoScreenEvent.OnHideErrorDialog)
        plumber.onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(1))
        awaitMain("the backend's refusal") { (plumber.container.stateFlow.value.errorDialogState as? ErrorDialogState.Visible)?.message == "Fill in: Что случилось" }
        assertEquals(requests, stub.state.requests.size)

        // fast pay: the backend makes an invoice for the request, and the pay screen opens with it
        val electrician = serviceInfo(102)
        val effects = electrician.container.sideEffectFlow.record()
        awaitMain("the service") { electrician.container.stateFlow.value.serviceState is ServiceState.Success }
        electrician.onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(1))
        awaitMain("the pay screen") { effects.any { it is ServiceInfoSideEffect.OpenPayScreen } }
        val pay = effects.filterIsInstance<ServiceInfoSideEffect.OpenPayScreen>().single()
        val bill = stub.state.bills.single { it.id == pay.invoice.id }
        assertEquals(700.0, bill.sum, 0.001)
        assertEquals(102L, stub.state.requests.single { it.id == bill.ticketId }.serviceId)
    }
}
