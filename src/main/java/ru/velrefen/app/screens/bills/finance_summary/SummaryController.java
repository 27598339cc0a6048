/*
 * Drives the finance summary screen. It loads the user, then server properties, then the
 * configuration items list, and turns the result into rows for the view; it also handles the
 * receipt, payment and extra-service actions the view forwards. On attach, onTakeView clears the
 * Retrofit cache and calls loadUserInfo, which calls refresh. refresh calls loadProperties, which
 * sets the feature flags and then calls loadConfigurationItemsList whether or not the properties
 * load. The flags, userInfo and the one-shot navigationBundle are state that showAddresses and the
 * action methods read later.
 */
package ru.velrefen.app.screens.bills.finance_summary;

import android.os.Bundle;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.retrofit.RetrofitCacheManager;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.data.models.PaymentTerminalModel;
import ru.velrefen.data.models.PersonalProfileModel;
import ru.velrefen.data.models.PropertiesModel;
import ru.velrefen.domain.model.PaymentInfoServiceType;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PaymentTerminalModelOperations;
import ru.velrefen.domain.interactor.PersonalProfileModelOperations;
import ru.velrefen.domain.interactor.PropertiesModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AccountPaymentStatus;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.ConfigurationItemsList;
import ru.velrefen.domain.models.DebtorInfo;
import ru.velrefen.domain.models.HashAttachment;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.PersonalAccount;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.SummaryAccountsStatus;
import ru.velrefen.domain.models.adapter_items.AddressHcuDebt;
import ru.velrefen.domain.models.adapter_items.AddressRepairDebt;
import ru.velrefen.domain.models.user.UserInfo;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.analytics.AppEvent;
import ru.velrefen.modern.data.model.PaymentTerminalCommission;

public class SummaryController<V extends SummaryViewOperations> extends BaseController<V> {

    private final UserModelOperations userModel;
    private final ServiceModelOperations serviceModel;
    private final ConfigurationItemInfoModelOperations configurationItemInfoModel;
    /**
     * Unlike the injected models, this one and profileModel are created directly inside the
     * controller.
     */
    private final PropertiesModelOperations propertiesModel = new PropertiesModel();
    private final PersonalProfileModelOperations profileModel;

    /**
     * getEntityId and getPaymentType read these extras and showAddresses clears them, so a deep
     * link acts only on the first address load after setNavigationBundle.
     */
    private Bundle navigationBundle;
    /**
     * Set by loadUserInfo. showAddresses and checkDebtInfo read it without a null check, so
     * address loading depends on user info having loaded first.
     */
    private UserInfo userInfo;
    /**
     * lastSelectedConfigurationItem and serviceType are set together only on the date-picker path
     * of showConfigurationItemReceipts, and loadReceiptForPeriod reads them afterwards.
     */
    private ConfigurationItem lastSelectedConfigurationItem;

    private PaymentInfo.Type serviceType;
    /**
     * These flags are set by loadProperties. They stay false until properties load and keep their
     * earlier values when a later properties request fails.
     */
    private boolean isAccountSystemIntegrationEnable;
    private boolean isNonDefaultConfigurationForReceipts;
    private boolean isRepairAvailable;
    private boolean isAutoVerificationEnabled;

    /**
     * Controls loadAvailableFastRequestServiceList when the app is not in Moe mode.
     */
    private boolean isAutoUtilitiesCheck;

    SummaryController(ServiceModelOperations serviceModel, UserModelOperations userModel, ConfigurationItemInfoModelOperations configurationItemInfoModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.serviceModel = serviceModel;
        this.userModel = userModel;
        this.configurationItemInfoModel = configurationItemInfoModel;
        profileModel = new PersonalProfileModel();
    }

    /**
     * The cache is cleared before the load chain starts on every attach, whether or not the view
     * is restored.
     */
    @Override
    public void onTakeView(V view, boolean isRestored) {
        super.onTakeView(view, isRestored);
        RetrofitCacheManager.INSTANCE.clearCache();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // On success, the debtor check runs before refresh starts the properties and addresses
        // chain. On failure the chain stops; the error is handled and only the spinner is hidden.
        userModel.getUserInfo(userInfo -> {
            this.userInfo = userInfo;
            if (!LocalRepository.getInstance().isMoe()) {
                checkDebtInfo();
            }
            refresh();
        }, error -> {
            handleError(error);
            if (isViewAttached()) {
                getView().hideLoading();
            }
        });
    }

    /**
     * Shows the debtor message only when debt info exists, the user is verified, the debtor flag
     * is set and a view is attached.
     */
    private void checkDebtInfo() {
        DebtorInfo debtorInfo = userInfo.getDebtorInfo();
        boolean userVerified = userInfo.getUser().isVerified();
        if (debtorInfo != null && userVerified && debtorInfo.isDebtor() && isViewAttached()) {
            getView().showMessageForDebtor();
        }
    }

    /**
     * Reloads properties and then configuration items; user info is not fetched again.
     */
    public void refresh() {
        loadProperties();
    }

    public void setNavigationBundle(Bundle args) {
        navigationBundle = args;
    }

    /**
     * The payment balance is the status sum. Only the three bulk types fire the PaymentsPayAll
     * event, while the second event is sent for every type, labelled with that type's description
     * string.
     */
    void onBulkPay(@NonNull AccountPaymentStatus status, @NonNull PaymentInfo.Type type) {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setServiceType(type);
        paymentInfo.setBalance(status.getSum());
        switch (type) {
            case BULK_TOTAL_PAYMENT:
            case BULK_UTILITIES_PAYMENT:
            case BULK_REPAIR_PAYMENT:
                AnalyticsHelper.trackEvent(new AppEvent.PaymentsPayAll());
                break;
        }
        AnalyticsHelper.sendEvent("\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
                "fin_addresses_by_ci: \u041d\u0430\u0436\u0430\u0442\u0430 \u043a\u043d\u043e\u043f\u043a\u0430 '\u041e\u043f\u043b\u0430\u0442\u0438\u0442\u044c'", App.Companion.getContext().getString(type.getDescriptionResId()));

        PaymentTerminalCommission paymentTerminalCommission = status.getPaymoInfo();
        if (isViewAttached()) {
            getView().openBulkPaymentDetails(paymentInfo, paymentTerminalCommission);
        }
    }

    /**
     * Returns without a request when extra services are hidden, or when not in Moe mode and
     * isAutoUtilitiesCheck is false; in Moe mode the flag is not consulted.
     */
    void loadAvailableFastRequestServiceList() {
        if (LocalRepository.getInstance().getIsHideAdditionalServices()) {
            return;
        }

        if (!LocalRepository.getInstance().isMoe() && !isAutoUtilitiesCheck) {
            return;
        }

        serviceModel.getServicesForUtilities(this::onAvailableFastRequestServiceListLoad
                , error -> handleError(error, true, null));
    }

    void loadReceiptForPeriod(Date date) {
        // serviceType stays null until showConfigurationItemReceipts takes the date-picker path,
        // so this does nothing before then, and also when the stored item has no personal account.
        if (serviceType == null || lastSelectedConfigurationItem.getPersonalAccount() == null) { return; }
        PersonalAccountReceipt personalAccountReceipt = new PersonalAccountReceipt();
        HashAttachment receiptFile = new HashAttachment();
        receiptFile.setFileHash("");

        // The file name is the two-digit month, a space and the four-digit year in a Russian
        // locale, plus ".pdf"; for example, a date in March gives a name starting "03 ".
        SimpleDateFormat sdf = new SimpleDateFormat("MM yyyy", new Locale("ru"));
        String fileName = sdf.format(date) + ".pdf";
        receiptFile.setName(fileName);

        // The URL is the stored endpoint, then the receipts-by-period path with the account id,
        // then the date in server format and the service type's string form as query parameters.
        String fileUrl = LocalRepository.getInstance().getEndpoint();
        fileUrl += "/api/api/personal_account/receipts_by_period/" + lastSelectedConfigurationItem.getPersonalAccount().getId()
                + "?date=" + DatesHelper.getFormattedServerDate(date) + "&serviceType=" + serviceType;
        receiptFile.setAbsoluteUrl(fileUrl);

        personalAccountReceipt.setReceiptFile(receiptFile);

        if (isViewAttached()) {
            getView().showReceipt(personalAccountReceipt);
        }
    }

    /**
     * Analytics are sent only for REPAIR and UTILITIES. If no view is attached, nothing else
     * happens and no selection is stored.
     */
    void showConfigurationItemReceipts(@NonNull ConfigurationItem configurationItem, @NonNull PaymentInfo.Type serviceType) {
        switch (serviceType) {
            case REPAIR:
                AnalyticsHelper.sendEvent("\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
                        "fin_addresses: \u041e\u0442\u043a\u0440\u044b\u0442\u044b \u043a\u0432\u0438\u0442\u0430\u043d\u0446\u0438\u0438", App.Companion.getContext().getString(R.string.payment_type_repair));
                break;
            case UTILITIES:
                AnalyticsHelper.sendEvent("\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
                        "fin_addresses: \u041e\u0442\u043a\u0440\u044b\u0442\u044b \u043a\u0432\u0438\u0442\u0430\u043d\u0446\u0438\u0438", App.Companion.getContext().getString(R.string.payment_type_utilities));
                break;
        }

        if (isViewAttached()) {
            // With non-default receipt configuration, the item and type are kept for
            // loadReceiptForPeriod and a date picker is shown; otherwise the view opens the
            // receipts list directly.
            if (isNonDefaultConfigurationForReceipts) {
                lastSelectedConfigurationItem = configurationItem;
                this.serviceType = serviceType;
                getView().showDatePicker();
            } else {
                getView().openReceiptsListScreen(configurationItem, serviceType);
            }
        }
    }

    void onSinglePay(@NonNull ConfigurationItem configurationItem, @NonNull PaymentInfo.Type serviceType) {
        final PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setServiceType(serviceType);

        // The type is mapped by constant name, so Enum.valueOf throws IllegalArgumentException if
        // PaymentInfoServiceType has no constant with that name. Without a personal account, no
        // balance is set and autoPayment stays null.
        PersonalAccount personalAccount = configurationItem.getPersonalAccount();
        AutoPayment autoPayment = null;
        if (personalAccount != null) {
            paymentInfo.setBalance(personalAccount.getBalance(PaymentInfoServiceType.valueOf(serviceType.name())));
            autoPayment = personalAccount.getAutoPayment(PaymentInfoServiceType.valueOf(serviceType.name()));
        }
        if (isViewAttached()) {
            getView().openSinglePaymentDetails(paymentInfo, autoPayment, configurationItem);
        }
    }

    void resendEmailForReceipts(PersonalAccount account) {
        if (isViewAttached()) {
            getView().showLoadingDialog();
        }
        // requireNonNull throws NullPointerException when the account has no unconfirmed receipts
        // email; this happens after the loading dialog is shown and before any request. Both
        // callbacks hide the dialog and return Unit.INSTANCE, as the Kotlin function types
        // require.
        profileModel.resendEmailForReceipts(
                account.getId(),
                Objects.requireNonNull(account.getNewNotConfirmedReceiptsEmail()),
                () -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                    }
                    return Unit.INSTANCE;
                },
                throwable -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                    }
                    handleError(throwable);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Only REPAIR and UTILITIES load terminal settings, on the io scheduler with results delivered
     * on the main thread; for any other type, and on error, the listener is never called. Each
     * subscription is passed to addToDisposable.
     */
    public void getPaymentSystem(PaymentInfo.Type paymentType, Long cardId, OnPaymentSystemListener listener) {

        PaymentTerminalModelOperations model = new PaymentTerminalModel();
        switch (paymentType) {
            case REPAIR:
                Disposable disposable = model.loadRepairTerminalSettings(cardId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(paymentTerminalCommission -> {
                            listener.onPaymentSystemListener(paymentTerminalCommission.getPaymentSystem());
                        }, throwable -> handleError(throwable));
                addToDisposable(disposable);
                break;
            case UTILITIES:
                disposable = model.loadUtilitiesTerminalSettings(cardId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(paymentTerminalCommission -> {
                            listener.onPaymentSystemListener(paymentTerminalCommission.getPaymentSystem());
                        }, throwable -> handleError(throwable));
                addToDisposable(disposable);
                break;
        }
    }

    private void onAvailableFastRequestServiceListLoad(Service rootService) {
        if (isViewAttached()) {
            // The service tree is flattened to its leaves. The view gets the list only when it is
            // non-empty, but the spinner is hidden either way.
            List<Service> serviceList = getList(rootService);
            if (!serviceList.isEmpty() && isViewAttached()) {
                getView().showAdditionalServices(serviceList);
            }
            getView().hideLoading();
        }
    }

    /**
     * Collects leaves recursively, treating a service with null or empty children as a leaf.
     * Example: a root with children A (a leaf) and B (children C, D) gives [A, C, D]; a root with
     * no children gives [root].
     */
    private List<Service> getList(Service service) {
        List<Service> serviceList = new ArrayList<>();
        if (service.getChildren() == null || service.getChildren().isEmpty()) {
            serviceList.add(service);
        } else {
            for (Service child : service.getChildren()) {
                serviceList.addAll(getList(child));
            }
        }
        return serviceList;
    }

    private void loadProperties() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // A properties failure is not reported: the chain goes on to the configuration items with
        // the flags unchanged.
        propertiesModel.getProperties(
                properties -> {
                    // isAutoVerificationEnabled and isAccountSystemIntegrationEnable come from the
                    // same property, and Boolean.TRUE.equals turns null into false. Non-default
                    // receipts are on when either external receipts or integration is enabled.
                    isRepairAvailable = properties.isRepairActive();
                    isAutoVerificationEnabled = Boolean.TRUE.equals(properties.isAccountSystemIntegrationEnable());
                    isAccountSystemIntegrationEnable = Boolean.TRUE.equals(properties.isAccountSystemIntegrationEnable());
                    isNonDefaultConfigurationForReceipts = properties.isAccountReceiptExternalEnable()
                            || Boolean.TRUE.equals(properties.isAccountSystemIntegrationEnable());
                    isAutoUtilitiesCheck = properties.getAutoUtilitiesCheck();
                    if (isViewAttached()) {
                        getView().setIntegrationSettings(isAccountSystemIntegrationEnable, isNonDefaultConfigurationForReceipts);
                    }
                    loadConfigurationItemsList();
                }, throwable -> loadConfigurationItemsList()
        );
    }

    private void loadConfigurationItemsList() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // On failure the error is handled and the spinner hidden; nothing is shown in place of the
        // list.
        configurationItemInfoModel.loadConfigurationItemsList(this::onConfigurationItemsLoaded, error -> {
            handleError(error);
            if (isViewAttached()) {
                getView().hideLoading();
            }
        });
    }

    private void onConfigurationItemsLoaded(@NonNull ConfigurationItemsList configurationItemsList) {
        // An unverified list shows the verification screen instead of addresses, passing whether
        // auto-verification is enabled.
        if (configurationItemsList.isVerified()) {
            showAddresses(configurationItemsList);
        } else if (isViewAttached()) {
            getView().hideLoading();
            getView().showVerificationScreen(isAutoVerificationEnabled);
        }
    }

    private long getEntityId() {
        // Returns -1 when there is no bundle or no entity id extra; showAddresses treats any
        // negative value as no target.
        return navigationBundle != null ? navigationBundle.getLong("MainActivity.ENTITY_ID_TO_OPEN_EXTRA", -1) : -1;
    }

    private PaymentInfo.Type getPaymentType() {
        if (navigationBundle != null) {
            // the extra holds the ordinal of PaymentInfo.Type
            int innerSectionNavigationExtra = navigationBundle.getInt("MainActivity.INNER_SECTION_NAVIGATION_EXTRA", -1);
            if (innerSectionNavigationExtra != -1) {
                // A value outside the enum's range throws ArrayIndexOutOfBoundsException; without
                // the extra, the type defaults to UTILITIES.
                return PaymentInfo.Type.values()[innerSectionNavigationExtra];
            }
        }
        return PaymentInfo.Type.UTILITIES;
    }

    private void showAddresses(@NonNull ConfigurationItemsList list) {
        final long entityId = getEntityId();
        final PaymentInfo.Type type = getPaymentType();
        // Cleared before the addresses are shown, so later refreshes don't reopen the same item's
        // receipts.
        navigationBundle = null;
        // Opens receipts for the first item whose id matches. An id with no match is ignored, and
        // the list still loads.
        if (entityId >= 0) {
            for (int i = 0; i < list.getConfigurationItems().size(); i++) {
                ConfigurationItem configurationItem = list.getConfigurationItems().get(i);
                if (configurationItem.getId() == entityId) {
                    showConfigurationItemReceipts(configurationItem, type);
                    break;
                }
            }
        }

        if (list.getConfigurationItems().isEmpty()) {
            if (isViewAttached()) {
                getView().hideLoading();
                getView().showEmptyScreen();
            }
        } else {
            List<Object> items = new ArrayList<>();

            SummaryAccountsStatus status = list.getSummary();
            // The debtor flag is fed into the summary before deciding whether to show the summary
            // row; it is false when there is no debt info.
            if (userInfo.getDebtorInfo() != null) {
                status.addInfoDebtor(userInfo.getDebtorInfo().isDebtor());
            } else {
                status.addInfoDebtor(false);
            }
            // The summary row is added only when at least one kind of debt is present.
            if (status.hasTotalDebt() || status.hasUtilitiesDebt() || status.hasRepairDebt()) {
                items.add(status);
            }

            // Each item adds the item itself, then, only when it has a personal account, a
            // utilities debt row and, if repair is available, a repair debt row. Example: two
            // items, only the first with an account, repair on, give [item1, hcu1, repair1, item2]
            // after any summary row.
            for (ConfigurationItem item : list.getConfigurationItems()) {
                items.add(item);
                if (item.getPersonalAccount() != null) {
                    items.add(new AddressHcuDebt(item));
                    if (isRepairAvailable) {
                        items.add(new AddressRepairDebt(item));
                    }
                }
            }

            if (isViewAttached()) {
                getView().hideLoading();
                getView().showAddresses(items);
            }
        }
    }

    /**
     * Null-safe: returns false until user info loads, and also when there is no debt info.
     */
    public boolean isDebtor() {
        return userInfo != null && userInfo.getDebtorInfo() != null && userInfo.getDebtorInfo().isDebtor();
    }

    /**
     * Callback for getPaymentSystem, which receives the payment system string from the loaded
     * terminal settings.
     */
    public interface OnPaymentSystemListener {
        void onPaymentSystemListener(String paymentSystem);
    }
}
