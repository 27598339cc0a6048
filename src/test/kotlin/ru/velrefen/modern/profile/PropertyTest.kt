/*
 * Drives the property list and the new-property form through their view models, signed in as the
 * user that SignedIn provides, whose properties the tests expect to start as 11 and 12.
 * properties() waits until the list reaches Loaded and maps its items to ids. add() sends the
 * form's events in the order a user fills it in, ending with continue, and returns the view model
 * so a test can watch its state or side effects.
 */
package ru.velrefen.modern.profile

import ru.velrefen.SignedIn
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.profile.property.PropertyScreenViewModel
import ru.velrefen.modern.ui.screens.profile.property.components.PropertyListFragmentState
import ru.velrefen.modern.ui.screens.profile.property.newproperty.NewPropertyScreenEvent
import ru.velrefen.modern.ui.screens.profile.property.newproperty.NewPropertyScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.property.newproperty.NewPropertyScreenViewModel
import ru.velrefen.record

/** The property list, and adding a property by its account number and last bill's sum. */
@RunWith(RobolectricTestRunner::class)
class PropertyTest : SignedIn() {
    /**
     * Blocks on the main looper until the list is Loaded. The cast on the next line depends on
     * that wait having finished.
     */
    private fun properties(): List<Long?> = vm(PropertyScreenViewModel::class.java).run {
        awaitMain("properties") { state.propertyListFragmentState is PropertyListFragmentState.Loaded }
        (state.propertyListFragmentState as PropertyListFragmentState.Loaded).items.map { it.id }
    }

    private fun add(account: String, sum: String, period: Boolean = true) = vm(NewPropertyScreenViewModel::class.java).apply {
        onEvent(NewPropertyScreenEvent.OnAccountNumberChanged(account))
        onEvent(NewPropertyScreenEvent.OnSumChanged(sum))
        // Passing period = false leaves the period unpicked, so the form is sent with a field
        // still empty.
        if (period) onEvent(NewPropertyScreenEvent.OnPeriodPicked(Date(), "period"))
        onEvent(NewPropertyScreenEvent.OnContinueClicked)
    }

    @Test
    fun addedAccountJoinsTheList() {
        assertEquals(listOf(11L, 12L), properties())
        val screen = add("100200302", "1200,00")
        val closed = screen.container.sideEffectFlow.record()
        // BackPressed is the side effect that closes the form after a successful add. Only after
        // it arrives is the list reloaded, and the new id 13 is expected at its end.
        awaitMain("added") { NewPropertyScreenSideEffect.BackPressed in closed }
        assertEquals(listOf(11L, 12L, 13L), properties())
    }

    @Test
    fun missingPeriodOrWrongSumAddsNothing() {
        val empty = add("100200302", "1200", period = false)
        awaitMain("empty fields") { empty.state.showEmptyFieldsMessage }

        val wrong = add("100200302", "999")
        awaitMain("refused") { wrong.state.errorDialogState is ErrorDialogState.Visible }
        assertEquals("Сумма не совпадает с суммой в квитанции", (wrong.state.errorDialogState as ErrorDialogState.Visible).message)
        awaitMain("button back") { wrong.state.buttonState is ButtonState.Loaded }
        // The backend's own record of the user, not the list view model, shows that neither
        // attempt added a property.
        assertEquals(listOf(11L, 12L), user.itemIds)
    }
}
