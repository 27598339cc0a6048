package ru.velrefen.modern.services

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.model.meters.MeterValue
import ru.velrefen.graphViewModel
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenEvent
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenViewModel
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState
import ru.velrefen.modern.ui.screens.meters.history.MeterHistoryScreenViewModel
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenEvent
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenViewModel
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenEvent
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenPageState
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenViewModel
import ru.velrefen.signInResident

/** Job 42: meters of the resident's first address (list, search, readings, history, rename) while the reading window is open. */
@RunWith(RobolectricTestRunner::class)
class MetersTest {
    private val stub = backendStub().apply { signInResident(); state.items.forEach { it.meterFrom = 1; it.meterTo = 31 } }
    private val coldWater = stub.state.meters.first { it.id == 71L }

    @After
    fun stop() = stub.shutdown()

    private fun MeterListScreenViewModel.numbers() =
        (container.stateFlow.value.pageState as? MeterListScreenPageState.Loaded)?.meterInfoList?.map { it.meterNumber }

    private fun input(meterId: Long) = graphViewModel(MeterInputScreenViewModel::class.java, SavedStateHandle(mapOf("meterId" to meterId))).also {
        awaitMain("the meter") { it.container.stateFlow.value.meterLabelState is MeterLabelState.Loaded }
    }

    private fun MeterInputScreenViewModel.send(value: String) {
        onEvent(MeterInputScreenEvent.OnPrimaryValueChange(0, value))
        onEvent(MeterInputScreenEvent.OnStoreMeterValues)
    }

    @Test
    fun meterListSearchReadingHistoryAndRename() {
        val list = graphViewModel(MeterListScreenViewModel::class.java, SavedStateHandle())
        list.init(true, null)
        awaitMain("the meters") { list.numbers() != null }
        assertEquals(listOf("CW-0071", "HW-0072", "EL-0073"), list.numbers())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.onEvent(MeterListScreenEvent.OnChangeSearchString("hw"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain("the search") { list.numbers() == listOf("HW-0072") }

        val input = input(71)
        input.send("125")
        awaitMain("the sent reading") { input.container.stateFlow.value.newValueSuccessSendDialogState is DialogState.Visible }
        val today = LocalDate.now()
        assertEquals(125.0, coldWater.values.single { it.year == today.year && it.month == today.monthValue }.t1, 0.0)

        val history = graphViewModel(MeterHistoryScreenViewModel::class.java, SavedStateHandle(mapOf("meterId" to 71L)))
        awaitMain("the meter") { history.container.stateFlow.value.meterLabelState is MeterLabelState.Loaded }
        val rows = object : PagingDataPresenter<Any>() { override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) = Unit }
        history.viewModelScope.launch { history.metersPager.collectLatest { rows.collectFrom(it) } }
        awaitMain("the history") { rows.size == 6 }
        assertEquals(listOf(today.year, 125.0, 2025, 120.5, 2024, 114.3),
            rows.snapshot().items.map { if (it is MeterValue) it.tariff1!!.value else it })

        val rename = graphViewModel(MeterChangeNameScreenViewModel::class.java, SavedStateHandle())
        awaitMain("the meters to rename") { rename.container.stateFlow.value.meterList.size == 3 }
        rename.onEvent(MeterChangeNameScreenEvent.OnSaveChangedName(rename.container.stateFlow.value.meterList[1], "Ванная", "saved"))
        awaitMain("the new name kept") { LocalSettingsHelper.meterNewNameList.any { it.id == 72L } }
        // the name stays on this device: the meters as loaded next carry it
        val again = graphViewModel(MeterChangeNameScreenViewModel::class.java, SavedStateHandle())
        awaitMain("the meters again") { again.container.stateFlow.value.meterList.size == 3 }
        assertEquals(listOf(null, "Ванная", null), again.container.stateFlow.value.meterList.map { it.changedName })
    }

    @Test
    fun readingChecksLessThanLastTooBigAndClosedWindow() {
        val input = input(71)
        // less than the last reading: the backend's prompt stands under the tariff
        input.send("100")
        awaitMain("the prompt") { input.container.stateFlow.value.meterInputState.tariff1State?.errorPrompt == "Less than the last reading 120.5" }

        // much more than usual: the too-big dialog first, nothing stored; confirming sends it without the check
        input.send("200")
        awaitMain("the too-big dialog") { input.container.stateFlow.value.newValueTooBigDialogState is DialogState.Visible }
        assertEquals(2, coldWater.values.size)
        input.onEvent(MeterInputScreenEvent.OnHideNewValueTooBigDialog)
        input.onEvent(MeterInputScreenEvent.OnStoreBigMeterValues)
        awaitMain("the stored reading") { coldWater.values.size == 3 }
        assertEquals(200.0, coldWater.values.last().t1, 0.0)

        // outside the reading window the backend refuses: its message in the error dialog
        stub.state.items.forEach { it.meterFrom = LocalDate.now().dayOfMonth % 28 + 1; it.meterTo = it.meterFrom }
        input.send("210")
        awaitMain("the refusal") { input.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible }
        assertTrue((input.container.stateFlow.value.errorDialogState as ErrorDialogState.Visible).message!!.startsWith("Readings are taken from"))
        assertEquals(200.0, coldWater.values.last().t1, 0.0)
    }
}
