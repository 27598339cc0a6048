/*
 * Declares how a code confirmation type is picked from auth settings for each of four flows:
 * registration, authorization, phone reset and password reset.
 */
package ru.velrefen.domain.usecase.registration

import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType

interface CodeConfirmationChooser {

    fun chooseConfirmationTypeForRegistration(authSettings: AuthSettings): CodeConfirmationType

    fun chooseConfirmationTypeForAuthorization(authSettings: AuthSettings): CodeConfirmationType

    fun chooseConfirmationTypeForResetPhone(authSettings: AuthSettings): CodeConfirmationType

    fun chooseConfirmationTypeForResetPassword(authSettings: AuthSettings): CodeConfirmationType

}
