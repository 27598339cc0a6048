/*
 * Shows the tenant registration form (first name, last name, patronymic, email and birth date) and
 * forwards each edit to a TenantInfoController that holds the RegistrationData. The controller
 * outlives the Activity: onDestroy stores it in a StateSaver under TAG, and onCreate either takes
 * it back or builds a new one from the intent extra, then attaches this view to it. Text watchers
 * validate the form on every edit to enable Next and push each value to the controller. Taps on
 * Next and on the agreement text go to the controller, which calls back to open the confirmation
 * or agreement screen.
 */
package ru.velrefen.app.screens.autoverification.tenant_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.login.agreement.AgreementActivity;
import ru.velrefen.app.screens.login.confirm_code.ConfirmCodeRegistrationActivity;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.databinding.ActivityTenantInfoBinding;
import ru.velrefen.helpers.DatesHelper;

@AndroidEntryPoint
public class TenantInfoActivity
        extends Hilt_TenantInfoActivity
        implements TenantInfoViewOperations {

    /**
     * Key under which the controller is stored in StateSaver across Activity recreation; getName
     * gives the fully qualified class name.
     */
    public static final String TAG = TenantInfoActivity.class.getName();

    /**
     * Intent extra key used by both open and onCreate, so the value written and the value read
     * always match.
     */
    public static final String EXTRA_REGISTRATION_DATA = "AuthUserVerificationActivity.EXTRA_REGISTRATION_DATA";

    private StateSaver<TenantInfoControllerOperations<TenantInfoViewOperations>>
            stateSaver;
    private TenantInfoControllerOperations<TenantInfoViewOperations>
            controller;

    @Inject
    LoginModelOperations loginModel;

    private ActivityTenantInfoBinding binding;

    @Override
    public boolean showBackButton() { return true; }

    /**
     * Starts this screen from any Context; the data goes in as an extra and onCreate reads it back
     * with getParcelableExtra.
     */
    public static void open(Context context, RegistrationData registrationData) {
        Intent intent = new Intent(context, TenantInfoActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getToolbarTitle());

        // A controller saved by a previous instance in onDestroy is reused before a new one is
        // built, so typed data survives recreation; the intent extra is read only when nothing is
        // stored.
        stateSaver = new StateSaver<>(getSupportFragmentManager());
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) {
                controller = new TenantInfoController<>(
                        getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA),
                        loginModel
                );
            }
        }
        // onTakeView can call showRegistrationData, which writes into the views before bindViews
        // attaches the watchers, so prefilled text does not reach the controller setters or the
        // validation watcher.
        controller.onTakeView(this, (savedInstanceState != null));

        // binding is read here, so it must already have been inflated through getLayoutView by
        // this point.
        if (controller.isMoe()) {
            binding.emailHint.setVisibility(View.VISIBLE);
        }

        bindViews();
    }

    @Override
    public View getLayoutView() {
        // Inflation happens here, and every later view access in this class goes through the
        // binding kept here.
        binding = ActivityTenantInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is handed to StateSaver under TAG so the next instance can take it back
        // in onCreate; nulling the field makes the text watchers' null checks skip any later
        // edits.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public void showAgreementActivity(RegistrationData registrationData) {
        AgreementActivity.open(this, registrationData);
    }

    @Override
    public void showRegistrationData(RegistrationData registrationData) {
        // Only non-empty values are copied, so an empty field in the data leaves whatever the view
        // already shows.
        if (!TextUtils.isEmpty(registrationData.getFirstName())) {
            binding.firstName.setText(registrationData.getFirstName());
        }
        if (!TextUtils.isEmpty(registrationData.getLastName())) {
            binding.lastName.setText(registrationData.getLastName());
        }
        if (!TextUtils.isEmpty(registrationData.getMiddleName())) {
            binding.patronymicName.setText(registrationData.getMiddleName());
        }
        if (!TextUtils.isEmpty(registrationData.getEmail())) {
            binding.email.setText(registrationData.getEmail());
        }

        // Validation runs here because the setText calls above happen before the watchers exist;
        // for example, data with a one-letter first name leaves the button disabled.
        setNextButtonEnabled(!updateErrorFields());
    }

    protected String getToolbarTitle() {
        return getString(R.string.registration);
    }

    private void bindViews() {
        // One shared watcher revalidates every field after any of the four changes, so the Next
        // button reflects the whole form; the birth date is not part of this check.
        SimpleTextWatcher errorTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                final boolean error = updateErrorFields();
                setNextButtonEnabled(!error);
            }
        };
        binding.firstName.addTextChangedListener(errorTextWatcher);
        binding.lastName.addTextChangedListener(errorTextWatcher);
        binding.patronymicName.addTextChangedListener(errorTextWatcher);
        binding.email.addTextChangedListener(errorTextWatcher);

        // Each text field also gets its own watcher, which pushes the raw text into the controller
        // on every change.
        binding.firstName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count) {
                if (controller != null) {
                    controller.setFirstName(s.toString());
                }
            }
        });

        binding.lastName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count) {
                if (controller != null) {
                    controller.setLastName(s.toString());
                }
            }
        });

        binding.patronymicName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count) {
                if (controller != null) {
                    controller.setMiddleName(s.toString());
                }
            }
        });

        binding.email.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count) {
                if (controller != null) {
                    controller.setEmail(s.toString());
                }
            }
        });

        // One Calendar is reused for every pick; set(year, month, day) leaves the time-of-day
        // fields as they were when it was created, so the Date carries that time.
        final Calendar cld = Calendar.getInstance();
        binding.birthdate.setOnClickListener(view -> {
            DatesHelper.showDatePicker(this, (datePicker, year, month, day) -> {
                cld.set(year, month, day);
                Date date = cld.getTime();
                binding.birthdate.setText(DatesHelper.getClientDate(date));
                controller.setBirthDate(date);
            });
        });

        // Registration runs in the controller, which shows a loading dialog and later calls
        // showConfirmationScreen or shows an error message.
        binding.nextButton.setOnClickListener(button -> controller.nextClicked());

        // The link color goes into the string resource as String.valueOf of a packed ARGB int,
        // that is, signed decimal: an opaque color such as 0xFF2196F3 becomes -14575885.
        final int color = ContextCompat.getColor(this, R.color.on_bkg_link);
        binding.license.setText(Html.fromHtml(getString(R.string.personal_data_agreement, String.valueOf(color))));
        // The controller opens AgreementActivity with the current registration data, but only
        // while the view is attached.
        binding.license.setOnClickListener(v -> controller.licenseClicked());
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    @Override
    public void setLicenseVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden text takes up no space in the layout.
        binding.license.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfirmationScreen(RegistrationData registrationData) {
        ConfirmCodeRegistrationActivity.openScreen(this, registrationData);
    }

    // Shows field errors; returns true if any field is invalid.
    private boolean updateErrorFields() {
        // Every field is checked with no early return, so all error messages are refreshed on each
        // call.
        boolean error = false;
        final Editable fn = binding.firstName.getText();
        // An empty first name gets the required message and a single character such as "A" gets
        // the too-short message; two or more characters clear the error.
        if (TextUtils.isEmpty(fn)) {
            binding.firstNameLayout.setError(getString(R.string.required_field_error));
            error = true;
        } else if (fn.length() < 2) {
            binding.firstNameLayout.setError(getString(R.string.field_too_short_error));
            error = true;
        } else {
            binding.firstNameLayout.setErrorEnabled(false);
        }

        // Last name follows the same rules as first name.
        final Editable ln = binding.lastName.getText();
        if (TextUtils.isEmpty(ln)) {
            binding.lastNameLayout.setError(getString(R.string.required_field_error));
            error = true;
        } else if (ln.length() < 2) {
            binding.lastNameLayout.setError(getString(R.string.field_too_short_error));
            error = true;
        } else {
            binding.lastNameLayout.setErrorEnabled(false);
        }

        final Editable em = binding.email.getText();
        // Email is required and must match Patterns.EMAIL_ADDRESS; for example, "name@" is not
        // empty but fails the pattern, so it gets the format message.
        if (TextUtils.isEmpty(em) || !Patterns.EMAIL_ADDRESS.matcher(em).matches()) {
            final String errorMessage = TextUtils.isEmpty(em) ? getString(R.string.required_field_error) :
                                            getString(R.string.email_format_error);
            binding.emailLayout.setError(errorMessage);
            error = true;
        } else {
            binding.emailLayout.setErrorEnabled(false);
        }

        final Editable pn = binding.patronymicName.getText();
        // Patronymic is optional, so empty passes but a single character fails; the warning view
        // is hidden only while the too-short error is shown.
        if (!TextUtils.isEmpty(pn) && pn.length() < 2) {
            binding.patronymicNameLayout.setError(getString(R.string.field_too_short_error));
            binding.patronymicWarning.setVisibility(View.GONE);
            error = true;
        } else {
            binding.patronymicNameLayout.setErrorEnabled(false);
            binding.patronymicWarning.setVisibility(View.VISIBLE);
        }

        return error;
    }
}
