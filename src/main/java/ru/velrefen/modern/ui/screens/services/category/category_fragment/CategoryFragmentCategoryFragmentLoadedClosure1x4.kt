/*
 * Renders one lazy-list item listing the category's services, as tiles or a plain list depending
 * on isTileView, and reports taps on a service through onCategoryClick.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.services.category.category_fragment.components.CategoryList

/**
 * All three values are fixed at construction, so showing a changed list or layout takes a new
 * instance.
 */
internal class CategoryFragmentCategoryFragmentLoadedClosure1x4(
    private val isTileView: Boolean?,
    private val categoryList: List<Service>?,
    private val onCategoryClick: (Service) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    /**
     * A null categoryList is passed as an empty list, so CategoryList receives no entries rather
     * than null.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Passes true only when isTileView is exactly true; null counts the same as false.
        CategoryList(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            isTileView = isTileView == true,
            categoryList = categoryList.orEmpty(),
            onCategoryClick = onCategoryClick,
        )
    }

}
