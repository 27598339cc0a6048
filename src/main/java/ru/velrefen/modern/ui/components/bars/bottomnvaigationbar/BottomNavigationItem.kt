/*
 * Holds one bottom-bar entry: its label, the route to match, a drawable icon and a badge count.
 */
package ru.velrefen.modern.ui.components.bars.bottomnvaigationbar

import androidx.annotation.DrawableRes

data class BottomNavigationItem(
    val name: String,
    var route: String,
    @DrawableRes val icon: Int,
    var badgeCount: Long = 0
)
