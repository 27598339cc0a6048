/*
 * Fills the empty footer row: it sets the message and shows the icon through Glide when a resource
 * is given, otherwise it hides the image. Visibility is set in both cases because holders are
 * reused.
 */
package ru.velrefen.app.screens._base.ui.recycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import ru.velrefen.R

class EmptyViewHolder(itemView: View) :
  BaseViewHolder<EmptyItem>(itemView) {

  override fun bind(item: EmptyItem) {
    itemView.findViewById<AppCompatTextView>(R.id.textAdapterNoData)!!.text =
      item.message
    val view = itemView.findViewById<AppCompatImageView>(R.id.imageAdapterNoData)!!
    if (item.icon != null) {
      view.visibility = View.VISIBLE
      Glide.with(itemView.context).load(item.icon).into(view)
    } else {
      view.visibility = View.GONE
    }
  }
}
