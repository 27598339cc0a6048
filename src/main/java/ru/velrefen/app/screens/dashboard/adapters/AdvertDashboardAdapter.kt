/*
 * Shows each Advert as a card row in a list built on BaseListAdapter. createBinding inflates a row
 * and wires its click once. bind then styles the card by pinned state, loads the first image
 * through Glide with one shared transformation, and renders the title as HTML in a WebView. A tap
 * on the row and a finger lift on the title WebView both pass the Advert to the same itemClicked
 * callback. DiffCallback matches rows by id and redraws a row only when its Advert is no longer
 * equal to the previous one.
 */
package ru.velrefen.app.screens.dashboard.adapters

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.BaseListAdapter
import ru.velrefen.databinding.ItemDashboardAdvertBinding
import ru.velrefen.modern.data.model.Advert
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

class AdvertDashboardAdapter(private val itemClicked: (Advert) -> Unit) :
    BaseListAdapter<Advert, ItemDashboardAdvertBinding>(DiffCallback()) {

    /**
     * Built once per adapter from the application context in VelrefenSdkConfigManager, so every
     * row reuses it. Fit and crop always apply. Rounding is added only for a radius above zero,
     * because Glide's RoundedCorners rejects a radius of zero with an IllegalArgumentException.
     */
    private val multiTransformation: MultiTransformation<Bitmap> = run {
        val radius = VelrefenSdkConfigManager.applicationContext.resources
            .getDimensionPixelSize(R.dimen.radius_6)

        if (radius == 0) {
            MultiTransformation(FitCenter(), CenterCrop())
        } else {
            MultiTransformation(FitCenter(), CenterCrop(), RoundedCorners(radius))
        }
    }

    /**
     * The listener is set once per created binding, not on each bind. It reads item when the click
     * happens, so it reports whatever Advert the row holds at that moment, and it does nothing
     * while item is null.
     */
    override fun createBinding(parent: ViewGroup): ItemDashboardAdvertBinding {
        return ItemDashboardAdvertBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            root.setOnClickListener {
               item?.let(itemClicked)
            }
        }
    }

    override fun bind(binding: ItemDashboardAdvertBinding, item: Advert) {
        super.bind(binding, item)
        with(binding) {
            rootCard.run {
                // Each branch sets both stroke colour and width, so a recycled card never keeps a
                // border from an earlier Advert. A pinned advert gets width 2 in the header
                // colour; an unpinned one gets width 0.
                if (item.pinned) {
                    strokeColor = ContextCompat.getColor(context, R.color.bkg_main_header)
                    strokeWidth = 2
                } else {
                    strokeColor = ContextCompat.getColor(context, R.color.bkg_main_placeholder_forced)
                    strokeWidth = 0
                }
            }

            // With no image href any earlier load is cleared, so a recycled row shows no old picture.
            val image = item.firstImageHref
            if (image != null) {
                Glide.with(root.context)
                    .load(image)
                    .transform(multiTransformation)
                    .into(advertImage)
                // The white backing is shown only while an image is loaded; the else branch
                // removes it along with the Glide request.
                advertImage.setBackgroundColor(ContextCompat.getColor(advertImage.context, R.color.color_white))
            } else {
                Glide.with(root.context).clear(advertImage)
                advertImage.background = null
            }

            // The title is HTML loaded as data with no base URL. A transparent background lets the
            // card show through, and with scroll bars off the title reads as plain card text.
            advertTitle.webChromeClient = WebChromeClient()
            advertTitle.loadDataWithBaseURL(null, item.titleWithImageBackground, "text/html", "utf-8", null)
            advertTitle.setBackgroundColor(Color.TRANSPARENT)
            advertTitle.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
            advertTitle.isVerticalScrollBarEnabled = false
            advertTitle.isHorizontalScrollBarEnabled = false
            // Every ACTION_UP on the title runs the same itemClicked callback as the row click.
            // Returning false leaves the event for the WebView to handle as well.
            advertTitle.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    itemClicked.invoke(item)
                }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Rows match on id. A matched row is rebound only when oldItem == newItem is false, for
     * example when the id is the same but the title has changed.
     */
    class DiffCallback : DiffUtil.ItemCallback<Advert>() {
        override fun areItemsTheSame(oldItem: Advert, newItem: Advert): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Advert, newItem: Advert): Boolean {
            return oldItem == newItem
        }
    }
}
