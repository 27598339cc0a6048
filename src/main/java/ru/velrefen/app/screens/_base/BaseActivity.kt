/*
 * Gives every screen activity a common lifecycle, toolbar setup and dialog helpers. onCreate locks
 * portrait, then calls the subclass hooks setContentView and initView, sets up the toolbar, and
 * finally calls subscribeToViewModel. On the first onStart it observes the subclass's viewModel
 * and routes the loading flag to WaitingDialog and the error and icon-message streams to the icon
 * dialog. Overloads without a message id pass 1201. Two loading mechanisms coexist: the
 * WaitingDialog fragment and a ProgressDialog held in pd. hideLoadingDialog clears both.
 */
package ru.velrefen.app.screens._base

import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import java.util.Objects
import ru.velrefen.App
import ru.velrefen.BuildConfig
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.dialog.InfoDialogFragment
import ru.velrefen.app.screens._base.ui.dialog.MessageDialog
import ru.velrefen.app.screens._base.ui.dialog.MessageIconDialog
import ru.velrefen.app.screens._base.ui.dialog.WaitingDialog
import ru.velrefen.app.screens._base.ui.dialog.YesNoDialog
import ru.velrefen.helpers.ProfileHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.utils.isCommonAuth
import ru.velrefen.utils.isMoeAuth

abstract class BaseActivity : AppCompatActivity() {

    var toolbar: Toolbar? = null
    var customToolbarTitle: TextView? = null

    var changedToolbarTextColor = false
    /**
     * The setter raises changedToolbarTextColor, so updateToolbar tints the back arrow with this
     * colour. Assigning any value sets the flag, even the default one.
     */
    open var toolbarTextColor: Int = R.color.on_bkg_main_header
        set(value) {
            changedToolbarTextColor = true
            field = value
        }

    /**
     * Holds the single ProgressDialog, or null when none is shown. It is created only while null
     * and reset by hideLoadingDialog.
     */
    private var pd: ProgressDialog? = null

    private var observersAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)
        // Order matters: the layout must be set before initView and initToolbar look up views. If
        // the layout has no R.id.toolbar or R.id.toolbar_title, the matching fields stay null.
        setContentView()
        initView()
        initToolbar()

        // Runs on every onCreate, before the base observers that onStart adds.
        subscribeToViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Observers are added on the first onStart with this as owner and kept for later stop
        // and start cycles; the LiveData owner handling drops them on destroy.
        if (observersAdded) return
        observersAdded = true
        viewModel.isLoading.observe(this) {
            if (it) {
                WaitingDialog.show(supportFragmentManager)
            } else {
                WaitingDialog.dismiss(supportFragmentManager)
            }
        }
        // Only errors with a non-null errorCode reach a dialog, through the String-code overload.
        // Errors whose code is null are dropped here.
        viewModel.responseErrorNew.observe(this) { error ->
            error.errorCode?.let {
                showIconMessage(error.title, error.errorMessage, it)
            }
        }
        // Icon messages from the view model always use id 1201, the same id as the default
        // overloads below.
        viewModel.iconMessage.observe(this) { errorModel ->
            showIconMessage(errorModel.title, errorModel.errorMessage, 1201)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume, so a toolbarTextColor or showBackButton change made while
        // paused shows up on return.
        updateToolbar()
    }

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        customToolbarTitle = findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        updateToolbar()
    }

    protected open fun updateToolbar() {
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            val drawable = ContextCompat.getDrawable(this@BaseActivity, R.drawable.ic_arrow_left)
            // For these two application names the arrow is always white and toolbarTextColor is
            // ignored. Elsewhere toolbarTextColor is used only once it has been assigned,
            // otherwise the default header colour.
            if (BuildConfig.APPLICATION_NAME == "sadkvartal" || BuildConfig.APPLICATION_NAME == "knightsbridge") {
                Objects.requireNonNull(drawable)?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            } else {
                if (changedToolbarTextColor) {
                    Objects.requireNonNull(drawable)?.setColorFilter(resources.getColor(toolbarTextColor), PorterDuff.Mode.SRC_IN)
                } else {
                    Objects.requireNonNull(drawable)?.setColorFilter(resources.getColor(R.color.on_bkg_main_header), PorterDuff.Mode.SRC_IN)
                }
            }
            setHomeAsUpIndicator(drawable)

            // The arrow is hidden unless a subclass overrides showBackButton to return true.
            setDisplayHomeAsUpEnabled(showBackButton())
        }
    }

    open fun showBackButton() = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        // The toolbar up arrow behaves exactly like the system back button.
        item.itemId == android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    open fun showMessageWithTitle(
        title: String?,
        text: String?,
        okButtonStringRes: Int = R.string.ok,
        additionalButtonStringRes: Int? = null,
        additionalButtonClickListener: (() -> Unit)? = null
    ) {
        // Forwards to the full overload with message id 1201.
        showMessageWithTitle(title, text, okButtonStringRes, additionalButtonStringRes, additionalButtonClickListener, 1201)
    }

    open fun showMessageWithTitle(
        title: String?,
        text: String?,
        okButtonStringRes: Int = R.string.ok,
        additionalButtonStringRes: Int? = null,
        additionalButtonClickListener: (() -> Unit)? = null,
        messageId: Int
    ) {
        InfoDialogFragment.open(this, title, text, okButtonStringRes, additionalButtonStringRes, additionalButtonClickListener, messageId)
    }

    open fun showMessage(text: String?) {
        showMessage(text, 1201)
    }

    open fun showMessage(text: String?, messageId: Int) {
        MessageDialog.open(this, text, messageId)
    }

    open fun showIconMessage(text: String?) {
        // The title comes from VelrefenSdkConfigManager.applicationContext, not from this
        // activity.
        showIconMessage(VelrefenSdkConfigManager.applicationContext.getString(R.string.new_version_default_title_4_0_0), text, 1201)
    }

    open fun showIconMessage(title: String?, msg: String?, messageId: Int) {
        // A blank message becomes the unspecified-error text. A null message stays null because
        // let does not run.
        val finalMsg = msg?.let { if (it.isBlank()) getString(R.string.error_message_unspecified_error) else it }
        MessageIconDialog.open(this, R.drawable.ic_alert, title, finalMsg, getString(R.string.ok), messageId)
    }

    open fun showIconMessage(title: String?, msg: String?, errorCode: String) {
        val finalMsg = msg?.let { if (it.isBlank()) getString(R.string.error_message_unspecified_error) else it }
        // Same as the overload above, but passes the string errorCode to the dialog instead of a
        // numeric id.
        MessageIconDialog.open(this, R.drawable.ic_alert, title, finalMsg, getString(R.string.ok), errorCode)
    }

    open fun showIconMessage(icon: Int?, title: String?, msg: String?, buttonMessage: String?, messageId: Int) {
        // Null arguments fall back to the alert icon and the OK label. Blank messages are replaced
        // as in the other overloads.
        val finalIcon = icon ?: R.drawable.ic_alert
        val finalMsg = msg?.let { if (it.isBlank()) getString(R.string.error_message_unspecified_error) else it }
        val finalButton = buttonMessage ?: getString(R.string.ok)
        MessageIconDialog.open(this, finalIcon, title, finalMsg, finalButton, messageId)
    }

    open fun showYesNoDialog(text: String?, yesButton: String?, noButton: String?, messageId: Int) {
        YesNoDialog.open(this, text, yesButton, noButton, messageId)
    }

    abstract val viewModel: BaseViewModel

    abstract fun setContentView()

    abstract fun initView()

    abstract fun subscribeToViewModel()

    /**
     * Without a message the WaitingDialog fragment is used. With a message, the overload below
     * uses a ProgressDialog instead.
     */
    open fun showLoadingDialog() {
        WaitingDialog.show(supportFragmentManager)
    }

    open fun showLoadingDialog(message: String?) {
        // Any shown dialog is removed first, so a new message replaces the old ProgressDialog
        // instead of being ignored.
        hideLoadingDialog()
        try {
            showLoadingDialogNoRemove(message)
        } catch (e: IllegalStateException) {
            // ignore for android fatality problems
        }
    }

    open fun showLoadingDialogNoRemove(message: String?) {
        // While a ProgressDialog already exists, the new message is ignored and the old dialog
        // stays.
        if (pd == null) {
            try {
                pd = ProgressDialog(this).apply {
                    setCancelable(false)
                    setMessage(message)
                    show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun hideLoadingDialog() {
        try {
            pd?.let {
                it.dismiss()
                // Resetting to null lets the next showLoadingDialogNoRemove create a fresh dialog.
                pd = null
            }
            WaitingDialog.dismiss(supportFragmentManager)
        } catch (e: IllegalStateException) {
            // ignore for android fatality problems
        }
    }

    fun hideKeyboard() {
        // With no focused view nothing is hidden.
        this.currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun showKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Both colours are resolved through App.context rather than this activity.
     */
    open fun getAlertColor(): ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(App.context.applicationContext, R.color.alert_main))

    open fun getMainTextColor(): ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(App.context, R.color.on_bkg_additional_basic))

    open fun logout() {
        // The two auth flags come from isMoeAuth and isCommonAuth at the moment of the call.
        ProfileHelper.logout(this, isMoeAuth(), isCommonAuth())
    }
}
