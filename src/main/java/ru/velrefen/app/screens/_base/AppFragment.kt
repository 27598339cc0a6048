/*
 * Base fragment that builds its view from a supplied view or a layout id, runs subclass setup
 * hooks once the view exists, and implements the MVC view contract with loading indicators and
 * message dialogs. When a subclass supplies a BaseViewModel, its loading, error and icon-message
 * LiveData are turned into WaitingDialog toggles and alert dialogs. Rx subscriptions added through
 * addDisposable, addDisposables or connect are disposed together in onDestroy. Two loading
 * mechanisms coexist: a ProgressDialog held in progressDialog, and WaitingDialog on either the
 * parent or the child fragment manager.
 */
package ru.velrefen.app.screens._base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.app.screens._base.ui.BaseSimpleFragment
import ru.velrefen.app.screens._base.ui.dialog.MessageDialog
import ru.velrefen.app.screens._base.ui.dialog.MessageIconDialog
import ru.velrefen.app.screens._base.ui.dialog.WaitingDialog
import ru.velrefen.app.screens._base.ui.dialog.YesNoDialog
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

abstract class AppFragment : BaseSimpleFragment(), MVC.ViewOperations {

    /**
     * Non-null only between showLoadingDialogNoRemove creating a dialog and hideLoadingDialog
     * dismissing it.
     */
    private var progressDialog: ProgressDialog? = null
    private var viewModelObserved = false
    open val viewModel: BaseViewModel? = null

    /**
     * Once disposed in onDestroy, a CompositeDisposable immediately disposes anything added to it
     * later.
     */
    protected val disposables = CompositeDisposable()


    protected fun addDisposable(disposable: Disposable) = disposables.add(disposable)

    protected fun addDisposables(vararg disposable: Disposable) = disposables.addAll(*disposable)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup hooks are skipped when the fragment is not attached.
        if(isAdded) {
            initViews()
            subscribeToViewModel()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A subclass may return its own view; otherwise the getLayoutId layout is inflated, and
        // the default id of -1 names no layout, so a subclass overrides one of the two.
        var layoutView: View? = getLayoutView(inflater, container)
        if(layoutView == null) {
            layoutView = inflater.inflate(getLayoutId(), container, false)
        }

        // The hook sees the final view before it is returned; AppControllerFragment creates its
        // controller here.
        onCreateViewCustom(inflater, container, savedInstanceState, layoutView)

        return layoutView
    }

    override fun onStart() {
        super.onStart()
        // Observers are registered once, on the first onStart, with this fragment as owner.
        if (!viewModelObserved) viewModel?.let {vm ->
            viewModelObserved = true
            // This observer shows the spinner on parentFragmentManager, while showLoadingDialog
            // uses childFragmentManager, so the two are dismissed separately.
            vm.isLoading.observe(this, Observer {
                if(it) WaitingDialog.show(parentFragmentManager) else WaitingDialog.dismiss(parentFragmentManager)
            })
            vm.responseError.observe(this, Observer {
                showIconMessage("", it.errorMessage, it.code)
            })
            vm.responseErrorNew.observe(this, Observer {
                // An error without a code produces no dialog.
                if (it.errorCode != null)
                    showIconMessage("", it.errorMessage ?: "", it.errorCode!!)
            })
            vm.iconMessage.observe(this, Observer {
                // Icon messages show only the title, with an empty body and message id 1201.
                showIconMessage(it.title ?: "", "", 1201)
            })
        }
    }

    open fun initViews() {

    }

    open fun subscribeToViewModel() {

    }

    open fun clearStackBeforeOpen(): Boolean = false

    open fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
    }

    fun getMainActivity(): MainActivity? {
        return if(activity is MainActivity) activity as MainActivity else null
    }

    open fun showLoading() {
        WaitingDialog.show(parentFragmentManager)
    }

    open fun hideLoading() {
        WaitingDialog.dismiss(parentFragmentManager)
    }

    open fun getLayoutId(): Int {
        return -1
    }

    open fun getMenuId(): Int {
        return R.menu.empty_menu
    }

    open fun canOnBackPressed(): Boolean {
        return false
    }

    fun setupToolbar() {
    }

    open fun showBackButton(): Boolean {
        return true
    }

    protected open fun needsShowMainIcon(): Boolean {
        return false
    }

    open fun getTitle(): String? {
        return ""
    }

    fun getToolbarTextColor(): Int {
        return R.color.on_bkg_main_header
    }

    fun showToolbar() {

    }

    fun hideToolbar() {

    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Inside subclasses, someDisposable.connect() registers it with disposables, the same as
     * addDisposable.
     */
    fun Disposable.connect() {
        disposables.add(this)
    }

    override fun showMessage(text: String, messageId: Int) {
        MessageDialog.open(this, text, messageId)
    }

    override fun showIconMessage(title: String, msg: String, messageId: Int) {
        MessageIconDialog.open(
            this,
            R.drawable.ic_alert,
            title,
            msg,
            getString(R.string.ok),
            messageId
        )
    }

    override fun showIconMessage(title: String, msg: String?, errorCode: String) {
        MessageIconDialog.open(
            this,
            R.drawable.ic_alert,
            title,
            msg,
            getString(R.string.ok),
            errorCode
        )
    }

    override fun showYesNoDialog(text: String, yesButton: String, noButton: String, messageId: Int) {
        YesNoDialog.open(
            this,
            text,
            yesButton,
            noButton,
            messageId
        )
    }

    override fun showMessage(text: String) {
        // Defaults the message id to 1201, the same id the other defaulting overloads use.
        showMessage(text, 1201)
    }

    override fun showIconMessage(message: String) {
        // The title is read through the SDK's application context, while the blank-message
        // fallback uses requireContext, which throws IllegalStateException when the fragment is
        // not attached.
        showIconMessage(
            title = VelrefenSdkConfigManager.applicationContext.getString(R.string.new_version_default_title_4_0_0),
            msg = message.ifBlank { requireContext().getString(R.string.error_message_unspecified_error) },
            messageId = 1201
        )
    }

    override fun showIconMessage(title: String, message: String) {
        showIconMessage(
            title = title,
            msg = message.ifBlank { requireContext().getString(R.string.error_message_unspecified_error) },
            messageId = 1201
        )
    }

    override fun showLoadingDialog() {
        WaitingDialog.show(childFragmentManager)
    }

    override fun showLoadingDialog(message: String) {
        // Any existing dialog is removed first so the new message replaces it; an
        // IllegalStateException raised while showing is swallowed.
        hideLoadingDialog()
        try {
            showLoadingDialogNoRemove(message)
        } catch (e: IllegalStateException) {
        }
    }

    override fun showLoadingDialogNoRemove(message: String) {
        // While a dialog is already shown this does nothing, so a different message is not
        // applied.
        if (progressDialog == null) {
            try {
                progressDialog = ProgressDialog(activity)
                progressDialog!!.setCancelable(false)
                progressDialog!!.setMessage(message)
                progressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun hideLoadingDialog() {
        if (progressDialog != null) {
            try {
                // Dismiss errors are ignored and the field is cleared regardless, so the next show
                // creates a fresh dialog.
                progressDialog!!.dismiss()
            } catch (ignored: Exception) {
            }
            progressDialog = null
        }
        // Also dismisses the child-manager WaitingDialog, so one call hides both loading styles.
        WaitingDialog.dismiss(childFragmentManager)
    }

    protected fun showDialogFragment(dialogFragment: DialogFragment) {
        // The class name serves as tag, so a dialog is not shown while one of the same class is
        // still in childFragmentManager.
        val dialog = childFragmentManager.findFragmentByTag(dialogFragment::class.java.name)
        if (dialog == null) {
            dialogFragment.show(childFragmentManager, dialogFragment::class.java.name)
        }
    }
}
