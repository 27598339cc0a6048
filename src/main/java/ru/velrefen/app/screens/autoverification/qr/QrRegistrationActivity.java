/*
 * Registration entry screen offering two routes: scanning a QR code or entering the address by
 * hand. The QR route first checks the camera permission, handing a missing permission to
 * PermissionsActivity and reading its answer under request code 1200. Once granted,
 * QrScannerActivity starts with the registration data and the flag given to open(). A refusal
 * shows a dialog whose confirm answer, request code 1227, opens the app's permission settings. The
 * manual route forwards the same values to AccountInfoActivity, and the controller only logs an
 * analytics event when the view attaches.
 */
package ru.velrefen.app.screens.autoverification.qr;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog;
import ru.velrefen.app.screens.autoverification.account_info.AccountInfoActivity;
import ru.velrefen.app.screens.permissions.PermissionsActivity;
import ru.velrefen.app.screens.qr.scanner.QrScannerActivity;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.databinding.ActivityQrRegistrationBinding;
import ru.velrefen.helpers.DeviceHelper;
import ru.velrefen.helpers.analytics.AnalyticsHelper;
import ru.velrefen.utils.PermissionsChecker;

public class QrRegistrationActivity extends Hilt_QrRegistrationActivity implements QrRegistrationViewOperations, YesNoExtendedDialog.ActionListener {

    /**
     * Key for the RegistrationData passed in by open(); it is forwarded unchanged to both the
     * scanner and the manual-entry screen.
     */
    public static final String EXTRA_REGISTRATION_DATA = "QrRegistrationActivity.EXTRA_REGISTRATION_DATA";
    public static final String EXTRA_IS_LS_DEFINE_API_URI = "QrRegistrationActivity.EXTRA_IS_LS_DEFINE_API_URI";

    @Inject
    LoginModelOperations loginModel;

    private ActivityQrRegistrationBinding binding;

    private QrRegistrationControllerOperations<QrRegistrationViewOperations> controller;

    private PermissionsChecker checker;
    private String[] PERMISSIONS = new String[] {
            Manifest.permission.CAMERA
    };

    /**
     * Replaced in onCreate by the intent value, falling back to false when the extra is absent,
     * and passed on to whichever screen comes next.
     */
    private Boolean isLsDefineApiUri = false;

    public static void open(Context context, RegistrationData registrationData, Boolean isLsDefineApiUri) {
        Intent intent = new Intent(context, QrRegistrationActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData);
        intent.putExtra(EXTRA_IS_LS_DEFINE_API_URI, isLsDefineApiUri);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLsDefineApiUri = getIntent().getBooleanExtra(EXTRA_IS_LS_DEFINE_API_URI, false);
        checker = new PermissionsChecker(this);
        setToolbarTitle(getString(R.string.registration));
        // The QR button goes through the permission check rather than straight to the scanner.
        binding.qrButton.setOnClickListener(view -> {
            checkCameraPermission();
        });
        binding.qrHandInputLink.setOnClickListener(view -> {
            AnalyticsHelper.INSTANCE.sendEvent("Регистрация", "registration: Переход к ручному вводу адреса");

            // Manual entry needs no camera, so it skips the permission check and passes on the
            // same registration data and flag.
            AccountInfoActivity.open(this, getIntent().getParcelableExtra(QrRegistrationActivity.EXTRA_REGISTRATION_DATA), isLsDefineApiUri);
        });

        if (controller == null) {
            controller = new QrRegistrationController<>(loginModel);
        }
        // Restoring is true when the activity is recreated from saved state.
        controller.onTakeView(this, savedInstanceState != null);
    }

    @Override
    public View getLayoutView() {
        binding = ActivityQrRegistrationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * Cancelling the camera dialog needs no action; the user stays on this screen.
     */
    @Override
    public void onNoClicked(int requestCode) {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // результат экрана запроса разрешений
            case 1200:
                // Any result code other than PERMISSIONS_GRANTED is treated as a refusal and shows
                // the camera dialog.
                if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                    onCameraPermissionGranted();
                } else {
                    onPermissionDeny();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onYesClicked(int requestCode) {
        // Only 1227, the code onPermissionDeny gives the dialog, has an action; other codes are
        // ignored.
        switch (requestCode) {
            // диалог об отсутствии доступа к камере
            case 1227:
                DeviceHelper.INSTANCE.openPermissionsScreen(this);
                break;
        }
    }

    private void checkCameraPermission() {
        // When permissionsDenied reports true, the request goes to PermissionsActivity and the
        // answer arrives in onActivityResult under 1200; otherwise the scanner opens at once.
        if (checker.permissionsDenied(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, 1200, R.string.permissions_string_camera_help_text, PERMISSIONS);
        } else {
            onCameraPermissionGranted();
        }
    }

    private void onCameraPermissionGranted() {
        AnalyticsHelper.INSTANCE.sendEvent("Регистрация", "registration: Переход к сканированию QR");

        // Read from this activity's own intent each time, so it is null if the activity was
        // started without that extra.
        RegistrationData registrationData = getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA);

        // Started with plain startActivity and this activity is not finished, so going back from
        // the scanner returns here.
        startActivity(new Intent(this, QrScannerActivity.class)
                .putExtra("QrScannerActivity.EXTRA_REGISTRATION_DATA", registrationData)
                .putExtra("QrScannerActivity.EXTRA_SOURCE", QrScannerActivity.SOURCE_REGISTRATION)
                .putExtra("QrScannerActivity.EXTRA_IS_LS_DEFINE_API_URI", isLsDefineApiUri));
    }

    private void onPermissionDeny() {
        AnalyticsHelper.INSTANCE.sendEvent("Регистрация", "registration: Ошибка сканирования QR");

        // The dialog carries 1227 so its confirm answer reaches the settings branch of
        // onYesClicked.
        YesNoExtendedDialog.open(getSupportFragmentManager(),
                R.drawable.ic_no_camera,
                getString(R.string.error_camera_unavailable_title),
                getString(R.string.error_camera_unavailable_subtitle),
                getString(R.string.error_camera_unavailable_yes),
                getString(R.string.cancel),
                1227
        );
    }
}
