/*
 * Declares configuration item operations: switching receipt delivery by mail for one item, loading
 * the items in two shapes (ConfigurationItemsList and ConfigurationItems), and loading debts as
 * AccountPaymentStatus entries. Results go to the nested listeners, failures to the error
 * listener.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItems;
import ru.velrefen.domain.models.ConfigurationItemsList;
import ru.velrefen.domain.models.ReceiveReceiptByMailData;
import ru.velrefen.modern.data.model.AccountPaymentStatus;

public interface ConfigurationItemInfoModelOperations extends MVC.ModelOperations {
    /**
     * The success callback carries no data, so a caller that needs the new setting must reload it.
     */
    void changeReceiveReceiptByMail(long configurationItemId, ReceiveReceiptByMailData data, ChangeReceiveReceiptByMailListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void loadConfigurationItemsList(ConfigurationItemsListListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    /**
     * Delivers ConfigurationItems, a different type from loadConfigurationItemsList, so pick the
     * listener that matches the shape needed.
     */
    void loadConfigurationItems(ConfigurationItemsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getDebts(DebtsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface ChangeReceiveReceiptByMailListener {
        void onReceiveReceiptByMailChanged();
    }

    interface ConfigurationItemsListListener {
        void onConfigurationItemsListLoaded(ConfigurationItemsList list);
    }

    interface ConfigurationItemsListener {
        void onConfigurationItemsLoaded(ConfigurationItems list);
    }

    interface DebtsListener {
        void onDebtsLoaded(List<AccountPaymentStatus> debts);
    }

}
