/*
 * Adds what the documents screen needs to the base and pagination controller operations:
 * refreshing, remembering a clicked document and downloading it later, accepting preloaded
 * documents, and returning the loaded list.
 */
package ru.velrefen.app.screens.documents;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationControllerOperations;
import ru.velrefen.domain.models.Document;

interface DocumentsControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V>,
        PaginationControllerOperations<V> {
    void refreshData();

    void saveDocumentClicked(Document document);

    void downloadFile();

    void setPreloadDocuments(List<Document> preloadDocuments);

    List<Document> getDocumentList();
}
