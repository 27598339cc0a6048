package ru.velrefen.app.screens.payment

/**
 * Head service names (keys) and the upper-case tariff parent names that belong to each. The tree
 * holds no such pairs, so init leaves the mapping empty and no tariff is picked out by its parent.
 */
object TariffsMapper {

    val maps: MutableMap<String, List<String>> = LinkedHashMap()

    /**
     * Only empties the map; nothing is added, so lookups find no entry.
     */
    fun init() {
        maps.clear()
    }
}
