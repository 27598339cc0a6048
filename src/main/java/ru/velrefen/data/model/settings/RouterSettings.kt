/*
 * Holds a base URL and API key as immutable strings.
 */
package ru.velrefen.data.model.settings

data class RouterSettings(val baseUrl: String,
                          val apiKey: String)
