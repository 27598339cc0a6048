/*
 * Screen that collects firm, color, driver and optional email for one vehicle and returns the
 * edited Transport to its caller. onCreate binds the form, reuses a controller kept in StateSaver
 * under TAG or builds a new one, attaches itself as that controller's view and hands it the
 * Transport from the intent. Text watchers push each edit into the controller, which answers
 * through showNewTransportInfo, updateContinueButton and showBannedError. On continue, a firm
 * check gates returning RESULT_OK with the controller's transport under the same extra key the
 * input used, and onDestroy stores the controller back and drops the reference.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.Service;
import ru.velrefen.modern.data.model.KppRequestModel;
import ru.velrefen.modern.data.model.Transport;

@AndroidEntryPoint
public class NewKppTransportDetailsActivity extends Hilt_NewKppTransportDetailsActivity implements NewKppTransportDetailsViewOperations {

    /**
     * Key the controller is stored under and read back from in StateSaver, so it has to stay the
     * same between activity instances.
     */
    public static final String TAG = NewKppTransportDetailsActivity.class.getName();

    @Inject
    KppRequestModel kppRequestModel;

    @Inject
    LoginModelOperations loginModel;

    private StateSaver<NewKppTransportDetailsControllerOperations<NewKppTransportDetailsViewOperations>> stateSaver;

    private NewKppTransportDetailsControllerOperations<NewKppTransportDetailsViewOperations> controller;

    private TextInputLayout firmInput;
    private TextView transportBannedAlertView;
    private TextInputLayout colorInput;
    private TextInputLayout driverInput;
    private TextInputLayout emailInput;
    private TextView transportError;
    private Button continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firmInput = findViewById(R.id.firm_layout);
        transportBannedAlertView = findViewById(R.id.transport_banned);
        colorInput = findViewById(R.id.color_layout);
        driverInput = findViewById(R.id.driver_layout);
        emailInput = findViewById(R.id.email_layout);
        transportError = findViewById(R.id.transport_error);
        continueButton = findViewById(R.id.continue_button);

        // May be null; the title is then left as it is, and setTransportInfo below still receives
        // the null.
        Transport transport = getIntent().getParcelableExtra("NewKppTransportActivity.EXTRA_TRANSPORT");
        if (transport != null) {
            setToolbarTitle(getString(R.string.kpp_screen_add_transport_details_title, transport.getNumber()));
        }

        // Does nothing before a controller is attached or after onDestroy cleared it; a failed
        // firm check shows the error text and keeps the screen open.
        continueButton.setOnClickListener(v -> {
            if (controller != null) {
                if (checkCorrectField()) {
                    Intent intent = new Intent();
                    intent.putExtra("NewKppTransportActivity.EXTRA_TRANSPORT", controller.getTransport());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        firmInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    controller.onFirmChanged(s.toString());
                }
                // Any edit to the firm hides the message that checkCorrectField showed.
                transportError.setVisibility(View.GONE);
            }
        });

        colorInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    controller.onColorChanged(s.toString());
                }
            }
        });

        driverInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    controller.onDriverChanged(s.toString());
                }
            }
        });

        Service service = getIntent().getParcelableExtra("NewKppUserActivity.EXTRA_SERVICE");
        // The email field is visible only when the service extra is present and its guest
        // notification flag is on; the watcher below is registered either way.
        emailInput.setVisibility(service != null && service.isNewPassNotificationToGuestEnable() ? View.VISIBLE : View.GONE);
        emailInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) {
                    controller.onEmailChanged(s.toString());
                }
                // Non-empty text is matched against the Android email pattern; an empty field
                // turns the error off instead of flagging it. The error is only a hint, since
                // checkCorrectField never looks at email.
                if (s.length() > 0) {
                    boolean correctEmail = Patterns.EMAIL_ADDRESS.matcher(s).matches();
                    emailInput.setError(correctEmail ? null : App.Companion.getContext().getResources().getString(R.string.email_format_error));
                } else {
                    emailInput.setErrorEnabled(false);
                }
            }
        });

        stateSaver = new StateSaver<>(getSupportFragmentManager());
        controller = stateSaver.get(TAG);
        // Until this point controller is null, so the watchers registered above ignore any text
        // change.
        if (controller == null) {
            controller = new NewKppTransportDetailsController<>(kppRequestModel, loginModel);
        }
        // The view is attached before setTransportInfo because the controller only pushes results
        // to an attached view; the flag tells it whether the activity is being rebuilt from saved
        // state.
        controller.onTakeView(this, savedInstanceState != null);
        controller.setTransportInfo(transport);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is stored before the field is cleared so the next instance can pick it up
        // under TAG; clearing it also turns late watcher and click callbacks into no-ops.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_new_kpp_transport_details;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.on_bkg_main_forced;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void updateContinueButton(boolean enableButton) {
        continueButton.setEnabled(enableButton);
    }

    @Override
    public void showBannedError(boolean showError) {
        transportBannedAlertView.setVisibility(showError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNewTransportInfo(Transport transport) {
        // Firm and color can be edited only for a transport whose id is null. Color is hidden only
        // when an id exists and color is empty: id set with color "" gives GONE, while a null id
        // always shows it.
        if (transport != null) {
            firmInput.getEditText().setText(transport.getFirm());
            firmInput.getEditText().setEnabled(transport.getId() == null);
            firmInput.getEditText().setFocusable(transport.getId() == null);
            firmInput.getEditText().setFocusableInTouchMode(transport.getId() == null);

            colorInput.getEditText().setText(transport.getColor());
            colorInput.getEditText().setEnabled(transport.getId() == null);
            colorInput.getEditText().setFocusable(transport.getId() == null);
            colorInput.getEditText().setFocusableInTouchMode(transport.getId() == null);
            colorInput.setVisibility(transport.getId() == null || !TextUtils.isEmpty(transport.getColor()) ? View.VISIBLE : View.GONE);

            transportBannedAlertView.setVisibility(transport.isInBlackList() ? View.VISIBLE : View.GONE);
            driverInput.getEditText().setText(transport.getDriverName());
            emailInput.getEditText().setText(transport.getEmail());

            showBannedError(transport.isInBlackList());

            // The button reads add for a transport without an id and continue otherwise.
            continueButton.setText(transport.getId() == null ? R.string.button_add : R.string.button_continue);
        }
    }

    /**
     * Accepts the firm only when it is non-empty and does not start with a space: "Acme" passes,
     * while "" and " Acme" fail and show the empty-field message. No other field is checked.
     */
    private boolean checkCorrectField() {
        String firmName = firmInput.getEditText().getText().toString();
        if (firmName.length() == 0 || firmName.length() > 0 && firmName.toCharArray()[0] == ' ') {
            transportError.setText(getString(R.string.empty_field));
            transportError.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }
}
