/*
 * Repair receipts screen: a Hilt-injected ReceiptsFragment that sends a screen event on creation
 * and builds a RepairReceiptsController from the injected login model.
 */
package ru.velrefen.app.screens.bills.receipts;

import android.os.Bundle;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.helpers.AnalyticsHelper;

@AndroidEntryPoint
public class RepairReceiptsFragment extends Hilt_RepairReceiptsFragment {

    /**
     * Filled by Hilt when the fragment attaches, which happens before the view is created and
     * getController runs.
     */
    @Inject LoginModelOperations loginModel;

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.sendScreenEvent("Квитанции капремонта");
    }

    @Override
    public ReceiptsControllerOperations<ReceiptsViewOperations> getController(ConfigurationItem configurationItem) {
        return new RepairReceiptsController<>(configurationItem, loginModel);
    }
}
