/*
 * Routes the services area to one of its screens or to request creation, putting arguments for
 * each destination into a Bundle. Both overloads of navigateToServiceOrCreateNewRequest pick the
 * destination from service flags, then hand off to the category, service info or request-creation
 * helpers. Each helper builds its Bundle with fixed string keys and passes it to the shared
 * navigate helper, along with any options the caller gave.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.navigation.Category
import ru.velrefen.modern.ui.navigation.ServiceInfo
import ru.velrefen.modern.ui.navigation.ServicesRoute
import ru.velrefen.modern.ui.navigation.Subcategory
import ru.velrefen.modern.ui.navigation.navOptionsFromStartScreen
import ru.velrefen.modern.ui.navigation.navigate
import ru.velrefen.modern.ui.navigation.requests.navigateToNewKppCreateRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest

/**
 * Sends an empty Bundle and options from navOptionsFromStartScreen, built for this controller.
 */
fun NavHostController.navigateToServicesScreen() {
    navigate(
        ServicesRoute.ROUTE,
        bundleOf(),
        navOptionsFromStartScreen(this)
    )
}

fun NavHostController.navigateToServiceOrCreateNewRequest(
    serviceId: Long,
    isServiceKpp: Boolean,
    isServiceCategory: Boolean,
    hasDescriptionOrFastTicketCreation: Boolean,
    configurationItemId: Long?,
    navOptions: (NavOptionsBuilder.() -> Unit)? = null,
) {

    // The checks run in order, so the earliest true flag decides. A category always opens as a
    // category, even if it has a description. A KPP service with a description or fast ticket
    // creation, such as isServiceCategory=false, hasDescription=true, isServiceKpp=true, opens the
    // info screen, not the KPP request. The KPP form is used only when both earlier flags are
    // false.
    if (isServiceCategory) {
        // A direct jump has no fakeService and passes -1L as focusedServiceId.
        navigateToCategory(
            serviceId = serviceId,
            fakeService = null,
            focusedServiceId = -1L,
            configurationItemId = configurationItemId,
            navOptions = navOptions
        )
    } else if (hasDescriptionOrFastTicketCreation) {
        // None of these three branches passes a system service name or a source.
        navigateToServiceInfoScreen(
            serviceId = serviceId,
            systemServiceName = null,
            source = "",
            configurationItemId = configurationItemId,
            navOptions = navOptions
        )
    } else if (isServiceKpp) {
        navigateToNewKppCreateRequest(
            serviceId = serviceId,
            systemServiceName = null,
            source = "",
            configurationItemId = configurationItemId,
            navOptions = navOptions
        )
    } else {
        navigateToNewRequest(
            serviceId = serviceId,
            systemServiceName = null,
            source = "",
            configurationItemId = configurationItemId,
            navOptions = navOptions
        )
    }
}


/**
 * Reads the routing flags from the Service itself and delegates to the overload above.
 */
fun NavHostController.navigateToServiceOrCreateNewRequest(
    service: Service,
    configurationItemId: Long?,
    navOptions: (NavOptionsBuilder.() -> Unit)? = null,
) {
    // Any one of these three conditions is enough to open the info screen.
    val hasDescriptionOrFastTicketCreation = service.hasImportantDescription() || service.hasDescription() || service.isFastTicketCreation
    navigateToServiceOrCreateNewRequest(service.id, service.isKpp, service.isCategory, hasDescriptionOrFastTicketCreation, configurationItemId, navOptions)
}

fun NavHostController.navigateToCategory(
    serviceId: Long,
    fakeService: Service?,
    focusedServiceId: Long,
    configurationItemId: Long?,
    navOptions: (NavOptionsBuilder.() -> Unit)? = null,
) {
    // Null values, such as a missing configurationItemId or fakeService, are stored as null
    // entries. A non-null fakeService must be of a type bundleOf accepts, or bundleOf throws
    // IllegalArgumentException.
    val args = bundleOf(
        "serviceId" to serviceId,
        "fakeService" to fakeService,
        "focusedServiceId" to focusedServiceId,
        "configurationItemId" to configurationItemId,
    )
    navigate(Category.ROUTE, args, navOptions)
}

/**
 * Takes no navOptions, so navigate is called without options.
 */
fun NavHostController.navigateToSubcategory(serviceId: Long, configurationItemId: Long?, subcategoryName: String) {
    val args = bundleOf(
        "serviceId" to serviceId,
        "configurationItemId" to configurationItemId,
        "subcategoryName" to subcategoryName,
    )
    navigate(Subcategory.ROUTE, args)
}

fun NavHostController.navigateToServiceInfoScreen(
    serviceId: Long,
    systemServiceName: String?,
    source: String,
    configurationItemId: Long?,
    navOptions: (NavOptionsBuilder.() -> Unit)? = null,
) {
    val args = bundleOf(
        "serviceId" to serviceId,
        "systemServiceName" to systemServiceName,
        "source" to source,
        "configurationItemId" to configurationItemId
    )
    navigate(ServiceInfo.ROUTE, args, navOptions)
}
