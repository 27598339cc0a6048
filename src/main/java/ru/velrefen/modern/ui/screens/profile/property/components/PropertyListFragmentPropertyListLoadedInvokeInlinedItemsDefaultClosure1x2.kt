/*
 * Maps a list index to the key function's result for that item; an index outside the list throws.
 */
package ru.velrefen.modern.ui.screens.profile.property.components

import ru.velrefen.domain.models_old.ConfigurationItem

public class PropertyListFragmentPropertyListLoadedInvokeInlinedItemsDefaultClosure1x2(
  private val  key: ((ConfigurationItem) -> Any),
  private val  items: List<ConfigurationItem>,
) : (Int) -> Any {
  public override fun invoke(index: Int): Any = key(items.get(index))
}
