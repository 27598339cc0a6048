/*
 * Fills the error footer row with the message text and points the retry button at the callback;
 * with no callback the button does nothing.
 */
package ru.velrefen.app.screens._base.ui.recycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import ru.velrefen.R

class ErrorViewHolder(
  itemView: View,
  private val errorRetryClick: ErrorRetryClick?
) : BaseViewHolder<String>(itemView) {

  override fun bind(item: String) {
    itemView.findViewById<AppCompatTextView>(R.id.textAdapterError)!!.text = item
    itemView.findViewById<MaterialButton>(R.id.buttonAdapterRetry)!!
      .setOnClickListener { errorRetryClick?.onErrorRetryClick() }
  }
}
