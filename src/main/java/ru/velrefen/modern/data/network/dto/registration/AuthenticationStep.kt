package ru.velrefen.modern.data.network.dto.registration

/**
 * Step reported after credentials are checked; only SUCCESS allows calling /auth/registration.
 */
enum class AuthenticationStep {
    /**
     * Пользователь прошёл логин+пароль, требуется подтверждение второго фактора
     * */
    SECOND_FACTOR_AUTH_REQUIRED,

    /**
     * Настройка 2fa ещё не исполнена
     * */
    SECOND_FACTOR_AUTH_SETUP_REQUIRED,

    /**
     * Пользователь полностью прошёл все этапы авторизации и в /auth/registration можно отправлять логин+пароль или
     * отдавать пароль+токен авторизации
     * */
    SUCCESS
}
