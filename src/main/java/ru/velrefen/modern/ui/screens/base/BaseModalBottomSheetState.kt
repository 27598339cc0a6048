package ru.velrefen.modern.ui.screens.base

/**
 * State of a modal bottom sheet; isShown says whether the sheet is open.
 */
interface BaseModalBottomSheetState {
    /**
     * Implementations decide how the flag is stored; this interface only reads it.
     */
    val isShown: Boolean
}
