/*
 * Lists the closed set of one-off actions the category screen can emit: opening a link,
 * subcategory, service, request form or service info, or going back. Because the interface is
 * sealed, a when over it can cover every case without an else.
 */
package ru.velrefen.modern.ui.screens.services.category

import ru.velrefen.domain.models_old.Service

sealed interface CategoryScreenSideEffect {
    data class OpenLink(val url: String) : CategoryScreenSideEffect
    data class OpenSubcategory(
        val serviceId: Long,
        val configurationItemId: Long?,
        val subcategoryName: String
    ) : CategoryScreenSideEffect

    data class OpenService(val service: Service?) : CategoryScreenSideEffect

    /**
     * This case and the next two carry identical fields, so only the type tells them apart.
     */
    data class OpenNewRequest(
        val serviceId: Long,
        val configurationItemId: Long?,
        val source: String?
    ) : CategoryScreenSideEffect

    data class OpenNewKppCreateRequest(
        val serviceId: Long,
        val configurationItemId: Long?,
        val source: String?
    ) : CategoryScreenSideEffect

    data class OpenServiceInfo(
        val serviceId: Long,
        val configurationItemId: Long?,
        val source: String?
    ) : CategoryScreenSideEffect

    data object BackPressed : CategoryScreenSideEffect
}
