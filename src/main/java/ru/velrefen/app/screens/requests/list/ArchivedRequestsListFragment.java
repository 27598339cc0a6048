/*
 * The archived-requests tab of the list. Hilt injects three models, createController builds an
 * ArchivedRequestsController from them, and bindEmptyScreen sets only a title for the empty list.
 */
package ru.velrefen.app.screens.requests.list;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.widgets.EmptyScreenWidget;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;

@AndroidEntryPoint
public class ArchivedRequestsListFragment extends Hilt_ArchivedRequestsListFragment {

    @Inject ServiceModelOperations serviceModel;
    @Inject RequestModelOperations requestModel;
    @Inject LoginModelOperations loginModel;

    @Override
    protected RequestsControllerOperations<RequestsListViewOperations> createController() {
        // Reads the injected fields, so it must run after injection.
        return new ArchivedRequestsController<>(serviceModel, requestModel, loginModel);
    }

    @Override
    protected void bindEmptyScreen(EmptyScreenWidget emptyScreen) {
        // Sets no subtitle, unlike the current-requests tab.
        emptyScreen.setTitle(getString(R.string.archived_requests_empty_message));
    }
}
