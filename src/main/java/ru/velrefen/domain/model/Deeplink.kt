/*
 * Models deep links as a closed set of cases, so a when over Deeplink can cover every kind without
 * an else branch.
 */
package ru.velrefen.domain.model

sealed class Deeplink {

    data object UnknownDeeplink : Deeplink()

    class RegularUrlDeeplink(val url: String) : Deeplink()

    class ServiceDeeplink(val id: Long, val isKpp: Boolean, val isCategory: Boolean, val hasImportantDescription: Boolean) : Deeplink()

    class NewsDeeplink(val uuid: String? = null) : Deeplink()

}
