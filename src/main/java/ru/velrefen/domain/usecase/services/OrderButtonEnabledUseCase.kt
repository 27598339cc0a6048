/*
 * Blocks ordering only when the user is a known debtor and the service is marked as blocked for
 * debtors; any other case, including missing data, allows it.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.user.UserInfo

// Возвращает доступность кнопки "Заказать"
class OrderButtonEnabledUseCase @Inject constructor() {

    operator fun invoke(userInfo: UserInfo?, service: Service?): Boolean {
        if (userInfo != null) {
            val debtorInfo = userInfo.debtorInfo
            if (debtorInfo != null) {
                // The flag is compared with true, so a null isBlockedForDebtors leaves the button
                // enabled.
                if (debtorInfo.isDebtor && service != null && service.isBlockedForDebtors == true) {
                    return false
                }
            }
        }
        return true
    }
}
