/*
 * Screen that shows an invoice's details and a fixed payment amount, then starts the payment
 * widget. The invoice and configuration item id arrive as intent extras and are passed to a
 * controller, which calls back through showInvoice and showPayScreen. When the widget returns, its
 * result code is handed back to this screen's caller, and the screen closes on success or
 * cancellation. The controller is detached and dropped in onDestroy.
 */
package ru.velrefen.app.screens.invoice.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Locale;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen.app.screens.payment.bottom.PaymentBottomFragmentKt;
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity;
import ru.velrefen.app.screens.payment_widget.invoice.PaymentInvoiceWidgetActivity;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.helpers.StringsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class InvoicePaymentActivity

        extends Hilt_InvoicePaymentActivity

        implements InvoicePaymentViewOperations {

    /**
     * Request code used to match the widget's result in onActivityResult.
     */
    private static final int PAYMO_WIDGET_REQUEST = 2381;

    /**
     * The extra's key string is "ARG_USER", so callers must use this constant rather than a
     * literal that matches its name.
     */
    public static final String ARG_INVOICE = "ARG_USER";
    public static final String ARG_CONFIGURATION_ITEM_ID = "ARG_CONFIGURATION_ITEM_ID";

    @Inject
    LoginModelOperations loginModel;

    private InvoicePaymentControllerOperations<InvoicePaymentViewOperations> controller;

    private TextView accountNumberTextView;
    private TextView configurationItemAddressTextView;
    private EditText paymentValueTextView;
    private Button confirmPaymentButton;

    /**
     * Views are looked up before onTakeView because the controller calls showInvoice right away,
     * which writes into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.payment));

        accountNumberTextView = findViewById(R.id.account_number);
        configurationItemAddressTextView = findViewById(R.id.configuration_item_address);

        paymentValueTextView = findViewById(R.id.new_payment_value);
        confirmPaymentButton = findViewById(R.id.confirm_payment_button);


        if (controller == null) {

            // A missing configuration item id defaults to 0. The controller treats 0 as "not
            // known" and shows an error on pay unless it resolves the id itself.
            controller = new InvoicePaymentController<>((Invoice) getIntent().getParcelableExtra(ARG_INVOICE),
                    getIntent().getLongExtra(ARG_CONFIGURATION_ITEM_ID, 0), loginModel);
        }

        // The second argument is true when the activity is being restored from saved state.
        controller.onTakeView(this, savedInstanceState != null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PAYMO_WIDGET_REQUEST) {
            // Every widget result code, not only the ones that close the screen, is passed on to
            // this activity's caller.
            setResult(resultCode);

            // result codes returned by the payment widget that close this screen
            if (resultCode == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED || resultCode == PaymentBaseWidgetActivity.RESULT_PAYMENT_CANCELED) {
                finish();
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showInvoice(Invoice invoice) {
        configurationItemAddressTextView.setText(invoice.getLabel());
        // Builds "<invoice_number text> <bill number> <from text> <period>". Locale.US is passed
        // explicitly for the formatting.
        accountNumberTextView.setText(String.format(Locale.US, "%s %s %s %s",
                VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.invoice_number),
                invoice.getBillNumber(),
                VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.from),
                invoice.getPeriodStr()));

        paymentValueTextView.setText(StringsHelper.getFormattedPrice(invoice.getSum(),
                "0.##",
                false));
        // Removing the key listener stops typing, so the amount always matches the invoice sum.
        // Focus is requested in a post so that it runs after the view is laid out.
        paymentValueTextView.setKeyListener(null);
        paymentValueTextView.post(() -> paymentValueTextView.requestFocus());

        // The click only tells the controller; it decides whether to open the payment widget or
        // show an error.
        confirmPaymentButton.setOnClickListener(v -> {

            controller.onPayClicked();
        });
    }

    /**
     * The widget is opened for a result with PAYMO_WIDGET_REQUEST, so its outcome comes back
     * through onActivityResult.
     */
    @Override
    public void showPayScreen(PaymentInfo paymentInfo, Invoice invoice, long configurationItemId) {

        // The widget takes the other versions of the invoice (the same server data) and of the payment info.
        PaymentInvoiceWidgetActivity.Companion.open(this, new Gson().fromJson(new Gson().toJson(invoice), ru.velrefen.domain.models_old.Invoice.class),
                configurationItemId, PaymentBottomFragmentKt.toPaymentInfo(paymentInfo), PAYMO_WIDGET_REQUEST);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_payment_details;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The controller is detached from the view and then released together with the activity.
        if (controller != null) {
            controller.onLossView();
            controller = null;
        }
    }
}
