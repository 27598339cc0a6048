/*
 * Holds the subcategory screen's state, with defaults for a fresh load, and writes it to a Parcel
 * by hand. writeToParcel and CREATOR must handle the same fields in the same order, because a
 * Parcel is read back in sequence.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

data class SubcategoryScreenState(
  val subcategoryName: String = "",
  val configurationItemId: Long? = null,
  val source: String? = null,
  val subcategoryScreenState: SubcategoryState = SubcategoryState.Loading,
  override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
): BaseComposeScreenState, Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(subcategoryName)
      // A nullable Long goes out as a presence flag, then the value: null writes only 0, and 42
      // writes 1, then 42.
      if (configurationItemId == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(configurationItemId)
      }
      writeString(source)
      writeParcelable(subcategoryScreenState, flags)
      writeParcelable(errorDialogState, flags)
    }
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field Android looks up when
   * unparcelling.
   */
  companion object CREATOR : Parcelable.Creator<SubcategoryScreenState> {
    override fun createFromParcel(parcel: Parcel): SubcategoryScreenState = with(parcel) {
      SubcategoryScreenState(
        subcategoryName = readString()!!,
        configurationItemId = if (readInt() == 0) null else readLong(),
        source = readString(),
        subcategoryScreenState = readParcelable(SubcategoryScreenState::class.java.classLoader)!!,
        errorDialogState = readParcelable(SubcategoryScreenState::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<SubcategoryScreenState?> = arrayOfNulls(size)
  }
}
