/*
 * Picks the confirmation type for each flow by finding the first routes entry in the auth settings
 * whose event type matches that flow and taking its first route. All four methods share that
 * lookup and the same fallback: a type name read from a string resource and parsed with valueOf.
 * The object keeps no state and reads the application context at call time, so the context must be
 * set up before any method runs.
 */
package ru.velrefen.domain.usecase.registration

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType

object CodeConfirmationChooserImpl : CodeConfirmationChooser {

    override fun chooseConfirmationTypeForRegistration(authSettings: AuthSettings): CodeConfirmationType {
        // A missing entry, null routes or an empty routes list falls back to the resource type.
        return authSettings.eventsTypeRoutes.firstOrNull { routes ->
            routes.eventType == UAEventType.REGISTRATION
        }?.routes?.firstOrNull()
            ?: CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    /**
     * valueOf throws IllegalArgumentException when the resource text is not the exact name of a
     * CodeConfirmationType constant, case included, so every fallback path depends on that string.
     */
    override fun chooseConfirmationTypeForAuthorization(authSettings: AuthSettings): CodeConfirmationType {
        return authSettings.eventsTypeRoutes.firstOrNull { data ->
            data.eventType == UAEventType.AUTHORIZATION
        }?.routes?.firstOrNull()
            ?: CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    override fun chooseConfirmationTypeForResetPhone(authSettings: AuthSettings): CodeConfirmationType {
        return authSettings.eventsTypeRoutes.firstOrNull { data ->
            data.eventType == UAEventType.RESET_PHONE
        }?.routes?.firstOrNull()
            ?: CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    override fun chooseConfirmationTypeForResetPassword(authSettings: AuthSettings): CodeConfirmationType {
        return authSettings.eventsTypeRoutes.firstOrNull { data ->
            data.eventType == UAEventType.RESET_PASSWORD
        }?.routes?.firstOrNull()
            ?: CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

}
