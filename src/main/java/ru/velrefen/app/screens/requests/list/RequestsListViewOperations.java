/*
 * View contract driven by a request-list controller: the base MVC and Request pagination calls,
 * plus swipe-refresh control, the fast-creation button's visibility and action, and the
 * empty-state toggle.
 */
package ru.velrefen.app.screens.requests.list;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationViewOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Request;

public interface RequestsListViewOperations extends MVC.ViewOperations, PaginationViewOperations<Request> {

    void refresh();

    void hideRefreshing();

    void showFastCreationButton(boolean enable);

    void setFabListener(ConfigurationItem configurationItem);

    void showEmptyScreen();

    void hideEmptyScreen();

}
