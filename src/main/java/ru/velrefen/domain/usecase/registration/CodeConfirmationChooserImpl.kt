package ru.velrefen.domain.usecase.registration

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType

/**
 * Each flow takes the first route of the first entry matching its event type, else falls back to
 * the type named in a string resource.
 */
object CodeConfirmationChooserImpl : CodeConfirmationChooser {

    override fun chooseConfirmationTypeForRegistration(authSettings: AuthSettings): CodeConfirmationType {
        // first() throws if the matching entry has an empty routes list; the fallback only covers
        // a missing entry or null routes.
        return authSettings.eventsTypeRoutes.firstOrNull { routes ->
            routes.eventType == UAEventType.REGISTRATION
        }?.routes?.first()
            ?: CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    override fun chooseConfirmationTypeForAuthorization(authSettings: AuthSettings): CodeConfirmationType {
        return authSettings.eventsTypeRoutes.firstOrNull { data ->
            data.eventType == UAEventType.AUTHORIZATION
        }?.routes?.first()
            ?: CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    override fun chooseConfirmationTypeForResetPhone(authSettings: AuthSettings): CodeConfirmationType {
        return authSettings.eventsTypeRoutes.firstOrNull { data ->
            data.eventType == UAEventType.RESET_PHONE
        }?.routes?.first()
            ?: CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

    override fun chooseConfirmationTypeForResetPassword(authSettings: AuthSettings): CodeConfirmationType {
        return authSettings.eventsTypeRoutes.firstOrNull { data ->
            data.eventType == UAEventType.RESET_PASSWORD
        }?.routes?.first()
            ?: CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type))
    }

}
