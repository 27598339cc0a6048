/*
 * Shows a list of image addresses as a full-screen gallery that can be swiped sideways, with a
 * back button in the top bar. The view model is started with the list once, and the screen then
 * redraws from its state. It shows a spinner while loading, a pager of image cards once loaded,
 * and nothing for any other state. The pager state is created here and shared by the pager and the
 * title, so the page counter follows swipes.
 */
package ru.velrefen.modern.ui.screens.base.full_screen_image_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import org.orbitmvi.orbit.compose.collectAsState
import ru.velrefen.R
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@OptIn(ExperimentalPagerApi::class)
@Composable
fun FullScreenImageScreen(
    viewModel: FullScreenImageViewModel,
    imageList: List<String>,
    isPagesNumberShown: Boolean = true,
    onBackPressedListener: () -> Unit
) {
    // Keyed on the view model, so init runs once for each view model instance; it does not rerun
    // on recomposition or when only imageList changes.
    LaunchedEffect(viewModel) {
        viewModel.init(imageList)
    }

    // Reading the collected state's value makes this composable recompose each time the view model
    // emits a new state.
    val screenState = viewModel.collectAsState().value
    // Created outside the state branches, so the current page survives recomposition and the top
    // bar title can read it.
    val pagerState = rememberPagerState()

    // The title counts from one while currentPage counts from zero, so the third of five images
    // reads 3/5; with isPagesNumberShown false the title is empty.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                trailingIconDrawable = R.drawable.ic_back,
                title = if (isPagesNumberShown) "${pagerState.currentPage + 1}/${imageList.size}" else "",
                backgroundColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                pageTitleColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent,
                trailingIconColor = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
                elevation = 0.dp,
                onTrailingIconClick = onBackPressedListener,
                type = AppTopBarType.REGULAR_BAR
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            when (screenState) {
                is FullScreenImageState.Loaded -> {
                    // Only this branch applies innerPadding, which keeps the images below the top
                    // bar.
                    FullScreenImageLoaded(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        pagerState = pagerState,
                        count = imageList.size,
                        imagePathList = (screenState as FullScreenImageState.Loaded).imagePathList
                    )
                }

                FullScreenImageState.Loading -> {
                    FullScreenImageLoading()
                }

                else -> {
                }
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun FullScreenImageLoaded(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    count: Int,
    imagePathList: List<String>
) {
    // Each page index from 0 to count - 1 is used to index imagePathList, so that list must hold
    // at least count entries.
    HorizontalPager(
        count = count,
        modifier = modifier,
        state = pagerState
    ) { page ->
        ImageCard(
            modifier = Modifier.fillMaxSize(),
            imageUrl = imagePathList[page],
            type = ImageCardType.FULL_SCREEN_IMAGE,
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
private fun FullScreenImageLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent
        )
    }
}
