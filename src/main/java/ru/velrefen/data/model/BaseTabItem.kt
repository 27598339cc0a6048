/*
 * Plain TabItem with a fixed tab name and a badge count that defaults to zero.
 */
package ru.velrefen.data.model

import ru.velrefen.modern.ui.components.bars.TabItem

class BaseTabItem(
    override val tabName: String,
    override val badgeCounter: Long = 0
) : TabItem
