/*
 * Binds one meter row whose name can be edited: it shows the meter number and a type icon loaded
 * with Glide, and on a finishing editor action copies the typed text into the meter and hands it
 * to the listener.
 */
package ru.velrefen.app.screens.meters.changename

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.bumptech.glide.Glide
import ru.velrefen.app.screens._base.ui.recycler.BaseViewHolder
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.databinding.ItemMeterChangeNameBinding
import ru.velrefen.domain.models.meters.Meter

class MeterChangeNameViewHolder constructor(
    private val binding: ItemMeterChangeNameBinding,
    private val nameChanged: ItemClick<Meter>,
) : BaseViewHolder<Meter>(
    binding.root
) {
    override fun bind(item: Meter) {

        binding.textMeterNumber.text = item.numberText
        Glide.with(itemView.context)
            .load(item.meterType.iconRes)
            .into(binding.imageMeter)

        // Each bind overwrites the field and replaces the listener, so a recycled row reports
        // edits for the meter it now shows, and text typed for an earlier meter is lost.
        binding.editMeterName.setText(item.meterName)

        // The event is null for soft-keyboard editor actions
        binding.editMeterName.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                event?.action == KeyEvent.ACTION_DOWN ||
                event?.keyCode == KeyEvent.KEYCODE_BACK
            ) {
                // The meter object is changed in place before the callback, so the listener reads
                // the new text from changedName while meterName still holds the old name.
                item.changedName = binding.editMeterName.text.toString()
                nameChanged.onItemClick(item)
                // Focus is dropped only after the name has been reported.
                binding.editMeterName.clearFocus()
                true
            } else
                false
        }
    }
}
