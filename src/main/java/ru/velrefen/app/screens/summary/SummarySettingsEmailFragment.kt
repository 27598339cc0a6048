/*
 * Shows the form for choosing how an account's receipts are delivered and acts as the view for
 * SummarySettingsEmailController. getInstance stores the account in the arguments, and
 * onCreateViewCustom reads it back and builds the controller once. onViewCreated wires the email
 * field, the radio group and the save button to the controller and only then hands it the view.
 * The controller calls back through SummarySettingsEmailViewOperations to fill the field, show
 * errors and dialogs, and close. The controller is dropped on destroy or detach, after which every
 * listener here calls nothing.
 */
package ru.velrefen.app.screens.summary

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.dialog.InfoDialogFragment
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.databinding.WidgetBottomSummarySettingsBinding
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.PersonalAccount

@AndroidEntryPoint
class SummarySettingsEmailFragment : Hilt_SummarySettingsEmailFragment(), SummarySettingsEmailViewOperations {
    private var _binding: WidgetBottomSummarySettingsBinding? = null
    /**
     * Throws if read before getLayoutView or after onDestroy, when the backing field is null.
     */
    private val binding: WidgetBottomSummarySettingsBinding get() = _binding!!

    /**
     * Stays null when the arguments carry no account, which makes every controller call in this
     * fragment do nothing.
     */
    private var controller: SummarySettingsEmailController<SummarySettingsEmailViewOperations>? = null

    @Inject
    lateinit var loginModel: LoginModelOperations

    @Inject
    lateinit var userModel: UserModelOperations

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = WidgetBottomSummarySettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateViewCustom(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View?) {
        if (controller == null) {
            val personalAccount: PersonalAccount? = if (arguments != null) {
                // Android 13 and later use the typed getParcelable; older releases read the value
                // untyped and cast it safely, yielding null for a wrong type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelable(
                        ARGS_PERSONAL_ACCOUNT,
                        PersonalAccount::class.java
                    ) as PersonalAccount?
                } else {
                    requireArguments().getParcelable<Parcelable>(ARGS_PERSONAL_ACCOUNT) as? PersonalAccount
                }
            } else {
                null
            }
            // Without an account no controller is built, so saving and editing have no effect.
            if (personalAccount == null) return

            controller = SummarySettingsEmailController(personalAccount, userModel, loginModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are registered before onTakeView so that the check and setText calls in
        // setInitialState also run them, pushing the starting choice and email into the
        // controller.
        binding.emailEnter.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                controller?.newEmail = editable.toString()
            }
        })
        // Choosing email shows the field and its notes and clears receiveByMail; choosing post
        // hides them and sets receiveByMail.
        binding.group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.byEmail -> {
                    binding.acceptance.visibility = View.VISIBLE
                    binding.disclaimer.visibility = View.VISIBLE
                    binding.emailEnterLayout.visibility = View.VISIBLE
                    controller?.receiveByMail = false
                }
                R.id.byMail -> {
                    binding.acceptance.visibility = View.GONE
                    binding.disclaimer.visibility = View.GONE
                    binding.emailEnterLayout.visibility = View.GONE
                    controller?.receiveByMail = true
                }
            }
        }

        binding.saveButton.setOnClickListener {
            controller?.onSaveClicked()
        }

        controller?.onTakeView(this, savedInstanceState != null)
    }

    /**
     * A null email selects post. Any email selects email delivery and fills the field, and the
     * text watcher passes that email on to the controller.
     */
    override fun setInitialState(email: String?) {
        if (email == null) {
            binding.group.check(R.id.byMail)
        } else {
            binding.group.check(R.id.byEmail)
            binding.emailEnter.setText(email)
        }
    }

    override fun hideEmailFieldError() {
        binding.emailEnterLayout.isErrorEnabled = false
    }

    override fun showEmailFieldErrorEmpty() {
        binding.emailEnterLayout.isErrorEnabled = true
        binding.emailEnterLayout.error = getString(R.string.edit_email_error_empty)
    }

    override fun showEmailFieldErrorNotValid() {
        binding.emailEnterLayout.isErrorEnabled = true
        binding.emailEnterLayout.error = getString(R.string.edit_email_error_not_valid)
    }

    override fun fillEmail(email: String) {
        binding.emailEnter.setText(email)
    }

    /**
     * Only notifies a parent fragment that implements OnUpdateDataScreen; with any other parent,
     * nothing happens here.
     */
    override fun closeScreen() {
        val parent: Fragment? = parentFragment
        if (parent != null && parent is OnUpdateDataScreen) {
            (parent as OnUpdateDataScreen).updateDataScreen()
        }
    }

    override fun clearStackBeforeOpen(): Boolean {
        return false
    }

    override fun showInfoDialog() {
        InfoDialogFragment.getInstance(getString(R.string.edit_email_dialog_title),
        getString(R.string.edit_email_dialog_description), R.string.button_understand)
            .show(requireActivity().supportFragmentManager, "info_dialog")
    }

    /**
     * onDestroy runs before onDetach, so this call usually finds the controller already null and
     * does nothing.
     */
    override fun onDetach() {
        detachViewInController()
        super.onDetach()
    }

    override fun onDestroy() {
        detachViewInController()
        _binding = null
        super.onDestroy()
    }

    private fun detachViewInController() {
        controller?.onLossView()
        controller = null
    }

    companion object {
        private const val ARGS_PERSONAL_ACCOUNT = "ARGS_PERSONAL_ACCOUNT"
        @JvmStatic
        fun getInstance(personalAccount: PersonalAccount): SummarySettingsEmailFragment =
                SummarySettingsEmailFragment().apply {
                    // The key must match the one read in onCreateViewCustom.
                    arguments = Bundle().apply { putParcelable(ARGS_PERSONAL_ACCOUNT, personalAccount) }
                }
    }

    interface OnUpdateDataScreen {
        fun updateDataScreen()
    }
}
