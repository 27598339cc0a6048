/*
 * Declares two receipt calls for a personal account that report through lambdas, with errors as
 * ErrorModelNew; only setReceiveTypeForReceipts accepts a null email.
 */
package ru.velrefen.domain.interactor

import ru.velrefen.data.ErrorModelNew
import ru.velrefen.domain.models.PersonalAccount

interface PersonalProfileModelOperations {

    fun setReceiveTypeForReceipts(personalAccountId: Long, receiveByMail: Boolean, email: String?,
                                  onSuccess: (item: PersonalAccount) -> Unit, onErrorListener: (info: ErrorModelNew) -> Unit)

    fun resendEmailForReceipts(personalAccountId: Long, email: String, onSuccess: () -> Unit, onErrorListener: (info: ErrorModelNew) -> Unit)
}
