/*
 * Holds a service header's name and sum; defaults are collapsed, arrow visible and id 0.
 */
package ru.velrefen.domain.models.adapter_items

open class HeadServiceInfo(var isExpanded: Boolean = false,
                      var headService: String,
                      val summ: String,
                      var isVisibilityArrow: Boolean = true,
                      var idHead: Long = 0
)
