/*
 * Runs the requests features under Robolectric against `stub`, which is built for each test
 * instance and signed in before anything starts. Some tests drive MainActivity by taps and typing
 * and then check screen lines. Others take view models from graphViewModel, call init and onEvent,
 * and poll their container state with awaitMain. Either way, the assertions end on what reached
 * stub.state: requests, bills and comments. A Main-dispatcher scope collects pagers for `shown`
 * and is cancelled in `stop` before the stub shuts down. The helpers back, tapAround and pickDay
 * reach controls that a text tap cannot: back arrows, clickable boxes around read-only fields and
 * the date picker's month grid.
 */
package ru.velrefen.modern.requests

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.paging.PagingData
import com.wdullaer.materialdatetimepicker.date.MonthView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.velrefen.R
import ru.velrefen.nextStart
import ru.velrefen.app.screens.payment_widget.invoice.PaymentInvoiceWidgetActivity
import ru.velrefen.await
import ru.velrefen.frame
import ru.velrefen.mainActivity
import ru.velrefen.navController
import ru.velrefen.nodes
import ru.velrefen.screen
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.textColor
import ru.velrefen.texts
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.data.model.Transport
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.screens.full_image_screen.FullScreenImageViewModel
import ru.velrefen.modern.ui.screens.requests.RequestsScreenEvent
import ru.velrefen.modern.ui.screens.requests.RequestsScreenViewModel
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestViewModel
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestViewModel
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenViewModel
import ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton.RequestInvoicesButtonState
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenViewModel
import ru.velrefen.modern.ui.navigation.WebViewScreenRoute
import ru.velrefen.signInResident
import java.io.File
import java.time.Duration
import ru.velrefen.tapIcon
import ru.velrefen.touch
import ru.velrefen.helpers.DatesHelper
import com.wdullaer.materialdatetimepicker.R as MdtpR
import java.time.LocalDate
import java.util.Date
import stubserver.Ticket
import stubserver.billJson
import stubserver.page
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import java.util.concurrent.atomic.AtomicBoolean
import stubserver.freeSlots
import stubserver.service
import ru.velrefen.type
import ru.velrefen.scrollTo
import ru.velrefen.scrollUntil
import ru.velrefen.allNodes

/** Taps the back arrow of the screen that shows [shown] and waits until no line shows it (the screen left). */
internal fun Activity.back(shown: String) {
    // Seeing [shown] first means the tap only happens once that screen is up, and the wait below
    // then has a line that must disappear.
    see(shown)
    // Passes count = 1 to tapIcon; the request screen further down passes 2, because its bar also
    // holds a chat icon.
    tapIcon("startIcon", count = 1)
    // The check uses substring containment, so any line that merely contains [shown] still counts
    // as the screen being present.
    await("«$shown» left") { screen().none { shown in it } }
}

/** Requests against the backend stand-in, signed in as the seeded resident: each screen by taps from MainActivity, its rules on the view models from the app's Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own stub and state,
     * signed in before any activity or view model starts.
     */
    private val stub = backendStub().apply { signInResident() }
    /**
     * Collectors launched here run on the main looper that Robolectric drives, which is the same
     * looper awaitMain polls.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        // Cancelling the scope before shutting down the stub stops any collector still running
        // before the server closes.
        scope.cancel()
        stub.shutdown()
    }

    /** The requests a pager shows, once its first page has loaded. */
    private fun shown(pager: Flow<PagingData<Request>>): List<Request> {
        // Only loadStateFlow and snapshot are read, so the event hook does nothing.
        val presenter = object : PagingDataPresenter<Request>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Request>) {}
        }
        // collectLatest drops the previous PagingData's collection whenever the pager emits a new
        // one.
        val job = scope.launch { pager.collectLatest { presenter.collectFrom(it) } }
        // The wait goes on while refresh is null or Loading. NotLoading and Error both end it, so
        // a failed load yields an empty list and the assertion fails there.
        awaitMain("the page") { presenter.loadStateFlow.value?.refresh?.let { it !is androidx.paging.LoadState.Loading } == true }
        // The job is cancelled before the snapshot is taken, so nothing beyond the first loaded
        // page is requested.
        job.cancel()
        return presenter.snapshot().items
    }

    /**
     * first throws NoSuchElementException when no seeded request has that id.
     */
    private fun ticket(id: Long) = stub.state.requests.first { it.id == id }

    /** Taps the clickable box around a read-only field that shows [label] (the field's own node only takes focus). */
    private fun Activity.tapAround(label: String) {
        // Matches a node whose own texts hold the label, or any node below it, recursively.
        fun SemanticsNode.shows(): Boolean = label in texts() || children.any { it.shows() }
        // Keeps clickable nodes that are not editable and contain the label. The smallest area
        // wins: a 300×60 box around the field beats a 1080×1920 clickable container that also
        // contains it.
        fun box() = nodes(window.decorView).filter { it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsActions.SetText) && it.shows() }
            .minByOrNull { it.size.width * it.size.height }
        // frame() is called on each poll before the tree is searched again.
        await("a box around «$label»") { frame(); box() != null }
        // The box is looked up again, and its OnClick action is invoked directly rather than by a
        // touch.
        box()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles the main looper for 50 ms so that what the click opens, such as a dialog, exists
        // before the caller reaches for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Without UI, checks that the current pager shows request 501 and the completed one shows 502,
     * and that choosing address 12 empties the current list.
     */
    @Test
    fun requestsListCurrentAndArchivedByAddress() {
        val vm = graphViewModel(RequestsScreenViewModel::class.java)
        vm.init(true, null)
        awaitMain("the addresses") { vm.cachedConfigurationItems != null }
        assertEquals(listOf(501L), shown(vm.requestsActualPager).map { it.id })
        assertEquals(listOf(502L), shown(vm.requestsCompletedPager).map { it.id })
        // first throws if address 12 is not among the cached items.
        vm.onEvent(RequestsScreenEvent.OnSelectAddress(vm.cachedConfigurationItems!!.first { it.id == 12L }))
        // Reading the pager again after the event makes shown collect it afresh for the new
        // address.
        assertEquals(emptyList<Long>(), shown(vm.requestsActualPager).map { it.id })
    }

    /** Заявки → a request: its data, its photo and document, and its invoices, a waiting one paid; Архив → a done request: a rating with a review, whose dialog ОК closes. */
    @Test
    fun requestDetailsWithInvoicesAndReview() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_requests), lowest = true)
        // the chosen bottom tab in the accent, the others grey (the first commit's palette)
        fun tab(name: Int) = main.allNodes().filter { main.getString(name) in it.texts() }.maxBy { it.boundsInRoot.top }.textColor()
        // tab() takes the node with that text lying lowest on screen (largest top), which is the
        // bottom bar's label and not a same-named title higher up.
        assertEquals(listOf(Color(0xFF088365), Color(0xFF666666)), listOf(tab(R.string.nav_bar_requests), tab(R.string.nav_bar_dashboard)))
        main.tap("Сантехник")
        main.see("№ 501", "Течёт кран на кухне", "Что случилось: Течёт кран")
        // A photo is a clickable node with a child whose content description contains
        // delete_photo.
        fun photo() = main.allNodes().firstOrNull { n -> n.config.contains(SemanticsActions.OnClick) &&
            n.children.any { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains("delete_photo") == true } }
        // The photo can sit below the fold, so the screen is scrolled until one is found.
        main.scrollUntil("the request's photo") { photo() != null }
        photo()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val image = main.screenModel(FullScreenImageViewModel::class.java)
        // Only file names are compared, so the list must hold exactly one file, named
        // 5011-leak.png.
        main.await("the photo full-screen") { image.container.stateFlow.value.fullScreenImageState.imagePathList.map { File(it).name } == listOf("5011-leak.png") }
        main.onBackPressedDispatcher.onBackPressed()
        main.scrollTo("estimate.pdf") // the request's document, by its name and its date; a tap opens it
        main.see("от 01.03.2025")
        main.tap("estimate.pdf")
        // The safe-call chain yields false until an entry with a URL argument exists, and the wait
        // passes once that URL ends with the document's file name.
        main.await("the document opened") { main.navController.currentBackStackEntry?.arguments?.getString(WebViewScreenRoute.URL)?.endsWith("5012-estimate.pdf") == true }
        main.onBackPressedDispatcher.onBackPressed()
        main.scrollTo(main.getString(R.string.request_invoice_button_title))
        main.tap(main.getString(R.string.request_invoice_button_title))
        main.see("С-31")
        main.tap(main.getString(R.string.pay)) // the waiting invoice's pay: the pay screen, whose pay opens the widget on the request's address
        main.tap(main.getString(R.string.pay) + " 1")
        // getLongExtra falls back to 0 when the extra is missing, so a started widget without an
        // address fails against 11.
        assertEquals(11L, main.nextStart(PaymentInvoiceWidgetActivity::class.java).getLongExtra(PaymentInvoiceWidgetActivity.EXTRA_CONFIGURATION_ITEM_ID, 0))
        main.onBackPressedDispatcher.onBackPressed()
        main.back("С-31") // the invoices' back arrow: the request again, its back arrow and chat icon in its bar
        main.tapIcon("startIcon", count = 2) // its back arrow: the list, whose archive tab follows
        main.tap(main.getString(R.string.archived_requests))
        main.tap("Электрик")
        main.see("№ 502", "Не работает розетка")
        main.scrollTo(main.getString(R.string.set_review))
        // Taps the icon named "5", giving the rating of 5 asserted below.
        main.tapIcon("5")
        main.type("", "Быстро и аккуратно") // the sheet's one field, empty, under its "Комментарий"
        main.tap(main.getString(R.string.button_done))
        main.see(main.getString(R.string.dialog_rate_sent_successfully))
        // listOf<Any?> lets the Int rating and the String comment be compared in a single
        // assertion.
        assertEquals(listOf<Any?>(5, "Быстро и аккуратно"), listOf(ticket(502).rate, ticket(502).rateComment))
        main.tap(main.getString(R.string.ok))
        // `!in` compares whole lines, so the wait ends when no line equals the message exactly.
        main.await("the dialog closed") { main.getString(R.string.dialog_rate_sent_successfully) !in main.screen() }
    }

    /** Заявки → a request → its invoices, whose load the network drops: an error with a repeat button, whose tap loads them. */
    @Test
    fun invoicesLoadFailureOffersRepeat() = mainActivity { main ->
        val drop = AtomicBoolean(false)
        // Replaces the invoices route for request 501. The flag is read on every call, so this one
        // handler serves first the failure and then the success.
        stub.on("GET api/api/billing/ticket/501") {
            // DISCONNECT_AFTER_REQUEST closes the socket once the request is read, so the client
            // gets no response. Otherwise the handler returns a page of the bills whose ticketId
            // is 501.
            if (drop.get()) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) else page(stub.state.bills.filter { it.ticketId == 501L }.map { stub.billJson(it) })
        }
        main.tap(main.getString(R.string.nav_bar_requests), lowest = true)
        main.tap("Сантехник")
        main.scrollTo(main.getString(R.string.request_invoice_button_title))
        // The drop is switched on only now, so that loads made while opening the request still
        // succeed.
        drop.set(true)
        main.tap(main.getString(R.string.request_invoice_button_title))
        main.see(main.getString(R.string.error_title_unspecified_error), main.getString(R.string.button_repeat))
        // Switched off before Repeat, so the retried load returns the С-31 invoice.
        drop.set(false)
        main.touch(main.getString(R.string.button_repeat))
        main.see("С-31")
    }

    /**
     * Checks that request 501's waiting invoice shows the invoices button with a badge of 1, along
     * with a debt warning.
     */
    @Test
    fun waitingInvoiceShowsDebtAndBadge() {
        val vm = graphViewModel(RequestScreenViewModel::class.java)
        vm.init(501, false)
        awaitMain("the invoices button") { vm.container.stateFlow.value.requestInvoicesButtonState is RequestInvoicesButtonState.Visible }
        assertEquals(RequestInvoicesButtonState.Visible(badgeCounter = 1), vm.container.stateFlow.value.requestInvoicesButtonState)
        // The debt state is checked by its class's simple name, "Visible", not by its type.
        assertEquals("Visible", vm.container.stateFlow.value.debtWarningMessageState.javaClass.simpleName)
    }

    /**
     * Builds the new-request form view model and waits until its dynamic fields are filled and its
     * time slots have left Loading, so the events sent afterwards act on a loaded form.
     */
    private fun newRequest(): NewRequestViewModel = graphViewModel(NewRequestViewModel::class.java).apply {
        init(101, 1, null, null, null, null, 11)
        awaitMain("the form") { container.stateFlow.value.dynamicFieldsList.isNotEmpty() && container.stateFlow.value.timeSlotFragmentState.javaClass.simpleName != "Loading" }
    }

    /** In the date picker that shows, touches [day] (paging on to its month) and then its OK button. */
    private fun pickDay(main: Activity, day: LocalDate) {
        // Flattens a view tree depth-first, with each view followed by all of its descendants.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Only the latest dialog, and only while it is showing, is searched for MonthView
        // instances.
        fun months() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { views(it.window!!.decorView) }.orEmpty().filterIsInstance<MonthView>()
        // MonthView months are zero-based, so March 2025 matches year 2025 and month 2. The
        // visible-rect check skips months the pager keeps off screen.
        fun month() = months().firstOrNull { it.year == day.year && it.month == day.monthValue - 1 && it.getGlobalVisibleRect(Rect()) }
        main.await("the date picker") { months().isNotEmpty() }
        // The picker's root view is where touches are sent and where the arrow and OK buttons are
        // found.
        val picker = months().first().rootView
        // The arrow is touched at most once, so [day] must fall in the shown month or the one
        // after it.
        if (month() == null) touch(picker.findViewById<View>(MdtpR.id.mdtp_next_month_arrow)!!)
        main.await("the month of $day") { month() != null }
        val m = month()!!
        // Probes the month view every 4 px and keeps the points whose day equals [day]. If they
        // span x 100 to 140 and y 200 to 236, the touch lands at the cell's centre (120, 218) plus
        // the view's screen offset.
        val cell = (0 until m.height step 4).flatMap { y -> (0 until m.width step 4).map { x -> x to y } }
            .filter { (x, y) -> m.getDayFromLocation(x.toFloat(), y.toFloat()) == day.dayOfMonth }
        val at = IntArray(2).also { m.getLocationOnScreen(it) }
        touch(picker, at[0] + cell.map { it.first }.average().toFloat(), at[1] + cell.map { it.second }.average().toFloat())
        // OK confirms the chosen day and closes the picker.
        touch(picker.findViewById<View>(MdtpR.id.mdtp_ok)!!)
    }

    /** Заявки → "Создать заявку": the common-questions form for the selected address, sent with its description. */
    @Test
    fun newServiceRequest() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_requests), lowest = true)
        main.tap("Создать заявку")
        main.see("Общие вопросы", "ул. Лесная, 5, кв. 12")
        // Leaving and reopening the form checks that its back arrow works before the real send.
        main.back("Общие вопросы")
        main.tap("Создать заявку")
        main.see("Общие вопросы", "ул. Лесная, 5, кв. 12")
        main.type(main.getString(R.string.request_description), "Где взять пропуск для грузчиков?")
        main.tap(main.getString(R.string.order_service))
        main.see("Заявка №10003 создана")
        // The stub appends new requests, so the last one is the one just created.
        val created = stub.state.requests.last()
        // serviceId 6 and itemId 11 are checked next to the typed description.
        assertEquals(listOf<Any?>(6L, 11L, "Где взять пропуск для грузчиков?"), listOf(created.serviceId, created.itemId, created.description))
    }

    /**
     * Услуги → "Сантехник" (here ordered through its form, not as a fast request) → "Заказать": the service's form, its
     * text field filled, a day and a time other than the first free ones chosen by touch.
     */
    @Test
    fun newServiceRequestWithFieldsAndSlot() = mainActivity { main ->
        stub.service(101L).fastTicketCreation = false
        main.tap(main.getString(R.string.nav_bar_services), lowest = true)
        main.tap("Сантехник")
        main.tap("Заказать")
        main.type("Что случилось", "Засор в ванной")
        main.type(main.getString(R.string.request_description), "Вода не уходит")
        main.see("09:00 - 10:00")
        // Takes the second free day, index 1, so the picker has to move off the default day.
        val day = stub.freeSlots(stub.service(101L), LocalDate.now(), LocalDate.now().plusMonths(1)).map { LocalDate.parse(it["date"] as String) }[1]
        // field = true is passed for read-only fields such as date and time.
        main.touch(main.getString(R.string.date_request), field = true)
        pickDay(main, day)
        main.touch(main.getString(R.string.time_request), field = true)
        // Chooses 11:00 and not the first free hour 09:00 seen above, so a wrong default would
        // show up in the slot assertion.
        main.touch("11:00 - 12:00")
        // The date is compared in the DatesHelper.getDateRequest format the screen uses, built
        // from the ISO day string.
        main.await("the day and time chosen") { main.screen().containsAll(listOf(DatesHelper.getDateRequest(day.toString()), "11:00 - 12:00")) }
        main.tap(main.getString(R.string.order_service))
        main.see("создана")
        val created = stub.state.requests.last()
        // Dynamic fields are keyed by the field id as a String ("901"); the slot is checked as a
        // date, from, to map.
        assertEquals(listOf<Any?>("Засор в ванной", "Вода не уходит", mapOf("date" to day.toString(), "from" to "11:00", "to" to "12:00")),
            listOf(created.fieldValues["901"], created.description, created.slot))
    }

    /** A request for someone else: the receiver's name and phone go with it. */
    @Test
    fun newServiceRequestWithReceiver() {
        val vm = newRequest()
        // Field 901 is filled so that the send is not refused for a required field, as
        // newServiceRequestNeedsRequiredFields shows.
        vm.onEvent(NewRequestScreenEvent.SetDynamicField(901, "Засор в ванной"))
        vm.onEvent(NewRequestScreenEvent.OnReceiverToggleClicked(true))
        awaitMain("the receiver fields") { vm.container.stateFlow.value.receiverFragmentState.isReceiverShown }
        vm.onEvent(NewRequestScreenEvent.SetContactPersonName("Анна Петрова"))
        vm.onEvent(NewRequestScreenEvent.SetContactPersonPhone("79161234567"))
        vm.onEvent(NewRequestScreenEvent.SendRequest)
        // Two requests exist before any test sends one, so a size of 3 means this request has
        // arrived.
        awaitMain("the request") { stub.state.requests.size == 3 }
        assertEquals(listOf<Any?>("Анна Петрова", "79161234567"), stub.state.requests.last().let { listOf(it.contactName, it.contactPhone) })
    }

    @Test
    fun newServiceRequestNeedsRequiredFields() {
        val vm = newRequest()
        vm.onEvent(NewRequestScreenEvent.SendRequest)
        awaitMain("the field error") { vm.container.stateFlow.value.dynamicFieldsFillError }
        // After a refusal the waiting placeholder must be off, and the request count must stay at
        // 2.
        assertEquals(false, vm.container.stateFlow.value.showWaitingPlaceholder)
        assertEquals(2, stub.state.requests.size)
    }

    /**
     * Builds the pass form view model and waits until its button state leaves Loading before
     * events are sent.
     */
    private fun kpp(): NewKppCreateRequestViewModel = graphViewModel(NewKppCreateRequestViewModel::class.java).apply {
        init(201, null, null, 11)
        awaitMain("the form") { container.stateFlow.value.buttonState.javaClass.simpleName != "Loading" }
    }

    /** Услуги → "Гостевой пропуск": a pass for two visitors and a car. */
    @Test
    fun newGatePassRequest() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_services), lowest = true)
        main.tap("Гостевой пропуск")
        // The back arrow is found by the add-visitor label, then the pass form is opened again.
        main.back(main.getString(R.string.kpp_screen_add_visitor))
        main.tap("Гостевой пропуск")
        main.tap(main.getString(R.string.kpp_screen_add_visitor))
        main.type(main.getString(R.string.kpp_screen_visitor_fio), "Пётр Смирнов")
        // Index 1 addresses the second visitor's name field, which appears after the add tap.
        main.type(main.getString(R.string.kpp_screen_visitor_fio), "Ольга Смирнова", 1)
        main.type(main.getString(R.string.kpp_screen_transport_number), "B456OP777")
        main.type(main.getString(R.string.kpp_screen_transport_firm), "Киа")
        main.type(main.getString(R.string.kpp_screen_transport_color), "серый")
        // The date field itself only takes focus, so its surrounding box is tapped to open the
        // date dialog.
        main.tapAround(main.getString(R.string.kpp_screen_when_hint))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the date picked in the dialog reach the form before sending.
        shadowOf(Looper.getMainLooper()).idle()
        main.tap(main.getString(R.string.order_service))
        main.see("Заявка №10003 создана")
        val pass = stub.state.requests.last()
        assertEquals("RECEPTION", pass.type)
        val guests = pass.guests.map { it as Map<*, *> }
        // Empty names are dropped before the two visitors' names are compared.
        assertEquals(listOf("Пётр Смирнов", "Ольга Смирнова"), guests.mapNotNull { it["name"] }.filter { it != "" })
        // Only guest entries that carry a car map contribute a number.
        assertEquals(listOf("B456OP777"), guests.mapNotNull { (it["car"] as? Map<*, *>)?.get("number") })
    }

    @Test
    fun gatePassNeedsDateAndVisitor() {
        val vm = kpp()
        vm.onEvent(NewKppCreateRequestScreenEvent.SendRequest)
        // Both errors come from a single send: once the date error is set, the visitor error is
        // read from the same state.
        awaitMain("the errors") { vm.container.stateFlow.value.isDateError }
        assertTrue(vm.container.stateFlow.value.isVisitorError)
        assertEquals(2, stub.state.requests.size)
    }

    @Test
    fun gatePassNeedsValidCarBeforeForeignOne() {
        val vm = kpp()
        vm.onEvent(NewKppCreateRequestScreenEvent.SetWhenDate(Date()))
        vm.onEvent(NewKppCreateRequestScreenEvent.ChangeVisitorName(null, "Пётр Смирнов"))
        // Vehicle 0 gets "B45" with a make, then a second vehicle is added and set to an
        // international number "AB1234". The expected transport error refuses the send, leaving
        // the count at 2.
        vm.onEvent(NewKppCreateRequestScreenEvent.SearchTransports(0, "B45"))
        vm.onEvent(NewKppCreateRequestScreenEvent.ChangeTransportName(0, "Киа"))
        vm.onEvent(NewKppCreateRequestScreenEvent.AddTransport(Transport(index = 1)))
        vm.onEvent(NewKppCreateRequestScreenEvent.SetTransportInternationalNumber(1, true))
        vm.onEvent(NewKppCreateRequestScreenEvent.SearchTransports(1, "AB1234"))
        vm.onEvent(NewKppCreateRequestScreenEvent.ChangeTransportName(1, "Volvo"))
        vm.onEvent(NewKppCreateRequestScreenEvent.SendRequest)
        awaitMain("the transport error") { vm.container.stateFlow.value.isTransportError }
        assertEquals(2, stub.state.requests.size)
    }

    /**
     * Opens the revision form for [id], waits for it to load, and sends [reason]. It does not wait
     * for the result, so callers await the outcome they expect.
     */
    private fun revision(id: Long, reason: String): RevisionScreenViewModel = graphViewModel(RevisionScreenViewModel::class.java).apply {
        init(id)
        awaitMain("the request") { container.stateFlow.value.revisionFragmentState.javaClass.simpleName != "Loading" }
        onEvent(RevisionScreenEvent.SetReason(reason))
        onEvent(RevisionScreenEvent.OnSendRevisionButtonClick)
    }

    /** Заявки → Архив → "Вернуть на доработку" on a done request, with a reason. */
    @Test
    fun sendBackForRevision() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_requests), lowest = true)
        main.tap(main.getString(R.string.archived_requests))
        main.tap(main.getString(R.string.send_back_for_revision))
        main.see("№ 502")
        main.back(main.getString(R.string.request_comment))
        main.tap(main.getString(R.string.send_back_for_revision))
        main.type(main.getString(R.string.request_comment), "Розетка снова искрит")
        main.scrollTo(main.getString(R.string.send))
        main.tap(main.getString(R.string.send))
        main.see(main.getString(R.string.successfully_submitted_for_revision))
        // The request's state is read from the stub, where the revision moved it to
        // WAIT_TO_ASSIGN.
        assertEquals("WAIT_TO_ASSIGN", ticket(502).state)
        assertEquals("Розетка снова искрит", stub.state.comments.last().message)
    }

    /** The request's registered slot on a later day than the first free one keeps its day and hour, though that hour is earlier. */
    @Test
    fun revisionKeepsLaterRegisteredSlot() {
        // Turns on the calendar for service 102, so its free slots can be listed.
        stub.service(102L).withCalendar = true
        val days = stub.freeSlots(stub.service(102L), LocalDate.now(), LocalDate.now().plusMonths(1)).map { it["date"] as String }
        // Request 503, for the same user and address, takes 09:00 on the first free day.
        stub.state.requests.add(Ticket(id = 503, userId = ticket(502).userId, itemId = 11, serviceId = 102, state = "IN_PROGRESS",
            slot = mapOf("date" to days[0], "from" to "09:00", "to" to "10:00")))
        // Request 502's own slot is set to 09:00 on the second free day. The revision form must
        // show that day and hour, not an earlier free slot.
        ticket(502).slot = mapOf("date" to days[1], "from" to "09:00", "to" to "10:00")
        val vm = graphViewModel(RevisionScreenViewModel::class.java).apply { init(502) }
        awaitMain("the slot") { vm.container.stateFlow.value.timeSlotFragmentState is TimeSlotFragmentState.Loaded }
        val slot = vm.container.stateFlow.value.timeSlotFragmentState as TimeSlotFragmentState.Loaded
        assertEquals(listOf(DatesHelper.getDateRequest(days[1]), "09:00 - 10:00"), listOf(slot.dateText, slot.timeText))
    }

    @Test
    fun revisionRules() {
        // A reason of only spaces counts as blank and raises the reason error without a send.
        val blank = revision(502, "  ")
        awaitMain("the reason error") { blank.container.stateFlow.value.showReasonError }
        // Request 501 is still IN_PROGRESS; sending it back ends in an error dialog.
        val open = revision(501, "Не пришёл мастер")
        awaitMain("the server's refusal") { open.container.stateFlow.value.errorDialogState.javaClass.simpleName == "Visible" }
        // Neither refusal changed a state: 502 stays SOLVED and 501 stays IN_PROGRESS.
        assertEquals("SOLVED", ticket(502).state)
        assertEquals("IN_PROGRESS", ticket(501).state)
    }
}
