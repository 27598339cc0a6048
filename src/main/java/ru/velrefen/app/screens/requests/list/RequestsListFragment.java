/*
 * Base for request-list screens: subclasses supply the controller and set up the empty-screen
 * widget. This class draws a paginated RecyclerView of requests with swipe refresh, a progress
 * view, an empty state and a floating action button. The controller drives the screen through
 * RequestsListViewOperations: it binds pagination, adds pages through addItems and switches the
 * loading indicators. On detach the controller loses the view and is dropped, so a later view
 * creation builds a new one.
 */
package ru.velrefen.app.screens.requests.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.paginate.Paginate;

import java.util.List;
import java.util.Objects;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppFragment;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.app.screens.requests.new_request.NewRequestToolbarActivity;
import ru.velrefen.app.widgets.EmptyScreenWidget;
import ru.velrefen.app.widgets.NavigationSections;
import ru.velrefen.databinding.FragmentRequestsListBinding;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Request;
import ru.velrefen.helpers.ScreensHelper;

public abstract class RequestsListFragment extends AppFragment implements RequestsListViewOperations {

    protected RequestsControllerOperations<RequestsListViewOperations> controller;
    private Paginate paginate;
    protected RequestsAdapter adapter;
    private FragmentRequestsListBinding binding;

    /**
     * Paginate asks for the next page once the list is scrolled to within this many items of its
     * end.
     */
    public static final int LOADING_THRESHOLD = 5;

    protected abstract RequestsControllerOperations<RequestsListViewOperations> createController();

    protected abstract void bindEmptyScreen(EmptyScreenWidget emptyScreen);

    @Override
    public void onCreateViewCustom(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // A controller still held by this instance is reused. After onDetach it is null, so a new
        // one is created.
        if (controller == null) {
            controller = createController();
        }
        // init runs on every view creation, before the controller is given the view.
        controller.init();
        controller.onTakeView(this, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The progress view and the empty screen start hidden, and the controller shows them as
        // loads start and results arrive.
        binding.progress.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        bindEmptyScreen(binding.emptyScreen);
        binding.emptyScreen.setVisibility(View.GONE);
        binding.requestsList.setLayoutManager(new LinearLayoutManager(App.Companion.getContext()));
        // A new adapter is made for each view creation, so items shown by an earlier view are not
        // carried over.
        adapter = new RequestsAdapter(getActivity().getLayoutInflater());
        binding.requestsList.setAdapter(adapter);
        adapter.setOnRequestClickListener(this::openRequestInfo);
        // Default FAB action, used until setFabListener replaces it with one that also starts
        // request creation.
        binding.fab.setOnClickListener(view1 -> ScreensHelper.openSystemServiceInfoScreen(getString(R.string.common_questions), getMainActivity(), "SOURCE_OTHERS"));
    }

    private void selectServicesSection(View view) {
        // requireNonNull throws if the fragment is not hosted by a MainActivity.
        Objects.requireNonNull(getMainActivity()).selectSection(NavigationSections.SERVICES);
    }

    @Override
    public void setFabListener(ConfigurationItem configurationItem) {
        // Still opens the common-questions screen as the default does. It then starts
        // NewRequestToolbarActivity for service id 6, with the configuration item in the address
        // extra, under request code 1252.
        binding.fab.setOnClickListener(view -> {
            ScreensHelper.openSystemServiceInfoScreen(getString(R.string.common_questions), getMainActivity(), "SOURCE_OTHERS");
            Intent intent = new Intent(getContext(), NewRequestToolbarActivity.class);
            intent.putExtra("startSource", "SOURCE_OTHERS");
            intent.putExtra("NewRequestActivity.EXTRA_SERVICE_ID", 6L);
            intent.putExtra("ServiceInfoActivity.EXTRA_ADDRESS", configurationItem);
            startActivityForResult(intent, 1252);
        });
    }

    @Override
    public View getLayoutView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is kept in a field, so every method that uses binding must run after this
        // inflation.
        binding = FragmentRequestsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void showFastCreationButton(boolean enable) {
        binding.fab.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return true;
    }

    @Override
    public void refresh() {
        // The controller reloads the list, and the main activity refreshes the requests badge.
        controller.refresh();
        MainActivity.Companion.refreshRequestsBadge(this);
    }

    @Override
    public void hideRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public void openRequestInfo(Request request) {
        getMainActivity().openRequestInfoScreen(request.getId());
    }

    @Override
    public void bindPagination() {
        // Paginate uses these callbacks to check with the controller whether a load is running or
        // all pages are in before it calls loadNextPage.
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {

            @Override
            public void onLoadMore() {
                controller.loadNextPage();
            }

            @Override
            public boolean isLoading() {
                return controller.isPageLoading();
            }

            @Override
            public boolean hasLoadedAllItems() {
                return controller.allPagesLoaded();
            }
        };

        // build paginate
        paginate = Paginate.with(binding.requestsList, callbacks)
                .setLoadingTriggerThreshold(LOADING_THRESHOLD)
                .addLoadingListItem(true)
                .build();
    }

    @Override
    public void unbindPagination() {
        // paginate is null if bindPagination never ran. The adapter's items are cleared either
        // way.
        if (paginate != null) {
            paginate.unbind();
        }
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<Request> objects) {
        adapter.addItems(objects);
        adapter.notifyDataSetChanged();
        // Emptiness is checked after appending, so an empty page added to a non-empty list keeps
        // the list visible. Only a list with no items at all shows the empty screen.
        if (adapter.getItemCount() == 0) {
            showEmptyScreen();
        } else {
            hideEmptyScreen();
        }
    }

    @Override
    public void clearItems() {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hidePaginationLoading() {
        if (paginate != null) {
            // Hiding is done by telling Paginate there is no more data, which removes its loading
            // row. showPaginationLoading sets that flag back.
            paginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    public void showPaginationLoading() {
        if (paginate != null) {
            paginate.setHasMoreDataToLoad(true);
        }
    }

    @Override
    public void showEmptyScreen() {
        binding.emptyScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyScreen() {
        binding.emptyScreen.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unlike RequestsFragment, this class does not save the controller, so the next view
        // creation builds a new one.
        if (controller != null) {
            controller.onLossView();
            controller = null;
        }
    }

}
