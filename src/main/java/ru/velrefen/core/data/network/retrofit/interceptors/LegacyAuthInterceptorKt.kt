/*
 * These are the header names LegacyAuthInterceptor writes the temporary and tenant tokens under.
 */
package ru.velrefen.core.data.network.retrofit.interceptors

const val TMP_AUTH_TOKEN_HEADER = "X-Authorization"

const val TENANT_TOKEN_HEADER = "X-Auth-Tenant-Token"
