/*
 * Operations the house info screen calls on its controller: reloading, choosing an address from a
 * drop-down and reading the current choice, and opening attached images. HouseInfoController
 * implements them.
 */
package ru.velrefen.app.screens.house_info;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.ConfigurationItem;

/**
 * House info controller operations.
 */
interface HouseInfoControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void refreshData();

    void loadHouseInfo();

    void onAddressInputClicked();

    ConfigurationItem getSelectedItem();

    int getItemsCount();

    void onImageClicked(AttachedFile file);

    void setSelectedAddress(ConfigurationItem configurationItem);
}
