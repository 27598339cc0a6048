/*
 * Loads the data that decides which bills tabs appear and hands it to the attached view, and
 * reports analytics when the user switches tab. When a view is taken, it fetches user info for the
 * debtor flag, then configuration items, then properties, strictly in that chain. It then calls
 * showTabs with the results. isDebtor and baseConfigurationItem carry values between the chained
 * callbacks.
 */
package ru.velrefen.app.screens.bills;

import ru.velrefen.app.screens._base.controller.TabsController;
import ru.velrefen.app.screens._base.pager.TabsControllerOperations;
import ru.velrefen.data.models.PropertiesModel;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.analytics.AppEvent;

public class BillTabsController<V extends BillsTabsViewOperations>
        extends TabsController<V>
        implements TabsControllerOperations<V>{

    private final UserModelOperations userModel;
    private final ConfigurationItemInfoModelOperations configurationItemInfoModel;
    /**
     * Stays null if loading configuration items fails; showTabs then receives null.
     */
    private ConfigurationItem baseConfigurationItem = null;
    /**
     * Remains false when the user info carries no debtor info.
     */
    private boolean isDebtor = false;

    public BillTabsController(
            UserModelOperations userModel
            , ConfigurationItemInfoModelOperations configurationItemInfoModel
            ,LoginModelOperations loginModel) {
        super(loginModel);
        this.userModel = userModel;
        this.configurationItemInfoModel = configurationItemInfoModel;
    }

    @Override
    public void onTakeView(V view, boolean viewCreated) {
        super.onTakeView(view, viewCreated);

        // Runs on every attach, including restored views, so the tabs are rebuilt each time a view
        // is taken.
        loadUserInfo();
    }

    private void loadUserInfo() {
        userModel.getUserInfo(
                item ->{
                    if(item.getDebtorInfo() != null){
                        this.isDebtor = item.getDebtorInfo().isDebtor();
                    }

                    // Configuration items are requested only after user info arrives, so isDebtor
                    // is set before showTabs reads it. A user info error goes to handleError and
                    // ends the chain there.
                    loadBaseConfigurationItem();
               }, this::handleError);
    }

    private void loadBaseConfigurationItem(){
        configurationItemInfoModel.loadConfigurationItems(
                configurationItems ->{
                    baseConfigurationItem = configurationItems.getBasicConfigurationItem();
                    showBillTabs();
                }, error ->{
                    // A configuration error still shows the tabs, just without a base
                    // configuration item.
                    showBillTabs();
                });
    }
    private void showBillTabs(){
        // Properties decide whether the addresses (SUMMARY) and QR tabs are added.
        PropertiesModel propertiesModel = new PropertiesModel();
        propertiesModel.getProperties(
                properties -> {
                    // The callback can arrive after the view has been lost, so showTabs is called
                    // only while a view is attached.
                    if(isViewAttached()) getView().showTabs(properties.isAddressesActive(), properties.isOpenRequisiteActive(), isDebtor, baseConfigurationItem);
                }, this::handleError );

    }


    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        // Maps the position to a Tabs value by ordinal: 0 is SUMMARY, 1 is BILLS, 2 is QR. A
        // position of 3 or more throws ArrayIndexOutOfBoundsException.
        switch (BillsTabFragment.Tabs.values()[currentTab]) {

            // Each case sends three reports: a tracked app event, a screen name and a labelled
            // event.
            case SUMMARY:
                AnalyticsHelper.trackEvent(new AppEvent.PaymentsAddresses());
                AnalyticsHelper.sendScreenEvent("Адреса");
                AnalyticsHelper.sendEvent("Меню 'Финансы'-'Адреса'", "fin_addresses: Переход на страницу Адреса");
                break;
            case BILLS:
                AnalyticsHelper.trackEvent(new AppEvent.PaymentsServiceBills());
                AnalyticsHelper.sendScreenEvent("Список счетов");
                AnalyticsHelper.sendEvent("Меню 'Финансы'-'Услуги'", "fin_additional: Переход на страницу \"Дополнительные услуги\"");
                break;
            case QR:
                AnalyticsHelper.trackEvent(new AppEvent.PaymentsScanQR());
                AnalyticsHelper.sendScreenEvent("Вкладка QR");
                AnalyticsHelper.sendEvent("Меню 'Финансы'-'QR'", "fin_qr: Переход на вкладку QR");
                break;
        }
    }


}
