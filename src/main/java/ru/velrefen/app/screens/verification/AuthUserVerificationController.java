/*
 * Holds the VerificationData behind the verification form, built from parsed QR data when a QR
 * string is given and otherwise empty, with a default receipt period filled in when none is set.
 * Each setter updates one field of that data, then updateErrorFields pushes validity, the Next
 * state, a status message and field errors to the view, but only while a view is attached.
 * nextClicked shows a loading dialog, loads configuration items and runs auto verification only if
 * a basic configuration item exists. A successful auto verification closes the screen, and
 * failures from either call go to the inherited handleError.
 */
package ru.velrefen.app.screens.verification;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.ConfigurationItemsUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.models_old.QrData;
import ru.velrefen.domain.models_old.VerificationData;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;
import ru.velrefen.utils.qr_codes.QrReceiptParser;

class AuthUserVerificationController<V extends AuthUserVerificationViewOperations> extends BaseController<V> implements AuthUserVerificationControllerOperations<V> {

    private VerificationData verificationData;
    /**
     * Decides in onTakeView whether the fields are prefilled from the data.
     */
    private boolean hasQrData;
    private UserUseCaseAdapter userUseCaseAdapter;
    private ConfigurationItemsUseCaseAdapter configurationItemsUseCaseAdapter;

    AuthUserVerificationController(String qrData, UserUseCaseAdapter userUseCaseAdapter, ConfigurationItemsUseCaseAdapter configurationItemsUseCaseAdapter, LoginModelOperations loginModel) {
        super(loginModel);
        this.userUseCaseAdapter = userUseCaseAdapter;
        this.configurationItemsUseCaseAdapter = configurationItemsUseCaseAdapter;
        // Both null and empty strings take the empty-form branch.
        if (!TextUtils.isEmpty(qrData)) {
            QrData registerQrData = QrReceiptParser.parse(qrData);
            verificationData = new VerificationData(registerQrData);
            hasQrData = true;
        } else {
            verificationData = new VerificationData();
            hasQrData = false;
        }
        // Before the 25th of the month the previous month is taken as the default receipt period
        if (verificationData.getReceiptPeriod() == null) {
            Calendar calendar = Calendar.getInstance();
            // For example, on 24 March the default becomes February and on 25 March it stays
            // March.
            if (calendar.get(Calendar.DAY_OF_MONTH) < 25) {
                calendar.add(Calendar.MONTH, -1);
            }
            verificationData.setReceiptPeriod(calendar.getTime());
        }
    }

    @Override
    public void onTakeView(V view, boolean isAfterRotation) {
        super.onTakeView(view, isAfterRotation);
        if (hasQrData) {
            // Without QR data the fields are left as the view has them.
            getView().showVerificationData(verificationData);
        }
        getView().showReceiptPeriod(verificationData.getReceiptPeriod(), verificationData.isReceiptPeriodValid());
        // Pushes the initial validity and status straight after the view is attached.
        updateErrorFields();
    }

    @Override
    public void setAccount(String account) {
        verificationData.setAccountNumber(account);
        updateErrorFields();
    }

    @Override
    public void setReceiptPeriod(Date receiptPeriod) {
        verificationData.setReceiptPeriod(receiptPeriod);
        // Called from the month picker; the view check keeps it from failing when no view is
        // attached.
        if (isViewAttached()) {
            getView().showReceiptPeriod(verificationData.getReceiptPeriod(), verificationData.isReceiptPeriodValid());
        }
        updateErrorFields();
    }

    @Override
    public void setSum(String sum) {
        double sumValue;
        try {
            sumValue = Double.parseDouble(sum);
        } catch (NumberFormatException e) {
            // Unparseable input, including the empty string, counts as zero.
            sumValue = 0;
        }
        // Stored in hundredths, rounded rather than truncated: 12.34 * 100 gives
        // 1233.9999999999998, which rounds to 1234; "-5.5" is stored as 550.
        verificationData.setUtilitiesBalance(Math.abs(Math.round(sumValue * 100)));
        updateErrorFields();
    }

    @Override
    public void updateErrorFields() {
        if (isViewAttached()) {
            boolean isValid = verificationData.isVerificationValid();
            getView().setNextButtonEnabled(isValid);
            boolean isPeriodValid = verificationData.isReceiptPeriodValid();
            // A bad period takes priority over other invalid data, and the success text is used
            // only when both checks pass.
            int errorResourceId = !isPeriodValid ? R.string.qr_period_error : !isValid ? R.string.qr_recognition_error : R.string.qr_receipt_recognised_full;
            getView().showFormFillingStatus(isValid && isPeriodValid, errorResourceId);
            getView().updateErrorFields();
        }
    }

    @Override
    public void nextClicked() {
        if(isViewAttached()){
            // The dialog is hidden in both callbacks below.
            getView().showLoadingDialog();
        }
        configurationItemsUseCaseAdapter.getConfigurationItemsFullInfoForJava(configurationItems -> {
            if (configurationItems.getBasicConfigurationItem() != null) {
                autoVerification();
            } else {
                // Without a basic configuration item, verification is not attempted and the user
                // gets a message instead.
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    getView().showIconMessage(VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.basic_address_error));
                }
            }
        }, this::handleError);
    }

    private void autoVerification(){
        // If no view is attached when this succeeds, the screen is neither updated nor closed.
        userUseCaseAdapter.autoVerificationForJava(verificationData,autoVerification -> {
            if(isViewAttached()){
                getView().hideLoadingDialog();
                getView().closeWithSuccess();
            }
        },this::handleError);
    }

}
