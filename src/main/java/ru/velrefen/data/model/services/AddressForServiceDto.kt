/*
 * Gson maps the configurationItemId and address keys here; either field stays null when its key is
 * absent.
 */
package ru.velrefen.data.model.services

import com.google.gson.annotations.SerializedName

data class AddressForServiceDto(@SerializedName("configurationItemId")
                                val configurationItemId: Long?,
                                @SerializedName("address")
                                val address: String?)
