/*
 * Holds a service heading and sum; defaults are collapsed, arrow shown, id 0.
 */
package ru.velrefen.domain.models_old.adapter_items

open class HeadServiceInfo(
    var isExpanded: Boolean = false,
    var headService: String,
    val summ: String,
    var isVisibilityArrow: Boolean = true,
    var idHead: Long = 0
)
