/*
 * Signs a resident in on the backend stub, then checks the dashboard's banners and the
 * after-payment advert through two view models. The dashboard's state flow must fill with the
 * client banners. MainViewModel's check for the AFTER_PAY section must show the advert once and
 * report the showing to the stub, so a later MainViewModel shows nothing.
 */
package ru.velrefen.modern.intercom

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.graphViewModel
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.presentation.components.advert_dialog.AdvertDialogState
import ru.velrefen.modern.ui.screens.dashboard.DashboardViewModel
import ru.velrefen.modern.ui.screens.main.MainViewModel
import ru.velrefen.signInResident

/** The dashboard's banner carousel and the advert dialog after a payment, shown once a session. */
@RunWith(RobolectricTestRunner::class)
class BannersTest {
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    @Test
    fun carouselShowsBannersAndTheAfterPayAdvertOnlyOnce() {
        val dashboard = graphViewModel(DashboardViewModel::class.java, SavedStateHandle())
        dashboard.init(true)
        awaitMain("the carousel") { dashboard.container.stateFlow.value.clientBanners.isNotEmpty() }
        // Only the carousel banner is listed; the after-payment advert is not among them.
        assertEquals(listOf("Оплата без комиссии"), dashboard.container.stateFlow.value.clientBanners.map { it.title })

        val main = graphViewModel(MainViewModel::class.java, SavedStateHandle())
        main.checkAdvertBannerToShow(BannerSection.AFTER_PAY)
        awaitMain("the advert") { main.advertModalDialogState.value is AdvertDialogState.Visible }
        assertEquals("Спасибо за оплату", (main.advertModalDialogState.value as AdvertDialogState.Visible).clientBanner.title)
        // The stub must record the showing before the second check.
        awaitMain("the banner marked shown") { stub.state.banners.single { it.id == 1102L }.shownTo.isNotEmpty() }

        main.hideAdvertDialog()
        val again = graphViewModel(MainViewModel::class.java, SavedStateHandle())
        again.checkAdvertBannerToShow(BannerSection.AFTER_PAY)
        // Withholding the advert changes no state, so there is nothing to wait for. The test waits
        // a fixed 1.5 s (now plus 1500 ms) and then expects the dialog still to be Gone.
        val settled = System.currentTimeMillis() + 1500
        awaitMain("the second check") { System.currentTimeMillis() > settled }
        assertEquals(AdvertDialogState.Gone, again.advertModalDialogState.value)
    }
}
