/*
 * Shows a user's invoices in a RecyclerView, grouped under month headers, with swipe-to-refresh
 * and endless scrolling through Paginate. The fragment owns an InvoiceListController and attaches
 * itself as its view in onCreateViewCustom, then detaches in onDetach. The controller pushes pages
 * back through addItems, and Paginate's callbacks ask it whether to load more. Navigation data,
 * the debtor flag and the base configuration item travel in the fragment arguments: setInfo writes
 * them, and they are read when the adapter is built and when the payment screen opens. Coming back
 * from the details or payment screen re-initialises the controller and reloads every page.
 */
package ru.velrefen.app.screens.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens.bills.BillsTabFragment;
import ru.velrefen.app.screens.invoice.info.InvoiceInfoActivity;
import ru.velrefen.app.screens.invoice.payment.InvoicePaymentActivity;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.app.widgets.EmptyScreenWidget;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.adapter_items.Month;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

@AndroidEntryPoint

public abstract class InvoiceListFragment extends Hilt_InvoiceListFragment implements
    InvoiceListViewOperations,
    InvoiceViewHolder.OnInvoiceClickListener,
    BillsTabFragment.ScreenWithNavigationBundle {

  public static final String NAVIGATION_BUNDLE_ARG = "InvoicesListFragment.NAVIGATION_BUNDLE_ARG";
  public static final String IS_DEBTOR_ARG = "IsDebtor";
  public static final String BASE_CONFIGURATION_ITEM = "BaseConfigurationItem";
  /**
   * Paginate starts the next page load once the list is scrolled to within this many items of its
   * end.
   */
  public static final int LOADING_THRESHOLD = 5;

  private SwipeRefreshLayout swipeRefreshLayout;
  private EmptyScreenWidget emptyScreen;
  private View progress, layoutDebt;
  private Paginate paginate;

  private InvoicesAdapter adapter;
  /**
   * Last invoice of the latest non-empty page. invoicesByMonths compares its date with the next
   * page's first invoice to decide whether a new month header is needed.
   */
  private Invoice lastInvoice;

  /**
   * Null until initController runs and again after onDetach.
   */
  private InvoiceListControllerOperations<InvoiceListViewOperations> controller;

  /**
   * Filled by Hilt before the view is created. Both fields are passed into the controller.
   */
  @Inject ConfigurationItemInfoModelOperations configurationItemInfoModel;
  @Inject LoginModelOperations loginModel;

  private RecyclerView recyclerView;

  /**
   * Merges into any existing arguments instead of replacing them, so other keys survive. The
   * values only reach the adapter and debt layout if this runs before onCreateViewCustom.
   */
  @Override
  public void setInfo (Bundle bundle, boolean debtor, ConfigurationItem basicItem) {
    Bundle arguments = getArguments();
    if(arguments == null)
      arguments = new Bundle();
    arguments.putBundle(NAVIGATION_BUNDLE_ARG, bundle);
    arguments.putBoolean(IS_DEBTOR_ARG, debtor);
    arguments.putParcelable(BASE_CONFIGURATION_ITEM, basicItem);

    setArguments(arguments);
  }

  @Override
  public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState, View rootView) {
    progress = rootView.findViewById(R.id.progress);
    progress.setVisibility(View.GONE);

    layoutDebt = rootView.findViewById(R.id.ldedt);

    emptyScreen = rootView.findViewById(R.id.empty_screen);
    emptyScreen.setVisibility(View.GONE);

    initRecyclerView(rootView);

    if (getArguments() != null) {
      Bundle navigationBundle = getArguments().getBundle(NAVIGATION_BUNDLE_ARG);
      if (navigationBundle != null) {
        // getInt returns -1 when the extra is absent, so only an explicit 546 opens an invoice
        // directly.
        int innerSection = navigationBundle.getInt("MainActivity.INNER_SECTION_NAVIGATION_EXTRA", -1);
        if (innerSection == 546) {
          // переход из push-уведомления: сразу открыть счёт
          long entityIdToOpen = navigationBundle.getLong("MainActivity.ENTITY_ID_TO_OPEN_EXTRA", -1);
          // A missing id yields -1 and nothing opens; an id of 0 still opens.
          if (entityIdToOpen >= 0) {
            Intent intent = new Intent(getContext(), InvoiceInfoActivity.class)
                .putExtra("ARG_INVOICE_ID", entityIdToOpen)
                .putExtra("MainActivity.OPEN_FROM_PUSH_EXTRA", true);
            startActivity(intent);
          }

          // Clearing the bundle once it has been handled stops a recreated view from opening the
          // same invoice again.
          getArguments().putBundle(NAVIGATION_BUNDLE_ARG, null);
        }
      }
    }

    // Runs after initRecyclerView so recyclerView and adapter already exist when the controller is
    // attached and starts calling back into the view.
    initController();

    setLayoutDebtorVisible();
  }

  /**
   * Reuses a surviving controller. init is always called, and always before onTakeView.
   */
  private void initController() {
    if (controller == null) {
      controller = new InvoiceListController<>(configurationItemInfoModel, loginModel);
    }
    controller.init();
    controller.onTakeView(this, false);
  }

  private void initRecyclerView(View rootView) {
    swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    swipeRefreshLayout.setOnRefreshListener(this::refreshData);

    recyclerView = rootView.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(
        new LinearLayoutManager(
            VelrefenSdkConfigManager.INSTANCE.getApplicationContext()
        )
    );

    // Without arguments, these defaults mean no configuration item and a non-debtor. Rows then
    // show an empty address unless the invoice has its own location.
    ConfigurationItem configurationItem = null;
    boolean isDebtor = false;
    if(getArguments() != null){
      configurationItem = getArguments().getParcelable(BASE_CONFIGURATION_ITEM);
      isDebtor = getArguments().getBoolean(IS_DEBTOR_ARG);
    }
    adapter = new InvoicesAdapter(requireActivity().getLayoutInflater(), configurationItem, isDebtor);
    adapter.setOnInvoiceClickListener(this);
    recyclerView.setAdapter(adapter);
  }


  @Override
  public void setLayoutDebtorVisible () {
    boolean isDebtor = false;
    if(getArguments() != null){
      isDebtor = getArguments().getBoolean(IS_DEBTOR_ARG);
    }
    // Can only make the debt layout visible; a false flag leaves its layout visibility untouched.
    if (isDebtor)
      layoutDebt.setVisibility(View.VISIBLE);
  }

  @Override
  public void showBaseConfigurationItem (ConfigurationItem configurationItem) {
    boolean isDebtor = false;
    if(getArguments() != null){
      isDebtor = getArguments().getBoolean(IS_DEBTOR_ARG);
    }
    adapter = new InvoicesAdapter(requireActivity().getLayoutInflater(), configurationItem, isDebtor);
    adapter.setOnInvoiceClickListener(this);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onDetach() {
    super.onDetach();

    if (controller != null) {
      controller.onLossView();
      controller = null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(requestCode == 1219 || requestCode == 1252) {
      controller.init();
      controller.reloadPages();
      MainActivity.Companion.refreshBadges(this);
    } else
      super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Swipe-to-refresh listener. Badges are refreshed even when the controller skips the reload
   * because a page is still loading.
   */
  public void refreshData() {
    controller.refreshData();
    MainActivity.Companion.refreshBadges(this);
  }

  @Override
  public void hideRefreshing() {
    if (swipeRefreshLayout != null)
      swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showPayments(List<Invoice> invoices) {
    if (adapter != null) {
      adapter.addItems(invoicesByMonths(invoices));
      adapter.notifyDataSetChanged();

      if (adapter.getItemCount() == 0) {
        showEmptyScreen();
      } else {
        hideEmptyScreen();
      }

      if (invoices.size() > 0) {
        lastInvoice = invoices.get(invoices.size() - 1);
      }
    }
  }

  /**
   * Example: adapter empty, page dated 3 Mar, 20 Mar, 2 Feb 2024 gives [Month(Mar), inv, inv,
   * Month(Feb), inv]. If the next page starts with another February invoice, lastInvoice seeds
   * prevCalendar and no duplicate header is added.
   */
  private List<Object> invoicesByMonths(List<Invoice> invoices) {
    List<Object> items = new ArrayList<>();
    Date prevDate = null;
    Calendar prevCalendar = null;

    // The previous page's last invoice counts only while the adapter still holds items, so after
    // clearItems the first invoice gets a fresh header.
    if (lastInvoice != null && adapter.getItems().size() > 0) {
      prevDate = lastInvoice.getCreatedDateObject();

      if (prevDate != null) {
        prevCalendar = Calendar.getInstance();
        prevCalendar.setTime(prevDate);
      }
    }

    for (int i = 0; i < invoices.size(); i++) {
      Invoice invoice = invoices.get(i);
      Date curDate = invoice.getCreatedDateObject();

      // An invoice without a created date gets no header and does not move the current month, but
      // it is still added.
      if (curDate != null)
        if (prevCalendar == null) {
          items.add(new Month(curDate));
          prevDate = curDate;
          prevCalendar = Calendar.getInstance();
          prevCalendar.setTime(prevDate);
        } else {
          Calendar curCalendar = Calendar.getInstance();
          curCalendar.setTime(curDate);
          // Comparing both month and year means March of two different years still gets separate
          // headers.
          if (curCalendar.get(Calendar.MONTH) != prevCalendar.get(Calendar.MONTH)
              || curCalendar.get(Calendar.YEAR) != prevCalendar.get(Calendar.YEAR)) {
            items.add(new Month(curDate));
            prevDate = curDate;
            prevCalendar = Calendar.getInstance();
            prevCalendar.setTime(prevDate);
          }
        }

      items.add(invoice);
    }

    return items;
  }

  @Override
  public void bindPagination() {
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

    paginate = Paginate.with(recyclerView, callbacks)
        .setLoadingTriggerThreshold(LOADING_THRESHOLD)
        .addLoadingListItem(true)
        .build();
  }

  @Override
  public void unbindPagination() {
    if (paginate != null)
      paginate.unbind();

    adapter.getItems().clear();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void addItems(List<Invoice> payments) {
    showPayments(payments);
  }

  @Override
  public void clearItems() {
    if (adapter != null) {
      adapter.getItems().clear();
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void hidePaginationLoading() {
    if (paginate != null)
      paginate.setHasMoreDataToLoad(false);
  }

  @Override
  public void showPaginationLoading() {
    if (paginate != null)
      paginate.setHasMoreDataToLoad(true);
  }

  @Override
  public void showLoading() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    progress.setVisibility(View.GONE);
  }

  @Override
  public void showEmptyScreen() {
    emptyScreen.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmptyScreen() {
    emptyScreen.setVisibility(View.GONE);
  }

  @Override
  public void onInvoiceClicked(Invoice invoice) {
    startActivityForResult(new Intent(getActivity(), InvoiceInfoActivity.class)
        .putExtra("ARG_INVOICE_ID", invoice.getId()),
        1252);
  }

  @Override
  public void onPayButtonClicked(Invoice invoice) {
    long configurationItemId = 0;
    if (getArguments() != null) {
      ConfigurationItem configurationItem = getArguments().getParcelable(BASE_CONFIGURATION_ITEM);
      if (configurationItem != null)
        configurationItemId = configurationItem.getId();
    }

    startActivityForResult(new Intent(getActivity(), InvoicePaymentActivity.class)
        .putExtra("ARG_USER", invoice)
        .putExtra("ARG_CONFIGURATION_ITEM_ID", configurationItemId),
        1219);
  }

  @Override
  public boolean clearStackBeforeOpen() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_invoices_list;
  }
}
