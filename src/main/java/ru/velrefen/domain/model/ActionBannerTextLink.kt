/*
 * Holds an optional text and link pair that Gson maps from JSON.
 */
package ru.velrefen.domain.model

import com.google.gson.annotations.SerializedName

data class ActionBannerTextLink(
   @SerializedName("text")
   val text: String?,
   @SerializedName("link")
   val link: String?
)
