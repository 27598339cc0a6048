/*
 * Renders one lazy-list item with the category's description, passing through the expanded flag
 * and the callbacks for toggling expansion and for link taps.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.services.category.category_fragment.components.CategoryDescription

internal class CategoryFragmentCategoryFragmentLoadedClosure1x3x1(
    private val description: String?,
    private val descriptionExpanded: Boolean,
    private val onDescriptionExpandedClick: () -> Unit,
    private val onLinkClick: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keyed on onLinkClick, remember keeps the same wrapper lambda across recompositions and
        // builds a new one only when a different onLinkClick instance arrives, so
        // CategoryDescription sees a stable callback; each call forwards the tapped URL unchanged.
        val onLinkClickCallback: (String) -> Unit = remember(onLinkClick) { { linkUrl -> onLinkClick(linkUrl) } }
        // A null description is passed as an empty string; this item holds no expansion state of
        // its own, it only shows descriptionExpanded and reports clicks through
        // onDescriptionExpandedClick.
        CategoryDescription(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            description = description.orEmpty(),
            expanded = descriptionExpanded,
            onDescriptionExpandedClick = onDescriptionExpandedClick,
            onLinkClick = onLinkClickCallback
        )
    }

}
