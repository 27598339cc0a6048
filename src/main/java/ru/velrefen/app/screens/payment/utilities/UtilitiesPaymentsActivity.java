/*
 * Runs the payments screen for utility payments using the utilities controller. Hilt fills the
 * three model fields during super.onCreate, and onCreate then reports a screen event to analytics.
 * getController builds a UtilitiesPaymentsController from the given ConfigurationItem and those
 * models, so it relies on injection having finished.
 */
package ru.velrefen.app.screens.payment.utilities;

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

/**
 * Реализация платежей для ЖКУ
 */
@AndroidEntryPoint
public class UtilitiesPaymentsActivity extends Hilt_UtilitiesPaymentsActivity {

    @Inject
    ServiceModelOperations serviceModel;
    @Inject
    UserModelOperations userModel;
    @Inject
    LoginModelOperations loginModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.sendScreenEvent("Платежи за ЖКУ");
    }

    @Override
    protected PaymentsControllerOperations<PaymentsViewOperations> getController(ConfigurationItem item) {
        return new UtilitiesPaymentsController<>(item, serviceModel, userModel, loginModel);
    }

    /**
     * Google Pay results and description clicks are ignored on this screen.
     */
    @Override
    public void onPaymentGooglePayResult(int status) {

    }

    @Override
    public void onDescriptionClicked(CalculateTariffService tariffService) {

    }

    /**
     * This override adds nothing and defers entirely to the inherited behaviour.
     */
    @Override
    public void onPayClicked() {
        super.onPayClicked();
    }
}
