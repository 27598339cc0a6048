/*
 * Wraps a list of configuration items and a summary object as one response.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName
import ru.velrefen.data.model.registration.ConfigurationItemDto
import ru.velrefen.domain.models_old.SummaryAccountsStatus

/**
 * Both properties are declared non-null, but Gson can still leave them null when their key is
 * absent.
 */
data class ConfigurationItemsListDto(
    @SerializedName("items") val items: List<ConfigurationItemDto>,
    @SerializedName("summary") val summary: SummaryAccountsStatus,
)
