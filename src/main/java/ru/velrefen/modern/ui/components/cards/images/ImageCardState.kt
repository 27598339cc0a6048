/*
 * Possible outcomes of loading an image card, set by the load callbacks.
 */
package ru.velrefen.modern.ui.components.cards.images

enum class ImageCardState {
    LOADING,
    ERROR,
    SUCCESS
}
