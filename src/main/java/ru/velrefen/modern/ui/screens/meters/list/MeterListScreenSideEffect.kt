/*
 * Defines the closed set of one-off events the meter list screen can emit: navigation requests
 * keyed by Long ids, a flashlight toggle and a snackbar message.
 */
package ru.velrefen.modern.ui.screens.meters.list

sealed interface MeterListScreenSideEffect {

    data class OpenMeterHistoryScreen(val meterId: Long) : MeterListScreenSideEffect

    data class OpenMeterInputScreen(val meterId: Long) : MeterListScreenSideEffect

    data class OpenMeterChangeNameScreen(val configurationItemId: Long) : MeterListScreenSideEffect

    data class OpenUserRequestVerificationScreen(val configurationItemId: Long) : MeterListScreenSideEffect

    /**
     * Needs both the configuration item id and a service id, whereas user verification takes only
     * the item id.
     */
    data class OpenMeterRequestVerificationScreen(val configurationItemId: Long, val serviceId: Long) : MeterListScreenSideEffect

    data object ToggleFlashlight : MeterListScreenSideEffect

    /**
     * Carries already-built text rather than a resource id.
     */
    data class ShowSnackbar(val message: String) : MeterListScreenSideEffect

}
