/*
 * Maps a list index to the content type the function gives that item, possibly null; out-of-range
 * indices throw.
 */
package ru.velrefen.modern.ui.screens.profile.property.components

import ru.velrefen.domain.models_old.ConfigurationItem

public class PropertyListFragmentPropertyListLoadedInvokeInlinedItemsDefaultClosure1x3(
  private val  contentType: ((ConfigurationItem) -> Any?),
  private val  items: List<ConfigurationItem>,
) : (Int) -> Any? {
  public override fun invoke(index: Int): Any? = contentType(items.get(index))
}
