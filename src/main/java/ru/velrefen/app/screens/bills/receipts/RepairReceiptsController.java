/*
 * Receipts controller whose only override makes getServiceType return the repair type; all other
 * behaviour is inherited unchanged from ReceiptsController.
 */
package ru.velrefen.app.screens.bills.receipts;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.PaymentInfo;

public class RepairReceiptsController<V extends ReceiptsViewOperations> extends ReceiptsController<V> {
    public RepairReceiptsController(ConfigurationItem configurationItem, LoginModelOperations loginModel) {
        super(configurationItem, loginModel);
    }

    @Override
    protected PaymentInfo.Type getServiceType() {
        return PaymentInfo.Type.REPAIR;
    }
}
