/*
 * Lists the button styles that select a button's look; ButtonTertiary passes TERTIARY.
 */
package ru.zalsarel.ui.components.buttons

enum class ButtonType {
    PRIMARY, SECONDARY, TERTIARY, JUMP
}
