/*
 * Reduces the services state to the finished-loading view of one service. The loading flag is
 * cleared, and the current service id comes from the view model's cached chips service. The list
 * section shows the given chips and child cards under the selected configuration item.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.components.ServiceCard
import ru.velrefen.modern.ui.screens.services.components.ServiceChips
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListState

internal class ServicesViewModelShowCurrentServiceClosure5(
    private val serviceChipsList: List<ServiceChips>,
    private val childrenList: List<ServiceCard>?,
    private val viewModel: ServicesViewModel
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // A null childrenList becomes an empty list, and a missing cached chips service leaves
            // currentServiceId null.
            state.copy(
                isLoading = false,
                currentServiceId = viewModel.cachedCurrentChipsService?.id,
                servicesListState = ServicesListState.Loaded(
                    serviceChipsList,
                    childrenList.orEmpty(),
                    viewModel.selectedConfigurationItem
                )
            )
        }
    }
}
