/*
 * Renders the category screen as navigation destination content, passing the host controller and
 * the back stack entry being composed.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.util.concurrent.atomic.AtomicReference
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.ui.navigation.services.content.CategoryScreenContent

/**
 * An AtomicReference is a mutable holder, so a service id stored through one closure is seen by
 * any other built with the same reference.
 */
internal class NavHostNavHostClosure1x3(
    private val serviceIdRef: AtomicReference<Long?>,
    private val configurationItem: ConfigurationItem?,
    private val activity: FragmentActivity,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) = CategoryScreenContent(controller, backStackEntry)
}
