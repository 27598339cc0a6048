/*
 * Search controller for requests. It gives the shared search controller a RequestsSearchModel, and
 * on each search it runs the base search first and then sends an analytics event with the raw
 * query text as its label.
 */
package ru.velrefen.app.screens.requests.search;

import ru.velrefen.app.screens._base.controller.GlobalSearchController;
import ru.velrefen.app.screens.search.GlobalSearchViewOperations;
import ru.velrefen.data.models.RequestsSearchModel;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.SearchModelOperations;
import ru.velrefen.helpers.AnalyticsHelper;

class RequestsSearchController<V extends GlobalSearchViewOperations> extends GlobalSearchController<V> {

    public RequestsSearchController(LoginModelOperations loginModel) {
        super(loginModel);
    }

    @Override
    public SearchModelOperations getSearchModel() {
        // Each call builds a new model instance.
        return new RequestsSearchModel();
    }

    @Override
    public void search(String query) {
        super.search(query);
        AnalyticsHelper.sendEvent("Каталог услуг","ticket_search: Отправлен поисковый запрос",query);
    }
}
