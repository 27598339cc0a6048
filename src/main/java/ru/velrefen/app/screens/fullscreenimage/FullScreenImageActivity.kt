/*
 * Shows one image inside the layout's photo view, loaded by Glide from a URL passed in the
 * launching intent. The companion open builds that intent, and onCreate reads it back and closes
 * the screen when the URL is missing. The view binding is created when the layout is inflated and
 * cleared again in onDestroy.
 */
package ru.velrefen.app.screens.fullscreenimage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import ru.velrefen.R
import ru.velrefen.app.screens._base.AppActivity
import ru.velrefen.databinding.ActivityFullScreenImageBinding
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

class FullScreenImageActivity : AppActivity() {
    private var _binding: ActivityFullScreenImageBinding? = null
    /**
     * Throws if read before getLayoutView has inflated the layout or after onDestroy has cleared
     * it.
     */
    private val binding get() = _binding!!

    private var imageUrl: String? = null

    override fun getLayoutView(): View? {
        _binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = intent.getStringExtra(IMAGE_URL_KEY)
        // A null or empty URL, such as from open(context, null), leaves nothing to show, so the
        // activity closes at once.
        if (imageUrl.isNullOrEmpty()) {
            finish()
        } else {
            imageUrl?.let {
                Glide.with(VelrefenSdkConfigManager.applicationContext).load(it)
                    .into(binding.photoView)
            }
        }
    }

    override fun getToolbarTextColor(): Int =
        R.color.on_bkg_main_header

    override fun showBackButton(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        const val IMAGE_URL_KEY = "imageUrl"

        @JvmStatic
        fun open(context: Context, imageUrl: String?) {
            val intent = Intent(context, FullScreenImageActivity::class.java)
            intent.putExtra(IMAGE_URL_KEY, imageUrl)
            // Lets a Context that is not an Activity start the screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
