package ru.velrefen.app.screens._base.controller;

import java.util.List;

/**
 * A list screen loaded page by page: the controller adds each loaded page and shows the page
 * loader while a page is requested.
 */
public interface PaginationViewOperations<T> extends MVC.ViewOperations {
    void bindPagination();

    void unbindPagination();

    /**
     * Receives the newly loaded page, or all kept pages when the view is taken back.
     */
    void addItems(List<T> items);

    void clearItems();

    void showPaginationLoading();

    void hidePaginationLoading();

    void showLoading();

    void hideLoading();
}
