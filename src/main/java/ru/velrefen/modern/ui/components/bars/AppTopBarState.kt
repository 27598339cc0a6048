/*
 * Enumerates the three states a top bar can be in: loading, loaded or gone.
 */
package ru.velrefen.modern.ui.components.bars

enum class AppTopBarState {

    LOADING,
    LOADED,
    GONE

}
