/*
 * Tariff whose fields are all optional. amount returns value under another name, so both give the
 * same Double.
 */
package ru.velrefen.domain.models

data class Tariff(
    val id: Long = 0,
    val name: String? = null,
    val value: Double? = null,
    val measure: Int? = null,
    val planEnabled: Boolean? = null,
    val unit: String? = null,
    val description: String? = null,
    val hasDescription: Boolean? = null
) {
    val amount: Double?
        get() = value
}
