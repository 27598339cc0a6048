/*
 * Side-effect type for the full-name screen; it has no members and carries no data.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

class UserFullNameSideEffect
