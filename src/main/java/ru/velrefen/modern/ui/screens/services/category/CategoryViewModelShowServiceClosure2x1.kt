/*
 * Builds the category screen state for the loaded case as an Orbit reducer: the view model's
 * cached services tree supplies the header fields and dataList supplies the entries.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.services.category.category_fragment.CategoryFragmentState

internal class CategoryViewModelShowServiceClosure2x1(
    private val viewModel: CategoryViewModel,
    private val dataList: List<Any>?
) : (SimpleContext<CategoryScreenState>) -> CategoryScreenState {

    override fun invoke(context: SimpleContext<CategoryScreenState>): CategoryScreenState {
        // Each header field is read through a safe call, so when cachedServicesTree is null the
        // loaded state carries a null tile flag, image, name and description; other state fields
        // are copied unchanged.
        return context.state.copy(
            categoryFragmentState = CategoryFragmentState.Loaded(
                isTilesView = viewModel.cachedServicesTree?.tilesView,
                imageUrl = viewModel.cachedServicesTree?.fileUrl,
                categoryName = viewModel.cachedServicesTree?.name,
                description = viewModel.cachedServicesTree?.htmlDescription,
                categoryList = dataList as ArrayList<Service>
            )
        )
    }

}
