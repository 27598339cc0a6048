/*
 * Route name plus three name-part keys; the last-name key's value is userSurname.
 */
package ru.velrefen.modern.ui.navigation

object UserFullNameScreen : BaseRouteParams {
    override val ROUTE: String = "UserFullNameScreen"

    const val USER_NAME = "userName"
    const val USER_MIDDLE_NAME = "userMiddleName"
    const val USER_LAST_NAME = "userSurname"
}
