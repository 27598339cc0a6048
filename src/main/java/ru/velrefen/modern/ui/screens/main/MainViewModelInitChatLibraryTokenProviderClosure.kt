/*
 * Gives the chat library two credentials: a JWT access token, fetched by suspending through
 * JwtHelper, and the stored legacy auth token.
 */
package ru.velrefen.modern.ui.screens.main

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.helpers.JwtHelper
import ru.zalsarel.core.IChatTokenProvider

class MainViewModelInitChatLibraryTokenProviderClosure internal constructor() : IChatTokenProvider {
    override suspend fun getJwtAccessToken(): String = JwtHelper.getAccessToken()
    override fun getLegacyAuthToken(): String = LocalSettingsHelper.authToken
}
