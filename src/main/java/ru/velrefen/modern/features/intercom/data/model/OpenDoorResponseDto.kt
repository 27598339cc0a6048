/*
 * Models the open-door reply; openedForSeconds may come back as JSON null.
 */
package ru.velrefen.modern.features.intercom.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx.serialization annotations both map the same openedForSeconds key.
 */
@Serializable
data class OpenDoorResponseDto(@SerializedName("openedForSeconds") val openedForSeconds: Int?)
