/*
 * Builds an Orbit intent body that shows an error dialog about the allowed request quantity and
 * leaves the other state fields untouched.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ServiceInfoViewModelOnCreateRequestClickedClosure1x1(
    private val service: Service
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            // The message is formatted from a string resource, with the service's minimum and
            // maximum product counts passed as arguments in that order, so limits of 1 and 10 both
            // appear in the dialog text.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    message = App.context.getString(
                        R.string.request_quantity_error,
                        service.productMinCount,
                        service.productMaxCount
                    )
                )
            )
        }
    }
}
