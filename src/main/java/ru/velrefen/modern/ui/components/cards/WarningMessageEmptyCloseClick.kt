package ru.velrefen.modern.ui.components.cards

// Empty callback used by the WarningMessage composable singletons
internal object WarningMessageEmptyCloseClick : () -> Unit {
    /**
     * Does nothing; one shared instance serves as the empty callback.
     */
    override fun invoke() {
    }
}
