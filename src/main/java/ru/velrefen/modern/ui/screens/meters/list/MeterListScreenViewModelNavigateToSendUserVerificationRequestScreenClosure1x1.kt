/*
 * Asks the screen to open the user verification request screen for a configuration item, doing
 * nothing when the item has no id.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.ConfigurationItem

internal class MeterListScreenViewModelNavigateToSendUserVerificationRequestScreenClosure1x1(
    private val item: ConfigurationItem
) : suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        // A null id returns early, so no side effect is posted.
        val id = item.id ?: return
        syntax.postSideEffect(MeterListScreenSideEffect.OpenUserRequestVerificationScreen(id))
    }
}
