package ru.velrefen.modern.ui.navigation

/**
 * Route of the personal data screen; it takes no arguments.
 */
object PersonalData : BaseRouteParams {

    /**
     * Navigation matches on this string, so it must stay unique among the registered routes.
     */
    override val ROUTE: String = "PersonalData"
}
