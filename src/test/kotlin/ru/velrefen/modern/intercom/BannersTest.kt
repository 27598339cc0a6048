/*
 * Checks banners against a backend stub with a resident signed in. One test covers the dashboard
 * view model's carousel and the after-payment advert, which the main view model shows once and
 * which the stub records as shown. The other test opens the advert dialog in a running main
 * activity and touches its unlabeled mark, which opens a tooltip with the advertiser's legal name.
 * View models come from the app graph and are polled with awaitMain. The dialog test finds Compose
 * semantics nodes and touches them at screen coordinates.
 */
package ru.velrefen.modern.intercom

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.frame
import ru.velrefen.graphViewModel
import ru.velrefen.mainActivity
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.presentation.components.advert_dialog.AdvertDialogState
import ru.velrefen.modern.ui.screens.dashboard.DashboardViewModel
import ru.velrefen.modern.ui.screens.main.MainViewModel
import ru.velrefen.nodes
import ru.velrefen.see
import ru.velrefen.signInResident
import ru.velrefen.texts
import ru.velrefen.touch

/** The dashboard's banner carousel and the advert dialog after a payment, shown once a session. */
@RunWith(RobolectricTestRunner::class)
class BannersTest {
    /**
     * Each test starts on a fresh stub with the resident signed in, and stop shuts that stub down
     * after each test.
     */
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    @Test
    fun carouselShowsBannersAndTheAfterPayAdvertOnlyOnce() {
        val dashboard = graphViewModel(DashboardViewModel::class.java, SavedStateHandle())
        dashboard.init(true)
        // init(true) loads in the background, so the banner list is polled until it fills before
        // its titles are compared.
        awaitMain("the carousel") { dashboard.container.stateFlow.value.clientBanners.isNotEmpty() }
        assertEquals(listOf("Оплата без комиссии"), dashboard.container.stateFlow.value.clientBanners.map { it.title })

        val main = graphViewModel(MainViewModel::class.java, SavedStateHandle())
        main.checkAdvertBannerToShow(BannerSection.AFTER_PAY)
        awaitMain("the advert") { main.advertModalDialogState.value is AdvertDialogState.Visible }
        assertEquals("Спасибо за оплату", (main.advertModalDialogState.value as AdvertDialogState.Visible).clientBanner.title)
        // The stub adds the viewer to banner 1102's shownTo list; waiting for that entry makes
        // sure the second check below finds the banner already marked as shown.
        awaitMain("the banner marked shown") { stub.state.banners.single { it.id == 1102L }.shownTo.isNotEmpty() }

        main.hideAdvertDialog()
        val again = graphViewModel(MainViewModel::class.java, SavedStateHandle())
        again.checkAdvertBannerToShow(BannerSection.AFTER_PAY)
        // A state that must not change cannot be awaited, so the test lets 1.5 seconds of wall
        // time pass for the second view model's check to settle, then expects the dialog to stay
        // Gone.
        val settled = System.currentTimeMillis() + 1500
        awaitMain("the second check") { System.currentTimeMillis() > settled }
        assertEquals(AdvertDialogState.Gone, again.advertModalDialogState.value)
    }

    /** The text of every window the app shows: the activity's, its dialogs' and its popups' (a tooltip's). */
    @Suppress("UNCHECKED_CAST")
    private fun windowTexts(): List<String> {
        // WindowManagerGlobal's private mViews list holds the root view of every window the app
        // has added, so reading it by reflection also reaches popup windows that lie outside the
        // activity's own view tree.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        // toList copies the root list before the texts of each root are collected.
        return views.toList().flatMap { texts(it) }
    }

    @Test
    fun advertDialogShowsItsAdvertiserOnATouchBesideTheCloseButton() = mainActivity { main ->
        ShadowChoreographer.setPaused(true) // frames wait for the clock: with the tooltip's popup open, Robolectric would run frames without end
        // The advert is requested through the global event channel rather than by a view model
        // call, so the main activity's own handling opens the dialog.
        GlobalEventProvider.sendEvent(GlobalEvent.CheckAdvertBanner(BannerSection.AFTER_PAY))
        main.see("Спасибо за оплату")
        // The latest dialog's decor view is both the root searched for the mark and the origin for
        // the touch.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // the mark that opens the advertiser's tooltip: a tappable node with neither text nor a description
        fun mark() = nodes(dialog).firstOrNull {
            it.config.contains(SemanticsActions.OnClick) && it.texts().isEmpty() && !it.config.contains(SemanticsProperties.ContentDescription)
        }
        // Each poll first calls frame on the activity, because while the choreographer is paused,
        // frames do not run on their own.
        main.await("the advertiser's mark") { main.frame(); mark() != null }
        // boundsInWindow is measured from the dialog's window, so the window's screen position is
        // added to the node's center to give the screen point that touch needs.
        val at = IntArray(2).also { dialog.getLocationOnScreen(it) }
        mark()!!.boundsInWindow.center.let { touch(dialog, at[0] + it.x, at[1] + it.y) }
        // The expected text is the advertiser label, then a colon and a space, then the stub's
        // legal name; it is looked for in every window because the tooltip opens in a popup of its
        // own.
        main.await("the advertiser") { windowTexts().any { it == main.getString(R.string.label_advertiser_info) + ": " + stub.state.config.legalName } }
    }
}
