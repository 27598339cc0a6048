/*
 * The current-requests tab of the list. Hilt injects three models, createController builds an
 * ActualRequestsController from them, and bindEmptyScreen sets the empty-list title and an extra
 * subtitle.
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
public class ActualRequestsListFragment extends Hilt_ActualRequestsListFragment {

    @Inject ServiceModelOperations serviceModel;
    @Inject RequestModelOperations requestModel;
    @Inject LoginModelOperations loginModel;

    @Override
    protected RequestsControllerOperations<RequestsListViewOperations> createController() {
        // Uses the injected fields, so it must run after injection has filled them.
        return new ActualRequestsController<>(serviceModel, requestModel, loginModel);
    }

    @Override
    protected void bindEmptyScreen(EmptyScreenWidget emptyScreen) {
        // Sets both a title and a subtitle; the archived tab sets only a title.
        emptyScreen.setTitle(getString(R.string.actual_requests_empty_message));
        emptyScreen.setSubtitle(getString(R.string.requests_empty_extra_message));
    }
}
