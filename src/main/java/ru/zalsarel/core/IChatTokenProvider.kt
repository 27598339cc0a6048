package ru.zalsarel.core

/**
 * Источник токенов авторизации для ядра чата.
 */
interface IChatTokenProvider {

    /**
     * Возвращает актуальный JWT для аутентификации.
     */
    suspend fun getJwtAccessToken(): String?

    /**
     * Возвращает токен авторизации в прежнем формате.
     */
    fun getLegacyAuthToken(): String?
}
