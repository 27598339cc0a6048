/*
 * Wraps a callback as a function object that simply forwards each call to it.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment.components

class CategoryDescriptionExpandClick(
    private val onDescriptionExpandedClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDescriptionExpandedClick.invoke()
    }
}
