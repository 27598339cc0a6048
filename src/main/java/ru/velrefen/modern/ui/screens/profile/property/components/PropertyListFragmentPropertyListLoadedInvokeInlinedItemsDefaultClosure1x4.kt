/*
 * Composable item body for a lazy list that draws a PropertyItem for the configuration item at the
 * given index and ignores the LazyItemScope; an out-of-range index throws.
 */
package ru.velrefen.modern.ui.screens.profile.property.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.velrefen.domain.models_old.ConfigurationItem

public class PropertyListFragmentPropertyListLoadedInvokeInlinedItemsDefaultClosure1x4(
  private val  items: List<ConfigurationItem>,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  public override fun invoke(
    p1: LazyItemScope,
    p2: Int,
  ): Unit = PropertyItem(items.get(p2))
}
