/*
 * Lists the four kinds of card that SmartHouseButton can show.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components

enum class SmartHouseButtonType {
    CAMERAS, INTERCOM, BARRIER, SMART_HOUSE
}
