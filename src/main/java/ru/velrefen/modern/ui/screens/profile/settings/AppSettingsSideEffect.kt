/*
 * Side-effect type for app settings; it has no members and carries no data.
 */
package ru.velrefen.modern.ui.screens.profile.settings

class AppSettingsSideEffect
