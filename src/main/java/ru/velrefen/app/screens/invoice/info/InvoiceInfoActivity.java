/*
 * Shows one invoice, whose id comes from the launching intent. A controller kept across activity
 * recreation first loads the basic configuration item, which makes this activity build the list
 * adapter. It then loads the invoice, which the activity turns into list rows, a toolbar title and
 * a tinted service header. The controller switches loading and content visibility through the view
 * methods, and onResume reloads the invoice only once the adapter exists.
 */
package ru.velrefen.app.screens.invoice.info;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.invoice.info.adapter.InvoiceInfoAdapter;
import ru.velrefen.app.screens.invoice.payment.InvoicePaymentActivity;
import ru.velrefen.app.screens.pdf_viewer.PdfViewerActivity;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.adapter_items.InvoiceButtons;
import ru.velrefen.domain.models.adapter_items.InvoiceDetailsHeader;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.ImagesHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class InvoiceInfoActivity extends Hilt_InvoiceInfoActivity implements InvoiceInfoViewOperations {

    /**
     * Key under which the controller is both stored in onDestroy and looked up in onCreate, so the
     * two must match.
     */
    public static final String TAG = InvoiceInfoActivity.class.getName();
    public static final String EXTRA_INVOICE_ID = "ARG_INVOICE_ID";

    /**
     * Package-visible rather than private because InvoiceInfoActivity_MembersInjector writes these
     * fields directly.
     */
    @Inject
    LoginModelOperations loginModel;
    @Inject
    ConfigurationItemInfoModelOperations configurationItemInfoModel;
    private StateSaver<InvoiceInfoControllerOperations<InvoiceInfoViewOperations>> stateSaver;
    private InvoiceInfoControllerOperations<InvoiceInfoViewOperations> controller;
    private View progress;
    private RecyclerView recyclerView;
    /**
     * Stays null until showBaseConfigurationItem runs; onResume and showInfo both rely on that.
     */
    private InvoiceInfoAdapter adapter;
    private View contentView;
    private ImageView serviceIcon;

    @Override
    public int getLayoutId() {
        return R.layout.screen_invoice_info;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.on_bkg_main_forced;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progress = findViewById(R.id.progress);
        serviceIcon = findViewById(R.id.service_icon);
        recyclerView = findViewById(R.id.recycler_view);
        contentView = findViewById(R.id.content);

        // Without a layout manager the RecyclerView lays out no rows; it is built on the SDK's
        // application context rather than on this activity.
        final LinearLayoutManager manager = new LinearLayoutManager(VelrefenSdkConfigManager.INSTANCE.getApplicationContext());
        recyclerView.setLayoutManager(manager);

        // A missing extra yields -1, which is then used as the invoice id as is.
        final long invoiceId = getIntent().getLongExtra(EXTRA_INVOICE_ID, -1);

        // Provisional title built from the id, e.g. 42 becomes "№ 42". Locale.US keeps the digits
        // Latin, and showInfo later replaces the title with the bill number.
        setToolbarTitle(String.format(Locale.US, "№ %d", invoiceId));

        // Reuse the controller retained across recreation, if any
        stateSaver = new StateSaver<>(getSupportFragmentManager());
        if (controller == null) {
            // Reuses a controller stored by a previous instance's onDestroy, so state such as its
            // cached invoice survives recreation; a new controller is built only when none was
            // stored.
            controller = stateSaver.get(TAG);
            if (controller == null) {
                controller = new InvoiceInfoController<>(invoiceId, configurationItemInfoModel, loginModel);
            }
        }
        // Attaching starts the configuration load; the flag tells the controller whether the
        // activity is being restored.
        controller.onTakeView(this, savedInstanceState != null);

        AnalyticsHelper.sendScreenEvent("Счет");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes before the configuration callback creates the adapter, so that
        // callback does the first load; later resumes, such as returning from payment, refresh the
        // invoice.
        if(adapter != null) {
            controller.loadInvoice();
        }
    }

    @Override
    public void showBaseConfigurationItem(ConfigurationItem configurationItem, long invoiceId) {
        adapter = new InvoiceInfoAdapter(getLayoutInflater(), configurationItem);
        adapter.setOnPayClickListener(invoice -> controller.onPayClicked(invoice));
        adapter.setOnAttachmentClickListener(attachment -> {
            controller.sendReceiptViewEventToGa();
            // The analytics event is sent before the viewer opens; the file name looks like
            // "<invoice_details text> 42.pdf".
            PdfViewerActivity.open(this, attachment.getUrl(), String.format(Locale.US, "%s %d.pdf", getString(R.string.invoice_details), invoiceId));
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showPayScreen(Invoice invoice) {
        // The OK result is set before leaving, so whoever started this screen receives OK once it
        // finishes.
        setResult(RESULT_OK);
        Intent intent = new Intent(this, InvoicePaymentActivity.class)
                .putExtra("ARG_USER", invoice);
        startActivity(intent);
    }

    @Override
    public void showInfo(Invoice invoice) {
        if(getIntent().getBooleanExtra("MainActivity.OPEN_FROM_PUSH_EXTRA", false)) {
            AnalyticsHelper.sendEvent("Меню 'Финансы'-'Услуги'",
                    "fin_additional: Открыт счет из пуша",
                    invoice.getTitle());
        }

        setToolbarTitle(String.format(Locale.US, "№ %s", invoice.getBillNumber()));

        // Row order is the invoice card, then a header and one row per service when any exist,
        // then the buttons: two services give 5 rows, none give 2.
        List<Object> items = new ArrayList<>();
        items.add(invoice);
        if(invoice.getBillServices() != null && invoice.getBillServices().size() > 0) {
            items.add(new InvoiceDetailsHeader());
            items.addAll(invoice.getBillServices());
        }
        items.add(new InvoiceButtons(invoice));

        // A service basis takes precedence over a ticket basis's service, and -1 marks that
        // neither supplied a color.
        String iconUrlBase = "";
        int color = -1;
        if (invoice.getPaymentServiceBasis() != null) {
            iconUrlBase = invoice.getPaymentServiceBasis().getIconUrlBase();
            color = invoice.getPaymentServiceBasis().getColor();
        } else if (invoice.getPaymentTicketBasis() != null && invoice.getPaymentTicketBasis().getService() != null) {
            iconUrlBase = invoice.getPaymentTicketBasis().getService().getIconUrlBase();
            color = invoice.getPaymentTicketBasis().getService().getColor();
        }

        // The background is tinted only when a color was found; SRC_ATOP paints it over the
        // drawable's own pixels.
        if (color != -1) {
            findViewById(R.id.background).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        // Runs even when no basis supplied an icon base, with a default service drawable passed
        // alongside it.
        ImagesHelper.showServiceIcon("velrefen",
                serviceIcon,
                iconUrlBase,
                R.color.on_bkg_main_forced,
                R.drawable.ic_default_service,
                true);

        // Needs the adapter already built, which the controller ensures by loading the
        // configuration item before the invoice.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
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
    public void hideContent() {
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the controller to the next instance, and clearing the field drops this destroyed
        // activity's reference to it.
        stateSaver.put(TAG, controller);
        controller = null;
    }
}
