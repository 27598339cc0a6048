/*
 * Request search screen that reuses the shared search fragment's input, debounce and loading
 * handling. It plugs in a requests controller, a requests list adapter, and its own hint and text
 * colours. Results arrive as SearchResult items, which are unwrapped into Request objects for the
 * adapter. Tapping a request logs an analytics event and opens the request info screen through
 * nested navigation bundles. The injected login model must be set before getController runs,
 * because it is passed straight to the controller.
 */
package ru.velrefen.app.screens.requests.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.PlaceholderFragment;
import ru.velrefen.app.screens.requests.list.RequestsAdapter;
import ru.velrefen.app.screens.search.GlobalSearchControllerOperations;
import ru.velrefen.app.screens.search.GlobalSearchFragment;
import ru.velrefen.app.screens.search.GlobalSearchViewOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.SearchResult;
import ru.velrefen.helpers.AnalyticsHelper;

@AndroidEntryPoint
public class RequestsSearchFragment extends GlobalSearchFragment {

    @Inject
    LoginModelOperations loginModel;

    private RequestsAdapter searchRequestsResultsAdapter;

    @Override
    public GlobalSearchControllerOperations<GlobalSearchViewOperations> getController() {
        return new RequestsSearchController<>(loginModel);
    }

    @Override
    public void initResults(View rootView) {
        super.initResults(rootView);
        // Runs inside the base onCreateViewCustom, so the activity must already be attached here.
        searchRequestsResultsAdapter = new RequestsAdapter(getActivity().getLayoutInflater());
        searchRequestsResultsAdapter.setOnRequestClickListener(this::openRequestInfo);
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsRecyclerView.setAdapter(searchRequestsResultsAdapter);
    }

    @Override
    public void showResults(List<SearchResult> results) {
        // A null list leaves the previous items on screen. The data of each result must be a
        // Request, or the cast throws ClassCastException.
        if (results != null) {
            List<Request> tickets = new ArrayList<>(results.size());
            for (SearchResult result : results) {
                tickets.add((Request) result.getData());
            }
            // The whole list is redrawn, because the new items are not diffed against the old
            // ones.
            searchRequestsResultsAdapter.setItems(tickets);
            searchRequestsResultsAdapter.notifyDataSetChanged();
        }
    }

    public void openRequestInfo(Request request) {
        AnalyticsHelper.sendEvent("Каталог услуг","ticket_search: Переход к заявке из поиска", request.getSubject());
        Bundle extras = new Bundle();
        // The inner bundle carries tab index 0 and the request id. It is wrapped under the
        // navigation bundle key before being passed to showScreen.
        extras.putInt("MainActivity.TAB_NAVIGATION_EXTRA", 0);
        extras.putLong("MainActivity.ENTITY_ID_TO_OPEN_EXTRA", request.getId());

        Bundle bundle = new Bundle();
        bundle.putBundle("RequestTabsFragment.NAVIGATION_BUNDLE_ARG", extras);
        getMainActivity().showScreen(PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_REQUEST_INFO, bundle);
    }

    @Override
    public String getHint() {
        return getActivity().getString(R.string.enter_request_name);
    }

    /**
     * Both colour hooks return resource ids, which the base fragment resolves with
     * ContextCompat.getColor.
     */
    @Override
    protected int getHintTextColor() {
        return R.color.on_bkg_additional_forced;
    }

    @Override
    protected int getTextColor() {
        return R.color.on_bkg_main_forced;
    }
}
