/*
 * One detail row keyed by parent, with mutable visibility, name and count.
 */
package ru.velrefen.domain.models.adapter_items

open class DetailsServiceInfo(
    val parent: String,
    var visibility: Boolean,
    var name: String,
    var count: String
)
