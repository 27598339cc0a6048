/*
 * Renders the subcategory screen as navigation destination content, using the host controller and
 * the currently shown back stack entry.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.velrefen.modern.ui.navigation.services.content.SubcategoryScreenContent

/**
 * Its function type matches Compose Navigation destination content, with the animation scope first
 * and the entry second.
 */
internal class NavHostNavHostClosure1x2(
    private val activity: FragmentActivity,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) =
        SubcategoryScreenContent(controller, backStackEntry)
}
