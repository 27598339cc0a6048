/*
 * Declares what the adverts list controller can ask of its screen beyond pagination: stop the
 * refresh spinner, rebuild the categories button, show the category picker or a private-category
 * notice, toggle the loading and empty states, show the selected category's picture and set the
 * title.
 */
package ru.velrefen.app.screens.adverts.list;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationViewOperations;
import ru.velrefen.domain.models.AdvertCategory;
import ru.velrefen.modern.data.model.Advert;

interface AdvertsListViewOperations extends MVC.ViewOperations, PaginationViewOperations<Advert> {
    void hideRefreshing();

    void updateCategoriesButton();

    void showCategories(List<AdvertCategory> categories, boolean userVerified);

    void showPrivateCategories(AdvertCategory category);

    void showLoading();

    void hideLoading();

    void showEmptyScreen();

    void hideEmptyScreen();

    void showSelectedCategoryPicture(AdvertCategory category);

    void setTitle(String title);
}
