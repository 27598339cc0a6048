/*
 * Models whether a dialog is shown. Visible carries the header, main, additional and button texts
 * as UiText, while Gone carries nothing. Both are Parcelable, so the state can be saved in a
 * Bundle.
 */
package ru.velrefen.modern.ui.components.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.domain.common.UiText

sealed class DialogState : Parcelable {
  /**
   * Every text defaults to an empty dynamic string, so omitted fields hold empty text rather than
   * null.
   */
  @Parcelize
  public data class Visible(
    public val mainHeader: UiText = UiText.DynamicString(""),
    public val mainText: UiText = UiText.DynamicString(""),
    public val additionalText: UiText = UiText.DynamicString(""),
    public val yesButtonText: UiText = UiText.DynamicString(""),
    public val noButtonText: UiText = UiText.DynamicString(""),
  ) : DialogState()

  @Parcelize
  public object Gone : DialogState()
}
