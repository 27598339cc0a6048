/*
 * Function object that sends an OnBackPressed event to the given handler each time it is invoked.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

internal class SubcategoryScreenSubcategoryScreenClosure1x1x1(
    private val onEvent: (SubcategoryScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(SubcategoryScreenEvent.OnBackPressed)
}
