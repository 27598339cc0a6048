/*
 * A dialog that shows an optional title and description, an OK button that only dismisses, and an
 * optional extra button. getInstance packs the texts and resource ids into the arguments Bundle
 * and puts the extra-button listener on a plain field. onCreateDialog then reads the arguments
 * lazily and builds an AlertDialog around a custom layout. The open overloads add the dialog to an
 * activity's or a fragment's manager and swallow any exception from showing. The listener is not
 * in the Bundle, so an instance recreated by the system has none, and the extra button then just
 * dismisses.
 */
package ru.velrefen.app.screens._base.ui.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import kotlin.LazyThreadSafetyMode

import ru.velrefen.R

class InfoDialogFragment : DialogFragment() {

    /**
     * When null, the extra button dismisses the dialog; when set, only the listener runs.
     */
    var additionalButtonClickListener: (() -> Unit)? = null
    /**
     * Thread safety is not needed because these are read only from onCreateDialog on the main
     * thread; requireArguments throws if the instance was not built through getInstance.
     */
    private val title: String? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(ARG_TITLE) }
    private val description: String? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(ARG_DESCRIPTION) }
    private val okButtonStringRes: Int by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(ARG_OK_BUTTON_STRING_RES) }
    /**
     * A missing key reads as 0, which onCreateDialog treats as "no extra button". For example,
     * getInstance(additionalButtonStringRes = null) stores nothing, so this value is 0 and the
     * button keeps its layout visibility.
     */
    private val additionalButtonStringRes: Int by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(ARG_ADDITIONAL_BUTTON_STRING_RES) }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val view  = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_info, null, false)
        // A null or empty title hides the view, so no blank gap is left above the description.
        view.findViewById<TextView>(R.id.title)!!.apply {
            text = title
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.description)!!.apply {
            text = description
            visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<Button>(R.id.okButton)!!.apply {
            // okButtonStringRes must be a real string resource, because getString throws for an
            // unknown id such as 0.
            text = getString(okButtonStringRes)
            setOnClickListener { dismiss() }
        }
        if (additionalButtonStringRes !=0) {
            view.findViewById<AppCompatTextView>(R.id.additional_button)!!.apply {
                visibility = View.VISIBLE
                text = getString(additionalButtonStringRes)
                setOnClickListener {
                    // A Unit result is never null, so dismiss runs only when no listener is set; a
                    // listener that wants the dialog closed must dismiss it itself.
                    additionalButtonClickListener?.invoke() ?: kotlin.run { dismiss() }
                }
            }
        }

        val dialog = builder.setView(view).create()
        dialog.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background lets only the inflated layout's own background
            // show around the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the window exists: 80% of screen width, for example 1080 px gives
        // 864 px, with height wrapping the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val ARG_TITLE: String = "title"
        private const val ARG_DESCRIPTION: String = "description"
        private const val ARG_OK_BUTTON_STRING_RES: String = "ok_button_string_res"
        private const val ARG_ADDITIONAL_BUTTON_STRING_RES: String = "additional_button_string_res"
        private const val ARG_REQUEST_CODE = "ARG_REQUEST_CODE"
        val TAG: String = InfoDialogFragment::class.java.name

        fun open(
            activity: AppCompatActivity,
            title: String?,
            text: String?,
            okButtonStringRes: Int = R.string.ok,
            additionalButtonStringRes: Int? = null,
            additionalButtonClickListener: (() -> Unit)? = null,
            messageId: Int
        ) {
            // Failures from show, such as showing after state was saved, are only printed; the
            // dialog is then not shown.
            try {
                getInstance(
                    title,
                    text,
                    okButtonStringRes,
                    additionalButtonStringRes,
                    additionalButtonClickListener,
                    messageId
                ).show(activity.supportFragmentManager, TAG)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        fun open(
            fragment: Fragment,
            title: String?,
            text: String?,
            okButtonStringRes: Int = R.string.ok,
            additionalButtonStringRes: Int? = null,
            additionalButtonClickListener: (() -> Unit)? = null,
            messageId: Int
        ) {
            // Uses the child manager, so the dialog belongs to the given fragment's lifecycle
            // rather than the activity's.
            try {
                getInstance(
                    title,
                    text,
                    okButtonStringRes,
                    additionalButtonStringRes,
                    additionalButtonClickListener,
                    messageId
                ).show(fragment.childFragmentManager, TAG)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        /**
         * The messageId passed to open arrives here as requestCode and is stored in the arguments.
         */
        @JvmStatic
        fun getInstance(title: String? = null, description: String? = null,
                        okButtonStringRes: Int = R.string.ok,
                        additionalButtonStringRes: Int? = null,
                        additionalButtonClickListener: (() -> Unit)? = null,
                        requestCode: Int = 1201): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            val arguments = Bundle()
            arguments.putString(ARG_TITLE, title)
            arguments.putString(ARG_DESCRIPTION, description)
            arguments.putInt(ARG_OK_BUTTON_STRING_RES, okButtonStringRes)
            additionalButtonStringRes?.let {
                arguments.putInt(ARG_ADDITIONAL_BUTTON_STRING_RES, it)
            }
            arguments.putInt(ARG_REQUEST_CODE, requestCode)
            fragment.arguments = arguments
            fragment.additionalButtonClickListener = additionalButtonClickListener
            return fragment
        }
    }
}
