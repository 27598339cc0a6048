/*
 * Declares how a code confirmation type is chosen from auth settings for each of four flows:
 * registration, authorization, phone reset and password reset.
 */
package ru.velrefen.modern.domain.usecase.registration

import ru.velrefen.modern.data.model.AuthSettings
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType

interface CodeConfirmationChooser {

    fun chooseConfirmationTypeForRegistration(authSettings: AuthSettings): CodeConfirmationType

    fun chooseConfirmationTypeForAuthorization(authSettings: AuthSettings): CodeConfirmationType

    fun chooseConfirmationTypeForResetPhone(authSettings: AuthSettings): CodeConfirmationType

    fun chooseConfirmationTypeForResetPassword(authSettings: AuthSettings): CodeConfirmationType
}
