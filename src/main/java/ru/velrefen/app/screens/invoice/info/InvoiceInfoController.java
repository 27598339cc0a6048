/*
 * Drives the invoice screen. On each view attach it loads the configuration items, gives the basic
 * item to the view, and only then loads the invoice, so the view's adapter exists before showInfo
 * fills it. Every callback checks isViewAttached because results can arrive after the view has
 * gone. The loaded invoice is still cached for the receipt analytics event.
 */
package ru.velrefen.app.screens.invoice.info;

import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.models.InvoiceModel;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.InvoiceModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.helpers.AnalyticsHelper;

public class InvoiceInfoController<V extends InvoiceInfoViewOperations> extends BaseController<V>
        implements InvoiceInfoControllerOperations<V> {

    private final long invoiceId;
    private final InvoiceModelOperations invoiceModel;
    private final ConfigurationItemInfoModelOperations configurationItemInfoModel;
    /**
     * Last successfully loaded invoice; it is null until the first load succeeds.
     */
    private Invoice cachedInvoice;

    public InvoiceInfoController(long invoiceId, ConfigurationItemInfoModelOperations configurationItemInfoModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.invoiceId = invoiceId;
        // Builds its own InvoiceModel, unlike the two models passed in.
        this.invoiceModel = new InvoiceModel();
        this.configurationItemInfoModel = configurationItemInfoModel;
    }

    @Override
    public void onTakeView(V view, boolean viewRestored) {
        super.onTakeView(view, viewRestored);
        loadBasicConfigurationItem();
    }

    private void loadBasicConfigurationItem() {
        configurationItemInfoModel.loadConfigurationItems(configurationItems -> {
            if (isViewAttached()) {
                getView().showBaseConfigurationItem(configurationItems.getBasicConfigurationItem(), invoiceId);
                // The invoice load is chained here, so a detached view gets neither the
                // configuration item nor an invoice load.
                loadInvoice();
            }
        }, this::handleError);
    }

    @Override
    public void loadInvoice() {
        if (isViewAttached()) {
            getView().hideContent();
            getView().showLoading();
        }
        invoiceModel.getBillingInfo(invoiceId, result -> {
            this.cachedInvoice = result;
            if (isViewAttached()) {
                getView().hideLoading();
                getView().showContent();
                getView().showInfo(result);
            }
        }, error -> {
            // On failure only the spinner is hidden; the content that loadInvoice hid stays
            // hidden.
            handleError(error);
            if (isViewAttached()) {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void onPayClicked(Invoice invoice) {
        getView().showPayScreen(invoice);
    }

    @Override
    public void sendReceiptViewEventToGa() {
        AnalyticsHelper.sendEvent("Меню 'Финансы'-'Услуги'",
                "fin_additional: Открыта квитанция счета", cachedInvoice.getTitle());
    }
}
