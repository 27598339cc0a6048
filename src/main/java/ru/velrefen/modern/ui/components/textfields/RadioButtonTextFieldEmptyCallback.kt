package ru.velrefen.modern.ui.components.textfields

// Value-change callback that ignores the new text.
internal object RadioButtonTextFieldEmptyCallback : (String) -> Unit {
    /**
     * Empty body, so edits are dropped and the text stays as given.
     */
    override fun invoke(it: String) {
    }
}
