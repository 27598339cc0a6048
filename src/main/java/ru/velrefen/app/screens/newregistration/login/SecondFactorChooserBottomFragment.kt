/*
 * Shows a bottom screen where the user picks one second authentication factor (phone, email or
 * TOTP) and then opens the matching next activity. getInstance packs the login, password, allowed
 * factors and navigation bundle into arguments, and the lazy properties read them back by the same
 * keys. initViews chooses the mode: a non-empty factor list hides the other rows and relabels the
 * screen, and an empty or missing list shows the "save" variant. It then passes the data to the
 * view model and wires the selectors. The next button sends the checked factor to the view model,
 * whose two LiveData results are observed to decide where to navigate.
 */
package ru.velrefen.app.screens.newregistration.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.databinding.WidgetSecondFactorChooserBinding

@AndroidEntryPoint
class SecondFactorChooserBottomFragment :
    Hilt_SecondFactorChooserBottomFragment(),
    CompoundButton.OnCheckedChangeListener {
    override val viewModel: SecondFactorChooserBottomViewModel by viewModels()
    /**
     * Each lazy argument is read once, on first access; requireArguments throws if the fragment
     * was built without getInstance.
     */
    private val login: String? by lazy { requireArguments().getString("login") }
    private val password: String? by lazy { requireArguments().getString("password") }
    private val factors: ArrayList<SecondFactorAuthType>? by lazy {
        requireArguments().getParcelableArrayList(
            "factors"
        )
    }
    private val notificationBundle: Bundle? by lazy {
        requireArguments().getBundle("MainActivity.NAVIGATION_BUNDLE_EXTRA")
    }
    private var _binding: WidgetSecondFactorChooserBinding? = null
    /**
     * Non-null accessor that throws if used before getLayoutView inflates the layout or after
     * onDestroy clears it.
     */
    val binding: WidgetSecondFactorChooserBinding get() = _binding!!

    override fun initViews() {
        if (factors?.isNotEmpty() == true) {
            binding.chooseSecondFactorLabel.text =
                getString(R.string.choose_login_method_label)
            binding.nextButton.text = getString(R.string.button_continue)

            // Constraints and visibility are both changed only in login mode; in save mode all
            // three rows keep their layout defaults.
            changeFactorsConstraintsForLoginView()
            changeFactorsVisibilityForLoginView()
        } else {
            binding.chooseSecondFactorLabel.text =
                getString(R.string.choose_second_factor_label)
            binding.nextButton.text = getString(R.string.save)
        }

        // A missing factor list reaches the view model as an empty list, not null.
        viewModel.factors = factors ?: emptyList()
        viewModel.login = login
        viewModel.password = password

        configureFactorSelectors()

        binding.nextButton.setOnClickListener { onNextClicked() }
    }

    //NEW REGISTRATION FLOW
    private fun changeFactorsVisibilityForLoginView() {
        binding.emailInstructionText.visibility = View.GONE
        binding.otpInstructionText.visibility = View.GONE
        binding.phoneInstructionText.visibility = View.GONE

        // Each row is hidden only when a non-null list lacks its factor; in this branch the list
        // is always non-empty.
        if (factors?.contains(SecondFactorAuthType.PHONE) == false) {
            binding.phoneLayout.visibility = View.GONE
        }

        if (factors?.contains(SecondFactorAuthType.EMAIL) == false) {
            binding.emailLayout.visibility = View.GONE
        }

        if (factors?.contains(SecondFactorAuthType.TOTP) == false) {
            binding.otpLayout.visibility = View.GONE
        }

        // If phone is hidden but email remains, email is pre-checked, so Next sends EMAIL instead
        // of falling through to the PHONE default.
        if (binding.phoneLayout.visibility == View.GONE && binding.emailLayout.visibility == View.VISIBLE) {
            binding.emailSelector.isChecked = true
        }
    }

    private fun changeFactorsConstraintsForLoginView() {
        // Each row's icon and selector get their top edges pinned to the row title's top, cloned
        // from and applied back to that row's ConstraintLayout.
        val setEmailLayout = ConstraintSet()

        setEmailLayout.clone(binding.emailLayout)
        setEmailLayout.connect(
            binding.emailIcon.id,
            ConstraintSet.TOP,
            binding.emailTitle.id,
            ConstraintSet.TOP
        )
        setEmailLayout.connect(
            binding.emailSelector.id,
            ConstraintSet.TOP,
            binding.emailTitle.id,
            ConstraintSet.TOP
        )
        setEmailLayout.applyTo(binding.emailLayout)

        val setOtpLayout = ConstraintSet()
        setOtpLayout.clone(binding.otpLayout)
        setOtpLayout.connect(
            binding.otpIcon.id,
            ConstraintSet.TOP,
            binding.otpTitle.id,
            ConstraintSet.TOP
        )
        setOtpLayout.connect(
            binding.otpSelector.id,
            ConstraintSet.TOP,
            binding.otpTitle.id,
            ConstraintSet.TOP
        )
        setOtpLayout.applyTo(binding.otpLayout)

        val setPhoneLayout = ConstraintSet()
        setPhoneLayout.clone(binding.phoneLayout)
        setPhoneLayout.connect(
            binding.phoneIcon.id,
            ConstraintSet.TOP,
            binding.phoneTitle.id,
            ConstraintSet.TOP
        )
        setPhoneLayout.connect(
            binding.phoneSelector.id,
            ConstraintSet.TOP,
            binding.phoneTitle.id,
            ConstraintSet.TOP
        )
        setPhoneLayout.applyTo(binding.phoneLayout)

        val scale = context?.resources?.displayMetrics?.density
        // Padding is 6 dp turned into pixels, e.g. density 2.0 gives (6 × 2.0).toInt() = 12 px of
        // top padding on each icon.
        val padding = (ICON_PADDING_SCALE * scale!!).toInt()

        binding.emailIcon.setPadding(0, padding, 0, 0)
        binding.otpIcon.setPadding(0, padding, 0, 0)
        binding.phoneIcon.setPadding(0, padding, 0, 0)
    }

    // Tapping a visible factor row checks its selector
    private fun configureFactorSelectors() {
        // Runs after the visibility pass, so hidden phone and email rows get no click or check
        // listeners.
        if (binding.phoneLayout.visibility != View.GONE) {
            binding.phoneLayout.setOnClickListener {
                if (!binding.phoneSelector.isChecked) {
                    binding.phoneSelector.isChecked = true
                }
            }
            binding.phoneSelector.setOnCheckedChangeListener(this)
        }
        if (binding.emailLayout.visibility != View.GONE) {
            binding.emailLayout.setOnClickListener {
                if (!binding.emailSelector.isChecked) {
                    binding.emailSelector.isChecked = true
                }
            }
            binding.emailSelector.setOnCheckedChangeListener(this)
        }
        // The OTP row is gated on its selector's visibility rather than on otpLayout's.
        if (binding.otpSelector.visibility != View.GONE) {
            binding.otpLayout.setOnClickListener {
                if (!binding.otpSelector.isChecked) {
                    binding.otpSelector.isChecked = true
                }
            }
            binding.otpSelector.setOnCheckedChangeListener(this)
        }
    }

    override fun subscribeToViewModel() {
        // Each emission from either LiveData triggers navigation; the handlers re-read the current
        // value instead of using the lambda argument.
        viewModel.secondFactorBinded.observe(this) { onSecondFactorBinded() }
        viewModel.secondFactorChosen.observe(this) { onSecondFactorChosen() }
    }

    private fun onSecondFactorBinded() {
        // The value is a pair of the bound factor and a flag; a null factor does nothing.
        when (viewModel.secondFactorBinded.value?.first) {
            SecondFactorAuthType.PHONE, SecondFactorAuthType.EMAIL -> {
                // The code screen opens when the flag is false or both credentials are present.
                // For example, flag true, login "a" and password "b" still open it, with isLogin
                // true.
                if (viewModel.secondFactorBinded.value?.second == false
                    || (!login.isNullOrEmpty() && !password.isNullOrEmpty())
                ) {
                    // This counts as login when factors were offered or both credentials are
                    // non-empty; an empty list with a missing password gives false.
                    val isLoginProcess = factors?.isNotEmpty() == true
                        || (!login.isNullOrEmpty() && !password.isNullOrEmpty())
                    ConfirmSecondFactorCodeActivity.open(
                        requireActivity(),
                        login ?: "",
                        password ?: "",
                        viewModel.secondFactorBinded.value?.first!!,
                        bundle = notificationBundle,
                        isLogin = isLoginProcess
                    )
                } else if (login.isNullOrEmpty() && password.isNullOrEmpty()
                    && LocalSettingsHelper.isRegistered
                ) {
                    MainActivity.openWithoutAnimation(requireActivity(), notificationBundle)
                } else {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
            SecondFactorAuthType.TOTP -> {
                // TOTP skips the code confirmation screen and opens the authenticator setup,
                // passing empty strings for missing credentials.
                EnableOtpAuthFactorActivity.open(
                    requireActivity(),
                    login ?: "",
                    password ?: "",
                    navigationBundle = notificationBundle
                )
            }
            null -> {}
        }
    }

    private fun onSecondFactorChosen() {
        // The positional true and the "more than one factor offered" flag go to the code screen;
        // factors!! requires that a list was passed.
        ConfirmSecondFactorCodeActivity.open(
            requireActivity(),
            login ?: "",
            password ?: "",
            viewModel.secondFactorChosen.value!!,
            true,
            factors!!.size > 1,
            isLogin = true
        )
    }

    private fun onNextClicked() {
        // The checks run in the order TOTP, then email, then phone; if nothing is checked, PHONE
        // is sent.
        val chosenFactor = when {
            binding.otpSelector.isChecked -> SecondFactorAuthType.TOTP
            binding.emailSelector.isChecked -> SecondFactorAuthType.EMAIL
            binding.phoneSelector.isChecked -> SecondFactorAuthType.PHONE
            else -> SecondFactorAuthType.PHONE
        }

        viewModel.nextClicked(chosenFactor)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = WidgetSecondFactorChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Clearing the binding here means any later binding access throws.
        _binding = null
        super.onDestroy()
    }

    /**
     * Keeps at most one selector checked: checking one unchecks the other two. The unchecks
     * re-enter this listener with isChecked false, which does nothing, so there is no loop.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (buttonView?.id == R.id.phone_selector) {
                binding.emailSelector.isChecked = false
                binding.otpSelector.isChecked = false
            }
            if (buttonView?.id == R.id.email_selector) {
                binding.phoneSelector.isChecked = false
                binding.otpSelector.isChecked = false
            }
            if (buttonView?.id == R.id.otp_selector) {
                binding.emailSelector.isChecked = false
                binding.phoneSelector.isChecked = false
            }
        }
    }

    companion object {

        /**
         * Icon top padding in dp, scaled by display density in
         * changeFactorsConstraintsForLoginView.
         */
        private const val ICON_PADDING_SCALE = 6f

        fun getInstance(
            login: String?,
            password: String?,
            factors: List<SecondFactorAuthType>?,
            notificationBundle: Bundle? = null
        ) = SecondFactorChooserBottomFragment().apply {
            arguments = Bundle().apply {
                putString("login", login)
                putString("password", password)
                // Bundle needs an ArrayList, so the list is copied; null stays null and the
                // fragment later treats it as an empty list.
                putParcelableArrayList(
                    "factors",
                    if (factors == null) null else ArrayList(factors)
                )
                // The key must match the one the notificationBundle property reads.
                putBundle(
                    "MainActivity.NAVIGATION_BUNDLE_EXTRA",
                    notificationBundle
                )
            }
        }
    }
}
