/*
 * Builds a reducer result that copies the current CategoryScreenState and sets the category
 * fragment to Loaded, taking header fields from the view model's cached services tree and the list
 * from the supplied data.
 */
package ru.velrefen.modern.ui.screens.services.category

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.services.category.category_fragment.CategoryFragmentState

internal class CategoryViewModelInitialLoadingClosure2x1x1(
    private val viewModel: CategoryViewModel,
    private val dataList: List<Any>
) : (SimpleContext<CategoryScreenState>) -> CategoryScreenState {

    /**
     * Each header field reads cachedServicesTree when the reducer runs, so if the tree is null,
     * every header field is null.
     */
    override fun invoke(state: SimpleContext<CategoryScreenState>) = state.state.copy(
        categoryFragmentState = CategoryFragmentState.Loaded(
            isTilesView = viewModel.cachedServicesTree?.tilesView,
            imageUrl = viewModel.cachedServicesTree?.fileUrl,
            categoryName = viewModel.cachedServicesTree?.name,
            description = viewModel.cachedServicesTree?.htmlDescription,
            categoryList = dataList as ArrayList<Service>
        )
    )
}
