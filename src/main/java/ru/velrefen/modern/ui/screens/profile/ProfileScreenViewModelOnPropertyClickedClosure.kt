/*
 * Posts a NavigateToProperty side effect carrying the configuration items list given at
 * construction. The state is not changed.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.clients.ConfigurationItemsList

/**
 * The list reference is fixed for each instance, so passing a newer list needs a new instance.
 */
internal class ProfileScreenViewModelOnPropertyClickedClosure(
    private val cachedConfigurationItems: ConfigurationItemsList
) : suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.postSideEffect(
            ProfileScreenSideEffect.NavigateToProperty(
                configurationItems = cachedConfigurationItems
            )
        )
    }
}
