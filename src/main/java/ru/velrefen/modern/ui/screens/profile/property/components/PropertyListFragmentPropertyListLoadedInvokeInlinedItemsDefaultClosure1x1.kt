/*
 * A callback that returns null for every item, whatever is passed.
 */
package ru.velrefen.modern.ui.screens.profile.property.components

public object PropertyListFragmentPropertyListLoadedInvokeInlinedItemsDefaultClosure1x1 : (Any?) -> Any? {
  public override fun invoke(item: Any?): Any? = null
}
