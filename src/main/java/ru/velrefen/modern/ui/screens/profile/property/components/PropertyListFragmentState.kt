/*
 * Parcelable states of the property list: empty, loading, error, or loaded with its configuration
 * items; only Loaded carries data, so the other three are single objects.
 */
package ru.velrefen.modern.ui.screens.profile.property.components

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.domain.models_old.ConfigurationItem

public sealed class PropertyListFragmentState : Parcelable {
  @Parcelize
  public object Empty : PropertyListFragmentState() 

  @Parcelize
  public class Loaded(
    public val items: List<ConfigurationItem>,
  ) : PropertyListFragmentState()

  @Parcelize
  public object Loading : PropertyListFragmentState() 

  @Parcelize
  public object Error : PropertyListFragmentState() 
}
