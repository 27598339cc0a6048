package ru.velrefen.modern.ui.navigation

// экран c документами
object Documents : BaseRouteParams {
    override val ROUTE: String = "Documents"
}
