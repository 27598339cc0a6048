package ru.velrefen.modern.ui.components.cards

/**
 * Selects the tint colors and icon used by StatusCard.
 */
enum class StatusCardType {
    /**
     * Успешное состояние
     */
    SUCCESS,

    /**
     * Состояние тревоги
     */
    ALERT,

    /**
     * В процессе выполнения
     */
    PROCESSING
}
