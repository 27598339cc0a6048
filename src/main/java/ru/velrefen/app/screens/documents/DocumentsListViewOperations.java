/*
 * Lets the documents controller drive its screen: besides the base and pagination view calls, it
 * shows or hides loading and starts a document download.
 */
package ru.velrefen.app.screens.documents;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationViewOperations;
import ru.velrefen.domain.models.Document;

interface DocumentsListViewOperations extends MVC.ViewOperations, PaginationViewOperations<Document> {
    @Override
    void showLoading();

    @Override
    void hideLoading();

    void loadDocument();
}
