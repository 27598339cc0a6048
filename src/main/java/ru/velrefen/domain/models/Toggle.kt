package ru.velrefen.domain.models

/**
 * Any toggleType passed to the constructor is overwritten in init, so it stays null when the name
 * matches no type.
 */
data class Toggle(
    val name: String,
    val enabled: Boolean,
    val toggles: List<Item>?,
    var toggleType: ToggleType? = null
) {
    data class Item(
        val name: String,
        val enabled: Boolean,
        var toggleSubType: ToggleSubType? = null
    ) {
        /**
         * Runs on construction and copy(), so a copied Item re-derives its sub type from its name.
         */
        init {
            // The sub type is always resolved from the name
            toggleSubType = ToggleSubType.getType(name)
        }
    }

    /**
     * copy() also runs this init, so a copied Toggle re-derives its type from name, and any
     * toggleType passed to copy is discarded.
     */
    init {
        // The type is always resolved from the name
        toggleType = ToggleType.getType(name)
    }
}
