/*
 * Composable function object that draws the loaded image pager at wrap-content size, passing
 * through the pager state and image loader it was built with.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.ImageLoader

internal class FullScreenImageScreenFullScreenImageScreenClosure2x1x1(
    private  val state: FullScreenImageScreenState,
    private  val pagerState: PagerState,
    private  val imageLoader: ImageLoader
): @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    // The path list is read from the captured state each time this runs, not copied when the
    // object is built.
    FullScreenImageLoaded(modifier = Modifier.wrapContentSize(), pagerState = pagerState, imagePathList = state.fullScreenImageState.imagePathList, imageLoader = imageLoader)
  }
}
