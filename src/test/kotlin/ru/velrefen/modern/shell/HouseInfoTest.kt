package ru.velrefen.modern.shell

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenEvent
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenSideEffect
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenViewModel
import ru.velrefen.modern.ui.screens.house_info.components.HouseInfoFragmentState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.record
import ru.velrefen.signInResident

/** Job 17: house info with its documents, for the user's base address and then another chosen one. */
@RunWith(RobolectricTestRunner::class)
class HouseInfoTest {
    private val stub = backendStub().apply { signInResident() }

    @After
    fun stop() = stub.shutdown()

    @Test
    fun showsTheHouseOfTheChosenAddressAndOpensItsPdfInTheApp() {
        LocalSettingsHelper.userBaseConfigurationItemId = 11L
        val vm = graphViewModel(HouseInfoScreenViewModel::class.java, SavedStateHandle())
        val effects = vm.container.sideEffectFlow.record()
        vm.init()
        fun house() = vm.container.stateFlow.value.houseInfoFragmentState as? HouseInfoFragmentState.Loaded
        awaitMain("the house") { house() != null }
        val shown = house()!!
        assertEquals("ул. Лесная, 5", shown.name)
        assertEquals("+7 495 000-00-01", shown.phoneNumber)
        assertEquals(stub.url + "files/photos/house1.png", shown.imageUrl)
        assertEquals("72", shown.additionalHouseInfoFragmentData!!.flatsCount)
        assertEquals("77:01:0001001:1001", shown.additionalHouseInfoFragmentData!!.cadastralNumber)
        val document = shown.documentsList!!.single()
        assertEquals("Договор управления.pdf", document.name)

        vm.onEvent(HouseInfoScreenEvent.OnDocumentClick(document.url!!, document.name!!))
        awaitMain("the PDF viewer") { effects.isNotEmpty() }
        assertEquals(document.url, (effects.single() as HouseInfoScreenSideEffect.OpenPdfViewerScreenSideEffect).documentUrl)

        val other = (vm.container.stateFlow.value.addressState as AddressState.Loaded).configurationItemsList!!.first { it.id == 12L }
        vm.onEvent(HouseInfoScreenEvent.OnSelectAddress(other))
        awaitMain("the other house") { house()?.name == "ул. Садовая, 8" }
        assertNull(house()!!.additionalHouseInfoFragmentData)
        assertEquals(emptyList<Any>(), house()!!.documentsList.orEmpty())
    }
}
