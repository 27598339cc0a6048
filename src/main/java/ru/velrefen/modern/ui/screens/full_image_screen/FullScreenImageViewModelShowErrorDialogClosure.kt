/*
 * Wraps one Orbit intent step as a callable object: invoking it with the screen's SimpleSyntax
 * runs a single reduce built from the stored error model.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew

/**
 * The error model may be null and is passed on unchanged to the reducer.
 */
internal class FullScreenImageViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<FullScreenImageScreenState, FullScreenImageSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<FullScreenImageScreenState, FullScreenImageSideEffect>) {
        // No side effect is posted here. Only the state changes, to whatever the reducer returns.
        syntax.reduce(
            FullScreenImageViewModelShowErrorDialogClosure1x1(
                errorModel
            )
        )
    }
}
