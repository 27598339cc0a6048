/*
 * Sealed set of profile side effects holding one singleton object case.
 */
package ru.velrefen.modern.ui.screens.profile

sealed class ProfileSideEffect {
    object OpenEsiaLoginSideEffect : ProfileSideEffect()
}
