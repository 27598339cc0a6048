/*
 * Scans one QR code from the camera and sends the decoded text on according to the source extra in
 * the launching intent. Auto verification passes it to a verification screen, payment passes it to
 * a receipt screen, and registration hands it to the controller, which stores it and opens the
 * account info screen. Camera permission is checked on create and, when missing, is requested
 * through a separate permissions screen; the preview runs only between resume and pause while
 * permission is held. The hand-input button takes the same routes with no scanned text. Successful
 * results from the launched screens are passed back to this screen's caller, and this screen then
 * finishes.
 */
package ru.velrefen.app.screens.qr.scanner;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.ScanMode;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens.autoverification.account_info.AccountInfoActivity;
import ru.velrefen.app.screens.permissions.PermissionsActivity;
import ru.velrefen.app.screens.qr.new_receipt.QrNewReceiptActivity;
import ru.velrefen.app.screens.verification.AuthUserVerificationActivity;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.databinding.ActivityQrScannerBinding;
import ru.velrefen.helpers.analytics.AnalyticsHelper;
import ru.velrefen.helpers.analytics.AppEvent;
import ru.velrefen.utils.PermissionsChecker;

/**
 * Acts as the view for QrScannerController, which calls back into showAccountInfoScreen after a
 * registration result.
 */
@AndroidEntryPoint
public class QrScannerActivity extends Hilt_QrScannerActivity implements QrScannerViewOperations {
  /**
   * The three source codes are compared against EXTRA_SOURCE, and every lookup defaults to
   * SOURCE_PAYMENT, so a caller that omits the extra gets the payment behaviour.
   */
  public static final int SOURCE_PAYMENT = 1293;
  public static final int SOURCE_REGISTRATION = 1294;
  public static final int SOURCE_AUTO_VERIFICATION = 1295;
  /**
   * EXTRA_REGISTRATION_DATA is read once as a Parcelable when the controller is built;
   * EXTRA_IS_LS_DEFINE_API_URI is forwarded unchanged to the account info screen.
   */
  public static final String EXTRA_SOURCE = "QrScannerActivity.EXTRA_SOURCE";
  public static final String EXTRA_REGISTRATION_DATA =
      "QrScannerActivity.EXTRA_REGISTRATION_DATA";
  public static final String EXTRA_IS_LS_DEFINE_API_URI =
      "QrScannerActivity.EXTRA_IS_LS_DEFINE_API_URI";
  /**
   * The same single-entry array is given to both the checker and the permissions screen, so both
   * test the same permission.
   */
  private final String[] PERMISSIONS = {Manifest.permission.CAMERA};

  @Inject
  LoginModelOperations loginModel;

  private ActivityQrScannerBinding binding;
  private CodeScanner mCodeScanner;
  private QrScannerControllerOperations<QrScannerViewOperations> controller;
  private PermissionsChecker checker;
  /**
   * Stays false when the launching intent lacks the extra.
   */
  private Boolean isLsDefineApiUri = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setToolbarTitle(getString(R.string.qr_scanner_title));
    setToolbarTextColor(R.color.on_bkg_main_on_photo);
    ((TextView) findViewById(R.id.toolbar_title)).setTextColor(getResources().getColor(R.color.on_bkg_main_on_photo));

    // Hidden at start and shown again only by onPermissionDeny.
    binding.cameraErrorView.setVisibility(View.GONE);
    binding.handInputButton.setOnClickListener(v -> onManualInput());

    Intent intent = getIntent();
    isLsDefineApiUri = intent.getBooleanExtra(EXTRA_IS_LS_DEFINE_API_URI, false);

    // Relies on binding already having been assigned in getLayoutView before this point.
    mCodeScanner = new CodeScanner(this, binding.scannerView);
    mCodeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
    // Single scan mode is paired with the tap listener below, which calls startPreview again so
    // the user can scan another code.
    mCodeScanner.setScanMode(ScanMode.SINGLE);
    mCodeScanner.setAutoFocusEnabled(true);
    // The result handling is wrapped in runOnUiThread, so activity starts and controller calls
    // happen on the main thread.
    mCodeScanner.setDecodeCallback(result -> runOnUiThread(
        () -> {
          String value = result.getText();

          // The source is read from the intent again on each decode; a value matching none of the
          // cases drops the result silently.
          switch (getIntent().getIntExtra(EXTRA_SOURCE, SOURCE_PAYMENT)) {
            case SOURCE_AUTO_VERIFICATION:
              // Request code 1222 pairs with the branch in onActivityResult that forwards
              // RESULT_OK.
              startActivityForResult(new Intent(this, AuthUserVerificationActivity.class)
                  .putExtra("AuthUserVerificationActivity.EXTRA_QR_DATA", value), 1222);
              break;

            case SOURCE_PAYMENT:
              // TextUtils.isEmpty is true for both null and empty text, so either one is logged as
              // a failed scan.
              AnalyticsHelper.INSTANCE.sendEvent(
                  "\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'QR'",
                  "fin_qr: \u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d \u0441\u043a\u0430\u043d\u0435\u0440",
                  TextUtils.isEmpty(value) ?
                      App.Companion.getContext().getString(R.string.qr_scanned_failure) :
                      App.Companion.getContext().getString(R.string.qr_scanned_successfully));

              if (!TextUtils.isEmpty(value))
                AnalyticsHelper.INSTANCE.trackEvent(new AppEvent.PaymentsScanGood());
              else
                AnalyticsHelper.INSTANCE.trackEvent(new AppEvent.PaymentsScanFail());

              // The receipt screen opens even when the text is empty; request code 1220 pairs with
              // the RESULT_PAID branch in onActivityResult.
              startActivityForResult(
                  new Intent(this, QrNewReceiptActivity.class).putExtra("QrNewReceiptActivity.EXTRA_RESULT", value),
                  1220);
              break;

            case SOURCE_REGISTRATION:
              AnalyticsHelper.INSTANCE.sendEvent(
                  "\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
                  TextUtils.isEmpty(value) ?
                      "registration: \u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f QR" :
                      "registration: \u0423\u0441\u043f\u0435\u0448\u043d\u043e \u043f\u0440\u043e\u0441\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d QR");

              // No activity is started here; the controller stores the value and navigates through
              // showAccountInfoScreen.
              controller.setQrResult(value);
              break;
          }

        }
    ));

    binding.scannerView.setOnClickListener(v -> mCodeScanner.startPreview());

    checker = new PermissionsChecker(this);
    // When permission is denied, the answer from the permissions screen returns through
    // onActivityResult with request code 1200.
    checkCameraPermission();

    // getParcelableExtra yields null when the extra is absent, and the controller then keeps no
    // registration data.
    if (controller == null) {
      controller = new QrScannerController<>(
          getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA),
          loginModel
      );
    }
    // The flag is true only when the activity is restored from saved state.
    controller.onTakeView(this, savedInstanceState != null);
  }

  @Override
  public View getLayoutView() {
    binding = ActivityQrScannerBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public boolean showBackButton() {
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();

    // After a grant on the permissions screen, onActivityResult runs before onResume, so the
    // preview starts here.
    if (!checker.permissionsDenied(PERMISSIONS))
      mCodeScanner.startPreview();
  }

  @Override
  public void onPause() {
    super.onPause();

    // Frees the camera while paused; onResume starts the preview again if permission is still
    // held.
    mCodeScanner.releaseResources();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any result other than PERMISSIONS_GRANTED, a cancel included, is handled as a denial.
    if (requestCode == 1200) {
      if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED)
        onCameraPermissionGranted();
      else
        onPermissionDeny();

    } else if (requestCode == 1220 && resultCode == QrNewReceiptActivity.RESULT_PAID) {
      // Forwards the paid result to this screen's caller and closes the scanner.
      setResult(QrNewReceiptActivity.RESULT_PAID); //pass further
      finish();

    } else if(requestCode == 1222 && resultCode == RESULT_OK) {
      setResult(RESULT_OK); //pass further
      finish();

    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Follows the same routes as a decode but carries no scanned data: the verification and receipt
   * screens get no data extra, and registration passes null, which overwrites any stored QR
   * result.
   */
  private void onManualInput() {
    switch (getIntent().getIntExtra(EXTRA_SOURCE, SOURCE_PAYMENT)) {
      case SOURCE_AUTO_VERIFICATION:
        startActivityForResult(new Intent(this, AuthUserVerificationActivity.class),
            1222);
        break;

      case SOURCE_PAYMENT:
        AnalyticsHelper.INSTANCE.sendEvent(
            "\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'QR'",
            "fin_qr: \u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043d\u0430 \u0440\u0443\u0447\u043d\u043e\u0439 \u0432\u0432\u043e\u0434 \u0440\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u043e\u0432");

        startActivityForResult(new Intent(this, QrNewReceiptActivity.class), 1220);
        break;

      case SOURCE_REGISTRATION:
        AnalyticsHelper.INSTANCE.sendEvent(
            "\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
            "registration: \u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043a \u0440\u0443\u0447\u043d\u043e\u043c\u0443 \u0432\u0432\u043e\u0434\u0443 \u0430\u0434\u0440\u0435\u0441\u0430");

        controller.setQrResult(null);
        break;
    }
  }

  /**
   * Runs from onCreate; when permission is already held it only resets the hint and error view.
   */
  private void checkCameraPermission() {
    if (checker.permissionsDenied(PERMISSIONS)) {
      PermissionsActivity.startActivityForResult(this,
          1200,
          R.string.permissions_string_camera_help_text,
          PERMISSIONS);
    } else {
      onCameraPermissionGranted();
    }
  }

  /**
   * Reverses onPermissionDeny by hiding the error view and restoring the normal hint text and
   * colour.
   */
  private void onCameraPermissionGranted() {
    binding.cameraErrorView.setVisibility(View.GONE);
    binding.hint.setText(R.string.qr_hint);
    binding.hint.setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.on_bkg_main_on_photo));
  }

  private void onPermissionDeny() {
    // The no-permission event is tracked only for the payment source, which includes launches
    // without the source extra.
    if (getIntent().getIntExtra(EXTRA_SOURCE, SOURCE_PAYMENT) == SOURCE_PAYMENT)
      AnalyticsHelper.INSTANCE.trackEvent(new AppEvent.PaymentsScanNoPermit());

    binding.cameraErrorView.setVisibility(View.VISIBLE);
    binding.hint.setText(R.string.qr_error_hint);
    binding.hint.setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.alert_main));
  }

  @Override
  public void showAccountInfoScreen(RegistrationData data) {
    // data comes from the controller and can be null when the screen was launched without
    // registration data.
    AccountInfoActivity.open(this, data, isLsDefineApiUri);
  }
}
