/*
 * Two kinds of operation history item, each tied to a fixed integer.
 */
package ru.velrefen.domain.models

enum class OperationHistoryItemType(val value: Int) {
    INFO(14),
    ITEM(15)
}
