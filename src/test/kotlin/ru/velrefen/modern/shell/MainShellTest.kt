/*
 * Runs MainViewModel and MainActivity against a backend stub with a resident signed in. It checks
 * each bottom-bar badge against the stub's data, and that a push bundle handed over before init
 * surfaces only after init completes. It also checks that logout reports an error and keeps the
 * session when no device address is stored, and that a UserLogout event clears the token and
 * session and starts StartActivity. Each test builds its own view model through graphViewModel.
 */
package ru.velrefen.modern.shell

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.backendStub
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.awaitMain
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.navigation.DashboardRoute
import ru.velrefen.modern.ui.navigation.MeterListRoute
import ru.velrefen.modern.ui.navigation.PaymentsRoute
import ru.velrefen.modern.ui.navigation.RequestsRoute
import ru.velrefen.modern.ui.navigation.ServicesRoute
import ru.velrefen.modern.ui.screens.main.MainViewModel
import ru.velrefen.signInResident
import stubserver.meterDue

/** The main shell, beyond what StartTour covers: the bottom bar's badges, a push bundle held until the start, and log-out. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * Built and signed in as a field initializer, so every test starts with a token and a session;
     * JUnit makes a new instance per test, so each test gets its own stub, shut down after it.
     */
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    @Test
    fun bottomBarCountsWhatTheBackendHolds() {
        val user = stub.state.users.first()
        // This COMMENT notification on request 501 is the news that makes the requests badge 1
        // below.
        stub.state.requests.first { it.id == 501L }.notifications += "COMMENT"
        val vm = graphViewModel(MainViewModel::class.java, SavedStateHandle())
        vm.refreshBadges()
        fun badges() = vm.bottomNavigationItems.value.associate { it.route to it.badgeCount }
        // Badges arrive asynchronously, so the wait covers both payments and requests; waiting on
        // one alone could assert while the other is still 0.
        awaitMain("the badges") { badges()[PaymentsRoute.ROUTE] != 0L && badges()[RequestsRoute.ROUTE] != 0L }
        // The expected meter badge is counted from the stub itself: meters on the user's items
        // that the stub reports as due.
        val meters = stub.state.meters.count { it.itemId in user.itemIds && stub.meterDue(it) }.toLong()
        // payments: one utilities and one repair debt, one waiting service bill; requests: one with news
        assertEquals(mapOf(DashboardRoute.ROUTE to 0L, ServicesRoute.ROUTE to 0L, RequestsRoute.ROUTE to 1L,
            PaymentsRoute.ROUTE to 3L, MeterListRoute.ROUTE to meters), badges())
    }

    @Test
    fun pushBundleWaitsUntilTheShellHasStarted() {
        val vm = graphViewModel(MainViewModel::class.java, SavedStateHandle())
        val bundle = Bundle().apply { putString("type", "NEWS") }
        vm.updateNavigationBundle(bundle)
        // Before init the bundle is held back, so the exposed value stays null.
        assertNull(vm.navigationBundle.value)
        vm.init()
        awaitMain("the start") { vm.initComplete.value }
        awaitMain("the bundle") { vm.navigationBundle.value === bundle }
        // Init also leaves contact id 101 in LocalSettingsHelper.
        assertEquals(101L, LocalSettingsHelper.contactId)
    }

    @Test
    fun logOutWithoutADeviceAddressKeepsTheSession() {
        var result: String? = null
        // No deviceAddress is set in this test, so logout takes its error callback; the result is
        // read right after the call, so the callback must run before logout returns.
        graphViewModel(MainViewModel::class.java, SavedStateHandle()).logout({ result = "ok" }, { result = "error" })
        assertEquals("error", result)
        // The failed logout leaves both the local token and the stub's session for user 1 in
        // place.
        assertNotNull(LocalSettingsHelper.accessToken)
        assertTrue(stub.sessions.values.any { it.userId == 1L })
    }

    @Test
    fun userLogoutEventTakesTheShellBackToTheStart() {
        // With a device address stored, this logout can go through, unlike the test above.
        LocalSettingsHelper.deviceAddress = "device-1"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper lets the activity's startup work finish before the event is sent.
        shadowOf(Looper.getMainLooper()).idle()
        GlobalEventProvider.sendEvent(GlobalEvent.UserLogout)
        // Matching only the end of the class name keeps the check independent of the package.
        awaitMain("the start screen") { shadowOf(main).nextStartedActivity?.component?.shortClassName?.endsWith(".StartActivity") == true }
        assertNull(LocalSettingsHelper.accessToken)
        assertTrue(stub.sessions.values.none { it.userId == 1L })
    }
}
