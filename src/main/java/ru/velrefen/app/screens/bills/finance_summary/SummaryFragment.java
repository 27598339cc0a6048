/*
 * Shows the finance summary tab: a list of addresses with debts and payment actions. It is driven
 * by a SummaryController that outlives the view because it is parked in a StateSaver on the
 * activity's fragment manager. onCreateViewCustom wires the controller, the list adapter, the
 * sliding bottom panel and the verification widget. The controller then calls back through the
 * SummaryViewOperations methods to show addresses, empty or verification states, receipts and
 * payment details. Bottom sheets for the month picker, delivery settings, email settings and
 * payment are swapped into one sliding panel container and expanded. Their listener callbacks hide
 * or collapse the panel and ask the controller to reload, and activity results and successful
 * payments go through refreshData.
 */
package ru.velrefen.app.screens.bills.finance_summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.PlaceholderFragment;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens._base.ui.viewholder.VerificationWidgetViewHolder;
import ru.velrefen.app.screens.bills.BillsTabFragment;
import ru.velrefen.app.screens.bills.finance_summary.adapter.SummaryAdapter;
import ru.velrefen.app.screens.bills.finance_summary.adapter.SummaryAddressViewHolder;
import ru.velrefen.app.screens.bills.finance_summary.adapter.SummaryDebtViewHolder;
import ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings.DeliverySettingsBottomFragment;
import ru.velrefen.app.screens.bills.receipts.payment.RepairPaymentsActivity;
import ru.velrefen.app.screens.bottom_month_picker.MonthPickerBottomFragment;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.app.screens.payment.AdditionalServicesDialog;
import ru.velrefen.app.screens.payment.bottom.PaymentBottomFragment;
import ru.velrefen.app.screens.payment.utilities.UtilitiesPaymentsActivity;
import ru.velrefen.app.screens.qr.scanner.QrScannerActivity;
import ru.velrefen.app.screens.summary.SummarySettingsEmailFragment;
import ru.velrefen.app.screens.verification.AuthUserVerificationActivity;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;
import ru.velrefen.app.widgets.EmptyScreenWidget;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AccountPaymentStatus;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.HashAttachment;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.PersonalAccount;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.InputsHelper;
import ru.velrefen.helpers.ScreensHelper;
import ru.velrefen.helpers.analytics.AppEvent;
import ru.velrefen.modern.data.model.PaymentTerminalCommission;

@AndroidEntryPoint
public class SummaryFragment extends Hilt_SummaryFragment implements
        SummaryViewOperations,
        BillsTabFragment.ScreenWithNavigationBundle,
        PaymentBottomFragment.PaymentStateListener,
        SummarySettingsEmailFragment.OnUpdateDataScreen,
        SummaryAddressViewHolder.OnSummaryAddressClickListener,
        MonthPickerBottomFragment.OnMonthClickListener,
        DeliverySettingsBottomFragment.OnSaveSettingListener {

    /**
     * Key under which onDetach parks the controller in the StateSaver; the next initController
     * looks it up again under the same key.
     */
    public static final String CONTROLLER_KEY = "SummaryFragment.CONTROLLER_KEY";
    /**
     * Argument key for the navigation bundle, which initController hands to the controller once
     * and then clears.
     */
    public static final String NAVIGATION_BUNDLE_ARG = "SummaryFragment.NAVIGATION_BUNDLE_ARG";
    /**
     * Used both as a fragment argument key and as an Intent extra for the repair payments screen.
     */
    public static final String IS_DEBTOR_ARG = "IsDebtor";

    /**
     * Shared by the QR scan and the manual verification screens, so a RESULT_OK from either one
     * triggers a refresh.
     */
    private static final int REQUEST_CODE_QR_SCANNER = 1222;
    /**
     * Compared in onPaymentResult against the code reported by the payment sheet; success and
     * cancel both hide the panel, and only success refreshes.
     */
    private static final int PAYMENTS_PAYMENT_SUCCESS = 1213;
    private static final int PAYMENTS_PAYMENT_CANCEL = 1215;

    /**
     * Request code for the payment history screens; any result for it refreshes, whatever the
     * result code.
     */
    private final int NEED_UPDATE_DATA_REQUEST = 12244;

    private EmptyScreenWidget emptyScreen;
    private Button verifyButton;
    private VerificationWidgetViewHolder verificationWidgetViewHolder;

    private StateSaver<SummaryController<SummaryViewOperations>> stateSaver;
    private SummaryController<SummaryViewOperations> controller;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SummaryAdapter adapter;
    private ActiveSlidingUpPanel slidingLayout;
    private View layoutDebt;

    /**
     * Service type of the last payment sheet opened with non-null info; onPaymentResult reads it
     * to decide whether to load fast request services, and it keeps its old value when paymentInfo
     * is null.
     */
    private PaymentInfo.Type lastSelectedType;

    /**
     * The Handler and Runnable are fields so that onDetach can remove the same pending delayed
     * refresh it posted.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    private final Runnable delayedRefresh = this::refreshData;

    /**
     * Filled by the members injector; these four models are only passed on when a new
     * SummaryController has to be built.
     */
    @Inject
    ServiceModelOperations serviceModel;
    @Inject
    UserModelOperations userModel;
    @Inject
    ConfigurationItemInfoModelOperations configurationItemInfoModel;
    @Inject
    LoginModelOperations loginModel;

    private View progress;

    /**
     * Writes the debtor flag and navigation bundle into the existing arguments, or into a new
     * Bundle when there are none, so other arguments survive. configurationItem is not stored.
     * initController and initRecyclerView read these values later.
     */
    @Override
    public void setInfo(Bundle navBundle, boolean isDebtor, ConfigurationItem configurationItem) {
        Bundle arg = getArguments();
        if (arg == null){
            arg = new Bundle();
        }
        arg.putBoolean(IS_DEBTOR_ARG, isDebtor);
        arg.putBundle(NAVIGATION_BUNDLE_ARG, navBundle);

        setArguments(arg);
    }


    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View interceptedView) {
        layoutDebt = interceptedView.findViewById(R.id.ldedt);
        progress = interceptedView.findViewById(R.id.progress);
        initController(savedInstanceState);
        initRecyclerView(interceptedView);
        slidingLayout = interceptedView.findViewById(R.id.summary_sliding_layout);
        // The panel starts hidden, and every later panel state change hides the soft keyboard.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingLayout.setChangeStateListener(state -> InputsHelper.hideKeyboard(requireActivity()));
        verifyButton = interceptedView.findViewById(R.id.verify);
        emptyScreen = interceptedView.findViewById(R.id.empty_screen);
        emptyScreen.setVisibility(View.GONE);
        verificationWidgetViewHolder = new VerificationWidgetViewHolder(interceptedView.findViewById(R.id.verification_screen));
        verificationWidgetViewHolder.hide();
        verificationWidgetViewHolder.bind(new VerificationWidgetViewHolder.VerificationWidgetListener() {
            @Override
            public void onScanClicked() {
                startActivityForResult(new Intent(getActivity(), QrScannerActivity.class).putExtra("QrScannerActivity.EXTRA_SOURCE", QrScannerActivity.SOURCE_AUTO_VERIFICATION), REQUEST_CODE_QR_SCANNER);
            }

            @Override
            public void onManualClicked() {
                startActivityForResult(new Intent(getActivity(), AuthUserVerificationActivity.class), REQUEST_CODE_QR_SCANNER);
            }
        });
    }

    /**
     * Resolves the controller in order: the current field, then one saved in the StateSaver, then
     * a new one. shouldRestore stays true except for a new controller on a fresh start. Example:
     * first open with a null savedInstanceState gives a new controller and false; detach and
     * reattach gives the saved controller and true.
     */
    private void initController(Bundle savedInstanceState) {
        stateSaver = new StateSaver<>(requireActivity().getSupportFragmentManager());
        boolean shouldRestore = true;
        if (null == controller) {
            controller = stateSaver.get(CONTROLLER_KEY);
            if (null == controller) {
                controller = new SummaryController<>(serviceModel, userModel, configurationItemInfoModel, loginModel);
                shouldRestore = savedInstanceState != null;
            }
        }
        if (getArguments() != null) {
            controller.setNavigationBundle(getArguments().getBundle(NAVIGATION_BUNDLE_ARG));
            // Clearing the bundle after handing it over keeps a later view re-creation from
            // replaying the same navigation.
            getArguments().putBundle(NAVIGATION_BUNDLE_ARG, null);
        }
        // onTakeView gets this fragment as the view, and the view is released again in onDetach
        // through onLossView.
        controller.onTakeView(this, shouldRestore);
    }

    private void initRecyclerView(View interceptedView) {
        // Defaults to false without arguments; kept final because the repair screen lambda below
        // captures it.
        final boolean finalIsDebtor = getArguments() != null ? getArguments().getBoolean(IS_DEBTOR_ARG) : false;

        swipeRefreshLayout = interceptedView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        recyclerView = interceptedView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.Companion.getContext()));
        // The bulk pay handler is passed in two constructor positions, and this fragment serves as
        // the address click listener.
        adapter = new SummaryAdapter(requireActivity().getLayoutInflater(), finalIsDebtor, this::onBulkPayClickListener, new SummaryDebtViewHolder.OnActionListener() {
            @Override
            public void onReceiptClickListener(ConfigurationItem configurationItem, PaymentInfo.Type paymentInfo) {
                controller.showConfigurationItemReceipts(configurationItem, paymentInfo);
            }

            @Override
            public void onAutoPaymentInfoClickListener(final ConfigurationItem configurationItem, final PaymentInfo.Type type) {
                // The payment system arrives through a controller callback, and the history screen
                // opens only then; only the repair screen also receives the debtor flag, and other
                // types open nothing.
                controller.getPaymentSystem(type, configurationItem.getId(), paymentSystem -> {
                    switch (type){
                        case REPAIR:
                            startActivityForResult(new Intent(getContext(), RepairPaymentsActivity.class)
                                    .putExtra("ReceiptsActivity.ARG_CONFIGURATION_ITEM", configurationItem)
                                    .putExtra(IS_DEBTOR_ARG, finalIsDebtor)
                                    .putExtra("PaymentSystem", paymentSystem), NEED_UPDATE_DATA_REQUEST);
                            break;
                        case UTILITIES:
                            startActivityForResult(new Intent(getContext(), UtilitiesPaymentsActivity.class)
                                    .putExtra("ReceiptsActivity.ARG_CONFIGURATION_ITEM", configurationItem)
                                    .putExtra("PaymentSystem", paymentSystem), NEED_UPDATE_DATA_REQUEST);
                            break;
                    }
                });
            }

            @Override
            public void onPayClickListener(ConfigurationItem configurationItem, PaymentInfo.Type type) {
                // Only repair and utilities log an analytics event; every type still reaches
                // onSinglePay.
                switch (type) {
                    case REPAIR:
                        AnalyticsHelper.trackEvent(new AppEvent.PaymentsPayKapremont());
                        break;
                    case UTILITIES:
                        AnalyticsHelper.trackEvent(new AppEvent.PaymentsPayJku());
                        break;
                }
                controller.onSinglePay(configurationItem, type);
            }
        }, this, this::onBulkPayClickListener);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_summary_info;
    }

    @Override
    public String getTitle() {
        return getString(R.string.bills_screen_tab_title_summary);
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    /**
     * Drops any pending delayed refresh, since refreshData would otherwise run after the
     * controller field is set to null. It then releases the view and parks the controller in the
     * StateSaver. Nulling the field makes the next initController fetch it from there.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        refreshHandler.removeCallbacks(delayedRefresh);
        if(controller != null) {
            controller.onLossView();
            stateSaver.put(CONTROLLER_KEY, controller);
            controller = null;
        }
    }

    /**
     * NEED_UPDATE_DATA_REQUEST refreshes even on cancel, verification refreshes only on RESULT_OK,
     * and every other request goes to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (NEED_UPDATE_DATA_REQUEST == requestCode){
            refreshData();
        } else if (REQUEST_CODE_QR_SCANNER == requestCode && Activity.RESULT_OK == resultCode){
            refreshData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Switches to the list state: stops the swipe spinner, hides the empty and verification views,
     * then replaces every item and redraws the whole list.
     */
    @Override
    public void showAddresses(List<Object> addresses) {
        swipeRefreshLayout.setRefreshing(false);
        emptyScreen.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        verificationWidgetViewHolder.hide();
        verifyButton.setVisibility(View.GONE);
        adapter.setItems(addresses);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the receipt tab through the main activity with the item and the type name;
     * requireNonNull throws when the fragment is not in a MainActivity.
     */
    @Override
    public void openReceiptsListScreen(ConfigurationItem params, PaymentInfo.Type type) {
        Bundle data = new Bundle();
        data.putParcelable("ReceiptsActivity.ARG_CONFIGURATION_ITEM", params);
        data.putString("paymentType", type.name());
        Objects.requireNonNull(getMainActivity())
                .showScreen(PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_RECEIPT_TAB,
                        data);
    }

    @Override
    public void setIntegrationSettings(boolean isAccountSystemIntegrationEnable, boolean isNonDefaultConfigurationForReceipts) {
        adapter.setAccountSystemIntegrationEnable(isAccountSystemIntegrationEnable);
        adapter.setNonDefaultConfigurationForReceipts(isNonDefaultConfigurationForReceipts);
    }

    /**
     * The month picker's minimum is the current moment minus two years. commitNow installs the
     * sheet synchronously, before the panel's drag and scroll views are looked up and the panel is
     * expanded.
     */
    @Override
    public void showDatePicker() {
        MonthPickerBottomFragment sheet = new MonthPickerBottomFragment();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -2);
        sheet.setMinDate(calendar.getTime());
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.summary_sliding_parent, sheet);
        transaction.commitNow();
        slidingLayout.setEnabled(true);
        slidingLayout.setDragView(requireView().findViewById(R.id.drag_panel));
        slidingLayout.setScrollableView(requireView().findViewById(R.id.scroll));
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Follows the same pattern as the month picker; replace keeps a single sheet in the shared
     * container.
     */
    @Override
    public void showDeliverySettings(ConfigurationItem account) {
        DeliverySettingsBottomFragment sheet = new DeliverySettingsBottomFragment();
        sheet.setPersonalAccount(account);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.summary_sliding_parent, sheet);
        transaction.commitNow();
        slidingLayout.setEnabled(true);
        slidingLayout.setDragView(requireView().findViewById(R.id.drag_panel));
        slidingLayout.setScrollableView(requireView().findViewById(R.id.scroll));
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Opens the PDF only when the receipt has a file, and logs the receipt month as the analytics
     * label.
     */
    @Override
    public void showReceipt(PersonalAccountReceipt receipt) {
        if (receipt != null && receipt.getReceiptFile() != null) {
            AnalyticsHelper.sendEvent("Меню 'Финансы'-'Адреса'", "fin_addresses: Открыта квитанция", DatesHelper.getFormattedMonthWithYear(requireActivity(), receipt.getReceiptDate()));
            HashAttachment attachmentHash = receipt.getReceiptFile();
            if (null != attachmentHash) {
                AisReceiptPdfViewerActivity.open(getActivity(), attachmentHash.getAbsoluteUrl(), attachmentHash.getName());
            }
        }
    }

    @Override
    public void showAdditionalServices(List<Service> services) {
        AdditionalServicesDialog.open(getChildFragmentManager(), services);
    }

    /**
     * With showQrScannerScreen true, the scan and manual verification widget is shown. Otherwise
     * the empty screen appears with a button that opens the verification service info. The empty
     * screen texts are set either way but are visible only in the second case.
     */
    @Override
    public void showVerificationScreen(boolean showQrScannerScreen) {
        emptyScreen.setIcon(R.drawable.ic_no_verification);
        emptyScreen.setTitle(getString(R.string.verification_required_empty_message));
        emptyScreen.setSubtitle(getString(R.string.verification_required_extra_message));
        recyclerView.setVisibility(View.GONE);
        if (showQrScannerScreen) {
            emptyScreen.setVisibility(View.GONE);
            verifyButton.setVisibility(View.GONE);
            verificationWidgetViewHolder.show();
        } else {
            verificationWidgetViewHolder.hide();
            emptyScreen.setVisibility(View.VISIBLE);
            verifyButton.setVisibility(View.VISIBLE);
            verifyButton.setOnClickListener(v -> ScreensHelper.openSystemServiceInfoScreen(
                    getString(R.string.verification_service),
                    getMainActivity(),
                    "SOURCE_OTHERS"));
        }
    }

    /**
     * Shows the no-accounts state and hides the list, the verification widget and the verify
     * button.
     */
    @Override
    public void showEmptyScreen() {
        emptyScreen.setIcon(R.drawable.ic_no_bills);
        emptyScreen.setTitle(getString(R.string.accounts_empty_message));
        emptyScreen.setSubtitle(getString(R.string.accounts_required_extra_message));
        emptyScreen.setVisibility(View.VISIBLE);
        verificationWidgetViewHolder.hide();
        verifyButton.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Also stops the swipe spinner, so a pull-to-refresh ends whichever way loading finishes.
     */
    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The adapter reports the type and status, and the controller decides what follows, for
     * example calling openBulkPaymentDetails.
     */
    private void onBulkPayClickListener(PaymentInfo.Type type, AccountPaymentStatus status) {
        controller.onBulkPay(status, type);
    }

    @Override
    public void openSinglePaymentDetails(PaymentInfo paymentInfo, AutoPayment autoPayment, ConfigurationItem configurationItem) {
        openPaymentDetails(paymentInfo, autoPayment, configurationItem, null,false );
    }

    @Override
    public void showMessageForDebtor() {
        layoutDebt.setVisibility(View.VISIBLE);
    }

    @Override
    public void openBulkPaymentDetails(PaymentInfo paymentInfo, PaymentTerminalCommission data) {
        openPaymentDetails(paymentInfo, null, null, data,true );
    }

    /**
     * Records the service type and logs its description only when paymentInfo is non-null. It then
     * replaces the panel content with a new payment sheet tagged PAYMENT_BOTTOM_TAG and expands
     * the panel.
     */
    private void openPaymentDetails(PaymentInfo paymentInfo, AutoPayment autoPayment, ConfigurationItem configurationItem, PaymentTerminalCommission data, boolean common) {
        if(null != paymentInfo) {
            lastSelectedType = paymentInfo.getServiceType();
            AnalyticsHelper.sendEvent("Меню 'Финансы'-'Адреса'", "fin_addresses_by_ci: Нажата кнопка 'Оплатить'", App.Companion.getContext().getString(lastSelectedType.getDescriptionResId()));
        }

        PaymentBottomFragment payment = new PaymentBottomFragment();
        payment.setPaymentBaseInfo(paymentInfo);
        payment.setAutoPayment(autoPayment);
        payment.setConfigurationItem(configurationItem);
        payment.setPaymentTerminalCommission(data);
        payment.setArgCommon(common);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.summary_sliding_parent, payment, "PAYMENT_BOTTOM_TAG");
        transaction.commitNow();
        slidingLayout.setEnabled(true);
        slidingLayout.setDragView(requireView().findViewById(R.id.drag_panel));
        slidingLayout.setScrollableView(requireView().findViewById(R.id.scroll));
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Success or cancel hides the panel, and any other code leaves it as it is. On success it
     * shows progress, schedules a refresh 500 ms later, and loads fast request services when the
     * last type was utilities or repair.
     */
    @Override
    public void onPaymentResult(int resultCode) {
        if (PAYMENTS_PAYMENT_SUCCESS == resultCode || PAYMENTS_PAYMENT_CANCEL == resultCode){
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
        if (PAYMENTS_PAYMENT_SUCCESS == resultCode){
            showLoading();
            // The refresh runs 500 ms later on the main looper, where this result arrives.
            refreshHandler.postDelayed(delayedRefresh, 500);
            if (PaymentInfo.Type.UTILITIES == lastSelectedType
                    || PaymentInfo.Type.REPAIR == lastSelectedType){
                controller.loadAvailableFastRequestServiceList();
            }
        }
    }

    @Override
    public void onPaymentGooglePayResult(int resultCode) {
        slidingLayout.clearDisappearingChildren();
    }

    /**
     * Hides the delivery settings sheet and reloads through the controller directly, without the
     * badge refresh that refreshData adds.
     */
    @Override
    public void onSettingsSaved() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        controller.refresh();
    }

    /**
     * Puts the email settings sheet for this account into the shared container and expands the
     * panel, as the other sheets do.
     */
    @Override
    public void onSettingsClicked(PersonalAccount account) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.summary_sliding_parent, SummarySettingsEmailFragment.getInstance(account));
        transaction.commitNow();

        slidingLayout.setEnabled(true);
        slidingLayout.setDragView(requireView().findViewById(R.id.dragPanel));
        slidingLayout.setScrollableView(requireView().findViewById(R.id.scroll));
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void onResendEmailClicked(PersonalAccount account) {
        controller.resendEmailForReceipts(account);
    }

    /**
     * Collapses the panel rather than hiding it before reloading.
     */
    @Override
    public void updateDataScreen() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        controller.refresh();
    }

    /**
     * Consumes the back press only while the panel is expanded, by hiding it; false leaves the
     * press to the caller.
     */
    @Override
    public boolean canOnBackPressed(){
        if (SlidingUpPanelLayout.PanelState.EXPANDED == slidingLayout.getPanelState()){
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            return true;
        }
        return false;
    }

    /**
     * Used by the swipe gesture, activity results and the delayed post; it needs a non-null
     * controller, which is why onDetach cancels the post.
     */
    private void refreshData() {
        controller.refresh();
        MainActivity.Companion.refreshBadges(this);
    }

    /**
     * Loads the receipt for the month picked in the month sheet.
     */
    @Override
    public void onMonthClicked(Date month) {
        controller.loadReceiptForPeriod(month);
    }
}
