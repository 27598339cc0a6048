package ru.velrefen.modern.ui.screens.base.interfaces

import ru.velrefen.modern.ui.screens.base.BaseModalBottomSheetState

/**
 * Screen state that holds a modal bottom sheet.
 */
interface BaseModalBottomSheetStateOperations {

    /**
     * Modal bottom sheet state
     */
    val modalBottomSheetState: BaseModalBottomSheetState
}
