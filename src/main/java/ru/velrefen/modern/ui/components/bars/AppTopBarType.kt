/*
 * Lists the seven top bar variants; AppTopBarHeights gives each one its height.
 */
package ru.velrefen.modern.ui.components.bars

enum class AppTopBarType {

    ABOUT_HOME_BAR, ADDRESS_BAR, PROMINENT_BAR, MAIN_BAR, REGULAR_BAR, NEWS_BAR, TRANSPARENT_REGULAR_BAR

}
