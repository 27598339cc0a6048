/*
 * Exercises the meters feature against the stub from backendStub(), in two ways. UI tests run
 * through mainActivity, tapping, typing and reading the visible text.
 * readingChecksTooBigAndClosedWindow builds MeterInputScreenViewModel from the graph and drives it
 * with events. Each test instance builds its own signed-in stub, whose reading window is opened
 * for every day, and shuts it down after the test. Assertions read the stub's stored meter values,
 * so they check what reached the backend and not only what the screen shows.
 */
package ru.velrefen.modern.services

import androidx.lifecycle.SavedStateHandle
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.backendStub
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.graphViewModel
import ru.velrefen.mainActivity
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenEvent
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenViewModel
import ru.velrefen.screen
import ru.velrefen.see
import ru.velrefen.signInResident
import ru.velrefen.tap
import ru.velrefen.type

/** Meters of the resident's first address (list, search, readings, history, rename) while the reading window is open. */
@RunWith(RobolectricTestRunner::class)
class MetersTest {
    /**
     * A window from day 1 to day 31 covers every day of any month, so the tests pass whatever
     * today's date is; readingChecksTooBigAndClosedWindow later narrows it to a single day.
     */
    private val stub = backendStub().apply { signInResident(); state.items.forEach { it.meterFrom = 1; it.meterTo = 31 } }
    /**
     * This is the stub's own meter object, so its values list grows as the app stores readings and
     * can be counted directly; it starts with two values.
     */
    private val coldWater = stub.state.meters.first { it.id == 71L }

    @After
    fun stop() = stub.shutdown()

    /**
     * The "meterId" entry in the SavedStateHandle tells the model which meter to open. The model
     * is returned only after its label state is Loaded, so send() never acts on a meter that is
     * not yet known.
     */
    private fun input(meterId: Long) = graphViewModel(MeterInputScreenViewModel::class.java, SavedStateHandle(mapOf("meterId" to meterId))).also {
        awaitMain("the meter") { it.container.stateFlow.value.meterLabelState is MeterLabelState.Loaded }
    }

    /**
     * The value is put into the first primary field (index 0) before the store event, so the store
     * submits the new text.
     */
    private fun MeterInputScreenViewModel.send(value: String) {
        onEvent(MeterInputScreenEvent.OnPrimaryValueChange(0, value))
        onEvent(MeterInputScreenEvent.OnStoreMeterValues)
    }

    @Test
    fun meterListSearchReadingHistoryAndRename() = mainActivity { main ->
        main.tap(main.getString(R.string.nav_bar_meters), lowest = true)
        main.see("CW-0071", "Передайте показания до 31 числа")
        main.tap("Передать показания")
        main.see("CW-0071", "120.5 м³")
        main.type("", "125", keys = true) // key by key, as far as the meter's capacity (99999.999) lets
        // Field index 1 takes the fraction, so "125" and "7" together give the 125.7 asserted
        // below.
        main.type("", "7", 1, keys = true)
        main.tap("Передать")
        main.tap("Хорошо")
        main.see("Показания переданы")
        // The reading is looked up by today's year and month and must be the only one there, so a
        // second store in the same month fails this check.
        val today = LocalDate.now()
        assertEquals(125.7, coldWater.values.single { it.year == today.year && it.month == today.monthValue }.t1, 0.0)

        main.tap("История")
        // 5.2 is the consumption: 125.7 − 120.5.
        main.see("История", "125.7", "5.2")
        main.onBackPressedDispatcher.onBackPressed()
        main.tap(main.getString(R.string.edit))
        main.see("HW-0072", "Горячая вода")
        main.type("", "Ванная", 1, done = true)
        // The rename is checked in LocalSettingsHelper, in the entry for meter 72, and not in the
        // stub.
        main.await("the new name kept") { LocalSettingsHelper.meterNewNameList.any { it.id == 72L && it.changedName == "Ванная" } }
        main.see(main.getString(R.string.meter_save_name)) // the screen has taken the save: its snackbar, and the list's reload on return
        // the name stays on this device: the list, reloaded on return and searched, shows it for that meter alone
        main.onBackPressedDispatcher.onBackPressed()
        main.see("Поиск счётчиков")
        // Lower-case "hw" finds "HW-0072", so the search ignores case here.
        main.type("", "hw")
        main.see("HW-0072", "Ванная")
        // No line on the screen contains CW-0071, so the search has hidden the other meter.
        assertTrue(main.screen().none { "CW-0071" in it })

        // its reading, under the last one, is refused: the backend's prompt under the field
        main.tap("Передать показания")
        main.see("HW-0072", "80.1 м³")
        // 79 is below the last reading of 80.1, which triggers the refusal.
        main.type("", "79", keys = true)
        main.tap("Передать")
        main.see("Меньше прошлого показания 80.1")
        // Meter 72 still holds its single seeded value, so nothing was stored after the refusal.
        assertEquals(1, stub.state.meters.first { it.id == 72L }.values.size)
    }

    @Test
    fun wholeNumberMeterTakesItsReadingWithTheKeyboardsDone() = mainActivity { main ->
        coldWater.capacity = "99999" // no fractional part: one field, no comma and no second field
        main.tap(main.getString(R.string.nav_bar_meters), lowest = true)
        main.tap("Передать показания")
        main.see("CW-0071", "120.5 м³")
        // With no fraction field, the keyboard's done action ends the input.
        main.type("", "125", done = true)
        main.tap("Передать")
        main.tap("Хорошо")
        main.see("Показания переданы")
        // The whole number is stored as 125.0 and appended as the last value.
        assertEquals(125.0, coldWater.values.last().t1, 0.0)
    }

    @Test
    fun readingChecksTooBigAndClosedWindow() {
        val input = input(71)
        // much more than usual: the too-big dialog first, nothing stored; confirming sends it without the check
        input.send("200")
        // The value count is checked after the dialog shows, so staying at 2 proves the check came
        // before any store.
        awaitMain("the too-big dialog") { input.container.stateFlow.value.newValueTooBigDialogState is DialogState.Visible }
        assertEquals(2, coldWater.values.size)
        // The dialog is hidden and then OnStoreBigMeterValues stores without the check, which
        // takes the count from 2 to 3.
        input.onEvent(MeterInputScreenEvent.OnHideNewValueTooBigDialog)
        input.onEvent(MeterInputScreenEvent.OnStoreBigMeterValues)
        awaitMain("the stored reading") { coldWater.values.size == 3 }
        assertEquals(200.0, coldWater.values.last().t1, 0.0)

        // outside the reading window the backend refuses: its message in the error dialog
        stub.state.items.forEach { it.meterFrom = LocalDate.now().dayOfMonth % 28 + 1; it.meterTo = it.meterFrom }
        input.send("210")
        awaitMain("the refusal") { input.container.stateFlow.value.errorDialogState is ErrorDialogState.Visible }
        // The message is nullable in Visible, hence the !!, and only its start is compared.
        assertTrue((input.container.stateFlow.value.errorDialogState as ErrorDialogState.Visible).message!!.startsWith("Показания принимаются с"))
        // The waiting placeholder must be cleared after the refusal as well.
        assertFalse(input.container.stateFlow.value.showWaitingPlaceholder)
        // The last value is still 200, so 210 was not stored.
        assertEquals(200.0, coldWater.values.last().t1, 0.0)
    }
}
