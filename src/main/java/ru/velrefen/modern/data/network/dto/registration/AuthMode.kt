package ru.velrefen.modern.data.network.dto.registration

/**
 * Selects which authorization endpoint sequence the client follows; see each constant for the
 * request order.
 */
enum class AuthMode {
    /**
     * Авторизация через /auth/registration после ввода логина и пароля
     * */
    LEGACY,

    /**
     * Авторизация через /auth/check-credentials после ввода логина и пароля и последующая авторизация через
     * /auth/registration. Отличие от LEGACY flow лишь в том, что здесь api принимает запросы
     * /auth/confirm-code, /change-password, /reset-password, /check-credentials с typed uaEvent.
     * */
    NEW_WITHOUT_SECOND_FACTOR_AUTH,

    /**
     * Авторизация через /auth/check-credentials, /auth/setup-codeless-auth / /auth/registration.
     * Пользователь при желании может настроить вторую ступень авторизации с помощью запуска
     * запроса /auth/setup-codeless-auth
     * */
    NEW_WITH_SECOND_FACTOR_AUTH,

    /**
     * Авторизация через /auth/check-credentials, /auth/setup-codeless-auth / /auth/registration.
     * Пользователь обязан настроить вторую ступень авторизации с помощью запуска
     * запроса /auth/setup-codeless-auth. В противном случае /auth/registration вернёт 403
     * */
    NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED
}
