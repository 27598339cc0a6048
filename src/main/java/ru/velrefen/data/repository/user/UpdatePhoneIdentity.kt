package ru.velrefen.data.repository.user

import ru.velrefen.domain.models_old.response.UpdatePhoneResponse

// Маппер ответа обновления телефона: возвращает UpdatePhoneResponse без преобразований.
internal object UpdatePhoneIdentity : (UpdatePhoneResponse) -> UpdatePhoneResponse {
    /**
     * Identity mapper: the caller receives the same response object it passed in, with no copy and
     * no change.
     */
    override fun invoke(it: UpdatePhoneResponse) = it
}
