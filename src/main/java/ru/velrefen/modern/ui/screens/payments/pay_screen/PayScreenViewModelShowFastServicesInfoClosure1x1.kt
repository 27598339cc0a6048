/*
 * Reducer that turns the view model's cached utilities services into bottom sheet items. It also
 * hides the payment success dialog and decides whether the fast services sheet opens.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet.components.ServiceModalBottomSheetItem

internal class PayScreenViewModelShowFastServicesInfoClosure1x1(
    private val viewModel: PayScreenViewModel
) : (SimpleContext<PayScreenState>) -> PayScreenState {

    override fun invoke(context: SimpleContext<PayScreenState>): PayScreenState {
        // Each cached service maps to one item, with a missing name, icon URL or file URL becoming
        // an empty string. When no services are cached, the list stays null.
        val servicesList = viewModel.cachedUtilitiesServices?.map { utilitiesService ->
            ServiceModalBottomSheetItem(
                id = utilitiesService.id,
                categoryName = utilitiesService.getCategoryName(),
                serviceName = utilitiesService.name ?: "",
                iconUrl = utilitiesService.getIconUrlBase() ?: "",
                fileUrl = utilitiesService.fileUrl ?: "",
                servicePrice = utilitiesService.price,
                minPriceInCategory = utilitiesService.minPriceInCategory,
                iconBackGroundColorInt = utilitiesService.getColor(),
                isServiceKpp = utilitiesService.isKpp,
                isCategory = utilitiesService.isCategory,
                hasImportantDescription = utilitiesService.hasImportantDescription()
            )
        }

        // The sheet opens only when autoUtilitiesCheck is true and the list is non-empty. For
        // example, null properties or an empty list keep it hidden, and a null list is stored as
        // an empty fastServices list.
        return context.state.copy(
            paymentSuccessDialog = DialogState.Gone,
            modalBottomSheetState = context.state.modalBottomSheetState.copy(
                isShown = viewModel.cachedProperties?.autoUtilitiesCheck == true &&
                        !servicesList.isNullOrEmpty(),
                fastServices = servicesList ?: emptyList()
            )
        )
    }
}
