/*
 * Declares the calls the advert details controller can make on its screen: show the full advert,
 * show its categories along with the user's verification flag, show a vote URL, show a service
 * request with its configuration item, and show or hide a loading indicator.
 */
package ru.velrefen.app.screens.adverts.details;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AdvertCategory;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Service;
import ru.velrefen.modern.data.model.Advert;

interface AdvertDetailsViewOperations extends MVC.ViewOperations {
    void showFullInfo(Advert advert);

    void showCategories(List<AdvertCategory> categories, boolean userVerified);

    void updateCategoriesButton();

    void showVoteUrl(String url);

    void showRequest(Service service, ConfigurationItem info);

    void showLoading();

    void hideLoading();
}
