/*
 * Models the personal-data buttons block as loading, error or loaded. Because the hierarchy is
 * sealed, a when expression can cover every case, and because it is Parcelable, the state can be
 * written to a Parcel.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public sealed class PersonalDataButtonsFragmentState : Parcelable {
  @Parcelize
  public object Loading : PersonalDataButtonsFragmentState() {
  }

  @Parcelize
  public object Error : PersonalDataButtonsFragmentState() {
  }

  /**
   * Loaded() with no arguments gives empty text and clickable rows, but each text field may still
   * be null.
   */
  @Parcelize
  public data class Loaded(
    public val firstName: String? = "",
    public val lastName: String? = "",
    public val middleName: String? = "",
    public val phoneNumber: String? = "",
    public val email: String? = "",
    public val isClickable: Boolean = true,
  ) : PersonalDataButtonsFragmentState(), Parcelable
}
