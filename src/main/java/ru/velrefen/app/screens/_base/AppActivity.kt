/*
 * Base activity for the MVC screens: it inflates the subclass's content, installs an optional
 * toolbar as the action bar and tints its back arrow, and implements the view operations that
 * controllers call. Message requests go to the MessageDialog, MessageIconDialog and YesNoDialog
 * helpers. Loading is shown either as a WaitingDialog fragment or as a ProgressDialog held in a
 * field. The hide call dismisses both kinds, so controllers need not track which one was shown.
 * Subclasses override getLayoutView or getLayoutId, and may override showBackButton and
 * getToolbarTextColor, all of which onCreate reads.
 */
package ru.velrefen.app.screens._base

import android.app.ProgressDialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.app.screens._base.ui.dialog.MessageDialog
import ru.velrefen.app.screens._base.ui.dialog.MessageIconDialog
import ru.velrefen.app.screens._base.ui.dialog.WaitingDialog
import ru.velrefen.app.screens._base.ui.dialog.YesNoDialog
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Base of the MVC screens: shows the subclass's layout (a ready view or a layout id), sets up the
 * toolbar and shows the messages and loading dialogs that controllers ask for.
 */
abstract class AppActivity : AppCompatActivity(), MVC.ViewOperations {

    /**
     * Looked up by id after the content is set, so it stays null when the layout has no
     * R.id.toolbar.
     */
    var toolbar: Toolbar? = null
    private var toolbarTitleView: TextView? = null
    /**
     * Null until setToolbarTextColor is called, and getToolbarTextColor then falls back to the
     * header colour.
     */
    private var toolbarTextColorRes: Int? = null
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutView = getLayoutView()
        // A ready view wins; otherwise the layout id is used, and the default of -1 means a
        // subclass must override one of the two.
        if (layoutView != null) setContentView(layoutView) else setContentView(getLayoutId())
        toolbar = findViewById(R.id.toolbar)
        toolbarTitleView = findViewById(R.id.toolbar_title)
        // Only a found toolbar becomes the action bar, and updateToolbar does nothing without one.
        toolbar?.let { setSupportActionBar(it) }
        updateToolbar()
    }

    open fun getLayoutView(): View? = null

    open fun getLayoutId(): Int = -1

    open fun showBackButton(): Boolean = false

    fun showBackArrow() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Tells a debtor that the service opens once the debt is paid; with finishOnClose the screen
     * closes with the dialog.
     */
    fun showAlertDialogBlockedService(finishOnClose: Boolean) {
        AlertDialog.Builder(this)
            .setMessage(R.string.message_service_for_debtor)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { if (finishOnClose) finish() }
            .show()
    }

    fun setToolbarTitle(title: String?) {
        toolbarTitleView?.text = title
    }

    open fun getToolbarTextColor(): Int = toolbarTextColorRes ?: R.color.on_bkg_main_header

    fun setToolbarTextColor(color: Int) {
        toolbarTextColorRes = color
        toolbarTitleView?.setTextColor(ContextCompat.getColor(this, color))
        updateToolbar()
    }

    /**
     * The built-in title is hidden because the text goes to the separate toolbar_title view. The
     * arrow drawable is tinted with the current text colour, so it follows setToolbarTextColor.
     */
    private fun updateToolbar() {
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            val drawable = ContextCompat.getDrawable(this@AppActivity, R.drawable.ic_arrow_left)
            drawable?.setColorFilter(ContextCompat.getColor(this@AppActivity, getToolbarTextColor()), PorterDuff.Mode.SRC_IN)
            setHomeAsUpIndicator(drawable)
            setDisplayHomeAsUpEnabled(showBackButton())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's up arrow behaves like the system back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun showMessage(text: String) {
        // Without an explicit id, the message goes out under id 1201, which MessageDialog receives
        // unchanged.
        showMessage(text, 1201)
    }

    override fun showMessage(text: String, messageId: Int) {
        MessageDialog.open(this, text, messageId)
    }

    override fun showIconMessage(message: String) {
        // The title comes from the SDK config's application context, so it does not depend on this
        // activity's resources.
        showIconMessage(VelrefenSdkConfigManager.applicationContext.getString(R.string.new_version_default_title_4_0_0), message, 1201)
    }

    override fun showIconMessage(title: String, message: String) {
        showIconMessage(title, message, 1201)
    }

    override fun showIconMessage(title: String?, msg: String?, messageId: Int) {
        // A blank message is replaced by the generic error text, but a null one stays null,
        // because ifBlank is only reached through the safe call.
        val finalMsg = msg?.ifBlank { getString(R.string.error_message_unspecified_error) }
        MessageIconDialog.open(this, R.drawable.ic_alert, title, finalMsg, getString(R.string.ok), messageId)
    }

    override fun showIconMessage(title: String?, msg: String?, errorCode: String) {
        val finalMsg = msg?.ifBlank { getString(R.string.error_message_unspecified_error) }
        MessageIconDialog.open(this, R.drawable.ic_alert, title, finalMsg, getString(R.string.ok), errorCode)
    }

    override fun showYesNoDialog(text: String?, yesButton: String?, noButton: String?, messageId: Int) {
        YesNoDialog.open(this, text, yesButton, noButton, messageId)
    }

    override fun showLoadingDialog() {
        WaitingDialog.show(supportFragmentManager)
    }

    override fun showLoadingDialog(message: String?) {
        // Any dialog already showing is closed first. Without that, showLoadingDialogNoRemove
        // would keep the old dialog and its old message.
        hideLoadingDialog()
        try {
            showLoadingDialogNoRemove(message)
        } catch (e: IllegalStateException) {
        }
    }

    override fun showLoadingDialogNoRemove(message: String?) {
        // While a dialog exists, repeated calls do nothing, so the first message stays on screen.
        if (progressDialog == null) {
            try {
                progressDialog = ProgressDialog(this).apply {
                    // Not cancelable, so only hideLoadingDialog removes it.
                    setCancelable(false)
                    setMessage(message)
                    show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both loading styles are dismissed in one call, whichever one showLoadingDialog or
     * showLoadingDialogNoRemove opened.
     */
    override fun hideLoadingDialog() {
        try {
            progressDialog?.dismiss()
            progressDialog = null
            WaitingDialog.dismiss(supportFragmentManager)
        } catch (e: IllegalStateException) {
        }
    }

    override fun hideKeyboard() {
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
