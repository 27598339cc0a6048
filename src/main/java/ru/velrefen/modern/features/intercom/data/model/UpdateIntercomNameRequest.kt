/*
 * Serializes a body with a single required name field for renaming an intercom.
 */
package ru.velrefen.modern.features.intercom.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateIntercomNameRequest(val name: String)
