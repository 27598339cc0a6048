/*
 * Holds one mutable date string for a header item.
 */
package ru.velrefen.domain.models.adapter_items

open class HeadDataInfo(
    var headDate: String
)
