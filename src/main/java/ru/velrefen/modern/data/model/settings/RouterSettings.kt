/*
 * Pairs a base URL with an API key for reaching the server.
 */
package ru.velrefen.modern.data.model.settings

data class RouterSettings(val baseUrl: String,
                          val apiKey: String)
