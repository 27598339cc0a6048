/*
 * Runs the services features under Robolectric against a per-test `stub`, signed in at
 * construction and shut down after each test. UI tests open the Services tab in MainActivity, tap
 * cards, chips and search results, and read ServicesViewModel or ServiceInfoViewModel through
 * screenModel and navController arguments. The rule test builds ServiceInfoViewModel directly with
 * an empty SavedStateHandle and drives it with onEvent. Outcomes are checked in stub.state
 * requests and bills, or in recorded side effects.
 */
package ru.velrefen.modern.services

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.graphViewModel
import ru.velrefen.allNodes
import ru.velrefen.mainActivity
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.navigation.NewCreateRequest
import ru.velrefen.modern.ui.screens.services.ServicesScreenEvent
import ru.velrefen.modern.ui.screens.services.ServicesViewModel
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListState
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoScreenEvent
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoSideEffect
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoViewModel
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState
import ru.velrefen.navController
import ru.velrefen.record
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.signInResident
import ru.velrefen.tap
import ru.velrefen.texts
import ru.velrefen.type

/** The services catalogue and a service's info, order and fast request/pay, on the resident's first address. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    /**
     * Yields null while the list is not Loaded, so waits keep polling until cards exist; a null
     * entry in the list throws.
     */
    private fun ServicesViewModel.cards() = (container.stateFlow.value.servicesListState as? ServicesListState.Loaded)?.childrenList?.map { it!!.serviceName }

    /**
     * The view model starts with an empty SavedStateHandle, so only the arguments passed to init
     * feed it.
     */
    private fun serviceInfo(id: Long) = graphViewModel(ServiceInfoViewModel::class.java, SavedStateHandle()).apply { init(id, null, null, 11) }

    @Test
    fun catalogueShowsCategoriesFiltersByOneAndOpensItsServices() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_services), lowest = true)
        main.see("Сантехник", "Окна и двери", "Гостевой пропуск")
        val catalogue = main.screenModel(ServicesViewModel::class.java)
        val list = catalogue.container.stateFlow.value.servicesListState as ServicesListState.Loaded
        // The first chip is named ROOT_SERVICE; the two category chips follow it.
        assertEquals(listOf("ROOT_SERVICE", "Ремонт", "Пропуска"), list.serviceChipsList.map { it!!.serviceName })
        assertEquals(11L, list.selectedItem!!.id)
        // a chip keeps the cards of its category; a pass opens the pass request for its service
        catalogue.onEvent(ServicesScreenEvent.SetSelectedRootCategory(2))
        main.await("the category's cards") { catalogue.cards() == listOf("Гостевой пропуск") }
        main.tap("Гостевой пропуск")
        main.see("Добавить гостя")
        // The pass screen receives the tapped service's id, 201, as its serviceId argument.
        assertEquals(201L, main.navController.currentBackStackEntry!!.arguments!!.getLong("serviceId"))
        main.onBackPressedDispatcher.onBackPressed()

        // a category among the cards, its subcategory, then a service of it, whose order opens the request form
        catalogue.onEvent(ServicesScreenEvent.SetSelectedRootCategory(1))
        main.tap("Окна и двери")
        main.see("Окна и двери", "Окна")
        main.tap("Окна")
        main.tap("Замена стеклопакета")
        main.see("Замена стеклопакета", "Описание")
        main.tap("Заказать")
        // The route comparison waits until navigation has actually reached the request form.
        main.await("the request form") { main.navController.currentDestination?.route == NewCreateRequest.ROUTE }
        assertEquals(106L, main.navController.currentBackStackEntry!!.arguments!!.getLong("serviceId"))
    }

    /**
     * Native graphics mode measures the long text for real, which the fold depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun longCategoryDescriptionFoldsAndOpensOnReadMore() = mainActivity { main ->
        stub.state.services.first { it.id == 104L }.description = "Замер, изготовление и установка окон и дверей в квартире и местах общего пользования. ".repeat(6)
        main.tap(main.getString(R.string.nav_bar_services), lowest = true)
        main.see("Сантехник")
        main.screenModel(ServicesViewModel::class.java).onEvent(ServicesScreenEvent.SetSelectedRootCategory(1))
        main.tap("Окна и двери")
        main.tap(main.getString(R.string.category_screen_read_more))
        main.see(main.getString(R.string.category_screen_hide))
    }

    @Test
    fun aCategoryInTilesViewShowsItsCardsAsTiles() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_services), lowest = true)
        main.see("Сантехник")
        main.screenModel(ServicesViewModel::class.java).onEvent(ServicesScreenEvent.SetSelectedRootCategory(1))
        main.tap("Окна и двери")
        main.see("Окна и двери", "Окна")
        // the stand-in's categories come in tiles view: a tile holds its 195 dp picture above the name, a list row is lower
        val card = main.allNodes().first { it.config.contains(SemanticsActions.OnClick) && "Окна" in it.texts() }
        // Compares pixels: 195 dp at density 2.0 is 390 px, and the height goes into the failure
        // message.
        assertTrue("card height ${card.size.height}", card.size.height > 195 * main.resources.displayMetrics.density)
    }

    @Test
    fun searchRunsFromThreeLettersAndOpensTheFoundService() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_services), lowest = true)
        main.see("Сантехник")
        val catalogue = main.screenModel(ServicesViewModel::class.java)
        // A two-letter query must not search, and the one-second idle lets any pending search run
        // before the check.
        main.type("", "эл")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(catalogue.searchResults)
        // Upper-case "ЭЛЕКТР" still finds Электрик, so matching ignores case.
        main.type("", "ЭЛЕКТР")
        main.await("the results") { catalogue.searchResults?.map { it.name } == listOf("Электрик") }
        main.tap("Электрик")
        main.see("Электрик", "Заказать за")
        assertEquals(102L, main.navController.currentBackStackEntry!!.arguments!!.getLong("serviceId"))
    }

    @Test
    fun serviceInfoOffersFreeSlotsAndAFastRequestBooksTheChosenOne() = mainActivity { main ->
        stub.state.services.first { it.id == 101L }.fields.forEach { it.required = false }
        main.tap(main.getString(R.string.nav_bar_services), lowest = true)
        main.tap("Сантехник")
        main.see("Сантехник", "09:00 - 10:00")
        // The first free slot's date is read before the tap, since the booked slot must match it.
        val day = main.screenModel(ServiceInfoViewModel::class.java).container.stateFlow.value.datesTimeSlot!!.date

        main.tap("Оплатить после выполнения")
        main.see("создана")
        val ticket = stub.state.requests.last()
        main.see("Заявка №${ticket.id} создана")
        // A fast request books a count of 1 on address 11.
        assertEquals(listOf<Any?>(101L, 1, 11L), listOf(ticket.serviceId, ticket.productCount, ticket.itemId))
        assertEquals(listOf(day, "09:00"), listOf(ticket.slot!!["date"], ticket.slot!!["from"]))
    }

    @Test
    fun orderRulesCountOutOfRangeRefusedFieldsAndFastPay() {
        // a count outside the service's 1..3 is refused on the screen, with nothing sent
        val requests = stub.state.requests.size
        val plumber = serviceInfo(101)
        awaitMain("the service") { plumber.container.stateFlow.value.timeSlot != null }
        // A count of 4 lies outside the service's 1..3 and must show the error dialog.
        plumber.onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(4))
        awaitMain("the count error") { plumber.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible }
        assertEquals(requests, stub.state.requests.size)

        // the backend refuses a fast request while a required field of the service is empty: its message is shown
        plumber.onEvent(ServiceInfoScreenEvent.OnHideErrorDialog)
        plumber.onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(1))
        awaitMain("the backend's refusal") { (plumber.container.stateFlow.value.errorDialogState as? ErrorDialogState.Visible)?.message == "Заполните: Что случилось" }
        assertEquals(requests, stub.state.requests.size)

        // fast pay: the backend makes an invoice for the request, and the pay screen opens with it
        val electrician = serviceInfo(102)
        // Side effects are recorded before the wait and the tap, so OpenPayScreen is captured.
        val effects = electrician.container.sideEffectFlow.record()
        awaitMain("the service") { electrician.container.stateFlow.value.serviceState is ServiceState.Success }
        electrician.onEvent(ServiceInfoScreenEvent.OnCreateRequestClicked(1))
        awaitMain("the pay screen") { effects.any { it is ServiceInfoSideEffect.OpenPayScreen } }
        assertFalse(electrician.container.stateFlow.value.showWaitingPlaceholder)
        // single fails if the pay screen was requested more than once.
        val pay = effects.filterIsInstance<ServiceInfoSideEffect.OpenPayScreen>().single()
        val bill = stub.state.bills.single { it.id == pay.invoice.id }
        // The invoice's sum, 700.0, is compared with a tolerance of 0.001.
        assertEquals(700.0, bill.sum, 0.001)
        assertEquals(102L, stub.state.requests.single { it.id == bill.ticketId }.serviceId)
    }
}
