// Stand-in for the RuStore SDK feature check result (ru.rustore.sdk:core): only what this app
// uses. No push service is on this machine, so the only result is Unavailable.
package ru.rustore.sdk.core.feature.model

sealed class FeatureAvailabilityResult {
    data class Unavailable(val cause: Throwable) : FeatureAvailabilityResult()
}
