/*
 * Hosts FilePickerFragment in the frame layout and closes when the cancel area is tapped. It
 * passes on the maximum file count from the intent extra, which defaults to 1.
 */
package ru.velrefen.app.screens.image_picker

import android.os.Bundle
import android.view.View
import ru.velrefen.R
import ru.velrefen.app.screens._base.AppActivity

class FilePickerActivity : AppActivity() {
    override fun getLayoutId(): Int = R.layout.activity_image_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.cancelable_view)!!.setOnClickListener { finish() }
        // Only adds the fragment when none is present, so a recreated activity keeps the restored
        // one instead of stacking a second.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.frame_layout,
                    FilePickerFragment.getInstance(
                        getIntent().getIntExtra(
                            EXTRA_MAX_FILE_TO_ADD, 1
                        )
                    ),
                    "FilePickerFragment"
                )
                .commit()
        }
    }

    companion object {
        /**
         * Its string equals ImagePickerActivity.EXTRA_MAX_PHOTO_TO_ADD, the key the fragment reads
         * its limit from.
         */
        const val EXTRA_MAX_FILE_TO_ADD: String =
            "ImagePickerActivity.EXTRA_MAX_PHOTO_TO_ADD"
    }
}
