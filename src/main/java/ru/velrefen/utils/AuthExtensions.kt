/*
 * Each helper reads one toggle, AUTH_MOE or AUTH_COMMON, from local settings and returns whether
 * it is enabled.
 */
package ru.velrefen.utils

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.ToggleType

fun isMoeAuth(): Boolean {
    return LocalSettingsHelper.getToggleEnabled(ToggleType.AUTH_MOE)
}

fun isCommonAuth(): Boolean {
    return LocalSettingsHelper.getToggleEnabled(ToggleType.AUTH_COMMON)
}
