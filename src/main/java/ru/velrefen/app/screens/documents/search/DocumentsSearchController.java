/*
 * Plugs a document search model into the shared global search controller, which is built with the
 * login model. getSearchModel returns the model given to the constructor on every call.
 */
package ru.velrefen.app.screens.documents.search;

import ru.velrefen.app.screens._base.controller.GlobalSearchController;
import ru.velrefen.app.screens.search.GlobalSearchViewOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.SearchModelOperations;

class DocumentsSearchController<V extends GlobalSearchViewOperations> extends GlobalSearchController<V> {

    private final SearchModelOperations documentsSearchModel;

    public DocumentsSearchController(SearchModelOperations documentsSearchModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.documentsSearchModel = documentsSearchModel;
    }

    @Override
    public SearchModelOperations getSearchModel() {
        return documentsSearchModel;
    }
}
