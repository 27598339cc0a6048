/*
 * Navigation helpers for the meter screens: each one puts a single Long id into a Bundle under a
 * fixed key and passes it, with that screen's route, to the shared navigate helper.
 */
package ru.velrefen.modern.ui.navigation.meters

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import ru.velrefen.modern.ui.navigation.MeterChangeNameScreen
import ru.velrefen.modern.ui.navigation.MeterHistoryScreen
import ru.velrefen.modern.ui.navigation.MeterListRoute
import ru.velrefen.modern.ui.navigation.MetersInputScreen
import ru.velrefen.modern.ui.navigation.navigate

/**
 * The list screen's key has a screen-specific prefix, unlike the plain keys below, so the screen
 * that reads it must use exactly this string.
 */
fun NavHostController.navigateToMeterListScreen(configurationItemId: Long) {
    navigate(
        route = MeterListRoute.ROUTE,
        args = bundleOf("meterListScreen_ConfigurationItemId" to configurationItemId)
    )
}

fun NavHostController.navigateToMeterChangeNameScreen(configurationItemId: Long) {
    navigate(
        route = MeterChangeNameScreen.ROUTE,
        args = bundleOf("configurationItemId" to configurationItemId)
    )
}

/**
 * The history and input screens both take a meter id under the same key, while the first two
 * functions pass a configuration item id.
 */
fun NavHostController.navigateToMeterHistoryScreen(meterId: Long) {
    navigate(
        route = MeterHistoryScreen.ROUTE,
        args = bundleOf("meterId" to meterId)
    )
}

fun NavHostController.navigateToMeterInputScreen(meterId: Long) {
    navigate(
        route = MetersInputScreen.ROUTE,
        args = bundleOf("meterId" to meterId)
    )
}
