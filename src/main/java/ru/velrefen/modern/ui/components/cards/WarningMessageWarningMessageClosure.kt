package ru.velrefen.modern.ui.components.cards

// Default event handler that ignores every event.
internal object WarningMessageWarningMessageClosure : (WarningMessageClickEvent) -> Unit {
    /**
     * Used as a default handler, so cards can be shown without reacting to clicks.
     */
    override fun invoke(it: WarningMessageClickEvent) = Unit
}
