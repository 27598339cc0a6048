package ru.velrefen.modern.ui.navigation

/**
 * Route for second-factor confirmation; the factor is passed as an argument.
 */
object ConfirmSecondFactor : BaseRouteParams {
    override val ROUTE = "ConfirmSecondFactor"
    const val FACTOR = "factor"
}
