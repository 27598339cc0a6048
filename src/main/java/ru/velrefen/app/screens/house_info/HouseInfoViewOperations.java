/*
 * Lists the calls a controller uses to drive the house-info screen: the spinner, the house data
 * and address, an address dropdown, and opening an image.
 */
package ru.velrefen.app.screens.house_info;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.HouseInfo;

interface HouseInfoViewOperations extends MVC.ViewOperations {
    void showLoading();
    void hideLoading();
    void showHouseInfo(HouseInfo info);
    void showAddress(ConfigurationItem address);
    void showDropDownAddressDialog(List<ConfigurationItem> addressesList);
    void openImage(String imageUrl);
}
