/*
 * Shows images full screen in a horizontal pager, with a page counter in the top bar and a spinner
 * while the view model resolves paths. The pager's page count comes from imageUrlList, while
 * FullScreenImageLoaded reads the resolved imagePathList, so the two lists are matched by index.
 * Back navigation and hiding the error dialog are both sent to the view model through onEvent.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Pager over the images whose local or public paths the view model has resolved; the title shows
 * the page number.
 */
@Composable
fun FullScreenImageScreen(
    state: FullScreenImageScreenState,
    onEvent: (FullScreenImageEvent) -> Unit,
    imageUrlList: List<String>,
    isNeedPopResourceBeforeFinish: Boolean = false,
) {
    val context = LocalContext.current
    // The page count is read from imageUrlList each time it is needed, so the pager follows
    // changes to that list's size.
    val pagerState = rememberPagerState { imageUrlList.size }
    // Animated images: ImageDecoder on API 28+, GifDecoder below
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }

    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = "${pagerState.currentPage + 1}/${imageUrlList.size}",
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = remember(onEvent) { FullScreenImageScreenFullScreenImageScreenClosure2x2x1(onEvent) },
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(FullScreenImageEvent.HideErrorDialog) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary),
            contentAlignment = Alignment.Center
        ) {
            // While the state is loading the pager is not composed at all. The pager state is
            // remembered above, though, so the current page survives the switch.
            if (state.fullScreenImageState.isLoading) {
                CircularProgressIndicator(color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent)
            } else {
                // The loaded content comes from
                // FullScreenImageScreenFullScreenImageScreenClosure2x1x1 built over the state, the
                // shared pager state and the loader.
                FullScreenImageScreenFullScreenImageScreenClosure2x1x1(state, pagerState, imageLoader)()
            }
        }
    }
}

/**
 * Draws one page per pager index, each image fitted whole inside the screen through the shared
 * loader.
 */
@Composable
internal fun FullScreenImageLoaded(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    imagePathList: List<String>,
    imageLoader: ImageLoader,
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier
    ) { page ->
        AsyncImage(
            model = imagePathList.getOrNull(page),
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
