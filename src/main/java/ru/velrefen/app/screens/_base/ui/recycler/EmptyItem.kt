/*
 * Holds the empty-state message and an optional drawable resource for the footer.
 */
package ru.velrefen.app.screens._base.ui.recycler

import androidx.annotation.DrawableRes

data class EmptyItem(
  val message: String?,
  @DrawableRes val icon: Int?
)
