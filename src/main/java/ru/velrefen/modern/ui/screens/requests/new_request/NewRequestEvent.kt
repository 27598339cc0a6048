/*
 * Declares NewRequestEvent as a sealed class with no members; its subclasses must share its
 * package and module.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

sealed class NewRequestEvent
