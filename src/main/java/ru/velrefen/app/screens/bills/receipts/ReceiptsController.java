/*
 * Pagination controller for the receipts of one personal account and one service type, which the
 * subclass chooses. loadPage fetches pages of ten receipts from PaymentModel and hands them to the
 * pagination loader. getItems turns each loaded page into adapter items: a ReceiptInfo header on
 * the first page, and a YearSeparator whenever the year changes, skipping years that already have
 * a separator in the list.
 */
package ru.velrefen.app.screens.bills.receipts;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.data.models.PaymentModel;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PaymentModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.domain.models.adapter_items.ReceiptInfo;
import ru.velrefen.domain.models.adapter_items.YearSeparator;
import ru.velrefen.helpers.DatesHelper;

public abstract class ReceiptsController<V extends ReceiptsViewOperations>
        extends PaginationController<PersonalAccountReceipt, V>
        implements ReceiptsControllerOperations<V> {

    private final PaymentModelOperations paymentModel = new PaymentModel();
    private final ConfigurationItem mConfigurationItem;

    /**
     * Its name is sent to loadReceipts as the service filter, and it is also shown in the header
     * row.
     */
    protected abstract PaymentInfo.Type getServiceType();

    ReceiptsController(ConfigurationItem configurationItem, LoginModelOperations loginModel) {
        super(loginModel);
        mConfigurationItem = configurationItem;
    }

    /**
     * The loader is called only while a view is attached, so a page that arrives after the view
     * detaches is dropped. On failure the error goes to handleError and the loading indicator is
     * hidden.
     */
    @Override
    public void loadPage(final int page, final ItemsLoader<PersonalAccountReceipt> onItemsLoader) {
        // The configuration item must have a personal account, because its id is read here.
        paymentModel.loadReceipts(
                mConfigurationItem.getPersonalAccount().getId(),
                getServiceType().name(),
                page,
                10,
                (items, isNextPageExist) -> {
                    if (isViewAttached()) {
                        onItemsLoader.onItemsLoaded(items, isNextPageExist);
                        getView().hideLoading();
                    }
                },
                error -> {
                    handleError(error);
                    if (isViewAttached()) getView().hideLoading();
                }
        );
    }

    @Override
    public void refreshData() {
        if (isViewAttached()) {
            getView().hideLoading();
            // Skipped while a page is loading, so two reloads do not overlap.
            if (!isPageLoading()) reloadPages();
        }
    }

    @Override
    public List<Object> getItems(List<Object> existingItems, List<PersonalAccountReceipt> loadedItems) {
        List<Object> items = new ArrayList<>();
        if (isFirstPage()) items.add(new ReceiptInfo(mConfigurationItem, getServiceType()));
        // Starts empty so the first receipt always goes through the separator check. For example,
        // if the existing items hold a separator for year Y1 and the page has receipts in Y1, Y1
        // and Y2, no separator is added for Y1 and one for Y2 is added before the third receipt.
        String lastLoadedYear = "";
        for (PersonalAccountReceipt item : loadedItems) {
            String receiptYear = DatesHelper.getFormattedYear(item.getReceiptDate());
            if (!lastLoadedYear.equalsIgnoreCase(receiptYear)) {
                if (!hasThisYearAlreadyAdded(existingItems, receiptYear)) items.add(new YearSeparator(receiptYear));
                lastLoadedYear = receiptYear;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Scans the existing items one by one, comparing separator years exactly.
     */
    private boolean hasThisYearAlreadyAdded(List<Object> existingItems, String year) {
        for (Object item : existingItems) {
            if (item instanceof YearSeparator) {
                if (((YearSeparator) item).getYear().equals(year)) {
                    return true;
                }
            }
        }
        return false;
    }
}
