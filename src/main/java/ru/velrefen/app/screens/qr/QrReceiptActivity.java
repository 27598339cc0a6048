/*
 * Shows the details of one QR payment handed over in the launching intent and lets the user start
 * a new payment based on it. onCreate binds every view first, then reads the QrPayment extra and,
 * only when it is present, passes it to showQrReceipt to fill payer, period, sum, status and
 * recipient bank fields. The repeat button wraps the same payment in QrData and opens the
 * new-receipt screen for a result. The base class gets its layout and back-button setting through
 * the two overrides at the end.
 */
package ru.velrefen.app.screens.qr;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppActivity;
import ru.velrefen.app.screens.qr.new_receipt.QrNewReceiptActivity;
import ru.velrefen.domain.models.QrData;
import ru.velrefen.domain.models.QrPayment;
import ru.velrefen.helpers.BuildConfigHelper;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.StringsHelper;

public class QrReceiptActivity extends AppActivity {

    /**
     * Key under which the caller must put the QrPayment parcelable to be shown.
     */
    public static final String EXTRA_PAYMENT = "QrReceiptActivity.EXTRA_PAYMENT";

    private TextView paymentDate;
    private TextView paymentSum;
    private TextView paymentStatus;
    private TextView mReceiptPayerName;
    private TextView mReceiptPayerLs;
    private TextView mReceiptPayPeriod;
    private TextView mReceiptPayerAddress;
    private TextView mReceiptService;
    private TextView mReceiptRecipient;
    private TextView mReceiptRecipientInn;
    private TextView mReceiptRecipientRs;
    private TextView mReceiptRecipientBankName;
    private TextView mReceiptRecipientBankKs;
    private TextView mReceiptRecipientBankBic;
    private TextView paymentDateHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.qr_payment_title));

        Button repeatPayment = findViewById(R.id.repeat_payment);

        // All views are bound here, before showQrReceipt runs, because that method writes into
        // these fields directly.
        paymentDateHeader = findViewById(R.id.payment_data_header);
        paymentSum = findViewById(R.id.payment_price);
        paymentDate = findViewById(R.id.payment_period);
        paymentStatus = findViewById(R.id.payment_status);
        mReceiptPayerName = findViewById(R.id.qr_receipt_name);
        mReceiptPayerLs = findViewById(R.id.qr_receipt_ls);
        mReceiptPayPeriod = findViewById(R.id.qr_receipt_period);
        mReceiptPayerAddress = findViewById(R.id.qr_receipt_address);
        mReceiptService = findViewById(R.id.qr_receipt_service);
        mReceiptRecipient = findViewById(R.id.qr_receipt_recipient);
        mReceiptRecipientInn = findViewById(R.id.qr_receipt_inn);
        mReceiptRecipientRs = findViewById(R.id.qr_receipt_rs);
        mReceiptRecipientBankName = findViewById(R.id.qr_receipt_bank);
        mReceiptRecipientBankKs = findViewById(R.id.qr_receipt_bank_ks);
        mReceiptRecipientBankBic = findViewById(R.id.qr_receipt_bank_bik);

        // If the extra is absent, nothing is filled and the views keep their layout defaults.
        QrPayment payment = getIntent().getParcelableExtra(EXTRA_PAYMENT);
        if (payment != null) {
            showQrReceipt(payment);
        }

        // The lambda captures the payment read above, so a repeat always starts from the payment
        // this screen was opened with.
        repeatPayment.setOnClickListener(v -> {
            Intent intent = new Intent(QrReceiptActivity.this, QrNewReceiptActivity.class);
            // The key is a literal string here, so the new-receipt screen only sees the data if it
            // reads this exact key.
            intent.putExtra("QrNewReceiptActivity.EXTRA_REPEATED_PAYMENT", new QrData(payment));
            startActivityForResult(intent, 1220);
        });
    }

    /**
     * Depends on the fields bound in onCreate; calling it before binding would dereference null
     * views.
     */
    public void showQrReceipt(QrPayment payment) {
        // The header and the period row both show the payment period, formatted as month with
        // year.
        paymentDateHeader.setText(DatesHelper.getFormattedMonthWithYear(this, payment.getClientData().getPaymentPeriod()));
        paymentDate.setText(payment.getFormattedCreationDate());

        // The pattern "#0.00" always gives at least one integer digit and exactly two decimals, so
        // 5 becomes 5.00 and 1234.5 becomes 1234.50.
        paymentSum.setText(StringsHelper.getFormattedPrice(payment.getPaymentSum(), "#0.00", true));
        paymentStatus.setText(payment.getStatusStr());
        // The status text and its colour both come from the payment, so they always agree.
        paymentStatus.setTextColor(payment.getStatusColor());
        mReceiptPayerName.setText(payment.getClientData().getFullName());
        mReceiptPayerLs.setText(payment.getClientData().getPersonalAccount());
        mReceiptPayPeriod.setText(DatesHelper.getFormattedMonthWithYear(this, payment.getClientData().getPaymentPeriod()));
        String address = payment.getClientData().getAddress();
        // Build flavours are checked in order and the first match picks the address formatter; any
        // other build shows the raw address.
        if (BuildConfigHelper.INSTANCE.isLas()) {
            mReceiptPayerAddress.setText(StringsHelper.getLasAddress(address));
        } else if (BuildConfigHelper.INSTANCE.isMeta()) {
            mReceiptPayerAddress.setText(StringsHelper.getMetaAddress(address));
        } else if (BuildConfigHelper.INSTANCE.isSajva()) {
            mReceiptPayerAddress.setText(StringsHelper.getSajvaAddress(address));
        } else {
            mReceiptPayerAddress.setText(address);
        }
        mReceiptService.setText(payment.getClientData().getDestination());

        // The recipient block is filled entirely from the payment's company data.
        mReceiptRecipient.setText(payment.getCompanyData().getRecipient());
        mReceiptRecipientInn.setText(payment.getCompanyData().getItn());
        mReceiptRecipientRs.setText(payment.getCompanyData().getCheckingAccount());
        mReceiptRecipientBankName.setText(payment.getCompanyData().getBankName());
        mReceiptRecipientBankKs.setText(payment.getCompanyData().getCorrespondentAccount());
        mReceiptRecipientBankBic.setText(payment.getCompanyData().getBic());
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout resource for this screen to the base activity.
        return R.layout.activity_qr_receipt;
    }

    @Override
    public boolean showBackButton() {
        // Returning true asks the base activity to show a back button.
        return true;
    }
}
