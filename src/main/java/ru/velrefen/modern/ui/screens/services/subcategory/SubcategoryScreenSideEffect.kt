/*
 * Declares a closed set of event types for the subcategory screen: a back press, showing or hiding
 * a description, and four navigations carrying service and configuration item ids. Since the
 * interface is sealed, a when over it can be exhaustive.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import ru.velrefen.domain.models_old.Service

sealed interface SubcategoryScreenSideEffect {
  data object BackPressed : SubcategoryScreenSideEffect
  data class ShowSubcategoryScreenDescription(val description: String): SubcategoryScreenSideEffect
  data class SetInvisibleSubcategoryScreenDescription(val description: String): SubcategoryScreenSideEffect
  data class NavigateToNewKppCreateRequest(val serviceId: Long, val systemServiceName: String?, val source: String?, val configurationItemId: Long?): SubcategoryScreenSideEffect
  data class NavigateToNewRequest(val serviceId: Long, val systemServiceName: String?, val source: String?, val configurationItemId: Long?): SubcategoryScreenSideEffect
  data class NavigateToServiceInfoScreen(val serviceId: Long, val systemServiceName: String?, val source: String?, val configurationItemId: Long?): SubcategoryScreenSideEffect
  /**
   * Unlike the other navigations, focusedServiceId is non-null, and a Service object may travel
   * with the id.
   */
  data class NavigateToCategory(val serviceId: Long, val fakeService: Service?, val focusedServiceId: Long, val configurationItemId: Long?): SubcategoryScreenSideEffect
}
