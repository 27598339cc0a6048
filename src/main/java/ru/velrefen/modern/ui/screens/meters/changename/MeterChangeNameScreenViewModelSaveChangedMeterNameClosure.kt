/*
 * Writes a user-edited name onto the matching meter in Orbit screen state, then persists that
 * meter through the view model's save use case. On success it launches a follow-up intent carrying
 * the snackbar text. If saving throws, it shows an error dialog instead.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.model.meters.Meter

internal class MeterChangeNameScreenViewModelSaveChangedMeterNameClosure(
    private val meter: Meter,
    private val changedName: String,
    private val model: MeterChangeNameScreenViewModel,
    private val snackBarText: String
) : suspend (SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>) {
        // The name is applied to the meter instance held in the current state, matched by id
        val stateMeter = syntax.state.meterList.firstOrNull { it.id == meter.id }
        // With no meter of that id in state, nothing is saved and no error is shown.
        if (stateMeter != null) {
            // This sets the field on the existing state object without a reduce, so the new name
            // stays set even if saving fails.
            stateMeter.changedName = changedName
            try {
                model.saveMeterChangedNameUseCase.invoke(stateMeter)

                model.intent(transformer = MeterChangeNameScreenViewModelSaveChangedMeterNameClosure1x2x1(snackBarText))
            } catch (ex: Exception) {
                // The fixed text is used when the exception has no localized message.
                val errorModel = ErrorModelNew(errorMessage = ex.localizedMessage ?: "error on save new meter name")
                model.showErrorDialog(errorModel)
            }
        }
    }
}
