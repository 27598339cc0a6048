/*
 * Defines a string callback that ignores its argument and does nothing.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
