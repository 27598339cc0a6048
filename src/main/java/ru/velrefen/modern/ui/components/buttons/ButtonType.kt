package ru.velrefen.modern.ui.components.buttons

/**
 * перечисление всех типов кнопок
 */
enum class ButtonType {
    /**
     * ButtonBase receives one of these values; a new value here needs matching handling wherever
     * the type is read.
     */
    PRIMARY, SECONDARY, TERTIARY, JUMP
}
