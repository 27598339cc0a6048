/*
 * Collects the tenant's last, first and middle names and two mailing opt-ins during registration.
 * Each edit is forwarded to a controller, which stores it in RegistrationData and decides whether
 * the next button is enabled. The controller outlives configuration changes: onDestroy parks it in
 * a StateSaver under TAG, and onCreate takes it back before building a new one from the intent
 * extra. Pressing next or IME Done hands control to the controller, which calls confirm back to
 * open the code confirmation screen.
 */
package ru.velrefen.app.screens.login.tenant_info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.checkbox.MaterialCheckBox;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.login.agreement.AgreementActivity;
import ru.velrefen.app.screens.login.confirm_code.ConfirmCodeRegistrationActivity;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.helpers.BuildConfigHelper;

public class TenantInfoActivity extends Hilt_TenantInfoActivity implements TenantInfoViewOperations {
    public static final String TAG = TenantInfoActivity.class.getName();
    /**
     * The extra key under which open stores the RegistrationData, which onCreate reads back as a
     * Parcelable.
     */
    public static final String EXTRA_REGISTRATION_DATA = "TenantInfoActivity.EXTRA_REGISTRATION_DATA";

    public static void open(Context context, RegistrationData registrationData) {
        Intent intent = new Intent(context, TenantInfoActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData);
        context.startActivity(intent);
    }

    private EditText firstName;
    private EditText lastName;
    private EditText patronymicName;
    private Button nextButton;
    private TextView licenseTextView;
    private MaterialCheckBox notifyViaEmail;
    private MaterialCheckBox advertisingMailing;

    /**
     * Set in onCreate and cleared in onDestroy; the text and click listeners may fire while it is
     * null, hence their null checks.
     */
    private TenantInfoControllerOperations<TenantInfoViewOperations> controller;

    @Inject
    LoginModelOperations loginModel;

    private StateSaver<TenantInfoControllerOperations<TenantInfoViewOperations>> stateSaver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getToolbarTitle());
        initViews();
        bindViews();

        stateSaver = new StateSaver<>(getSupportFragmentManager());
        // The lookup order is: keep an existing controller, else restore the one saved under TAG,
        // else build a fresh one. The fresh one is built only on first launch, so edits made
        // before a rotation are kept.
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) {
                controller = new TenantInfoController<>((RegistrationData) getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA), loginModel);
            }
        }
        // Attaching the view first lets updateForm set the button state; the checkbox values are
        // pushed in onPostCreate so the controller matches views that may have been restored.
        controller.onTakeView(this, savedInstanceState != null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // View state has been restored by now, so the checkboxes show their final values.
        controller.setNotifyViaEmail(notifyViaEmail != null && notifyViaEmail.isChecked());
        controller.setAdvertisingMailing(advertisingMailing != null && advertisingMailing.isChecked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The controller is handed to the StateSaver before the reference is dropped, so the next
        // onCreate can pick it up.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public void showAgreementActivity(RegistrationData registrationData) {
        // In the Moe flavour the agreement is a document opened by an outside app through
        // ACTION_VIEW. Every other flavour uses the in-app AgreementActivity.
        if (BuildConfigHelper.INSTANCE.isMoe()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.energy-provider.example/mediacontent/SubscriptionsOfferMes.pdf")));
        } else {
            AgreementActivity.open(TenantInfoActivity.this, registrationData);
        }
    }

    /**
     * The license text is shown only while the button is enabled, so the agreement link appears
     * once the names are valid.
     */
    public void setNextButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        licenseTextView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void confirm(RegistrationData registrationData) {
        ConfirmCodeRegistrationActivity.openScreen(this, registrationData);
    }

    /**
     * This is protected so a subclass can give the screen a different toolbar title.
     */
    protected String getToolbarTitle() {
        return getString(R.string.registration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tenant_registration;
    }

    private void initViews() {
        firstName = findViewById(R.id.first_name);
        lastName = findViewById(R.id.last_name);
        patronymicName = findViewById(R.id.patronymic);
        nextButton = findViewById(R.id.next_button);
        licenseTextView = findViewById(R.id.license);
        notifyViaEmail = findViewById(R.id.checkNotifyViaEmail);
        advertisingMailing = findViewById(R.id.checkAdvertisingMailing);
    }

    private void bindViews() {
        lastName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A text change can arrive after onDestroy has cleared the controller, for example
                // during view teardown or restoration, so it is dropped in that case.
                if (controller != null)
                    controller.setLastName(s.toString());
            }
        });

        firstName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null)
                    controller.setFirstName(s.toString());
            }
        });

        patronymicName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null)
                    controller.setPatronymicName(s.toString());
            }
        });

        patronymicName.setOnEditorActionListener((v, actionId, event) -> {
            // Done on the last field acts like the next button only when the button is enabled.
            // Otherwise the event is returned unhandled and the keyboard does its default action.
            if (actionId == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled()) {
                controller.nextClicked();
                return true;
            }
            return false;
        });

        notifyViaEmail.setOnClickListener(v -> {
            if (controller != null) controller.setNotifyViaEmail(notifyViaEmail.isChecked());
        });

        advertisingMailing.setOnClickListener(v -> {
            if (controller != null) controller.setAdvertisingMailing(advertisingMailing.isChecked());
        });

        nextButton.setOnClickListener(v -> controller.nextClicked());

        // The link color int is passed as a decimal string into the string resource before the
        // HTML is parsed, so the template decides how it is used.
        licenseTextView.setText(Html.fromHtml(getString(R.string.personal_data_agreement, String.valueOf(ContextCompat.getColor(this, R.color.on_bkg_link)))));
        licenseTextView.setOnClickListener(v -> {
            controller.licenseClicked();
        });
    }

    @Override
    public boolean showBackButton() {
        return true;
    }
}
