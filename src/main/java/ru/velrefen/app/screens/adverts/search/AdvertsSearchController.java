/*
 * Search controller for adverts: it passes the login model up to GlobalSearchController and
 * answers getSearchModel with a new AdvertsSearchModel on each call, so no search model instance
 * is kept here.
 */
package ru.velrefen.app.screens.adverts.search;

import ru.velrefen.app.screens._base.controller.GlobalSearchController;
import ru.velrefen.app.screens.search.GlobalSearchViewOperations;
import ru.velrefen.data.models.AdvertsSearchModel;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.SearchModelOperations;

class AdvertsSearchController<V extends GlobalSearchViewOperations> extends GlobalSearchController<V> {

    public AdvertsSearchController(LoginModelOperations loginModel) {
        super(loginModel);
    }

    @Override
    public SearchModelOperations getSearchModel() {
        return new AdvertsSearchModel();
    }
}
