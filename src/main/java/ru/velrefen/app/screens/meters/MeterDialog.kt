/*
 * Wraps an AlertDialog around a custom meter layout and exposes setters for its title, message and
 * two buttons. The layout is picked once at construction from flavour; with "moe" the variant with
 * a mark is used. Each button handler runs its optional action and then dismisses the dialog.
 * Configure it through the setters, then call show.
 */
package ru.velrefen.app.screens.meters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import ru.velrefen.R

class MeterDialog(val context: Context, val flavour: String = "") {

    /**
     * Public and mutable, but the dialog is built from the value held at construction. Reassigning
     * view afterwards makes the setters edit a layout that is not shown.
     */
    var view: View = if (flavour == "moe") {
        View.inflate(context, R.layout.dialog_meter_with_mark, null)
    } else{
        View.inflate(context, R.layout.dialog_meter, null)
    }
    private val dialog: AlertDialog = AlertDialog.Builder(context).setView(view).create()

    init {
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (flavour == "moe") {
            // A later setOnCancelListener call replaces this listener.
            dialog.setOnCancelListener {
                dialog.dismiss()
            }
        }
    }

    fun setImage() {
        view.findViewById<View>(R.id.dialogImage)!!
    }

    fun setOnCancelListener(action: Runnable? = null) {
        dialog.setOnCancelListener {
            action?.run()
            dialog.dismiss()
        }
    }

    fun setPositiveAction(nameButton: String, action: Runnable? = null) {
        // Every lookup uses !!, so the layout must contain buttonOk, buttonCancel, textTitle and
        // textMessage, or the matching setter throws NullPointerException.
        view.findViewById<AppCompatTextView>(R.id.buttonOk)!!.setText(nameButton)
        view.findViewById<AppCompatTextView>(R.id.buttonOk)!!.setOnClickListener {
            action?.run()
            dialog.dismiss()
        }
    }

    fun setNegativeAction(nameButton: String, action: Runnable? = null) {
        view.findViewById<AppCompatTextView>(R.id.buttonCancel)!!.setText(nameButton)
        view.findViewById<AppCompatTextView>(R.id.buttonCancel)!!.setOnClickListener {
            action?.run()
            dialog.dismiss()
        }
    }

    fun hideNegativeButton(hide: Boolean){
        if (hide)
            view.findViewById<AppCompatTextView>(R.id.buttonCancel)!!.visibility = View.GONE
        else
            view.findViewById<AppCompatTextView>(R.id.buttonCancel)!!.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        view.findViewById<AppCompatTextView>(R.id.textTitle)!!.text = title
    }

    fun setTitle(titleRes: Int) {
        view.findViewById<AppCompatTextView>(R.id.textTitle)!!.text = context.getString(titleRes)
    }

    fun setMessage(message: String) {
        view.findViewById<AppCompatTextView>(R.id.textMessage)!!.text = message
    }

    fun setMessage(messageRes: Int) {
        view.findViewById<AppCompatTextView>(R.id.textMessage)!!.text = context.getString(messageRes)
    }

    fun show() {
        dialog.show()
    }

    companion object {
        const val TAG = "MeterDialog.class"
    }
}
