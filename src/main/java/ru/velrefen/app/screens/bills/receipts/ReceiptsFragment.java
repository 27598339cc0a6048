/*
 * Shows a paged, pull-to-refresh list of account receipts and opens a tapped receipt's file in the
 * PDF viewer. Subclasses supply the controller through getController; the fragment builds it once
 * from the configuration item that setInfo stored in its arguments, attaches itself with
 * onTakeView and detaches it in onDestroy. The view callbacks act on the adapter, the Paginate
 * binding and the loading indicators. Paginate asks the controller whether a page is loading or
 * every page is loaded, and calls loadNextPage as the list nears its end.
 */
package ru.velrefen.app.screens.bills.receipts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paginate.Paginate;

import java.util.List;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppFragment;
import ru.velrefen.app.screens.pdf_viewer.PdfViewerActivity;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.HashAttachment;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.DatesHelper;

public abstract class ReceiptsFragment extends AppFragment implements ReceiptsViewOperations {

    /**
     * Paginate requests the next page once the list is scrolled to within this many rows of its
     * last item.
     */
    public static final int LOADING_THRESHOLD = 5;

    /**
     * Kept across view recreation while the fragment instance lives; nulled in onDestroy after
     * onLossView.
     */
    private ReceiptsControllerOperations<ReceiptsViewOperations> controller;
    private Paginate paginate;
    private RecyclerView recyclerView;
    private ReceiptsAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Must run before the view is created, because onCreateViewCustom reads the item back under
     * this same key. It reuses any existing arguments so their other entries are kept.
     */
    void setInfo(ConfigurationItem configurationItem){
        Bundle args = getArguments();
        if (args == null) args = new Bundle();
        args.putParcelable("ReceiptsActivity.ARG_CONFIGURATION_ITEM", configurationItem);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refreshed_list;
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view){
        // The shared list layout carries its own toolbar, which this screen hides.
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.Companion.getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ReceiptsAdapter(getLayoutInflater());
        // Row taps are routed to onReceiptClickListener.
        adapter.setOnReceiptActionListener(this::onReceiptClickListener);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // A pull asks the controller to reload; the spinner is stopped only in hideLoading.
        swipeRefreshLayout.setOnRefreshListener(() -> controller.refreshData());

        boolean controllerCreated = false;
        // A controller is built only when none exists, so a view recreated while the fragment
        // survives reuses the same controller and whatever it has loaded.
        if (controller == null){
            ConfigurationItem configurationItem = requireArguments().getParcelable("ReceiptsActivity.ARG_CONFIGURATION_ITEM");
            controller = getController(configurationItem);
            controllerCreated = true;
        }
        // true only when the view is restored with an already existing controller
        boolean restored = savedInstanceState != null && !controllerCreated;

        // Runs after the adapter and the refresh listener exist, so any callback made during
        // attachment finds them ready.
        controller.onTakeView(this, restored);
    }

    @Override
    public boolean showBackButton(){
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and dropping the controller means the next view creation builds a fresh one
        // through getController.
        if (controller != null){
            controller.onLossView();
            controller = null;
        }
    }

    @Override
    public void bindPagination() {
        // Every callback defers to the controller, which alone tracks paging state.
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

        // addLoadingListItem(true) appends a progress row at the end of the list while a page is
        // loading.
        paginate = Paginate.with(recyclerView, callbacks)
                .setLoadingTriggerThreshold(LOADING_THRESHOLD)
                .addLoadingListItem(true)
                .build();
    }

    @Override
    public void unbindPagination() {
        // The null check covers calls made before bindPagination; the adapter is emptied either
        // way, so a rebind starts from a blank list.
        if (paginate != null) paginate.unbind();
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<PersonalAccountReceipt> list) {
        // The controller's getItems receives the current items and the new page, and only its
        // result is handed to the adapter.
        adapter.addItems(controller.getItems(adapter.getItems(), list));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hidePaginationLoading() {
        // Both pagination toggles do nothing until bindPagination has created the Paginate
        // instance.
        if (paginate != null) paginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void showPaginationLoading() {
        if (paginate != null) paginate.setHasMoreDataToLoad(true);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Stops the dialog and the pull-to-refresh spinner together, so both loading paths end
        // here.
        hideLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onReceiptClickListener(PersonalAccountReceipt receipt){
        // Receipts without a file are ignored, so the analytics event is sent only for receipts
        // that can be opened.
        if (receipt == null || receipt.getReceiptFile() == null) return;

        // The event label is the receipt's date formatted as month and year.
        AnalyticsHelper.sendEvent("Меню 'Финансы'-'Адреса'", "fin_addresses: Открыта квитанция", DatesHelper.getFormattedMonthWithYear(requireActivity(), receipt.getReceiptDate()));
        HashAttachment file = receipt.getReceiptFile();
        if (file != null){
            PdfViewerActivity.open(requireContext(), file.getOriginUrl(), file.getName());
        }
    }

    /**
     * Called from onCreateViewCustom only when no controller exists, with the item read from the
     * arguments; that item is null if setInfo was never called.
     */
    public abstract ReceiptsControllerOperations<ReceiptsViewOperations> getController(ConfigurationItem configurationItem);
}
