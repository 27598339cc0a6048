/*
 * Turns a deeplink string into a Deeplink value: parseDeeplink picks a branch by the string's
 * prefix and passes service and news links to private parsers. Those parsers read query values by
 * plain substring search rather than by URI parsing. Both catch any exception and return
 * UnknownDeeplink, so a malformed link gives the caller UnknownDeeplink instead of an error.
 */
package ru.velrefen.modern.ui.navigation

import javax.inject.Inject

import ru.velrefen.domain.model.Deeplink

/**
 * Holds no state; the empty injectable constructor lets the dependency injection framework supply
 * instances.
 */
class DeepLinkHelper @Inject constructor() {

    /**
     * Парсит deeplink в соответствии со следующей нотацией:
     * - парсинг ссылки начинается с условия
     * "startsWith".  через эту конструкцию обрабатываются ссылки с сохранением регистра
     * - после startsWith  обрабатываются ключи через substringAfter\substringBefore.
     * параметры:
     * 1. уникальный ключ -> id
     * 2. класс сервиса -> serviceClassId
     * 3. категория или услуга -> isCategory
     * 4. дополнительные службы/кнопки -> hasDescr=true&isFastTicketCreation=true&isFastPayment=true
     */
    fun parseDeeplink(url: String): Deeplink {

        return when {
            // This is checked first, so any string starting with http, including https, is
            // returned whole as a regular URL.
            url.startsWith("http") -> Deeplink.RegularUrlDeeplink(url = url)

            url.startsWith("dpdl://service") -> getServiceDeeplink(url)

            url.startsWith("dpdl://news") -> getNewsDeeplink(url)

            else -> Deeplink.UnknownDeeplink
        }
    }

    private fun getServiceDeeplink(url: String): Deeplink {
        return try {
            val categoryId = url.substringAfter("id=", "").substringBefore("&").toLong()
            // serviceClassId is required in the same way as id: if it is absent or not a number,
            // the whole link becomes UnknownDeeplink.
            val serviceClassId =
                url.substringAfter("serviceClassId=", "").substringBefore("&").toLong()
            // An absent flag defaults to the text false. toBoolean is true only for "true" in any
            // letter case, so a value such as 1 reads as false.
            val isCategory =
                url.substringAfter("isCategory=", "false").substringBefore("&").toBoolean()

            val hasDescr =
                url.substringAfter("hasDescr=", "false").substringBefore("&").toBoolean()
            val isFastTicketCreation =
                url.substringAfter("isFastTicketCreation=", "false").substringBefore("&")
                    .toBoolean()
            val isFastPayment =
                url.substringAfter("isFastPayment=", "false").substringBefore("&").toBoolean()

            // The three extra flags collapse into one value. For example, isFastPayment=true alone
            // sets hasImportantDescription to true.
            val hasAdditionalServices = hasDescr || isFastTicketCreation || isFastPayment

            // Only serviceClassId 1 sets isKpp; any other number, such as 2, gives false.
            Deeplink.ServiceDeeplink(
                id = categoryId,
                isKpp = serviceClassId == 1L,
                isCategory = isCategory,
                hasImportantDescription = hasAdditionalServices,
            )
        } catch (_: Exception) {
            Deeplink.UnknownDeeplink
        }
    }

    private fun getNewsDeeplink(url: String): Deeplink {
        return try {

            // Presence is checked first because substringAfter without a default returns the whole
            // URL when uuid= is absent.
            if (url.contains("uuid=")) {
                val uuid = url.substringAfter("uuid=").substringBefore("&")
                Deeplink.NewsDeeplink(uuid)
            } else {
                // Thrown only to reach the catch below, which maps it to UnknownDeeplink like any
                // other failure.
                throw IllegalArgumentException("UUID not found in URL")
            }
        } catch (_: Exception) {
            Deeplink.UnknownDeeplink
        }
    }
}
