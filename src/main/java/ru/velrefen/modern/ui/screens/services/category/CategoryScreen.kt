/*
 * Draws the services category screen without holding state of its own. It reads everything from
 * CategoryScreenState and reports each user action upward as a CategoryScreenEvent through
 * onEvent, so the handler of those events owns all state changes. The scaffold's top bar emits
 * back navigation, and state.errorDialogState drives its error dialog.
 */
package ru.velrefen.modern.ui.screens.services.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.services.category.category_fragment.CategoryFragment

@Composable
fun CategoryScreen(
    state: CategoryScreenState,
    onEvent: (event: CategoryScreenEvent) -> Unit,
) {
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.services),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(CategoryScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(CategoryScreenEvent.OnHideErrorDialog) }
    ) {
        // Reading the flag once means the toggle event sends the negation of what this composition
        // shows. For example, if the description is expanded (true), the event carries isExpanded
        // = false.
        val isDescriptionExpanded = state.isDescriptionExpanded
        CategoryFragment(
            state = state.categoryFragmentState,
            descriptionExpanded = isDescriptionExpanded,
            onCategoryClick = { service -> onEvent(CategoryScreenEvent.OnCategoryClick(service = service)) },
            onDescriptionExpandedClick = {
                onEvent(CategoryScreenEvent.OnChangeDescriptionExpandedState(isExpanded = !isDescriptionExpanded))
            },
            onLinkClick = { linkUrl -> onEvent(CategoryScreenEvent.OnLinkClick(url = linkUrl)) }
        )
    }
}
