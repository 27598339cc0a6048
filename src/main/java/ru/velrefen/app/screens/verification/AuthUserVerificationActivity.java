/*
 * Shows a form where the user confirms an account number, a sum and a receipt period, prefilled
 * from raw QR data in the intent extra when present. The activity is only the view: an
 * AuthUserVerificationController holds the form data, re-validates it after every edit and tells
 * the activity what to enable and which status and errors to show. The controller outlives
 * recreation through StateSaver, which onDestroy fills under TAG and onCreate reads before
 * building a new controller. Text watchers, focus changes and the month picker in the sliding
 * panel feed edits to the controller, Next asks it to submit, and closeWithSuccess finishes with
 * RESULT_OK.
 */
package ru.velrefen.app.screens.verification;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.ConfigurationItemsUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.bottom_month_picker.MonthPickerBottomFragment;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.databinding.ActivityAuthUserVerificationBinding;
import ru.velrefen.domain.models_old.VerificationData;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.InputsHelper;
import ru.velrefen.helpers.StringsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

@AndroidEntryPoint
public class AuthUserVerificationActivity extends Hilt_AuthUserVerificationActivity implements AuthUserVerificationViewOperations, MonthPickerBottomFragment.OnMonthClickListener {

    /**
     * Key under which the controller is stored in and read back from StateSaver.
     */
    public static final String TAG = AuthUserVerificationActivity.class.getName();
	/**
	 * Intent extra carrying the raw QR string; when absent or empty the controller starts with an
	 * empty form.
	 */
	public static final String EXTRA_QR_DATA = "AuthUserVerificationActivity.EXTRA_QR_DATA";

    private ActivityAuthUserVerificationBinding binding;

    /**
     * Built on the support fragment manager in onCreate; it is what keeps the controller between
     * destroy and the next create.
     */
    private StateSaver<AuthUserVerificationControllerOperations<AuthUserVerificationViewOperations>> stateSaver;
    /**
     * Set to null in onDestroy, which is why the text watchers check it before use.
     */
    private AuthUserVerificationControllerOperations<AuthUserVerificationViewOperations> controller;

    @Inject
    UserUseCaseAdapter userUseCaseAdapter;
    @Inject
    ConfigurationItemsUseCaseAdapter configurationItemsUseCaseAdapter;
    @Inject
    LoginModelOperations loginModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getToolbarTitle is protected and not final, so a subclass can change the title without
        // touching onCreate.
        setToolbarTitle(getToolbarTitle());

        stateSaver = new StateSaver<>(getSupportFragmentManager());
        if (controller == null) {
            // The unchecked cast here is the reason for the SuppressWarnings on this method.
            controller = (AuthUserVerificationControllerOperations) stateSaver.get(TAG);
            if (controller == null) {
                // The extra is read only when nothing was stored, so a restored controller keeps
                // the data the user already edited.
                String qrData = getIntent().getStringExtra(EXTRA_QR_DATA);
                controller = new AuthUserVerificationController<>(qrData, userUseCaseAdapter, configurationItemsUseCaseAdapter, loginModel);
            }
        }
        // The flag is true when the activity is recreated from saved state. This runs before
        // bindViews, so text the controller puts into the fields here does not reach the watchers
        // and loop back into it.
        controller.onTakeView(this, savedInstanceState != null);

        bindViews();
    }

	@Override
	public View getLayoutView() {
		// binding is assigned only here, so every other use of binding relies on this having run
		// first.
		binding = ActivityAuthUserVerificationBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running bindViews on resume hides the panel and the status line again.
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stored under TAG so the next onCreate reuses the same controller; nulling the field
        // makes watchers that fire after destroy do nothing.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open month picker and leaves the screen only when the panel is not
        // expanded.
        if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            finish();
        }
    }

    @Override
    public void showVerificationData(VerificationData verificationData) {
        // An empty account number from the QR data leaves whatever the field already holds.
        if (!TextUtils.isEmpty(verificationData.getAccountNumber())) {
            binding.account.setText(verificationData.getAccountNumber());
        }
        if (verificationData.getUtilitiesBalance() != null) {
            // The balance is in hundredths and is widened to double before dividing, so 12345
            // shows as 123.45 and -12345 also as 123.45.
            double sum = (double) Math.abs(verificationData.getUtilitiesBalance()) / 100;
            binding.sum.setText(StringsHelper.getFormattedPrice(sum, "#0.00", true));
        }
    }

    @Override
    public void closeWithSuccess() {
        // Skip calls finish without this, so only a completed verification returns RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

	protected String getToolbarTitle() {
		return getString(R.string.auth_user_verification_title);
	}

    @Override
    public boolean showBackButton() {
        return true;
    }

    private void bindViews() {
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        // The keyboard is hidden on every panel state change.
        binding.slidingLayout.setChangeStateListener(state -> InputsHelper.hideKeyboard(this));

        binding.period.setOnClickListener(v -> showDatePicker());

        // This runs after onTakeView, so the status the controller showed there stays hidden until
        // the next edit calls showFormFillingStatus.
        binding.statusParent.setVisibility(View.GONE);

        binding.sum.setOnFocusChangeListener((v, hasFocus) -> {
            onFocusChange(hasFocus);
            if (hasFocus) {
                // On focus the formatted sum is swapped for its raw form; this setText also fires
                // the sum watcher, passing the same value to the controller.
                binding.sum.setText(getRawSum());
                binding.sum.setFilters(new InputFilter[]{new InputsHelper.DecimalDigitsInputFilter(6, 2)});
            } else {
                // Filters are dropped when focus leaves, so formatted text can be set into the
                // field again.
                binding.sum.setFilters(new InputFilter[0]);
            }
        });
        binding.account.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (controller != null) {
                    // Every change, including each keystroke, updates the controller and
                    // re-validates the form.
                    controller.setAccount(text.toString());
                }
            }
        });
        binding.sum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (controller != null) {
                    // The controller gets the normalized string, not the field text, so "1 234,5"
                    // arrives as "1234.5".
                    controller.setSum(getRawSum());
                }
            }
        });

        // Whether this is clickable is set by the controller through setNextButtonEnabled.
        binding.nextButton.setOnClickListener(v -> controller.nextClicked());

        binding.skipButton.setOnClickListener(v -> finish());
    }

    public void showDatePicker() {
        MonthPickerBottomFragment monthPicker = new MonthPickerBottomFragment();
        Calendar minDate = Calendar.getInstance();
        // The picker's earliest month is three months back, e.g. from any day in May the earliest
        // is February.
        minDate.add(Calendar.MONTH, -3);
        monthPicker.setMinDate(minDate.getTime());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.sliding_parent, monthPicker);
        // commitNow applies the replace at once, so views the fragment adds are in the hierarchy
        // before the findViewById calls below.
        transaction.commitNow();

        binding.slidingLayout.setEnabled(true);
        binding.slidingLayout.setDragView(findViewById(R.id.drag_panel));
        binding.slidingLayout.setScrollableView(findViewById(R.id.scroll));
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void showReceiptPeriod(Date receiptPeriod, boolean isPeriodValid) {
        binding.period.setText(DatesHelper.getFormattedMonthWithYear(this, receiptPeriod));
        // The hint turns to the alert colour when the controller reports the period as invalid.
        binding.periodHint.setTextColor(isPeriodValid
            ? ContextCompat.getColor(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(),R.color.on_bkg_additional_forced)
            : ContextCompat.getColor(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(),R.color.alert_main));
    }

    @Override
    public void onMonthClicked(Date monthDate) {
        // The controller stores the month, calls back showReceiptPeriod and re-validates before
        // the panel is hidden.
        controller.setReceiptPeriod(monthDate);
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    @Override
    public void showFormFillingStatus(boolean success, int messageResourceId) {
        binding.statusParent.setVisibility(View.VISIBLE);
        binding.statusIcon.setImageResource(success ? R.drawable.ic_check : R.drawable.ic_alert);
        // The icon is tinted to match: basic colour on success, alert colour otherwise.
        binding.statusIcon.setColorFilter(ContextCompat.getColor(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(),success ? R.color.on_bkg_main_basic : R.color.alert_main), PorterDuff.Mode.SRC_ATOP);
        binding.status.setText(messageResourceId);
    }

    @Override
    public void updateErrorFields() {
        // Each empty field gets its own error, and a filled one has its error switched off rather
        // than just cleared.
        if (TextUtils.isEmpty(binding.sum.getText())) {
            binding.sumLayout.setError(getString(R.string.user_verification_sum_hint));
        } else {
            binding.sumLayout.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(binding.account.getText())) {
            binding.accountLayout.setError(getString(R.string.user_verification_account_warning));
        } else {
            binding.accountLayout.setErrorEnabled(false);
        }
    }

    // Normalizes the decimal separator and strips everything but digits and dots
    private String getRawSum() {
        // For example "1 234,50" becomes "1234.50"; a string such as "1.2.3" passes through
        // unchanged and setSum then turns it into 0.
        return binding.sum.getText().toString().replaceAll(",", ".").replaceAll("[^\\d.]", "");
    }

    private void onFocusChange(boolean hasFocus) {
        // Errors are refreshed when focus leaves the sum, not while it is being typed.
        if (!hasFocus) {
            controller.updateErrorFields();
        }
    }

}
