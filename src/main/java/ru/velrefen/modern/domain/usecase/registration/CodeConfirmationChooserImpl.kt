/*
 * For each flow, finds the auth settings entry whose event type matches the flow and returns that
 * entry's first route. If there is no such entry, or its route list is null or empty, the type
 * named by an app string resource is used instead. All four methods follow the same pattern and
 * differ only in the event type they look up.
 */
package ru.velrefen.modern.domain.usecase.registration

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.modern.data.model.AuthSettings
import ru.velrefen.modern.data.network.dto.UAEventType
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType

object CodeConfirmationChooserImpl : CodeConfirmationChooser {

    override fun chooseConfirmationTypeForRegistration(authSettings: AuthSettings): CodeConfirmationType {
        // find takes the first matching entry, so any later entries for the same event type are
        // ignored.
        authSettings.eventsTypeRoutes.find { it.eventType === UAEventType.REGISTRATION }?.routes?.firstOrNull()?.let {
                return it
            }
        // valueOf needs the resource text to match a constant name exactly, including case, or it
        // throws IllegalArgumentException.
        return CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    override fun chooseConfirmationTypeForAuthorization(authSettings: AuthSettings): CodeConfirmationType {
        authSettings.eventsTypeRoutes.find { it.eventType === UAEventType.AUTHORIZATION }?.routes?.firstOrNull()?.let {
            return it
        }
        return CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    override fun chooseConfirmationTypeForResetPhone(authSettings: AuthSettings): CodeConfirmationType {
        authSettings.eventsTypeRoutes.find { it.eventType === UAEventType.RESET_PHONE }?.routes?.firstOrNull()?.let {
            return it
        }
        return CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    override fun chooseConfirmationTypeForResetPassword(authSettings: AuthSettings): CodeConfirmationType {
    authSettings.eventsTypeRoutes.find { it.eventType === UAEventType.RESET_PASSWORD }?.routes?.firstOrNull()?.let {
        return it
    }
        return CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }
}
