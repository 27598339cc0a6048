/*
 * An Android fragment that shows a request's invoices in a RecyclerView and serves as the view the
 * controller drives. It reads the request id from its arguments, which setInfo writes, creates the
 * controller once, and hands itself to onTakeView, which starts the load chain. The controller
 * then calls back showBaseConfigurationItem, showRequest, showEmpty and the loading methods.
 * Tapping an invoice opens its details, and its pay button opens the payment screen. A successful
 * payment result reloads the invoices after a short delay. On detach the controller gives up the
 * view and is dropped, so a later view creation builds a new one.
 */
package ru.velrefen.app.screens.invoice.request;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens.invoice.InvoiceViewHolder;
import ru.velrefen.app.screens.invoice.InvoicesAdapter;
import ru.velrefen.app.screens.invoice.info.InvoiceInfoActivity;
import ru.velrefen.app.screens.invoice.payment.InvoicePaymentActivity;
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity;
import ru.velrefen.app.widgets.EmptyScreenWidget;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.Request;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

@AndroidEntryPoint
public class RequestInvoicesFragment extends Hilt_RequestInvoicesFragment implements RequestInvoicesViewOperations, InvoiceViewHolder.OnInvoiceClickListener {
    /**
     * Bundle key under which setInfo stores the request id and onCreateViewCustom reads it.
     */
    public static final String ARG_REQUEST_ID = "RequestId";
    /**
     * The four injected models are passed straight to the controller constructor.
     */
    @Inject
    UserModelOperations userModel;
    @Inject
    ConfigurationItemInfoModelOperations configurationItemInfoModel;
    @Inject
    RequestModelOperations requestModel;
    @Inject
    LoginModelOperations loginModel;
    private View progress;
    /**
     * Null before the first view creation and again after onDetach.
     */
    private RequestInvoicesControllerOperations<RequestInvoicesViewOperations> controller;
    private RecyclerView recyclerView;
    private EmptyScreenWidget emptyScreen;
    /**
     * Made by showBaseConfigurationItem, which replaces any earlier adapter; showRequest makes one
     * with no configuration item if it is still null.
     */
    private InvoicesAdapter adapter;
    private View invoiceAlert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment receive options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        progress = rootView.findViewById(R.id.progress);
        emptyScreen = rootView.findViewById(R.id.empty_screen);
        // The empty state starts hidden; only showEmpty makes it visible.
        emptyScreen.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.request_info_list);
        invoiceAlert = rootView.findViewById(R.id.invoice_alert);

        LinearLayoutManager layoutManager = new LinearLayoutManager(VelrefenSdkConfigManager.INSTANCE.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // An existing controller is kept across view recreation, so its cached request is shown
        // again instead of being fetched.
        if (controller == null) {
            controller = new RequestInvoicesController<>(requestModel, userModel, configurationItemInfoModel, loginModel);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // -1 is the "no id" default: a missing key, or a stored id of -1, leaves the
            // controller's id as it was.
            long requestId = arguments.getLong(ARG_REQUEST_ID, -1);
            if (requestId != -1) {
                controller.setRequestId(requestId);
            }
        }
        // Takes the view and starts the load chain; the flag tells whether the fragment is being
        // restored from saved state.
        controller.onTakeView(this, savedInstanceState != null);

        // Sends a screen view event for analytics.
        AnalyticsHelper.sendScreenEvent("Список счетов");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (controller != null) {
            // The controller gives up the view before it is dropped; the next onCreateViewCustom
            // builds a fresh one with no cached request.
            controller.onLossView();
            controller = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request_inovices;
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public void showBaseConfigurationItem(ConfigurationItem basicConfigurationItem, boolean isDebtor) {
        // The adapter takes the configuration item and the debtor flag, and the fragment receives
        // its click callbacks.
        adapter = new InvoicesAdapter(getLayoutInflater(), basicConfigurationItem, isDebtor);
        adapter.setOnInvoiceClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds the id to the existing arguments, or to a new Bundle if there are none. It must run
     * before view creation for the id to reach the controller.
     */
    public void setInfo(long requestId) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putLong(ARG_REQUEST_ID, requestId);
        setArguments(arguments);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bills_title);
    }

    @Override
    public void showRequest(Request request) {
        // Without a loaded configuration item (its load or the user info failed) the adapter is
        // made without one, so the invoices still show.
        if (adapter == null) {
            showBaseConfigurationItem(null, false);
        }
        invoiceAlert.setVisibility(View.VISIBLE);
        // Clearing before adding replaces the whole list instead of appending to it.
        adapter.clear();
        adapter.addItems(request.getInvoices());
        adapter.notifyDataSetChanged();
        emptyScreen.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        emptyScreen.setVisibility(View.VISIBLE);
        invoiceAlert.setVisibility(View.GONE);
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
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Payment screen finished and asked for the invoice list to be refreshed
        if (requestCode == 1219 && resultCode == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED) {
            showLoading();
            // Posts to the current thread's looper and reloads after 1500 ms; the null check skips
            // the reload if the fragment was detached in the meantime.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        controller.reloadInvoices();
                    }
                }
            }, 1500);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onInvoiceClicked(Invoice invoice) {
        // onActivityResult does not match code 1252, so this screen's result goes to the
        // superclass.
        startActivityForResult(
                new Intent(getActivity(), InvoiceInfoActivity.class)
                        .putExtra("ARG_INVOICE_ID", invoice.getId()),
                1252);
    }

    @Override
    public void onPayButtonClicked(Invoice invoice) {
        // The whole Invoice is passed as the extra; 1219 is the code onActivityResult checks
        // before reloading the invoices.
        startActivityForResult(new Intent(getActivity(), InvoicePaymentActivity.class)
                .putExtra("ARG_USER", invoice), 1219);
    }
}
