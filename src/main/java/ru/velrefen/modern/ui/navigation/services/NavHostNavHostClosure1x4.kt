/*
 * Renders the service info screen as navigation destination content; unlike the category and
 * subcategory closures, it also hands the activity to the screen.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.util.concurrent.atomic.AtomicReference
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.ui.navigation.services.content.ServiceInfoScreenContent

/**
 * The system service name, source and configuration item are nullable, so each may be absent when
 * the destination is built.
 */
internal class NavHostNavHostClosure1x4(
    private val activity: FragmentActivity,
    private val serviceIdRef: AtomicReference<Long?>,
    private val systemServiceName: String?,
    private val source: String?,
    private val configurationItem: ConfigurationItem?,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) =
        ServiceInfoScreenContent(backStackEntry, activity, controller)
}
