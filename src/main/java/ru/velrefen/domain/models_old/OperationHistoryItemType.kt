/*
 * Two operation-history item kinds, each tagged with a fixed integer value.
 */
package ru.velrefen.domain.models_old

enum class OperationHistoryItemType(val value: Int) {
    INFO(14),
    ITEM(15);
}
