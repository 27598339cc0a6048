/*
 * Describes a tab by its display name and a numeric badge count.
 */
package ru.velrefen.modern.ui.components.bars

interface TabItem {
    val tabName: String
    val badgeCounter: Long
}
