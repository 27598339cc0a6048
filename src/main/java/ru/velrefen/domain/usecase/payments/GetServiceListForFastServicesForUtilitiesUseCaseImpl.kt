/*
 * Flattens a Service tree into its leaf services by depth-first recursion, keeping children in
 * their listed order.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject

import ru.velrefen.domain.models_old.Service

class GetServiceListForFastServicesForUtilitiesUseCaseImpl @Inject constructor() :
    GetServiceListForFastServicesForUtilitiesUseCase {

    override fun getList(
        rootService: Service
    ): List<Service> {
        val list = mutableListOf<Service>()
        val children = rootService.children
        // Null children are skipped. A node whose children list is null or empty counts as a leaf.
        if (!children.isNullOrEmpty()) {
            children.filterNotNull().forEach {
                list.addAll(getList(it))
            }
        } else {
            // Example: a root with no children returns a one-element list holding the root itself.
            list.add(rootService)
        }
        return list
    }
}
