/*
 * Shows an editable payment receipt form with payer and recipient details, prefilled from QR data,
 * and sends it on to a payment widget. onCreate binds the views and listeners, then asynchronously
 * requests an object using the router API key; only a non-null result builds the controller and
 * calls onTakeView. After that the controller calls back showQrReceipt, showConfigurationItem and
 * showPayScreen. On submit, updateErrorFields must pass, then getQrReceipt writes the form into
 * the controller's QrData and loadPaymoKey passes it on. A successful return from the widget sets
 * RESULT_PAID and closes the screen.
 */
package ru.velrefen.app.screens.qr.new_receipt;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.ConfigurationItemsUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.PropertiesUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity;
import ru.velrefen.app.screens.payment_widget.qr.PaymentQrWidgetActivity;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.domain.model.PaymentInfo;
import ru.velrefen.domain.models_old.ConfigurationItem;
import ru.velrefen.domain.models_old.QrData;
import ru.velrefen.domain.repository.paymo.PaymoRepository;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;
import ru.velrefen.domain.usecase.paymo.GetUnauthorizedPaymoWidgetUrlUseCase;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.InputsHelper;
import ru.velrefen.helpers.StringsHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

/**
 * Implements the view side of the controller contract, so the controller can push QR data, saved
 * addresses and the pay screen into this form.
 */
public class QrNewReceiptActivity extends Hilt_QrNewReceiptActivity implements QrNewReceiptViewOperations {

    @Inject
    LoginModelOperations loginModel;
    @Inject
    ConfigurationItemsUseCaseAdapter configurationItemsUseCaseAdapter;
    @Inject
    ConfigurationManager configManager;
    @Inject
    PropertiesUseCaseAdapter propertiesUseCaseAdapter;
    @Inject
    UserUseCaseAdapter userUseCaseAdapter;
    @Inject
    GetUnauthorizedPaymoWidgetUrlUseCase getUnauthorizedPaymoWidgetUrlUseCase;
    @Inject
    PaymoRepository paymoRepository;

    /**
     * String extra read in onCreate and passed as the first constructor argument of the
     * controller.
     */
    public static final String EXTRA_RESULT = "QrNewReceiptActivity.EXTRA_RESULT";
    /**
     * Parcelable QrData extra passed as the second constructor argument of the controller.
     */
    public static final String EXTRA_REPEATED_PAYMENT = "QrNewReceiptActivity.EXTRA_REPEATED_PAYMENT";
    /**
     * Request code given to the widget in showPayScreen and matched in onActivityResult, so the
     * widget's result is recognised.
     */
    public static final int PAYMO_WIDGET_REQUEST = 2298;
    /**
     * Result code reported to the caller when the widget reports a successful payment.
     */
    public static final int RESULT_PAID = 15458;

    private TextInputLayout mReceiptSum;
    private TextInputLayout mReceiptPayerSurname;
    private TextInputLayout mReceiptPayerName;
    private TextInputLayout mReceiptPayerPatronymic;
    private TextInputLayout mReceiptPayerLs;
    private TextInputLayout mReceiptPayPeriod;
    private TextInputLayout mReceiptService;
    private TextInputLayout mReceiptPayerAddress;
    private TextInputLayout mReceiptRecipient;
    private TextInputLayout mReceiptRecipientInn;
    private TextInputLayout mReceiptRecipientRs;
    private TextInputLayout mReceiptRecipientBankName;
    private TextInputLayout mReceiptRecipientBankBic;
    private TextInputLayout mReceiptRecipientBankKs;
    private Button mSubmitButton;

    private ViewGroup mUserAddressesAnchor;
    private View mUserAddressesHint;
    private View mStatusParent;
    private ImageView mStatusIcon;
    private TextView mStatusText;

    /**
     * Stays null until the async call in onCreate returns a non-null value, and stays null for
     * good if it returns null. While it is null, submit does nothing and a picked period is not
     * stored.
     */
    private QrNewReceiptControllerOperations<QrNewReceiptViewOperations> controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.qr_receipt_title));

        mStatusParent = findViewById(R.id.status_parent);
        mStatusIcon = findViewById(R.id.status_icon);
        mStatusText = findViewById(R.id.status);
        mUserAddressesHint = findViewById(R.id.user_addresses_hint);
        mUserAddressesHint = findViewById(R.id.user_addresses_hint);
        mUserAddressesAnchor = findViewById(R.id.user_addresses_anchor);
        mReceiptSum = findViewById(R.id.qr_receipt_sum);
        mReceiptPayerSurname = findViewById(R.id.qr_receipt_surname);
        mReceiptPayerName = findViewById(R.id.qr_receipt_name);
        mReceiptPayerPatronymic = findViewById(R.id.qr_receipt_patronymic);
        mReceiptPayerLs = findViewById(R.id.qr_receipt_ls);
        mReceiptPayPeriod = findViewById(R.id.qr_receipt_period);
        mReceiptPayerAddress = findViewById(R.id.qr_receipt_address);
        mReceiptService = findViewById(R.id.qr_receipt_service);
        View hcuLayout = findViewById(R.id.hint_hcu);
        View repairLayout = findViewById(R.id.hint_repair);
        View electricityLayout = findViewById(R.id.hint_electricity);
        View waterLayout = findViewById(R.id.hint_water);
        mReceiptRecipient = findViewById(R.id.qr_receipt_recipient);
        mReceiptRecipientInn = findViewById(R.id.qr_receipt_inn);
        mReceiptRecipientRs = findViewById(R.id.qr_receipt_rs);
        mReceiptRecipientBankName = findViewById(R.id.qr_receipt_bank);
        mReceiptRecipientBankKs = findViewById(R.id.qr_receipt_bank_ks);
        mReceiptRecipientBankBic = findViewById(R.id.qr_receipt_bank_bik);
        mSubmitButton = findViewById(R.id.pay_button);
        // Validates the whole form first and submits only when no field has an error.
        mSubmitButton.setOnClickListener(v -> {
            if (!updateErrorFields()) {
                loadPaymoKey();
            }
        });

        // One Calendar and one formatter are shared by every picker callback. The formatter's
        // "MMyy" pattern yields four digits: two for the month, then two for the year.
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("MMyy");
        Objects.requireNonNull(mReceiptPayPeriod.getEditText()).setOnClickListener(v -> DatesHelper.showDatePicker(this, (datePicker, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            Date selectedDate = calendar.getTime();
            // The field shows a localized month-and-year text, while QrData gets the compact MMyy
            // form. The field text itself is only checked for being non-empty.
            mReceiptPayPeriod.getEditText().setText(DatesHelper.getFormattedMonthWithYear(QrNewReceiptActivity.this, selectedDate));
            if (controller != null) {
                // The period is stored only here; getQrReceipt does not copy it from the field, so
                // the QrData keeps whatever period it already had unless one is picked.
                controller.getQrData().setPaymPeriod(sdf.format(selectedDate));
            }
        }));

        // Each hint tile overwrites the service field with a fixed string. The text watcher then
        // revalidates the form.
        hcuLayout.setOnClickListener(v -> {
            Objects.requireNonNull(mReceiptService.getEditText()).setText(R.string.payment_type_utilities);
        });

        repairLayout.setOnClickListener(v -> {
            Objects.requireNonNull(mReceiptService.getEditText()).setText(R.string.payment_type_repair);
        });

        electricityLayout.setOnClickListener(v -> {
            Objects.requireNonNull(mReceiptService.getEditText()).setText(R.string.qr_receipt_service_hint_electricity);
        });

        waterLayout.setOnClickListener(v -> {
            Objects.requireNonNull(mReceiptService.getEditText()).setText(R.string.qr_receipt_service_hint_water);
        });

        // One watcher is shared by every watched field, so any edit revalidates the whole form and
        // enables or disables the pay button. The bank name field is neither watched nor
        // validated.
        final SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                boolean error = updateErrorFields();
                mSubmitButton.setEnabled(!error);
            }
        };

        Objects.requireNonNull(mReceiptSum.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptPayerName.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptPayerSurname.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptPayerPatronymic.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptPayerLs.getEditText()).addTextChangedListener(simpleTextWatcher);
        mReceiptPayPeriod.getEditText().addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptPayerAddress.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptService.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptRecipient.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptRecipientInn.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptRecipientRs.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptRecipientBankKs.getEditText()).addTextChangedListener(simpleTextWatcher);
        Objects.requireNonNull(mReceiptRecipientBankBic.getEditText()).addTextChangedListener(simpleTextWatcher);

        // When the sum field gains focus, its text is replaced with the stripped getRawSum form,
        // dropping formatting such as that from showQrReceipt, and a decimal input filter is
        // installed. When it loses focus, the filter is removed, so text set later in code is not
        // subject to it, and onFocusChange revalidates.
        mReceiptSum.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
            onFocusChange(view, hasFocus);
            if (hasFocus) {
                // The raw text is set before the filter is installed, so the filter does not apply
                // to this text.
                mReceiptSum.getEditText().setText(getRawSum());
                mReceiptSum.getEditText().setFilters(new InputFilter[]{
                        new InputsHelper.DecimalDigitsInputFilter(6, 2)
                });
            } else {
                mReceiptSum.getEditText().setFilters(new InputFilter[0]);
            }
        });
        mReceiptPayerName.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptPayerSurname.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptPayerPatronymic.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptPayerLs.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptPayPeriod.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptPayerAddress.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptService.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptRecipient.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptRecipientInn.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptRecipientRs.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptRecipientBankKs.getEditText().setOnFocusChangeListener(this::onFocusChange);
        mReceiptRecipientBankBic.getEditText().setOnFocusChangeListener(this::onFocusChange);

        // The status row and the address list stay hidden until the controller calls
        // showRecognitionStatus or showConfigurationItem.
        mStatusParent.setVisibility(View.GONE);
        mUserAddressesHint.setVisibility(View.GONE);
        mUserAddressesAnchor.setVisibility(View.GONE);

        // The controller is built only when the callback receives a non-null object. Passing
        // savedInstanceState != null tells the controller whether the screen is being restored.
        if (controller == null) {
            getUnauthorizedPaymoWidgetUrlUseCase.invokeAsync(
                    this,
                    configManager.getApplicationSettings().getRouterSettings().getApiKey(),
                    paymoOld -> {
                        if (paymoOld != null) {
                            controller = new QrNewReceiptController<>(
                                    getIntent().getStringExtra(EXTRA_RESULT),
                                    (QrData) getIntent().getParcelableExtra(EXTRA_REPEATED_PAYMENT),
                                    userUseCaseAdapter,
                                    configurationItemsUseCaseAdapter,
                                    loginModel,
                                    configManager,
                                    propertiesUseCaseAdapter,
                                    paymoOld
                            );
                            controller.onTakeView(this, savedInstanceState != null);
                        }
                        return null;
                    }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1213 is the result code of a completed payment in the payment widget
        if (requestCode == PAYMO_WIDGET_REQUEST && resultCode == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED) {
            setResult(RESULT_PAID);
            finish();
        } else {
            // Any other request or result code goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_new_receipt;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * Reached from showQrReceipt, and dereferences controller without a check. full is true when
     * every validated field passed: it picks the check icon with the basic colour and the full
     * text; otherwise the alert icon, colour and partial text. Nothing is shown unless the
     * controller allows it.
     */
    private void showRecognitionStatus(boolean full) {
        if (controller.showRecognitionStatus()) {
            mStatusParent.setVisibility(View.VISIBLE);
            mStatusIcon.setImageResource(full ? R.drawable.ic_check : R.drawable.ic_alert);
            // The colour is resolved through the SDK's application context, and SRC_ATOP tints the
            // icon with it.
            mStatusIcon.setColorFilter(ContextCompat.getColor(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(),
                    full ? R.color.on_bkg_main_basic : R.color.alert_main),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            mStatusText.setText(full ? R.string.qr_receipt_recognised_full : R.string.qr_receipt_recognised_partial);
        }
    }

    @Override
    public void showQrReceipt(QrData qrData) {
        if (qrData.getSum() != null) {
            // The sum is shown with the "#0.00" pattern; on focus, getRawSum strips it back to
            // digits and a dot.
            Objects.requireNonNull(mReceiptSum.getEditText()).setText(StringsHelper.getFormattedPrice(qrData.getSum().longValue(), "#0.00", true));
        }
        if (!TextUtils.isEmpty(qrData.getFirstName())) {
            Objects.requireNonNull(mReceiptPayerName.getEditText()).setText(qrData.getFirstName());
        }
        if (!TextUtils.isEmpty(qrData.getLastName())) {
            Objects.requireNonNull(mReceiptPayerSurname.getEditText()).setText(qrData.getLastName());
        }
        if (!TextUtils.isEmpty(qrData.getMiddleName())) {
            Objects.requireNonNull(mReceiptPayerPatronymic.getEditText()).setText(qrData.getMiddleName());
        }
        if (!TextUtils.isEmpty(qrData.getPersAcc())) {
            Objects.requireNonNull(mReceiptPayerLs.getEditText()).setText(qrData.getPersAcc());
        }
        if (!TextUtils.isEmpty(qrData.getPaymPeriod())) {
            // The displayed text comes from the parsed date getPaymPeriodDate, not from the raw
            // period string.
            Objects.requireNonNull(mReceiptPayPeriod.getEditText()).setText(DatesHelper.getFormattedMonthWithYear(this, qrData.getPaymPeriodDate()));
        }
        if (!TextUtils.isEmpty(qrData.getPayerAddress())) {
            Objects.requireNonNull(mReceiptPayerAddress.getEditText()).setText(qrData.getPayerAddress());
        }
        if (!TextUtils.isEmpty(qrData.getPurpose())) {
            Objects.requireNonNull(mReceiptService.getEditText()).setText(qrData.getPurpose());
        }
        if (!TextUtils.isEmpty(qrData.getRecipientName())) {
            Objects.requireNonNull(mReceiptRecipient.getEditText()).setText(qrData.getRecipientName());
        }
        if (!TextUtils.isEmpty(qrData.getPayeeINN())) {
            Objects.requireNonNull(mReceiptRecipientInn.getEditText()).setText(qrData.getPayeeINN());
        }
        if (!TextUtils.isEmpty(qrData.getPersonalAcc())) {
            Objects.requireNonNull(mReceiptRecipientRs.getEditText()).setText(qrData.getPersonalAcc());
        }
        if (!TextUtils.isEmpty(qrData.getBankName())) {
            // Bank name is filled but never validated, so an empty value does not block payment.
            Objects.requireNonNull(mReceiptRecipientBankName.getEditText()).setText(qrData.getBankName());
        }
        if (!TextUtils.isEmpty(qrData.getCorrespAcc())) {
            Objects.requireNonNull(mReceiptRecipientBankKs.getEditText()).setText(qrData.getCorrespAcc());
        }
        if (!TextUtils.isEmpty(qrData.getBic())) {
            Objects.requireNonNull(mReceiptRecipientBankBic.getEditText()).setText(qrData.getBic());
        }

        boolean noError = !updateErrorFields();
        mSubmitButton.setEnabled(noError);

        // The status reads "full" only if every validated field passed after filling.
        showRecognitionStatus(noError);
    }

    @Override
    public void showPayScreen(QrData data, String address, PaymentInfo paymentInfo) {
        PaymentQrWidgetActivity.Companion.open(this, data, paymentInfo, address, PAYMO_WIDGET_REQUEST);
    }

    @Override
    public void showConfigurationItem(List<ConfigurationItem> configurationItems) {
        mUserAddressesHint.setVisibility(View.VISIBLE);
        mUserAddressesAnchor.setVisibility(View.VISIBLE);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mUserAddressesAnchor.removeAllViews();
            for (ConfigurationItem item : configurationItems) {
                View view = inflater.inflate(R.layout.item_user_address, null);
                item.getAddress();
                TextView textView = view.findViewById(R.id.address);
                textView.setText(item.getAddress().getLocation());
                view.setOnClickListener(v -> {
                    Objects.requireNonNull(mReceiptPayerAddress.getEditText()).setText(item.getAddress().getLocation());
                    if (item.getPersonalAccount() != null) {
                        Objects.requireNonNull(mReceiptPayerLs.getEditText()).setText(item.getPersonalAccount().getNumber());
                    }
                });
                // Inserting at index 0 puts each row on top, so items A, B, C are shown as C, B,
                // A.
                mUserAddressesAnchor.addView(view, 0);
            }
        }
    }

    /**
     * Does nothing until the controller exists; otherwise collects the form into QrData and hands
     * it to the controller.
     */
    private void loadPaymoKey() {
        if (controller != null) {
            controller.loadPaymoKey(getQrReceipt());
        }
    }

    /**
     * Mutates the controller's own QrData in place and returns that same object. For the purpose,
     * the VAT suffix string is appended after a space unless the text already contains it.
     * Example: field "Water" gives "Water " plus the suffix. Because the field itself is never
     * changed, submitting again re-derives the purpose from it and does not double the suffix.
     */
    private QrData getQrReceipt() {
        final QrData qrData = controller.getQrData();
        qrData.setSum(getSum());
        qrData.setLastName(Objects.requireNonNull(mReceiptPayerSurname.getEditText()).getText().toString());
        qrData.setFirstName(Objects.requireNonNull(mReceiptPayerName.getEditText()).getText().toString());
        qrData.setMiddleName(Objects.requireNonNull(mReceiptPayerPatronymic.getEditText()).getText().toString());
        qrData.setPersAcc(Objects.requireNonNull(mReceiptPayerLs.getEditText()).getText().toString());
        qrData.setPayerAddress(Objects.requireNonNull(mReceiptPayerAddress.getEditText()).getText().toString());
        final String nds = getString(R.string.qr_receipt_service_nds);
        final String purpose = Objects.requireNonNull(mReceiptService.getEditText()).getText().toString();
        qrData.setPurpose(purpose.contains(nds) ? purpose : String.format("%s %s", purpose, nds));
        qrData.setRecipientName(Objects.requireNonNull(mReceiptRecipient.getEditText()).getText().toString());
        qrData.setPayeeINN(Objects.requireNonNull(mReceiptRecipientInn.getEditText()).getText().toString());
        qrData.setPersonalAcc(Objects.requireNonNull(mReceiptRecipientRs.getEditText()).getText().toString());
        qrData.setBankName(Objects.requireNonNull(mReceiptRecipientBankName.getEditText()).getText().toString());
        qrData.setCorrespAcc(Objects.requireNonNull(mReceiptRecipientBankKs.getEditText()).getText().toString());
        qrData.setBic(Objects.requireNonNull(mReceiptRecipientBankBic.getEditText()).getText().toString());
        return qrData;
    }

    /**
     * Converts the field into hundredths, rounded to a long. Example: "1 234,56" becomes "1234.56"
     * and then 123456. Unparseable text such as "" or "1.2.3" gives 0. Math.round absorbs floating
     * error: 0.29 * 100.0 is 28.999999999999996, which rounds to 29.
     */
    private long getSum() {
        final String doubleStr = getRawSum();
        final double doubleValue;
        try {
            doubleValue = Double.parseDouble(doubleStr);
        } catch (NumberFormatException e) {
            return 0;
        }
        return Math.round(doubleValue * 100.0);
    }

    /**
     * The comma is turned into a dot before the filtering, so it survives it. Everything but
     * digits and dots is dropped: "12,5 rub" becomes "12.5" and "-5" becomes "5".
     */
    private String getRawSum() {
        return Objects.requireNonNull(mReceiptSum.getEditText()).getText().toString()
                .replaceAll(",", ".")
                .replaceAll("[^\\d.]", "");
    }

    /**
     * Validates only when a field loses focus; gaining focus changes nothing here.
     */
    private void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            boolean error = updateErrorFields();
            mSubmitButton.setEnabled(!error);
        }
    }

    /**
     * Returns true if any field is invalid. Every field is checked with no early exit, so each
     * field's error is set or cleared on every call. Rules: sum above 0; name and surname
     * required, at least 2 chars; patronymic optional, but at least 2 chars if given; account,
     * period, address, service and recipient must be non-empty; INN exactly 10 chars, settlement
     * and correspondent accounts exactly 20, BIC exactly 9. Lengths count characters, not digits.
     */
    private boolean updateErrorFields() {
        boolean hasError = false;
        final long sum = getSum();
        // getSum never returns a negative value: a minus sign is stripped out and unparseable text
        // yields 0. So a zero sum, including an empty or unparseable field, is an error.
        if (sum <= 0) {
            hasError = true;
            mReceiptSum.setError(getString(R.string.qr_receipt_error_sum));
        } else {
            mReceiptSum.setErrorEnabled(false);
        }
        Editable text = Objects.requireNonNull(mReceiptPayerName.getEditText()).getText();
        if (TextUtils.isEmpty(text)) {
            hasError = true;
            mReceiptPayerName.setError(getString(R.string.required_field_error));
        } else {
            if (text.length() < 2) {
                hasError = true;
                mReceiptPayerName.setError(getString(R.string.field_too_short_error));
            } else {
                mReceiptPayerName.setErrorEnabled(false);
            }
        }
        text = Objects.requireNonNull(mReceiptPayerSurname.getEditText()).getText();
        if (TextUtils.isEmpty(text)) {
            hasError = true;
            mReceiptPayerSurname.setError(getString(R.string.required_field_error));
        } else {
            if (text.length() < 2) {
                hasError = true;
                mReceiptPayerSurname.setError(getString(R.string.field_too_short_error));
            } else {
                mReceiptPayerSurname.setErrorEnabled(false);
            }
        }
        text = Objects.requireNonNull(mReceiptPayerPatronymic.getEditText()).getText();
        if (!TextUtils.isEmpty(text) && text.length() < 2) {
            hasError = true;
            mReceiptPayerPatronymic.setError(getString(R.string.field_too_short_error));
        } else {
            mReceiptPayerPatronymic.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(Objects.requireNonNull(mReceiptPayerLs.getEditText()).getText())) {
            hasError = true;
            mReceiptPayerLs.setError(getString(R.string.required_field_error));
        } else {
            mReceiptPayerLs.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(Objects.requireNonNull(mReceiptPayPeriod.getEditText()).getText())) {
            hasError = true;
            mReceiptPayPeriod.setError(getString(R.string.required_field_error));
        } else {
            mReceiptPayPeriod.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(Objects.requireNonNull(mReceiptPayerAddress.getEditText()).getText())) {
            hasError = true;
            mReceiptPayerAddress.setError(getString(R.string.required_field_error));
        } else {
            mReceiptPayerAddress.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(Objects.requireNonNull(mReceiptService.getEditText()).getText())) {
            hasError = true;
            mReceiptService.setError(getString(R.string.required_field_error));
        } else {
            mReceiptService.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(Objects.requireNonNull(mReceiptRecipient.getEditText()).getText())) {
            hasError = true;
            mReceiptRecipient.setError(getString(R.string.required_field_error));
        } else {
            mReceiptRecipient.setErrorEnabled(false);
        }
        // An exact length check also rejects an empty field (0 is not 10) and rejects a
        // 12-character value.
        if (Objects.requireNonNull(mReceiptRecipientInn.getEditText()).getText().length() != 10) {
            hasError = true;
            mReceiptRecipientInn.setError(getString(R.string.qr_receipt_inn_error));
        } else {
            mReceiptRecipientInn.setErrorEnabled(false);
        }
        // The settlement and correspondent accounts share the same error message.
        if (Objects.requireNonNull(mReceiptRecipientRs.getEditText()).getText().length() != 20) {
            hasError = true;
            mReceiptRecipientRs.setError(getString(R.string.qr_receipt_error_order));
        } else {
            mReceiptRecipientRs.setErrorEnabled(false);
        }
        if (Objects.requireNonNull(mReceiptRecipientBankKs.getEditText()).getText().length() != 20) {
            hasError = true;
            mReceiptRecipientBankKs.setError(getString(R.string.qr_receipt_error_order));
        } else {
            mReceiptRecipientBankKs.setErrorEnabled(false);
        }
        if (Objects.requireNonNull(mReceiptRecipientBankBic.getEditText()).getText().length() != 9) {
            hasError = true;
            mReceiptRecipientBankBic.setError(getString(R.string.qr_receipt_bik_error));
        } else {
            mReceiptRecipientBankBic.setErrorEnabled(false);
        }
        return hasError;
    }
}
