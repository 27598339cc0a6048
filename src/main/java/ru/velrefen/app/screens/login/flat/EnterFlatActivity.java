/*
 * Registration step where the user types a flat number. Typing feeds the controller's
 * RegistrationData, and the next button asks the controller to continue. The controller then
 * either opens TenantInfoActivity with the same data or has this screen show a no-flat dialog,
 * whose buttons refocus the field or continue as a skip. The controller survives activity
 * recreation through StateSaver, which onDestroy fills and onCreate reads, so typed input kept in
 * its RegistrationData carries over. Build-flag checks in bindViews mark the flat as required and
 * hide the skip button.
 */
package ru.velrefen.app.screens.login.flat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog;
import ru.velrefen.app.screens.login.tenant_info.TenantInfoActivity;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.databinding.ActivityEnterFlatBinding;
import ru.velrefen.helpers.BuildConfigHelper;

public class EnterFlatActivity extends Hilt_EnterFlatActivity implements EnterFlatViewOperations, YesNoExtendedDialog.ActionListener {

    public static final String EXTRA_REGISTRATION_DATA = "EnterFlatActivity.EXTRA_REGISTRATION_DATA";
    /**
     * Key for the controller in StateSaver; onDestroy stores under it and onCreate reads it back.
     */
    public static final String TAG = EnterFlatActivity.class.getName();
    /**
     * Tags the no-flat dialog so that onYesClicked and onNoClicked ignore callbacks carrying other
     * request codes.
     */
    private static final int DIALOG_REQ_CODE = 1226;

    @Inject LoginModelOperations loginModel;

    private ActivityEnterFlatBinding binding;
    private EnterFlatControllerOperations<EnterFlatViewOperations> controller;
    private StateSaver<EnterFlatControllerOperations<EnterFlatViewOperations>> stateSaver;

    public static void open(Context context, RegistrationData registrationData) {
        final Intent intent = new Intent(context, EnterFlatActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        binding = ActivityEnterFlatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getToolbarTitle());

        // bindViews runs before controller is assigned, so listeners can see a null controller;
        // the text watcher checks for this.
        bindViews();

        // Reuse the controller kept by the state saver before creating a new one
        stateSaver = new StateSaver<>(getSupportFragmentManager());
        // Lookup order: the field first (null on a new instance), then the controller StateSaver
        // kept from the previous instance, and only then a new one built from the intent extra.
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) {
                RegistrationData registrationData = getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA);
                controller = new EnterFlatController<>(registrationData, loginModel);
            }
        }
        controller.onTakeView(this, savedInstanceState != null);
    }

    protected String getToolbarTitle() {
        return getString(R.string.registration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the controller to StateSaver so a recreated activity resumes with the same
        // RegistrationData. Nulling the field stops the watcher from forwarding text after
        // destroy.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    private void bindViews() {
        // Posting runs the focus request later on the UI thread instead of inside onCreate.
        binding.flat.post(() -> binding.flat.requestFocus());
        binding.flat.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null) controller.setFlat(s.toString());
            }
        });
        binding.nextButton.setOnClickListener(v -> controller.continueRegistration(false));
        binding.skipButton.setOnClickListener(v -> controller.continueRegistration(true));

        // When any of these four build flags is set, the hint switches to the required-apartment
        // text and the skip button is hidden, leaving only the next button.
        if (BuildConfigHelper.INSTANCE.isRbi() || BuildConfigHelper.INSTANCE.isAtsg() || BuildConfigHelper.INSTANCE.isNvs() || BuildConfigHelper.INSTANCE.isOrion()) {
            binding.flatLayout.setHint(getString(R.string.apartment_required));
            binding.skipButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showData(RegistrationData registrationData) {
        // setText fires the watcher from bindViews, which passes the shown getNumber() value to
        // controller.setFlat, so the controller's flat number follows what is displayed.
        showIfExists(binding.flat, registrationData.getNumber());
    }

    private void showIfExists(TextView view, String data) {
        // Null and empty both show as blank text.
        if (TextUtils.isEmpty(data)) view.setText("");
        else view.setText(data);
    }

    @Override
    public void showTenantRegistrationScreen(RegistrationData data) {
        TenantInfoActivity.open(this, data);
    }

    @Override
    public void showNoFlatWarning() {
        // Both branches open the same dialog and differ only in the second button label: "" under
        // isRbi, and the continue label otherwise.
        if (BuildConfigHelper.INSTANCE.isRbi()) {
            YesNoExtendedDialog.open(getSupportFragmentManager(),
                    R.drawable.ic_no_number,
                    this.getString(R.string.registration_no_flat_error_title),
                    this.getString(R.string.registration_no_flat_error_subtitle),
                    this.getString(R.string.registration_no_flat_error_button),
                    "",
                    DIALOG_REQ_CODE);
        } else {
            YesNoExtendedDialog.open(getSupportFragmentManager(),
                    R.drawable.ic_no_number,
                    this.getString(R.string.registration_no_flat_error_title),
                    this.getString(R.string.registration_no_flat_error_subtitle),
                    this.getString(R.string.registration_no_flat_error_button),
                    this.getString(R.string.button_continue),
                    DIALOG_REQ_CODE);
        }
    }

    @Override
    public void onYesClicked(int requestCode) {
        if (requestCode == DIALOG_REQ_CODE) {
            // Yes sends the user back to editing the flat field.
            binding.flat.post(() -> binding.flat.requestFocus());
        }
    }

    @Override
    public void onNoClicked(int requestCode) {
        if (requestCode == DIALOG_REQ_CODE) {
            // No proceeds as if skip was pressed, so the tenant screen opens even without a flat
            // number.
            controller.continueRegistration(true);
        }
    }

    @Override
    public boolean showBackButton() {
        return true;
    }
}
