/*
 * Renders one lazy-list item holding the category's name as a title with 16 dp side padding,
 * reusing the ServiceName component from the service info screen.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.components.ServiceName

internal class CategoryFragmentCategoryFragmentLoadedClosure1x2(
    private val categoryName: String?
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null categoryName is shown as an empty string, so the title is still composed rather
        // than skipped.
        ServiceName(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            serviceName = categoryName.orEmpty()
        )
    }

}
