/*
 * Wraps one Orbit reduce step: the needToOpenRequest flag from the constructor goes to
 * NewRequestViewModelShowReviewDialogClosure1x1, which builds the next NewRequestState.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Отображение диалога отзыва о приложении.
 *
 * @param needToOpenRequest нужно ли открыть запрос
 */
internal class NewRequestViewModelShowReviewDialogClosure(
    private val needToOpenRequest: Boolean
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // Only reduce is called, so this step changes state and posts no side effect.
        syntax.reduce(NewRequestViewModelShowReviewDialogClosure1x1(needToOpenRequest))
    }
}
