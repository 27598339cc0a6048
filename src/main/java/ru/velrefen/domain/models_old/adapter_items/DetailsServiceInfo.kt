/*
 * Holds a name and count under a parent, with mutable visibility.
 */
package ru.velrefen.domain.models_old.adapter_items

open class DetailsServiceInfo(
    val parent: String,
    var visibility: Boolean,
    var name: String,
    var count: String
)
