package ru.velrefen.core.data.network.retrofit.interceptors

/**
 * These are the header names UserAgentInterceptor writes the client identity and app version
 * under.
 */
internal const val USER_AGENT_HEADER = "User-Agent"

internal const val APP_VERSION_HEADER = "App-Version"
