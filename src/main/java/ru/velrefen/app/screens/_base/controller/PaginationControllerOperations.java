package ru.velrefen.app.screens._base.controller;

/**
 * What a paged list asks of its controller while the user scrolls.
 */
public interface PaginationControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    /**
     * Ignored while a page is loading and after the last page.
     */
    void loadNextPage();

    boolean isPageLoading();

    boolean allPagesLoaded();

    void reloadPages();
}
