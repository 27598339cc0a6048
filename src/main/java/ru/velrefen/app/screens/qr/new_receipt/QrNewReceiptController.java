/*
 * Drives the QR receipt screen, working from one mutable QrData shared by all of its callbacks.
 * The constructor picks that data from one of three sources: a passed-in object (a repeated
 * payment), a parsed raw QR string, or an empty object for manual input. When the view attaches, a
 * non-repeated receipt gets a default period and purpose. It then loads the user's name and, for
 * registered users, company payment details and configuration items. Each loaded value fills only
 * empty fields, and each completion or error re-shows the receipt. loadPaymoKey hands the edited
 * data to the pay screen, with a widget URL only when no auth token exists.
 */
package ru.velrefen.app.screens.qr.new_receipt;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.ConfigurationItemsUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.PropertiesUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper;
import ru.velrefen.data.model.User;
import ru.velrefen.domain.model.PaymentInfo;
import ru.velrefen.domain.model.PaymentInfoServiceType;
import ru.velrefen.domain.models_old.CompanyPaymentInfo;
import ru.velrefen.domain.models_old.QrData;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;
import ru.velrefen.helpers.analytics.AnalyticsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;
import ru.velrefen.utils.qr_codes.QrReceiptParser;

class QrNewReceiptController<V extends QrNewReceiptViewOperations> extends BaseController<V> implements QrNewReceiptControllerOperations<V> {

    private final QrData qrData;
    private final boolean manualInput;
    private final UserUseCaseAdapter userUseCaseAdapter;
    private final PropertiesUseCaseAdapter propertiesUseCaseAdapter;
    private final ConfigurationManager configManager;
    private final ConfigurationItemsUseCaseAdapter configurationItemsUseCaseAdapter;
    /**
     * Set only in the constructor when a ready QrData is supplied. It makes onTakeView skip every
     * default and load step.
     */
    private boolean isRepeatedPayment;
    /**
     * Read only when no auth token exists. A null value leads to an error instead of the pay
     * screen.
     */
    private String unauthorizedPaymoWidgetUrl;

    QrNewReceiptController(String _qrData, QrData qrData, UserUseCaseAdapter userUseCaseAdapter, ConfigurationItemsUseCaseAdapter configurationItemsUseCaseAdapter,
                           LoginModelOperations loginModel, ConfigurationManager configManager, PropertiesUseCaseAdapter propertiesUseCaseAdapter,
                           String unauthorizedPaymoWidgetUrl) {
        super(loginModel);
        this.propertiesUseCaseAdapter = propertiesUseCaseAdapter;
        this.configManager = configManager;
        this.userUseCaseAdapter = userUseCaseAdapter;
        this.configurationItemsUseCaseAdapter = configurationItemsUseCaseAdapter;
        this.unauthorizedPaymoWidgetUrl = unauthorizedPaymoWidgetUrl;

        // With no QrData and an empty string, the screen is in manual mode with a blank QrData. A
        // non-empty string is parsed, and manualInput becomes false. A supplied QrData forces
        // manual mode and marks the payment as repeated.
        if (qrData == null) {
            manualInput = TextUtils.isEmpty(_qrData);
            this.qrData = manualInput ? new QrData() : QrReceiptParser.parse(_qrData);
        } else {
            manualInput = true;
            isRepeatedPayment = true;
            this.qrData = qrData;
        }
    }

    @Override
    public void onTakeView(V view, boolean isRestoring) {
        super.onTakeView(view, isRestoring);

        if (!isRepeatedPayment) {
            loadUserInfo();

            // The "MMyy" pattern yields a four-character value, two digits of month followed by
            // two digits of year, taken from the data's own period date.
            if (TextUtils.isEmpty(qrData.getPaymPeriod())) {
                SimpleDateFormat theDateFormat = new SimpleDateFormat("MMyy");
                Date paymPeriodDate = qrData.getPaymPeriodDate();
                String paymPeriod = theDateFormat.format(paymPeriodDate);
                qrData.setPaymPeriod(paymPeriod);
            }

            if (TextUtils.isEmpty(qrData.getPurpose()))
                qrData.setPurpose(VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.payment_type_utilities));

            // An unregistered user sees the receipt at once, without company details or
            // configuration items. A registered user may see showQrReceipt called several times,
            // as each request succeeds or fails.
            if (LocalSettingsHelper.INSTANCE.isRegistered()) {
                propertiesUseCaseAdapter.getCompanyPaymentInfoForJava(
                        companyPaymentInfo -> onCompanyPaymentInfoLoaded(companyPaymentInfo),
                        emn -> {
                            // A failed company request still shows the receipt, using whatever
                            // qrData already holds.
                            handleError(emn, true, null);
                            if (isViewAttached()) {
                                getView().showQrReceipt(qrData);
                            }
                        });

                // Failures here go to the one-argument handleError override below, which also
                // re-shows the receipt.
                configurationItemsUseCaseAdapter.getConfigurationItemsForJava(
                        configurationItemsList -> {
                            if (isViewAttached()) {
                                getView().showConfigurationItem(configurationItemsList.getConfigurationItems());
                            }
                        },
                        this::handleError
                );
            } else {
                // No isViewAttached check is made here; the code relies on the view that
                // super.onTakeView has just taken.
                getView().showQrReceipt(qrData);
            }
        } else {
            getView().showQrReceipt(qrData);
        }
    }

    /**
     * Only name fields are filled. The success path does not call showQrReceipt itself, and a null
     * user leaves qrData unchanged.
     */
    private void loadUserInfo() {
        userUseCaseAdapter.getUserInfoForJava(
                userInfo -> {
                    if (userInfo.getUser() != null) {
                        fillUserNameIfEmpty(userInfo.getUser());
                    }
                },
                emn -> handleError(emn, true, null));
    }

    @Override
    public boolean showRecognitionStatus() {
        // True only when a non-empty raw QR string was parsed in the constructor.
        return !manualInput;
    }

    /**
     * Only empty fields are filled, so names already present in qrData take priority over the user
     * profile.
     */
    private void fillUserNameIfEmpty(User user) {
        if (TextUtils.isEmpty(qrData.getFirstName())) {
            qrData.setFirstName(user.getFirstName());
        }

        if (TextUtils.isEmpty(qrData.getLastName())) {
            qrData.setLastName(user.getLastName());
        }

        if (TextUtils.isEmpty(qrData.getMiddleName())) {
            qrData.setMiddleName(user.getMiddleName());
        }
    }

    /**
     * Uses the same fill-if-empty rule for bank details, mapping the company's rated bill number
     * to the personal account and its itn to the payee INN.
     */
    private void onCompanyPaymentInfoLoaded(CompanyPaymentInfo companyPaymentInfo) {
        if (TextUtils.isEmpty(qrData.getBankName()))
            qrData.setBankName(companyPaymentInfo.getBankName());

        if (TextUtils.isEmpty(qrData.getBic()))
            qrData.setBic(companyPaymentInfo.getBankBic());

        if (TextUtils.isEmpty(qrData.getCorrespAcc()))
            qrData.setCorrespAcc(companyPaymentInfo.getCorrespondentBillNumber());

        if (TextUtils.isEmpty(qrData.getPersonalAcc()))
            qrData.setPersonalAcc(companyPaymentInfo.getRatedBillNumber());

        if (TextUtils.isEmpty(qrData.getRecipientName()))
            qrData.setRecipientName(companyPaymentInfo.getPaymentReceiver());

        if (TextUtils.isEmpty(qrData.getPayeeINN()))
            qrData.setPayeeINN(companyPaymentInfo.getItn());

        if (isViewAttached()) {
            getView().showQrReceipt(qrData);
        }
    }

    @Override
    public void handleError(ErrorModelNew errorModelNew) {
        // Runs the base error handling and then re-shows the receipt, so a failed load still
        // leaves the data on screen.
        super.handleError(errorModelNew);

        if (isViewAttached()) {
            getView().showQrReceipt(qrData);
        }
    }

    @Override
    public void loadPaymoKey(QrData qrData) {
        // Sends an analytics event that records the purpose text the user entered.
        AnalyticsHelper.INSTANCE.sendEvent("Меню 'Финансы'-'QR'", "fin_qr: В поле 'Услуга' введено", qrData.getPurpose());
        // The PaymentInfo starts with a zero balance, which is then replaced by the receipt sum
        // converted with longValue.
        PaymentInfo paymentInfo = new PaymentInfo(PaymentInfoServiceType.OPEN_REQUISITES, null,
                0L, 0d, false, "", null);
        paymentInfo.setBalance(qrData.getSum().longValue());

        // An empty auth token means the payer is unauthorized and must use the preloaded widget
        // URL. With a token, the pay screen gets a null URL.
        if (TextUtils.isEmpty(LocalSettingsHelper.INSTANCE.getAuthToken())) {
            if (isViewAttached()) {
                getView().showLoadingDialog();
            }

            if (unauthorizedPaymoWidgetUrl != null) {
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    getView().showPayScreen(qrData, unauthorizedPaymoWidgetUrl, paymentInfo);
                }
            } else {
                handleError(new ErrorModelNew("url is null"), true, null);
            }
        } else {
            // Unlike the other branch, this one calls getView without checking isViewAttached.
            getView().showPayScreen(qrData, null, paymentInfo);
        }
    }

    @Override
    public QrData getQrData() {
        return qrData;
    }
}
