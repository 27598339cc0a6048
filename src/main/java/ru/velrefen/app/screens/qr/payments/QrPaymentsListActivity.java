/*
 * Shows the user's paginated list of QR receipt payments with pull-to-refresh, and opens a payment
 * or a prefilled repeat of it on tap. onCreate wires the swipe layout and adapter, then hands the
 * view to QrPaymentsListController, whose onTakeView starts the first load. The controller then
 * drives the screen through the view-operations interface: it binds or unbinds pagination, pushes
 * loaded items and toggles loading indicators. The Paginate callbacks call back into the
 * controller to fetch more pages, so the controller and the adapter share the scrolling state.
 */
package ru.velrefen.app.screens.qr.payments;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paginate.Paginate;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens.qr.QrReceiptActivity;
import ru.velrefen.app.screens.qr.new_receipt.QrNewReceiptActivity;
import ru.velrefen.app.screens.qr.payments.view_holders.QrPaymentsAdapter;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.QrData;
import ru.velrefen.domain.models.QrPayment;
import ru.velrefen.helpers.AnalyticsHelper;

@AndroidEntryPoint
public class QrPaymentsListActivity extends Hilt_QrPaymentsListActivity implements QrPaymentsListViewOperations {

  /**
   * How many rows from the end of the list the Paginate library starts a next-page load; with 5,
   * the load begins while about five unseen rows are still left.
   */
  public static final int LOADING_THRESHOLD = 5;

  @Inject
  LoginModelOperations loginModel;

  /**
   * Owns the paging state; the Paginate callbacks and refreshData both read it, so it must exist
   * before bindPagination can be called.
   */
  private QrPaymentsListControllerOperations<QrPaymentsListViewOperations> controller;

  private RecyclerView recyclerView;
  private QrPaymentsAdapter adapter;
  private SwipeRefreshLayout swipeRefreshLayout;
  private Paginate paginate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setToolbarTitle(getString(R.string.qr_payments_title));

    swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
    // A pull starts the layout's own spinner; hideLoading is what stops it once the controller
    // finishes.
    swipeRefreshLayout.setOnRefreshListener(this::refreshData);

    recyclerView = findViewById(R.id.recycler_view);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(App.Companion.getContext());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new QrPaymentsAdapter(getLayoutInflater());
    adapter.setOnQrPaymentClickListener(this::onShowQrPayment);
    adapter.setOnQrRepeatPaymentClickListener(this::qrRepeatPaymentClicked);
    recyclerView.setAdapter(adapter);

    // The controller must be created before onTakeView, because that call immediately triggers
    // refreshData and a page load.
    if (controller == null) {
      controller = new QrPaymentsListController<>(loginModel);
    }
    // The flag tells the controller whether the activity is being restored from saved state rather
    // than opened fresh.
    controller.onTakeView(this, savedInstanceState != null);
    AnalyticsHelper.sendScreenEvent("Платежи по квитанциям (по своб.реквизитам)");
  }

  public void refreshData() {
    controller.refreshData();
  }

  private void onShowQrPayment(QrPayment payment) {
    // The extra key string must match the one the receiving screen reads; putExtra accepts the
    // payment only because QrPayment is Parcelable or Serializable.
    startActivity(new Intent(this, QrReceiptActivity.class)
        .putExtra("QrReceiptActivity.EXTRA_PAYMENT", payment));
  }

  private void qrRepeatPaymentClicked(QrPayment payment) {
    Intent intent = new Intent(this, QrNewReceiptActivity.class);
    // The payment is wrapped in QrData so the new-receipt screen gets its fields as input for a
    // repeated payment.
    intent.putExtra("QrNewReceiptActivity.EXTRA_REPEATED_PAYMENT", new QrData(payment));
    startActivityForResult(intent, 1220);
  }

  @Override
  public void bindPagination() {
    // Paginate asks isLoading before onLoadMore, so a page already in flight blocks a second
    // request, and once hasLoadedAllItems returns true no more loads are started.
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
    // addLoadingListItem(true) makes the library append its own progress row while a page loads.
    paginate = Paginate.with(recyclerView, callbacks)
        .setLoadingTriggerThreshold(LOADING_THRESHOLD)
        .addLoadingListItem(true)
        .build();
  }

  @Override
  public void unbindPagination() {
    // Guarded because unbind may come before any bindPagination call; the list is cleared either
    // way so a rebind starts from empty.
    if (paginate != null)
      paginate.unbind();
    adapter.getItems().clear();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void addItems(List<QrPayment> items) {
    // The whole list goes to setItems and every row is redrawn, not just the new ones.
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void clearItems() {
    adapter.getItems().clear();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void hidePaginationLoading() {
    // The null checks let the controller toggle more-data state even when pagination is not bound.
    if (paginate != null)
      paginate.setHasMoreDataToLoad(false);
  }

  @Override
  public void showPaginationLoading() {
    if (paginate != null)
      paginate.setHasMoreDataToLoad(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_qr_payments;
  }

  @Override
  public boolean showBackButton() {
    return true;
  }

  @Override
  public void showLoading() {
    showLoadingDialog();
  }

  @Override
  public void hideLoading() {
    hideLoadingDialog();
    // Clears both the dialog and the pull-to-refresh spinner, so a single call ends either kind of
    // loading.
    swipeRefreshLayout.setRefreshing(false);
  }
}
