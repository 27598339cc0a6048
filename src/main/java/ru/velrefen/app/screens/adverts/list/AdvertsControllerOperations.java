/*
 * Declares the adverts list controller contract. It combines the shared controller lifecycle with
 * page-by-page loading and adds refresh, category availability, the categories button action and
 * category selection.
 */
package ru.velrefen.app.screens.adverts.list;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationControllerOperations;
import ru.velrefen.domain.models.AdvertCategory;

interface AdvertsControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V>,
        PaginationControllerOperations<V> {
    void refresh();

    boolean hasCategories();

    void categoriesClicked();

    void setSelectedCategory(AdvertCategory category);
}
