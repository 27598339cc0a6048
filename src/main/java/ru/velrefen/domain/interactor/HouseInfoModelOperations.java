/*
 * Declares loading one house's information by id and loading configuration items as a list, each
 * through its own listener or the error listener.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.HouseInfo;

public interface HouseInfoModelOperations extends MVC.ModelOperations {
    void getHouseInfo(long houseId, HouseInfoListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void loadConfigurationItems(ConfigurationItemsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface HouseInfoListener {
        void onHouseInfoLoaded(HouseInfo houseInfo);
    }

    /**
     * Shares its simple name with ConfigurationItemInfoModelOperations.ConfigurationItemsListener
     * but is a separate type taking a List, so qualify the one meant.
     */
    interface ConfigurationItemsListener {
        void onConfigurationItemsLoaded(List<ConfigurationItem> items);
    }

}
