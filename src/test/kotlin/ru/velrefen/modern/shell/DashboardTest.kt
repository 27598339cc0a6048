/*
 * Drives the dashboard view model from the app's dependency graph against a stub backend with a
 * signed-in resident. Each test loads the model, blocks on the main looper until loading ends, and
 * then asserts on its state flow or its pager. Tests steer what the backend returns by changing
 * the stub's state, either before the load or between a load and a refresh. One test goes through
 * the main activity's UI instead, and the stub is shut down after every test.
 */
package ru.velrefen.modern.shell

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.velrefen.R
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.graphViewModel
import ru.velrefen.mainActivity
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.dashboard.DashboardScreenEvent
import ru.velrefen.modern.ui.screens.dashboard.DashboardViewModel
import ru.velrefen.modern.ui.screens.dashboard.EmptyDashboardScreenFragment
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.dashboard.components.popular_services.PopularServicesState
import ru.velrefen.scrollTo
import ru.velrefen.see
import ru.velrefen.signInResident
import ru.velrefen.tap

/** The dashboard through its view model from the app's Hilt graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * The resident is signed in while the test instance is built, so a session already exists
     * before any view model loads. JUnit builds a fresh instance for each test, so edits to
     * stub.state stay within one test.
     */
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    /**
     * Returns only once isLoading has cleared after init(false), so callers read a settled state
     * and not the first loading emission.
     */
    private fun loaded(): DashboardViewModel = graphViewModel(DashboardViewModel::class.java, SavedStateHandle()).apply {
        init(false)
        awaitMain("the dashboard") { !container.stateFlow.value.isLoading }
    }

    /**
     * Throws if the summary is not Loaded or its debts are null, which turns a failed load into a
     * test failure. With duplicate types, associate keeps the last sum.
     */
    private fun debts(vm: DashboardViewModel) =
        (vm.container.stateFlow.value.summaryPaymentsState as SummaryPaymentsState.Loaded).debts!!.associate { it.getType() to it.sum }

    @Test
    fun showsTheSeededDebtsBannersServicesAndAdvertsAndRefreshes() {
        val vm = loaded()
        val state = vm.container.stateFlow.value
        // The bulk total is the sum of the other two: 3450.75 + 820.0 = 4270.75.
        assertEquals(mapOf(PaymentInfoServiceType.UTILITIES to 3450.75, PaymentInfoServiceType.REPAIR to 820.0,
            PaymentInfoServiceType.BULK_TOTAL_PAYMENT to 4270.75), debts(vm))
        assertEquals(listOf("Оплата без комиссии"), state.clientBanners.map { it.title })
        assertEquals(listOf("Сантехник"), (state.popularServicesState as PopularServicesState.Success).popularServices!!.map { it.serviceName })
        assertTrue(state.intercomServicesState.isIntercomsShown)
        // Loading stores configuration item 11 as the selected one, the same item whose repairs
        // balance the refresh below changes.
        assertEquals(11L, LocalSettingsHelper.userSelectedConfigurationItemId)
        assertEquals(listOf("Отключение горячей воды", "Собрание жильцов"), vm.advertPager.firstPage().map { it.title })

        // pull to refresh after the repair debt is paid elsewhere: the summary shows what the backend now holds
        stub.state.items.first { it.id == 11L }.repairsBalance = 0.0
        // After the refresh, the summary must reflect the backend's new balances rather than the
        // values cached by the first load.
        vm.onEvent(DashboardScreenEvent.OnRefresh)
        // The wait checks the debt count and not just Loaded, because the earlier Loaded state
        // with three entries is still present until the refresh lands. The safe cast lets the wait
        // pass over a non-loaded state in between.
        awaitMain("the refreshed summary") { (vm.container.stateFlow.value.summaryPaymentsState as? SummaryPaymentsState.Loaded)?.debts?.size == 1 }
        // With only the utilities debt left, the bulk total entry disappears as well.
        assertEquals(mapOf(PaymentInfoServiceType.UTILITIES to 3450.75), debts(vm))
    }

    @Test
    fun placeholderOnlyWhenEverySectionIsEmpty() {
        // With intercom off and off-cameras on, no intercom service is shown, so the intercom
        // section counts as empty for the placeholder.
        stub.state.config.toggles.first { it["name"] == "intercom" }["enabled"] = false
        stub.state.config.toggles.first { it["name"] == "intercom.off-cameras" }["enabled"] = true
        val vm = loaded()
        assertFalse(vm.container.stateFlow.value.intercomServicesState.isAnyIntercomsServicesShown)
        // Only two of the three remaining sections are reported empty here, and popular services
        // is still outstanding.
        vm.onEvent(DashboardScreenEvent.SetEmptyFragment(EmptyDashboardScreenFragment.PAYMENTS_FRAGMENT))
        vm.onEvent(DashboardScreenEvent.SetEmptyFragment(EmptyDashboardScreenFragment.ADVERTS_FRAGMENT))
        // Idling, sleeping and idling again lets pending and slightly delayed main-thread work
        // run, so the negative check below reflects a settled state and not unprocessed events.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.container.stateFlow.value.isEmptyDashboardScreenPlaceholderShown)
        // Once the last section reports empty, every section is empty and the placeholder shows.
        vm.onEvent(DashboardScreenEvent.SetEmptyFragment(EmptyDashboardScreenFragment.POPULAR_SERVICES_FRAGMENT))
        awaitMain("the placeholder") { vm.container.stateFlow.value.isEmptyDashboardScreenPlaceholderShown }
    }

    @Test
    fun refusedSessionShowsTheErrorDialogAndNoDebts() {
        stub.sessions.clear() // the backend refuses every token the app holds (access, refresh, legacy)
        // Loading still finishes with a refused session, and the failure shows up as an error
        // dialog rather than a loaded summary.
        val vm = loaded()
        assertTrue(vm.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible)
        assertFalse(vm.container.stateFlow.value.summaryPaymentsState is SummaryPaymentsState.Loaded)
    }

    @Test
    fun advertisingLabelOpensTheAdvertiserSheetUnderItsTitle() = mainActivity { main ->
        main.scrollTo(main.getString(R.string.label_advertising_banner))
        main.tap(main.getString(R.string.label_advertising_banner))
        // The expected legal name is read from the stub's config, so changing config.legalName
        // moves the expectation with it.
        main.see(main.getString(R.string.header_advertiser_modal_bottom_sheet), stub.state.config.legalName, "stand-in-")
    }
}
