/*
 * Collects a person's first, last and optional patronymic name, phone and email for an address
 * request and sends it. The activity owns the views and validates each field itself. An
 * AddAddressRequestFormController holds the RegistrationData from the intent, updates it as the
 * user types and makes the network calls through LoginModelOperations. Every text change is
 * forwarded to the controller by one watcher and revalidated by another, and that result enables
 * or disables the next button. On destroy the controller goes into a StateSaver, and the next
 * onCreate looks it up under TAG before it builds a new one.
 */
package ru.velrefen.app.screens.login.add_address_request_form;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens._base.ui.dialog.MessageIconDialog;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.databinding.ActivityAddAddressRequestFormBinding;
import ru.velrefen.helpers.BuildConfigHelper;
import ru.velrefen.helpers.phone.PhoneNumberHelper;
import ru.velrefen.helpers.phone.UIKt;

@AndroidEntryPoint
public class AddAddressRequestFormActivity extends Hilt_AddAddressRequestFormActivity implements AddAddressRequestFormViewOperations, MessageIconDialog.DialogButtonClickListener {
    public static final String TAG = AddAddressRequestFormActivity.class.getName();
    /**
     * Intent extra key for the RegistrationData parcel. open writes it, and onCreate reads it only
     * when no stored controller is found.
     */
    public static final String EXTRA_REGISTRATION_DATA = "AuthUserVerificationActivity.EXTRA_REGISTRATION_DATA";

    /**
     * Set by AddAddressRequestFormActivity_MembersInjector and handed to a newly built controller.
     */
    @Inject
    LoginModelOperations loginModel;

    public static void open(Context context, RegistrationData registrationData) {
        Intent intent = new Intent(context, AddAddressRequestFormActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData);
        context.startActivity(intent);
    }

    /**
     * Holds the controller between activity instances under TAG. A new one is made in each
     * onCreate from the fragment manager.
     */
    private StateSaver<AddAddressRequestFormControllerOperations<AddAddressRequestFormViewOperations>> stateSaver;

    /**
     * Null after onDestroy, so the per-field text watchers check for null before forwarding edits.
     */
    private AddAddressRequestFormControllerOperations<AddAddressRequestFormViewOperations> controller;
    private ActivityAddAddressRequestFormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getToolbarTitle());

        // binding must already have been assigned by getLayoutView at this point, or this call
        // throws.
        UIKt.setPhoneMask(binding.phone);

        stateSaver = new StateSaver<>(getSupportFragmentManager());
        // Reuses a controller that a previous instance left in the StateSaver. A new one is built
        // from the intent extra only when none is found.
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) {
                RegistrationData registrationData = getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA);
                controller = new AddAddressRequestFormController<>(registrationData, loginModel);
            }
        }
        // Attaching the view prefills the fields before bindViews adds any watchers. Those setText
        // calls therefore fire no watchers, which is why showRegistrationData runs the validation
        // itself. The flag is true when there was saved instance state.
        controller.onTakeView(this, savedInstanceState != null);

        // email
        if (controller.isMoe()) {
            // The extra email hint appears only when isMoe is true.
            binding.emailHint.setVisibility(View.VISIBLE);
        }

        bindViews();
    }

    protected String getToolbarTitle() {
        return getString(R.string.registration_no_address_title);
    }

    @Override
    public View getLayoutView() {
        // Inflates and keeps the binding that every other method reads; the returned root is the
        // layout view.
        binding = ActivityAddAddressRequestFormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is stored before the field is cleared, so the next onCreate can find it.
        // Clearing it makes late text callbacks skip the controller.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    private void bindViews() {
        // One shared watcher revalidates every field on any change. Android calls each watcher's
        // onTextChanged before any afterTextChanged, so the per-field watchers below have already
        // updated the controller. The button state set here therefore overrides the one the
        // controller set from isValid.
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                boolean hasErrors = updateErrorFields();
                setNextButtonEnabled(!hasErrors);
            }
        };

        binding.firstName.addTextChangedListener(simpleTextWatcher);
        binding.lastName.addTextChangedListener(simpleTextWatcher);
        binding.patronymicName.addTextChangedListener(simpleTextWatcher);
        binding.phone.addTextChangedListener(simpleTextWatcher);
        binding.email.addTextChangedListener(simpleTextWatcher);

        // Each field also gets its own watcher, which copies the new text into the matching
        // controller setter.
        binding.firstName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    controller.setFirstName(s.toString());
                }
            }
        });

        binding.lastName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    controller.setLastName(s.toString());
                }
            }
        });

        binding.patronymicName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    controller.setMiddleName(s.toString());
                }
            }
        });

        binding.email.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    controller.setEmail(s.toString());
                }
            }
        });

        binding.phone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    // The controller receives the result of PhoneNumberHelper.getPhoneNumber, not
                    // the field text as typed.
                    controller.setPhoneNumber(PhoneNumberHelper.getPhoneNumber(s.toString()));
                }
            }
        });

        binding.nextButton.setText(R.string.add_address_form_button);
        binding.nextButton.setOnClickListener(v -> controller.sendRequest());
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void showRegistrationData(RegistrationData registrationData) {
        // Only non-empty values are written, so an empty value leaves the field as it is. The
        // address is display-only and has no watcher.
        if (!TextUtils.isEmpty(registrationData.getFirstName())) {
            binding.firstName.setText(registrationData.getFirstName());
        }
        if (!TextUtils.isEmpty(registrationData.getLastName())) {
            binding.lastName.setText(registrationData.getLastName());
        }
        if (!TextUtils.isEmpty(registrationData.getMiddleName())) {
            binding.patronymicName.setText(registrationData.getMiddleName());
        }
        if (!TextUtils.isEmpty(registrationData.getFullAddressWithSeparator())) {
            binding.textUserAddress.setText(registrationData.getFullAddressWithSeparator());
        }
        if (!TextUtils.isEmpty(registrationData.getEmail())) {
            binding.email.setText(registrationData.getEmail());
        }

        // Recomputed here because the prefill can run before the watchers exist, as it does from
        // onCreate.
        boolean hasErrors = updateErrorFields();
        setNextButtonEnabled(!hasErrors);
    }

    @Override
    public void closeWithSuccess() {
        // The dialog's button reports ID_FINISH to onButtonClicked, which closes the screen after
        // a successful request.
        MessageIconDialog.open(
                this,
                R.drawable.ic_ticket_ok,
                getString(R.string.added_address_dialog_title),
                getString(R.string.added_address_dialog_msg),
                getString(R.string.button_close),
                ID_FINISH
        );
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        binding.phone.setText(phoneNumber);
    }

    @Override
    public void showAgreementViews(String privacyPolicyUrl) {
        // Only sets the click action of the license view. runOnUiThread lets the settings
        // callbacks call this from any thread.
        runOnUiThread(() -> binding.license.setOnClickListener(view -> {
            if (BuildConfigHelper.INSTANCE.isMoe()) {
                String url = "https://energy-supplier.example/mediacontent/SubscriptionsOffer.pdf";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                String url = "https://app-vendor.example/policy/";
                // A null or empty URL from the settings keeps the default link. When isMoe is
                // true, the settings URL is ignored and a fixed document is opened.
                if (privacyPolicyUrl != null && !TextUtils.isEmpty(privacyPolicyUrl)) {
                    url = privacyPolicyUrl;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        }));
    }

    /**
     * Button id given to the success dialog and matched in onButtonClicked; any other id is
     * ignored.
     */
    private static final int ID_FINISH = 1230;

    @Override
    public void onButtonClicked(int id) {
        switch (id) {
            case ID_FINISH:
                finish();
                break;
        }
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    /**
     * Checks every field without stopping at the first failure, so all messages show at once.
     * Returns true when at least one field failed; a valid field has its error turned off.
     */
    private boolean updateErrorFields() {
        boolean hasErrors = false;

        Editable firstNameEdit = binding.firstName.getText();
        // Required, with at least two characters: an empty field gets the required message, and a
        // one-letter name such as "A" gets the too-short message.
        if (TextUtils.isEmpty(firstNameEdit)) {
            binding.firstNameLayout.setError(getString(R.string.required_field_error));
            hasErrors = true;
        } else if (firstNameEdit.length() < 2) {
            binding.firstNameLayout.setError(getString(R.string.field_too_short_error));
            hasErrors = true;
        } else {
            binding.firstNameLayout.setErrorEnabled(false);
        }

        Editable lastNameEdit = binding.lastName.getText();
        if (TextUtils.isEmpty(lastNameEdit)) {
            binding.lastNameLayout.setError(getString(R.string.required_field_error));
            hasErrors = true;
        } else if (lastNameEdit.length() < 2) {
            binding.lastNameLayout.setError(getString(R.string.field_too_short_error));
            hasErrors = true;
        } else {
            binding.lastNameLayout.setErrorEnabled(false);
        }

        Editable patronymicNameEdit = binding.patronymicName.getText();
        // Optional, so empty passes and only a one-character value fails. While that error shows,
        // the patronymic warning is hidden.
        if (!TextUtils.isEmpty(patronymicNameEdit) && patronymicNameEdit.length() < 2) {
            binding.patronymicNameLayout.setErrorEnabled(true);
            binding.patronymicNameLayout.setError(getString(R.string.field_too_short_error));
            binding.patronymicWarning.setVisibility(View.GONE);
            hasErrors = true;
        } else {
            binding.patronymicNameLayout.setErrorEnabled(false);
            binding.patronymicWarning.setVisibility(View.VISIBLE);
        }

        // Phone errors are shown on the phone layout itself, so the email check can't overwrite or
        // clear the phone message.
        Editable phone = binding.phone.getText();
        if (TextUtils.isEmpty(phone)) {
            binding.phoneLayout.setError(getString(R.string.required_field_error));
            hasErrors = true;
        } else if (!Patterns.PHONE.matcher(phone).matches()) {
            binding.phoneLayout.setError(getString(R.string.phone_format_error));
            hasErrors = true;
        } else {
            binding.phoneLayout.setErrorEnabled(false);
        }

        Editable email = binding.email.getText();
        if (TextUtils.isEmpty(email)) {
            binding.emailLayout.setError(getString(R.string.required_field_error));
            hasErrors = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailLayout.setError(getString(R.string.email_format_error));
            hasErrors = true;
        } else {
            binding.emailLayout.setErrorEnabled(false);
        }

        // True keeps the next button disabled.
        return hasErrors;
    }
}
