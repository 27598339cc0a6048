/*
 * An empty class with no properties or methods; it carries no data.
 */
package ru.velrefen.modern.ui.screens.base.full_screen_image_screen

class FullScreenImageSideEffect
