/*
 * Route name for the calculation formulas screen plus its tariff id argument key.
 */
package ru.velrefen.modern.ui.navigation

object CalculationFormulasScreen : BaseRouteParams {

    override val ROUTE = "CalculationFormulasScreen"

    const val TARIFF_ID = "tariffId"
}
