/*
 * Computes the next screen state for an Orbit reduce step. The current state is copied, and only
 * its nested full-screen image state gets false plus the view model's cached image paths.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FullScreenImageViewModelShowImageClosure1x1(
    private val model: FullScreenImageViewModel
) : (SimpleContext<FullScreenImageScreenState>) -> FullScreenImageScreenState {
    /**
     * The arguments are positional, so they fill the nested state's first two parameters in
     * declaration order. The path list is read from the view model on each invoke.
     */
    override fun invoke(context: SimpleContext<FullScreenImageScreenState>): FullScreenImageScreenState = context
        .state
        .copy(
            fullScreenImageState = context.state.fullScreenImageState.copy(
                false,
                model.cachedImagePathList,
            )
        )
}
