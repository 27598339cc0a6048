package ru.velrefen.app.screens._base.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ru.velrefen.R

class WaitingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window feature and background are set before the content view is attached.
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The user cannot close the spinner; it is removed only through dismiss.
        isCancelable = false
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    companion object {

        private val TAG: String = WaitingDialog::class.java.name

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // The tag check keeps a second spinner from being added while one exists.
            if (fragmentManager.findFragmentByTag(TAG) == null)
                try {
                    // Added at once, so a dismiss right after finds it. While the manager is running
                    // its own transactions (a fragment starting) showNow throws and the spinner is
                    // queued instead. Showing after state is saved throws, and the spinner is then
                    // skipped.
                    try {
                        getInstance().showNow(fragmentManager, TAG)
                    } catch (e: IllegalStateException) {
                        getInstance().show(fragmentManager, TAG)
                    }
                } catch (e: IllegalStateException) {
                    // ошибка игнорируется
                }
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(TAG)?.let {
                try {
                    (it as WaitingDialog).dismissAllowingStateLoss()
                } catch (e: IllegalStateException) {
                    // ошибка игнорируется
                }
            }
        }

        private fun getInstance(): DialogFragment = WaitingDialog()
    }
}
