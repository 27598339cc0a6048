/*
 * Screen for the registration step where the user enters an account number, a payment sum and a
 * receipt month, acting as the view for AccountInfoController. onCreate reuses a controller kept
 * by StateSaver under TAG or builds a new one from the RegistrationData and flag passed by open,
 * then attaches itself; onDestroy stores it back and clears the field. Text watchers and buttons
 * push input into the controller, which calls back through AccountInfoViewOperations to update the
 * status line, fill a sliding-up panel with the account list or month picker, or open the next
 * screen. The back button first hides that panel.
 */
package ru.velrefen.app.screens.autoverification.account_info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog;
import ru.velrefen.app.screens.autoverification.accounts.AisAccountsBottomFragment;
import ru.velrefen.app.screens.autoverification.tenant_info.TenantInfoActivity;
import ru.velrefen.app.screens.bottom_month_picker.MonthPickerBottomFragment;
import ru.velrefen.app.screens.login.add_address_request_form.AddAddressRequestFormActivity;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.databinding.ActivityAccountInfoBinding;
import ru.velrefen.domain.models_old.AisAccount;
import ru.velrefen.helpers.BuildConfigHelper;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.InputsHelper;
import ru.velrefen.helpers.StringsHelper;

@AndroidEntryPoint
public class AccountInfoActivity extends Hilt_AccountInfoActivity implements AccountInfoViewOperations,
        YesNoExtendedDialog.ActionListener, MonthPickerBottomFragment.OnMonthClickListener,
        AisAccountsBottomFragment.AccountSelectedListener {

    /**
     * Key under which StateSaver keeps the controller between activity instances.
     */
    public static final String TAG = AccountInfoActivity.class.getName();

    /**
     * open writes these two extras and onCreate reads them back, so both sides must use the same
     * keys.
     */
    public static final String EXTRA_REGISTRATION_DATA = "AccountInfoActivity.EXTRA_REGISTRATION_DATA";
    public static final String EXTRA_IS_LS_DEFINE_API_URI = "AccountInfoActivity.EXTRA_IS_LS_DEFINE_API_URI";
    /**
     * Filled by AccountInfoActivity_MembersInjector; onCreate passes it into a new controller, so
     * it has to be set by then.
     */
    @Inject LoginModelOperations loginModel;

    /**
     * Set to null in onDestroy; the text watchers check for null before forwarding input.
     */
    private AccountInfoControllerOperations<AccountInfoViewOperations> controller;
    private StateSaver<AccountInfoControllerOperations<AccountInfoViewOperations>> stateSaver;

    private ActivityAccountInfoBinding binding;

    /**
     * onCreate reads the flag with a default of false if the extra is absent.
     */
    public static void open(Context from, @NonNull RegistrationData registrationData, Boolean isLsUri) {
        Intent intent = new Intent(from, AccountInfoActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData);
        intent.putExtra(EXTRA_IS_LS_DEFINE_API_URI, isLsUri);
        from.startActivity(intent);
    }

    @SuppressLint("MissingIntentExtraKey")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getToolbarTitle());
        // bindViews dereferences binding, which only getLayoutView assigns, so the layout must
        // already be inflated when this runs.
        bindViews();

        stateSaver = new StateSaver<>(getSupportFragmentManager());

        // A controller left by a previous instance under TAG wins over a new one, so entered data
        // survives recreation; requireNonNull fails at once if the registration extra is missing.
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) {
                this.controller = new AccountInfoController<>(loginModel, Objects.requireNonNull(getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA)), getIntent().getBooleanExtra(EXTRA_IS_LS_DEFINE_API_URI, false));
            }
        }
        // The second argument is true when the activity is recreated from saved state and false on
        // a fresh start.
        controller.onTakeView(this, savedInstanceState != null);
    }

    @Override
    public View getLayoutView() {
        binding = ActivityAccountInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the controller to StateSaver before dropping the reference, so the next onCreate
        // can pick it up under TAG.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public void onBackPressed() {
        // An open panel is hidden first; only a second press with the panel not expanded closes
        // the screen.
        if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            finish();
        }
    }

    @Override
    public void showRegistrationData(RegistrationData registrationData) {
        // Fields stay untouched when the stored account is empty or the sum is null, so restored
        // text is not wiped.
        if (!TextUtils.isEmpty(registrationData.getManualAccountNumber())) {
            binding.account.setText(registrationData.getManualAccountNumber());
        }
        if (registrationData.getSum() != null) {
            binding.sum.setText(StringsHelper.getFormattedPrice(registrationData.getSum(), "#0.00", false));
        }
    }

    @Override
    public void showReceiptPeriod(Date receiptPeriodDate, boolean isReceiptPeriodValid) {
        binding.period.setText(DatesHelper.getFormattedMonthWithYear(this, receiptPeriodDate));
        // The hint turns to the alert colour when the controller reports the chosen month as
        // invalid.
        binding.periodHint.setTextColor(isReceiptPeriodValid ? ContextCompat.getColor(App.Companion.getContext(), R.color.on_bkg_additional_forced) : ContextCompat.getColor(App.Companion.getContext(), R.color.alert_main));
    }

    @Override
    public void showAddAddressRequestForm(RegistrationData registrationData) {
        AddAddressRequestFormActivity.open(this, registrationData);
    }

    @Override
    public void showRegistrationError(String message) {
        // In the isMoe build a fixed message about a wrong account number or sum replaces the
        // server's text.
        showIconMessage(BuildConfigHelper.INSTANCE.isMoe() ? "\"Вы ввели неправильный номер лицевого счёта или сумму платежа.\n" + "Пожалуйста, введите правильные данные и попробуйте ещё раз." : message);
    }

    @Override
    public void showSumWasWrong() {
        // Marks the sum field, then reveals the skip button, which leads the controller to drop
        // the sum and continue.
        showSumIsWrong();
        binding.skipButton.setVisibility(View.VISIBLE);
        binding.skipButton.setOnClickListener(v -> controller.skipClicked());
        showFormFillingStatus(false, R.string.qr_sum_error);
    }

    @Override
    public void showAccounts(List<AisAccount> ais) {
        AisAccountsBottomFragment bottomFragment = new AisAccountsBottomFragment();
        bottomFragment.setInfo(ais);
        setupSlidingLayout(bottomFragment);
    }

    @Override
    public void showDatePicker() {
        MonthPickerBottomFragment datePickerBottomFragment = new MonthPickerBottomFragment();

        // The picker's earliest month is three months before today; on 15 May the minimum is 15
        // February.
        Calendar minCal = Calendar.getInstance();
        minCal.add(Calendar.MONTH, -3);
        datePickerBottomFragment.setMinDate(minCal.getTime());

        setupSlidingLayout(datePickerBottomFragment);
    }

    @Override
    public void showTenantInfoForm(RegistrationData registrationData) {
        TenantInfoActivity.open(this, registrationData);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    protected String getToolbarTitle() {
        return getString(R.string.registration);
    }

    /**
     * Lets onYesClicked and onNoClicked tell answers to the no-sum dialog apart from other
     * dialogs.
     */
    private static final int REQUEST_CODE_SUM_CHECK = 1231;

    @Override
    public void showNoSumWarning() {
        YesNoExtendedDialog.open(
                getSupportFragmentManager(),
                R.drawable.ic_no_bills,
                getString(R.string.no_sum_title),
                getString(R.string.no_sum_subtitle),
                getString(R.string.no_sum_confirm_button),
                getString(R.string.no_sum_decline_button),
                REQUEST_CODE_SUM_CHECK
        );
    }

    @Override
    public void onYesClicked(int requestCode) {
        if (requestCode == REQUEST_CODE_SUM_CHECK) {
            // post puts the focus request on the field's message queue instead of running it
            // inside the dialog callback; the yes answer sends the user back to type a sum.
            binding.sum.post(() -> binding.sum.requestFocus());
        }
    }

    @Override
    public void onNoClicked(int requestCode) {
        if (requestCode == REQUEST_CODE_SUM_CHECK) {
            // The no answer goes on without a sum.
            controller.skipSum();
        }
    }

    private void bindViews() {
        binding.period.setOnClickListener(v -> showDatePicker());
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        // Any panel state change hides the soft keyboard so it does not cover the panel.
        binding.slidingLayout.setChangeStateListener(newState -> InputsHelper.hideKeyboard(AccountInfoActivity.this));
        binding.statusParent.setVisibility(View.GONE);
        // On focus the text is replaced by its raw form ("1 234,50" becomes "1234.50") and a
        // decimal filter is applied; on blur the filter is removed and the controller checks the
        // fields again.
        binding.sum.setOnFocusChangeListener((v, hasFocus) -> {
            onFocusChange(hasFocus);

            if (hasFocus) {
                binding.sum.setText(getRawSum());
                binding.sum.setFilters(new InputFilter[]{ new InputsHelper.DecimalDigitsInputFilter(6, 2) });
            } else {
                binding.sum.setFilters(new InputFilter[]{});
            }
        });
        binding.account.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Watchers may fire while no controller is held, so input is only forwarded when
                // one exists.
                if (AccountInfoActivity.this.controller != null) {
                    AccountInfoActivity.this.controller.setAccount(s.toString());
                }
            }
        });
        binding.sum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AccountInfoActivity.this.controller != null) {
                    AccountInfoActivity.this.controller.setSum(getSum());
                }
            }
        });
        // Current values are pushed again before the press; since setAccount clears any chosen AIS
        // account, this button always goes through the account search and never straight to the
        // sum check.
        binding.nextButton.setOnClickListener(v -> {
            controller.setAccount(binding.account.getText().toString());
            controller.setSum(getSum());
            controller.nextClicked();
        });
        // Hidden until showSumWasWrong shows it.
        binding.skipButton.setVisibility(View.GONE);
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    @Override
    public void onAccountSelected(AisAccount account) {
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        // Passing the chosen account leads the controller straight to the sum check.
        controller.setAisAccount(account);
    }

    @Override
    public void declineSelectedAccount() {
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        // A null account makes the controller open the address request form.
        controller.setAisAccount(null);
    }

    @Override
    public void showFormFillingStatus(boolean isCorrect, int messageText) {
        binding.statusParent.setVisibility(View.VISIBLE);
        binding.statusIcon.setImageResource(isCorrect ? R.drawable.ic_check : R.drawable.ic_alert);
        // Green-style main colour for success and the alert colour for errors, drawn over the icon
        // with SRC_ATOP.
        binding.statusIcon.setColorFilter(isCorrect ? ContextCompat.getColor(App.Companion.getContext(), R.color.on_bkg_main_forced) : ContextCompat.getColor(App.Companion.getContext(), R.color.alert_main), PorterDuff.Mode.SRC_ATOP);
        binding.status.setText(messageText);
    }

    @Override
    public void updateErrorFields() {
        // Shows the error only while the account field is empty and turns it off otherwise.
        if (TextUtils.isEmpty(binding.account.getText())) {
            binding.accountLayout.setError(getString(R.string.user_verification_account_warning));
        } else {
            binding.accountLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void onMonthClicked(Date selected) {
        controller.setReceiptPeriod(selected);
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    private void showSumIsWrong() {
        binding.sumLayout.setError(getString(R.string.user_verification_sum_hint));
        binding.sumHint.setVisibility(View.GONE);
    }

    /**
     * The value is in hundredths, so 12.34 becomes 1234 and 12 becomes 1200. Empty or unparsable
     * input gives 0, not null.
     */
    private Long getSum() {
        String rawSum = getRawSum();
        if (!TextUtils.isEmpty(rawSum)) {
            try {
                // movePointRight(2) then longValue drops digits past hundredths: "12.345" gives
                // 1234. Input such as "1.2.3" throws and falls through to 0.
                return new BigDecimal(rawSum).movePointRight(2).longValue();
            } catch (NumberFormatException e) {
                // leave function
            }
        }
        return 0L;
    }

    private String getRawSum() {
        // Commas become dots, then everything except digits and dots is removed: "12,5 ₽" becomes
        // "12.5". Several dots can remain, which getSum then fails to parse.
        String rawSum = binding.sum.getText().toString().replaceAll(",", ".");
        rawSum = rawSum.replaceAll("[^\\d.]", "");
        return rawSum;
    }

    private void onFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            // Runs on blur only, so errors appear once the user leaves the sum field.
            controller.updateErrorFields();
        }
    }

    private void setupSlidingLayout(Fragment contentFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.sliding_parent, contentFragment);
        // commitNow runs the replace at once, so views it adds can be found by the lookups below
        // before the panel expands.
        ft.commitNow();

        binding.slidingLayout.setEnabled(true);
        binding.slidingLayout.setDragView(findViewById(R.id.drag_panel));
        binding.slidingLayout.setScrollableView(findViewById(R.id.scroll));
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
