package ru.velrefen.domain.models.response

/**
 * Статус операции восстановления пароля.
 */
enum class Status {

    /**
     * Код успешно отправлен.
     */
    CODE_SENT,
    /**
     * Нужно еще подождать.
     */
    WAIT_BEFORE_NEXT_CODE
}
