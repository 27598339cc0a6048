/*
 * Loads the user's documents ten per page through the user model and delivers each page to the
 * pagination base class. Every received document is also kept in a cache, which the screen checks
 * before opening search. When preloaded documents are set, paged loading and refreshing are
 * skipped and the preloaded list is shown directly on attach. A clicked document is remembered so
 * that a later downloadFile call can hand its URL and name to MediaHelper.
 */
package ru.velrefen.app.screens.documents;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.Document;
import ru.velrefen.helpers.MediaHelper;

class DocumentsListController<V extends DocumentsListViewOperations> extends PaginationController<Document, V> implements DocumentsControllerOperations<V> {
    private UserModelOperations userModel;
    /**
     * Grows with each loaded page and is emptied only by reloadPages, so it holds the pages
     * fetched since the last reload.
     */
    private List<Document> cachedFiles = new ArrayList<>();
    private Document savedDocument = null;
    private List<Document> preloadDocuments;

    DocumentsListController(UserModelOperations userModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.userModel = userModel;
    }

    @Override
    public void onTakeView(V view, boolean isViewRestored) {
        super.onTakeView(view, isViewRestored);
        // Preloaded documents replace whatever the list held; without them, attaching starts a
        // refresh.
        if (hasPreloadDocuments()) {
            if (isViewAttached()) {
                getView().hideLoading();
                getView().clearItems();
                getView().addItems(preloadDocuments);
            }
        } else {
            refreshData();
        }
    }

    @Override
    public void loadPage(int pageIndex, ItemsLoader<Document> itemsLoader) {
        if (!hasPreloadDocuments()) {
            // Results are cached even when the view is gone, but they reach the itemsLoader only
            // while it is attached.
            userModel.getUserFiles(pageIndex, 10, (files, allPagesLoaded) -> {
                cachedFiles.addAll(files);
                if (isViewAttached()) {
                    getView().hideLoading();
                    itemsLoader.onItemsLoaded(files, allPagesLoaded);
                }
            }, this::handleError);
        }
    }

    @Override
    public void refreshData() {
        if (!hasPreloadDocuments()) {
            if (isViewAttached()) {
                getView().hideLoading();
                // A refresh that arrives while a page is still loading is dropped rather than
                // starting a second load.
                if (!isPageLoading()) {
                    reloadPages();
                }
            }
        } else {
            getView().hideLoading();
        }
    }

    @Override
    public void reloadPages() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Clearing before the base reload keeps the cache from holding the same documents twice
        // after a refresh.
        cachedFiles.clear();
        super.reloadPages();
    }

    @Override
    public void downloadFile() {
        // Does nothing until saveDocumentClicked has stored a document.
        if (savedDocument != null) {
            MediaHelper.downloadFile(savedDocument.getUrl(), savedDocument.getName(), savedDocument.getName(), savedDocument.getName());
        }
    }

    @Override
    public void setPreloadDocuments(List<Document> preloadDocuments) {
        this.preloadDocuments = preloadDocuments;
    }

    @Override
    public void saveDocumentClicked(Document document) {
        this.savedDocument = document;
    }

    @Override
    public List<Document> getDocumentList() {
        return cachedFiles;
    }

    private boolean hasPreloadDocuments() {
        return this.preloadDocuments != null && !this.preloadDocuments.isEmpty();
    }
}
