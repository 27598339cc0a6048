/*
 * Tints drawables, image views and menu item icons with a color resource in SRC_IN mode, which
 * keeps each image's shape and alpha but replaces its colors. It also loads service icons through
 * Glide, with a resource icon as the fallback.
 */
package ru.velrefen.helpers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter

object ImagesHelper {

    @JvmStatic
    fun createColoredDrawable(context: Context?, drawableId: Int, colorId: Int): Drawable? {
        // A null context, or a drawable id that resolves to nothing, yields null rather than
        // throwing.
        if (context == null) return null
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        return fill(context, drawable, colorId)
    }

    @JvmStatic
    fun fill(context: Context?, drawable: Drawable, colorId: Int): Drawable? {
        if (context == null) return null
        // The filter is set on the drawable passed in, and that same object is returned.
        drawable.setColorFilter(ContextCompat.getColor(context, colorId),
            PorterDuff.Mode.SRC_IN)
        return drawable

    }

    @JvmStatic
    fun showServiceIcon(
        flavorName: String,
        imageView: ImageView,
        path: String?,
        color: Int,
        serviceIconResId: Int,
        needToSetColorFilter: Boolean = true
    ) {
        // The same default drawable is shown for a null path, while the image loads, and when
        // loading fails.
        val defaultDrawable = ContextCompat.getDrawable(imageView.context, serviceIconResId)
        Glide
            .with(imageView.context.applicationContext)
            .load(path)
            .fallback(defaultDrawable)
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .transform(FitCenter(), CenterInside())
            .into(imageView)

        // For the "rbi" flavor the view's existing color filter is left untouched, so it is
        // neither cleared nor retinted.
        if (flavorName == "rbi") return

        // Clearing first means that when needToSetColorFilter is false, no tint from an earlier
        // call stays on the view.
        imageView.clearColorFilter()
        if (needToSetColorFilter) {
            imageView.setColorFilter(
                ContextCompat.getColor(imageView.context.applicationContext, color),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    @JvmStatic
    fun tintImageView(imageView: ImageView, color: Int) {
        imageView.clearColorFilter()
        imageView.setColorFilter(
            ContextCompat.getColor(imageView.context.applicationContext, color),
            PorterDuff.Mode.SRC_IN
        )
    }

    @JvmStatic
    fun tintMenuItem(context: Context?, menuItem: MenuItem?, color: Int) {
        if (context == null) return
        // Without an icon there is nothing to tint, so the call returns silently.
        if (menuItem == null || menuItem.icon == null) return
        menuItem.icon?.setColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_IN
        )
    }
}
