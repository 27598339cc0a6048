/*
 * Chooses which email to show for receipts and whether it counts as confirmed. A confirmed address
 * is preferred, and a pending unconfirmed one is the fallback.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject

import ru.velrefen.domain.model.EmailForReceipts
import ru.velrefen.domain.models_old.PersonalAccount
import ru.velrefen.domain.models_old.user.UserInfo

class GetReceiveReceiptsEmailUseCase @Inject constructor() {

    fun invoke(
        isReceiveReceiptByMail: Boolean,
        personalAccount: PersonalAccount?,
        userInfo: UserInfo?
    ) : EmailForReceipts {
        // When isReceiveReceiptByMail is true, the result always has a null email and is
        // unconfirmed, whatever the account or user hold.
        return if (isReceiveReceiptByMail) {
            EmailForReceipts(email = null, isConfirmed = false)
        } else {
            val emailFromUserInfo = userInfo?.user?.emails?.firstOrNull { it.email.isNotEmpty() }
                ?.email
            // Confirmed candidates are tried in order: the account's receiptsEmail, then the
            // user's email, then the first non-empty address in the user's email list.
            val formedEmail = listOf(
                personalAccount?.receiptsEmail,
                userInfo?.user?.email,
                emailFromUserInfo
            ).firstOrNull { !it.isNullOrEmpty() }
            val formedNotConfirmedEmail = listOf(
                personalAccount?.newNotConfirmedReceiptsEmail,
                userInfo?.user?.newNotConfirmedEmail
            ).firstOrNull { !it.isNullOrEmpty() }
            // Example: if receiptsEmail is empty and the user email is set, the user email comes
            // back as confirmed. If all candidates are empty, the pending address is returned
            // unconfirmed, and it may be null.
            if (!formedEmail.isNullOrEmpty()) EmailForReceipts(
                email = formedEmail,
                isConfirmed = true
            )
            else EmailForReceipts(
                email = formedNotConfirmedEmail,
                isConfirmed = false
            )
        }
    }
}
