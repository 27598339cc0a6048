/*
 * Payments screen for repair charges. Hilt fills the three model fields below. onCreate reports a
 * screen event to analytics. getController builds a RepairPaymentsController from those fields for
 * the base class. The fields must already be injected when getController runs, because it passes
 * them straight into the controller's constructor.
 */
package ru.velrefen.app.screens.bills.receipts.payment;

import android.os.Bundle;

import javax.inject.Inject;

import ru.velrefen.app.screens.payment.PaymentsControllerOperations;
import ru.velrefen.app.screens.payment.PaymentsViewOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.adapter_items.CalculateTariffService;
import ru.velrefen.helpers.AnalyticsHelper;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class RepairPaymentsActivity extends Hilt_RepairPaymentsActivity {

    /**
     * Set by RepairPaymentsActivity_MembersInjector, like the two fields below. In this class it
     * is read only when getController builds the controller.
     */
    @Inject
    ServiceModelOperations serviceModel;
    @Inject
    UserModelOperations userModel;
    @Inject
    LoginModelOperations loginModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.sendScreenEvent("Платежи за капремонт");
    }

    @Override
    protected PaymentsControllerOperations<PaymentsViewOperations> getController(ConfigurationItem configurationItem) {
        // Returns a new controller on every call. Each one holds the given configuration item and
        // the three injected models.
        return new RepairPaymentsController<>(configurationItem, serviceModel, userModel, loginModel);
    }

    @Override
    public void onPayClicked() {
        super.onPayClicked();
    }

    @Override
    public void onDescriptionClicked(CalculateTariffService service) {

    }

    @Override
    public void onPaymentGooglePayResult(int resultStatus) {

    }
}
