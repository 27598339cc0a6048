/*
 * Renders a category screen with Jetpack Compose by switching on CategoryFragmentState: the Loaded
 * state becomes a scrolling list built from the state's fields, and the Loading and Error states
 * both show a shimmer placeholder layout. The caller owns the description-expanded flag and every
 * click handler. CategoryFragment passes them down unchanged, except that it wraps the link
 * callback once.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.shimmerEffect
import ru.velrefen.modern.ui.screens.services.category.category_fragment.components.CategoryDescriptionLoading
import ru.velrefen.modern.ui.screens.services.category.category_fragment.components.CategoryListLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun CategoryFragment(
    state: CategoryFragmentState,
    descriptionExpanded: Boolean,
    onCategoryClick: (Service) -> Unit,
    onDescriptionExpandedClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    // The Loaded branch wraps onLinkClick in a lambda remembered with onLinkClick as its key. The
    // wrapper stays the same instance across recompositions until the caller passes a different
    // callback.
    when (state) {
        is CategoryFragmentState.Loaded -> CategoryFragmentLoaded(
            isTileView = state.isTilesView,
            categoryList = state.categoryList,
            imageUrl = state.imageUrl,
            categoryName = state.categoryName,
            description = state.description,
            descriptionExpanded = descriptionExpanded,
            onDescriptionExpandedClick = onDescriptionExpandedClick,
            onCategoryClick = onCategoryClick,
            onLinkClick = remember(onLinkClick) {
                { linkUrl: String -> onLinkClick(linkUrl) }
            }
        )
        // Error has no screen of its own and draws the same placeholder as Loading.
        CategoryFragmentState.Loading,
        CategoryFragmentState.Error -> CategoryFragmentLoading()
    }
}

@Composable
private fun CategoryFragmentLoaded(
    isTileView: Boolean?=false,
    categoryList: List<Service>,
    imageUrl: String?,
    categoryName: String?,
    description: String?,
    descriptionExpanded: Boolean,
    onDescriptionExpandedClick: () -> Unit,
    onCategoryClick: (Service) -> Unit,
    onLinkClick: (String) -> Unit
) {
    // Remembering the list state keeps the scroll position across recompositions.
    val lazyState = rememberLazyListState()
    LazyColumn(
        state = lazyState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 24.dp)
    ) {
        // Items are added in a fixed order: image, category name, the optional description pair,
        // then the category list.
        item {
            CategoryFragmentCategoryFragmentLoadedClosure1x1(imageUrl)(this)
        }
        item {
            CategoryFragmentCategoryFragmentLoadedClosure1x2(categoryName)(this)
        }
        // The description is skipped when it is null, blank, or exactly one of two HTML strings
        // whose only content is a paragraph with a line break. For example, a description of
        // "<p><br></p>" adds neither the description item nor the item that follows it.
        if (!description.isNullOrBlank()) {
            if (description != "<p style=\"text-align:justify\"><br></p>" && description != "<p><br></p>") {
                item {
                    CategoryFragmentCategoryFragmentLoadedClosure1x3x1(
                        description,
                        descriptionExpanded,
                        onDescriptionExpandedClick,
                        onLinkClick
                    )(this)
                }
                // This extra item comes from a shared singleton lambda and appears only when the
                // description is shown.
                item(content = `ComposableSingletons$CategoryFragmentKt`.`lambda-1`)
            }
        }
        // The category list item is always added, even when categoryList is empty.
        item {
            CategoryFragmentCategoryFragmentLoadedClosure1x4(isTileView, categoryList, onCategoryClick)(this)
        }
    }
}

@Composable
fun CategoryFragmentLoading() {
    // The placeholder follows the loaded layout: a 270dp shimmer block, then a 40dp title line,
    // then description and list placeholders on a padded background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(VelrefenSdkConfigManager.ColorPalette.basicBgPrimary)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(270.dp)
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(VelrefenSdkConfigManager.ColorPalette.basicBgPrimary)
                .padding(horizontal = 16.dp)
        ) {

            TextLineLoading(Modifier.width(200.dp), 40.dp)
            Spacer(modifier = Modifier.height(16.dp))
            CategoryDescriptionLoading()
            Spacer(modifier = Modifier.height(16.dp))
            CategoryListLoading()
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xfff5f5f9)
@Composable
private fun CategoryFragmentLoadingPreview() {
    // The preview renders the theme with content from a shared singleton lambda.
    VelrefenTheme(content = `ComposableSingletons$CategoryFragmentKt`.`lambda-2`)
}
