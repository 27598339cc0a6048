/*
 * Hosts ImagePickerFragment in the frame layout and closes when the cancel area is tapped. The
 * maximum photo count comes from EXTRA_MAX_PHOTO_TO_ADD, which defaults to 1.
 */
package ru.velrefen.app.screens.image_picker

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R

@AndroidEntryPoint
class ImagePickerActivity : Hilt_ImagePickerActivity() {
    override fun getLayoutId(): Int = R.layout.activity_image_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.cancelable_view)!!.setOnClickListener { finish() }
        // Skipped after recreation, when the fragment manager has already restored the fragment,
        // so the picker and its state are not replaced.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frame_layout,
                    ImagePickerFragment.getInstance(
                        getIntent().getIntExtra(
                            EXTRA_MAX_PHOTO_TO_ADD,
                            1
                        )
                    ),
                    "ImagePickerFragment"
                )
                .commit()
        }
    }

    companion object {
        const val EXTRA_MAX_PHOTO_TO_ADD: String =
            "ImagePickerActivity.EXTRA_MAX_PHOTO_TO_ADD"
    }
}
