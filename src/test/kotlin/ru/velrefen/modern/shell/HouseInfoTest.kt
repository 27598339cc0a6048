/*
 * Uses the signed-in stub provided by SignedIn. It opens house info from the dashboard's top-bar
 * icon, checks the HouseInfoScreenViewModel state against the stub's house data, and opens the
 * document in the viewer route. It then checks that the PDF was stored locally and marked viewed
 * in the stub. Finally it switches the model to another address and checks the house reloads for
 * it.
 */
package ru.velrefen.modern.shell

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.SignedIn
import ru.velrefen.await
import ru.velrefen.mainActivity
import ru.velrefen.modern.ui.navigation.WebViewScreenRoute
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenEvent
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenViewModel
import ru.velrefen.modern.ui.screens.house_info.components.HouseInfoFragmentState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenViewModel
import ru.velrefen.navController
import ru.velrefen.screenModel
import ru.velrefen.see
import ru.velrefen.tapIcon
import ru.velrefen.scrollDown

/** House info with its documents, opened by the dashboard's house icon; a document opens in the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
class HouseInfoTest : SignedIn() {

    @Test
    fun showsTheHouseOfTheChosenAddressAndOpensItsPdfInTheApp() = mainActivity { main ->
        val unread = stub.state.documents.single { it.id == 1001L }.apply { viewed = false }
        main.see("Платежи")
        main.tapIcon("app_top_bar_trailing_icon")
        main.see("ул. Лесная, 5", "+7 495 000-00-01")
        val vm = main.screenModel(HouseInfoScreenViewModel::class.java)
        val shown = vm.state.houseInfoFragmentState as HouseInfoFragmentState.Loaded
        // The image URL is the stub's base url plus the photo path.
        assertEquals(stub.url + "files/photos/house1.png", shown.imageUrl)
        shown.additionalHouseInfoFragmentData!!.let {
            assertEquals(listOf("9", "01.01.1998", "77:01:0001001:1001"), listOf(it.floorsCount, it.dateOfConstruction, it.cadastralNumber))
        }
        // The house has exactly one document; its url must match the viewer's navigation argument.
        val document = shown.documentsList!!.single()

        // Scrolling 2000 pixels brings the house details and the document card into view.
        main.scrollDown(2000f)
        main.see("Этажей", "Год постройки")
        assertFalse(unread.viewed) // its preview shown, the document not yet read
        main.tapIcon("card_image_tag") // the document's card shows its preview
        main.await("the PDF viewer") { main.navController.currentBackStackEntry?.destination?.route == WebViewScreenRoute.ROUTE }
        assertEquals(document.url, main.navController.currentBackStackEntry!!.arguments!!.getString(WebViewScreenRoute.URL))
        val pdf = main.screenModel(WebViewScreenViewModel::class.java)
        // An empty url means the viewer has not finished loading the file yet.
        main.await("the PDF") { pdf.state.url.isNotEmpty() }
        assertTrue(pdf.state.isPdf && pdf.state.isOnLocalStorage)
        assertEquals("Договор управления.pdf", pdf.state.title)
        assertTrue(unread.viewed)

        // the other address, chosen before going back: on its return the screen's LaunchedEffect runs init() again
        val other = (vm.state.addressState as AddressState.Loaded).configurationItemsList!!.first { it.id == 12L }
        vm.onEvent(HouseInfoScreenEvent.OnSelectAddress(other))
        main.await("the other house") { (vm.state.houseInfoFragmentState as? HouseInfoFragmentState.Loaded)?.name == "ул. Садовая, 8" }
        // The second house has no additional info, so that part of the state is null.
        assertNull((vm.state.houseInfoFragmentState as HouseInfoFragmentState.Loaded).additionalHouseInfoFragmentData)
    }
}
