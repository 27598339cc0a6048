/*
 * Wraps one mutable header date string; the class stays open for subclassing.
 */
package ru.velrefen.domain.models_old.adapter_items

open class HeadDataInfo(var headDate: String)
