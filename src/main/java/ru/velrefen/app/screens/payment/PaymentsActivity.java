/*
 * Shows a payment history list plus a sliding bottom panel whose list switches between details,
 * tariffs and payments through three buttons. A subclass supplies the controller. The controller
 * drives this screen through the PaymentsViewOperations callbacks, and user actions from adapters,
 * buttons, dialogs and bottom fragments are passed back to it. onCreate creates the controller
 * before building the adapters, because the adapters are filled from it. Bottom fragments for
 * payment, auto-payment and email replace the panel content and expand the panel, and their save
 * callbacks hide it again. onDestroy drops any pending delayed result callback before detaching
 * and nulling the controller.
 */
package ru.velrefen.app.screens.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paginate.Paginate;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppActivity;
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog;
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedWarningDialog;
import ru.velrefen.app.screens.bottom_autopayment.BottomAutoPaymentFragment;
import ru.velrefen.app.screens.bottom_email_autopayment.BottomEmailAutoPaymentFragment;
import ru.velrefen.app.screens.payment.bottom.PaymentBottomFragment;
import ru.velrefen.app.screens.payment.tariff.PaymentsTariffInfoActivity;
import ru.velrefen.app.screens.payment.viewholder.AutoPaymentOffViewHolder;
import ru.velrefen.app.screens.payment.viewholder.CalculateTariffViewHolder;
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity;
import ru.velrefen.app.widgets.ActiveSlidingUpPanel;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.DetailPayment;
import ru.velrefen.domain.models.Payment;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.Properties;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.Tariff;
import ru.velrefen.domain.models.adapter_items.AutoPaymentInfo;
import ru.velrefen.domain.models.adapter_items.CalculateTariffService;
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo;
import ru.velrefen.helpers.InputsHelper;
import ru.velrefen.helpers.ScreensHelper;
import ru.velrefen.helpers.TariffsHelper;

public abstract class PaymentsActivity extends AppActivity implements PaymentsViewOperations, YesNoExtendedDialog.ActionListener, PaymentBottomFragment.PaymentStateListener, CalculateTariffViewHolder.OnDescriptionClickListener, BottomEmailAutoPaymentFragment.OnSaveAutoPaymentEmailListener, BottomAutoPaymentFragment.OnSaveAutoPaymentListener {

	/**
	 * Intent extra key for the ConfigurationItem that initController hands to getController.
	 */
	public static final String ARG_CONFIGURATION_ITEM = "ReceiptsActivity.ARG_CONFIGURATION_ITEM";
	/**
	 * Boolean intent extra, defaulting to false, that both PaymentsAdapter instances receive.
	 */
	public static final String IS_DEBTOR_ARG = "IsDebtor";
	public static final String ARG_PAYMENT_TYPE = "ARG_PAYMENT_TYPE";
	/**
	 * Paginate calls onLoadMore once scrolling comes within five items of the end of
	 * bottomRecyclerView.
	 */
	public static final int LOADING_THRESHOLD = 5;
	/**
	 * Intent extra compared with "RBS" in addItems; it is read only when the first payments item
	 * is an AutoPaymentInfo, so it must be present in that case.
	 */
	public static final String PAYMENT_SYSTEM = "PaymentSystem";
	/**
	 * Adapter of the main recycler_view list, filled in addItems from controller.getItems.
	 */
	private PaymentsAdapter adapter;
	private ActiveSlidingUpPanel slidingLayout;
	/**
	 * Created once in initController and set to null in onDestroy; methods that use it assume the
	 * screen has not been destroyed.
	 */
	protected PaymentsControllerOperations<PaymentsViewOperations> controller;
	private SwipeRefreshLayout swipeRefreshLayout;
	private View layoutDebt;
	private RecyclerView recyclerView;
	private Paginate paginate;
	private TextView btnDetail;
	private TextView btnTariff;
	private TextView btnPayment;
	private RecyclerView bottomRecyclerView;
	private DetailsAdapter detailsAdapter;
	/**
	 * Second PaymentsAdapter, shown in the bottom panel under the payments button and built from
	 * controller.getPaymentsItems.
	 */
	private PaymentsAdapter paymentsAdapter;
	/**
	 * Rebuilt on every tariff-button click, so setTariffsItems and notifyTariffAdapter fill
	 * whichever instance was built last; it stays null until the first such click.
	 */
	private TariffAdapter tariffAdapter;
	/**
	 * Main-looper handler used for the delayed payment-result callback; its queue is cleared in
	 * onDestroy.
	 */
	private final Handler resultHandler = new Handler(Looper.getMainLooper());

	@Override
	public int getLayoutId() {
		return R.layout.activity_payments;
	}

	/**
	 * Subclass hook that receives the configuration item from the intent, which is null if the
	 * extra is absent.
	 */
	protected abstract PaymentsControllerOperations<PaymentsViewOperations> getController(ConfigurationItem configurationItem);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initRecyclerView and setPaymentsAdapter, because both read the
		// controller.
		initController(savedInstanceState);
		setToolbarTitle(getString(R.string.summary_screen_payments_title));

		layoutDebt = findViewById(R.id.ldedt);
		initRecyclerView();

		slidingLayout = findViewById(R.id.sliding_layout);
		// The panel starts hidden and is expanded only after a bottom fragment is committed.
		slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		// Every panel state change hides the soft keyboard, for example after the email field was
		// being edited.
		slidingLayout.setChangeStateListener(state -> InputsHelper.hideKeyboard(this));
		btnDetail = findViewById(R.id.btnDetail);
		btnTariff = findViewById(R.id.btnTariff);
		btnPayment = findViewById(R.id.btnPayments);
		bottomRecyclerView = findViewById(R.id.recycler_view_detail);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(App.Companion.getContext());
		bottomRecyclerView.setLayoutManager(layoutManager);
		// Only installs the payments-button listener; that listener reads paymentsAdapter at click
		// time, after setPaymentsAdapter has created it.
		setPaymentsDetails();
		setPaymentsAdapter();
	}

	/**
	 * A controller created here forces clearLastState, so onTakeView gets true only when a
	 * controller already existed and a saved-state bundle is present.
	 */
	private void initController(Bundle savedInstanceState) {
		boolean clearLastState = false;
		if (controller == null) {
			clearLastState = true;
			ConfigurationItem item = getIntent().getParcelableExtra(ARG_CONFIGURATION_ITEM);
			controller = getController(item);
		}
		// mappingTariffs reads TariffsMapper's maps, which are initialised here only for non-Moe
		// payments.
		if (!controller.isMoePayment())
			TariffsMapper.INSTANCE.init();
		controller.onTakeView(this, savedInstanceState != null && !clearLastState);
	}

	private void initRecyclerView() {
		recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(App.Companion.getContext()));
		boolean isDebtor = getIntent().getBooleanExtra(IS_DEBTOR_ARG, false);
		adapter = new PaymentsAdapter(getLayoutInflater(), isDebtor);
		adapter.setOnPayClickListener(this::onPayClicked);
		recyclerView.setAdapter(adapter);

		swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
		// Both lists are emptied before the reload so that refreshed data replaces rows instead of
		// appending to them; hideLoading stops the spinner.
		swipeRefreshLayout.setOnRefreshListener(() -> {
			paymentsAdapter.clear();
			adapter.clear();
			controller.refreshData();
		});
	}

	@Override
	public boolean showBackButton() {
		return true;
	}

	@Override
	public void showMessageForDebtor() {
		layoutDebt.setVisibility(View.VISIBLE);
	}

	/**
	 * Called by the payments adapter's set-email listener. commitNow runs the replace
	 * synchronously, so the new fragment is in place before the panel is enabled, given its drag
	 * and scroll views, and expanded.
	 */
	private void setAutoPaymentEmail(Integer adapterItemPosition, String autoPaymentPasswordDescription) {
		BottomEmailAutoPaymentFragment bottomEmailAutoPaymentFragment = new BottomEmailAutoPaymentFragment();
		bottomEmailAutoPaymentFragment.setAutoPaymentParams(adapterItemPosition, autoPaymentPasswordDescription);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.sliding_parent, bottomEmailAutoPaymentFragment);
		fragmentTransaction.commitNow();
		slidingLayout.setEnabled(true);
		slidingLayout.setDragView(findViewById(R.id.drag_panel));
		slidingLayout.setScrollableView(findViewById(R.id.scroll));
		slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
	}

	/**
	 * A null integration flag counts as disabled. The details button starts selected unless the
	 * controller is Moe. Each click builds and shows a new DetailsAdapter, but details are
	 * requested only when the button was not already selected; setDetailItems then fills that
	 * adapter.
	 */
	@Override
	public void checkVisibilityDetails(Properties properties) {
		Boolean isAccountSystemEnable = properties.isAccountSystemIntegrationEnable();
		if (isAccountSystemEnable != null && isAccountSystemEnable) {
			btnDetail.setVisibility(View.VISIBLE);
			btnDetail.setSelected(!controller.isMoe());
			btnDetail.setOnClickListener(v -> {
				setDetailsAdapter();
				if (!btnDetail.isSelected()) {
					changeSelectedTextView(true, false, false);
					controller.loadDetailsPayment();
					bottomRecyclerView.setAdapter(detailsAdapter);
				}
			});
		} else btnDetail.setVisibility(View.GONE);

	}

	/**
	 * The tariff button is hidden only when tariffs are disabled and the Moe-with-integration case
	 * does not apply. For example, tariffs disabled, isMoe true and integration TRUE still shows
	 * it. Boolean.TRUE.equals treats a null flag as false.
	 */
	@Override
	public void checkVisibilityTariff(Properties properties) {
		if (!properties.isTariffsEnabled() && (!(controller.isMoe() && Boolean.TRUE.equals(properties.isAccountSystemIntegrationEnable()))))
			btnTariff.setVisibility(View.GONE);
		else {
			btnTariff.setVisibility(View.VISIBLE);
			// A fresh TariffAdapter is built on every click, but tariffs load only when switching
			// in from another tab.
			btnTariff.setOnClickListener(v -> {
				tariffAdapter = new TariffAdapter(getLayoutInflater());
				tariffAdapter.setOnArrowClickListener(this::onTariffClick);
				if (!btnTariff.isSelected()) {
					changeSelectedTextView(false, true, false);
					bottomRecyclerView.setAdapter(tariffAdapter);
					controller.loadTariffs();
				}
			});
		}
	}

	/**
	 * Passes the clicked header together with the full current tariff list to the controller.
	 */
	private void onTariffClick(HeadServiceInfo item) {
		controller.oClickTariff(item, tariffAdapter.getItems());
	}

	/**
	 * The clicked service is not passed on; the info screen is opened with no extras.
	 */
	private void onDescriptionTariffClick(CalculateTariffService calculateTariffService) {
		startActivity(new Intent(this, PaymentsTariffInfoActivity.class));
	}

	private void setPaymentsDetails() {
		// Each switch to the payments tab refills the bottom adapter from the controller's current
		// payments items.
		btnPayment.setOnClickListener(v -> {
			if (!btnPayment.isSelected()) {
				changeSelectedTextView(false, false, true);
				bottomRecyclerView.setAdapter(paymentsAdapter);
				paymentsAdapter.clear();
				paymentsAdapter.addItems(controller.getPaymentsItems());
				paymentsAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * The on-state row reports a switch to off (false), and the off-state row
	 * (AutoPaymentOffViewHolder) reports a switch to on (true). License links open in the browser.
	 */
	private void setPaymentsAdapter() {
		paymentsAdapter = new PaymentsAdapter(getLayoutInflater(), getIntent().getBooleanExtra(IS_DEBTOR_ARG, false));
		paymentsAdapter.clear();
		paymentsAdapter.addItems(controller.getPaymentsItems());
		paymentsAdapter.notifyDataSetChanged();
		paymentsAdapter.setOnStateOnChangeListener(() -> onAutoPaymentSwitched(false));
		paymentsAdapter.setOnStateOffChangeListener(new AutoPaymentOffViewHolder.OnStateChangeListener() {
			@Override
			public void onAutoPaymentSwitchOn() {
				onAutoPaymentSwitched(true);
			}

			@Override
			public void onLicenseClicked(String url) {
				ScreensHelper.openUrlInBrowser(PaymentsActivity.this, url);
			}
		});
		paymentsAdapter.setOnSetEmailListener((this::setAutoPaymentEmail));
		paymentsAdapter.setOnPayClickListener(this::onPayClicked);
		paymentsAdapter.setOnRepeatPaymentClickListener(this::onRepeatPaymentClickListener);
	}


	private void setDetailsAdapter() {
		detailsAdapter = new DetailsAdapter(getLayoutInflater());
		detailsAdapter.setOnArrowClickListener(this::onArrowClickListener);
		detailsAdapter.setOnDescriptionClickListener(this::onDescriptionTariffClick);
		bottomRecyclerView.setAdapter(detailsAdapter);
	}

	/**
	 * Callers pass exactly one true, so one tab is selected at a time; the click listeners treat a
	 * selected button as the tab already shown.
	 */
	private void changeSelectedTextView(boolean isDetails, boolean isTariffs, boolean isPayments) {
		btnDetail.setSelected(isDetails);
		btnTariff.setSelected(isTariffs);
		btnPayment.setSelected(isPayments);
	}

	/**
	 * Requires detailsAdapter, which exists only after the details button has been clicked.
	 */
	@Override
	public void setDetailItems(DetailPayment detailPayment, List<Object> servicesPayment) {
		List<Object> items = TariffsHelper.makeDetailsList(this, servicesPayment, detailPayment);
		detailsAdapter.clear();
		detailsAdapter.addItems(items);
		detailsAdapter.notifyDataSetChanged();
	}

	@Override
	public void setTariffsItems(List<Tariff> tariffsPayment) {
		List<Object> items = TariffsHelper.makeTariffsLists(this, tariffsPayment);
		tariffAdapter.clear();
		tariffAdapter.addItems(items);
		tariffAdapter.notifyDataSetChanged();
	}

	/**
	 * Fills the tariff list without notifying it. If the service's parent maps to a header key,
	 * correctTariffItems switches to the tariffs tab, where setAdapter rebinds the list.
	 */
	@Override
	public void setTariffsItems(List<Tariff> tariffsPayment, CalculateTariffService calculateTariffService) {
		if (tariffAdapter != null) {
			List<Object> items = TariffsHelper.makeTariffsLists(this, tariffsPayment);
			tariffAdapter.clear();
			tariffAdapter.addItems(items);
			String head = mappingTariffs(calculateTariffService);
			if (head != null)
				correctTariffItems(head);
		}
	}

	/**
	 * performClick runs the payments listener, which selects the tab only if it was not selected;
	 * the explicit setSelected keeps it selected in either case.
	 */
	@Override
	public void selectPaymentList() {
		btnPayment.setVisibility(View.VISIBLE);
		btnPayment.performClick();
		btnPayment.setSelected(true);
	}

	/**
	 * Matches each HeadServiceInfo whose name contains head, ignoring case, for example head
	 * "water" against "Cold Water". Each match selects the tariffs tab and scrolls so that the
	 * header snaps to the top of the list. It also reports the header as clicked. The loop does
	 * not stop at the first match.
	 */
	private void correctTariffItems(String head) {
		for (Object object : tariffAdapter.getItems()) {
			if (object instanceof HeadServiceInfo) {
				HeadServiceInfo item = ((HeadServiceInfo) object);
				if (item.getHeadService().toLowerCase().contains(head.toLowerCase())) {
					changeSelectedTextView(false, true, false);
					bottomRecyclerView.setAdapter(tariffAdapter);
					RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
						@Override
						protected int getVerticalSnapPreference() {
							return LinearSmoothScroller.SNAP_TO_START;
						}
					};
					smoothScroller.setTargetPosition(tariffAdapter.getItems().indexOf(object));
					Objects.requireNonNull(bottomRecyclerView.getLayoutManager()).startSmoothScroll(smoothScroller);
					controller.oClickTariff((HeadServiceInfo) object, tariffAdapter.getItems());
				}
			}
		}
	}

	/**
	 * Normalises the parent name by removing double quotes, trimming and uppercasing it, so `
	 * "Heating" ` becomes "HEATING". Returns the key of the first map entry, in the map's
	 * iteration order, whose list contains that name, or null when no entry matches.
	 */
	private String mappingTariffs(CalculateTariffService calculateTariffService) {
		for (Map.Entry<String, List<String>> entry : TariffsMapper.INSTANCE.getMaps().entrySet())
			if (entry.getValue().contains(calculateTariffService.getParent().replaceAll("\"", "").trim().toUpperCase()))
				return entry.getKey();
		return null;
	}

	/**
	 * Replaces the tariff rows wholesale with the list computed by the controller.
	 */
	@Override
	public void notifyTariffAdapter(List<Object> filterList) {
		tariffAdapter.setItems(filterList);
		tariffAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending callbacks are removed before the controller is nulled, so the delayed
		// payment-result lambda never runs against a null controller.
		resultHandler.removeCallbacksAndMessages(null);
		if (controller != null) {
			controller.onLossView();
			controller = null;
		}
	}

	@Override
	public void bindPagination() {
		// Pagination is attached to the bottom list, and the controller owns the loading and
		// end-of-data state. addLoadingListItem appends a progress row while a page loads.
		Paginate.Callbacks paginateCallbacks = new Paginate.Callbacks() {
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

		paginate = Paginate.with(bottomRecyclerView, paginateCallbacks)
				.setLoadingTriggerThreshold(LOADING_THRESHOLD)
				.addLoadingListItem(true)
				.build();
	}

	@Override
	public void unbindPagination() {
		if (paginate != null)
			paginate.unbind();
		// Clears the list that the main adapter's getItems returns and redraws it, in addition to
		// unbinding.
		adapter.getItems().clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void addItems(List<Payment> item) {
		// The main list is replaced by the controller's conversion of the given payments.
		adapter.clear();
		adapter.addItems(controller.getItems(item));
		adapter.notifyDataSetChanged();

		paymentsAdapter.clear();
		List<Object> paymentsItems = controller.getPaymentsItems();
		// getPaymentsItems must not be empty here because get(0) is read. For the RBS payment
		// system, a leading AutoPaymentInfo row is removed before the bottom list is filled.
		if (paymentsItems.get(0) instanceof AutoPaymentInfo && getIntent().getStringExtra(PAYMENT_SYSTEM).equals("RBS"))
			paymentsItems.remove(0);
		paymentsAdapter.addItems(paymentsItems);
		paymentsAdapter.notifyDataSetChanged();
	}

	@Override
	public void clearItems() {
		adapter.getItems().clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void clearPaymentItems() {
		paymentsAdapter.getItems().clear();
		paymentsAdapter.notifyDataSetChanged();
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
		showLoadingDialog();
	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
		// Also ends a pull-to-refresh, so the swipe spinner stops whenever loading finishes.
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onPayClicked() {
		controller.onPayClicked();
	}

	@Override
	public void showPaymentDetails(PaymentInfo paymentInfo, ConfigurationItem item, AutoPayment autoPayment) {
		PaymentBottomFragment bottomFragment = new PaymentBottomFragment();
		bottomFragment.setPaymentBaseInfo(paymentInfo);
		bottomFragment.setAutoPayment(autoPayment);
		bottomFragment.setConfigurationItem(item);
		// The tag lets the FragmentManager find this fragment later. commitNow makes it present
		// before the panel expands.
		String tag = "PAYMENT_BOTTOM_TAG";
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.sliding_parent, bottomFragment, tag);
		fragmentTransaction.commitNow();
		slidingLayout.setEnabled(true);
		slidingLayout.setDragView(findViewById(R.id.drag_panel));
		slidingLayout.setScrollableView(findViewById(R.id.scroll));
		slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
	}

	@Override
	public void onAutoPaymentSwitched(boolean isChecked) {
		controller.onAutoPaymentSwitched(isChecked);
	}

	@Override
	public void onYesClicked(int requestCode) {
		// The request code is ignored; the only dialog opened here, the cancel confirmation, uses
		// 0, so a Yes always confirms the auto-payment cancellation.
		controller.onAutoPaymentCancelConfirmClicked();
	}

	@Override
	public void onNoClicked(int requestCode) {
		// ignore
	}

	@Override
	public void showAutoPaymentCancelConfirmation() {
		// The arguments are icon, message, a null extra text, the positive label, the negative
		// label and request code 0, which onYesClicked receives back.
		YesNoExtendedWarningDialog.open(getSupportFragmentManager(),
				R.drawable.ic_no_quickpayments,
				getString(R.string.auto_payment_cancel_confirmation),
				null,
				getString(R.string.auto_payment_cancel),
				getString(R.string.cancel),
				0
		);
	}

	@Override
	public void showAdditionalServices(List<Service> additionalServices) {
		AdditionalServicesDialog.open(getSupportFragmentManager(), additionalServices);
	}

	/**
	 * Same panel setup as the other bottom fragments, with the auto-payment and currency sign
	 * handed to the fragment before it is committed.
	 */
	@Override
	public void showAutoPaymentWidget(AutoPayment autoPayment, String rubSign) {
		BottomAutoPaymentFragment bottomAutoPaymentFragment = new BottomAutoPaymentFragment();
		bottomAutoPaymentFragment.setAutoPaymentParams(autoPayment, rubSign);
		String tag = "AUTO_PAYMENT_BOTTOM_TAG";
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.sliding_parent, bottomAutoPaymentFragment, tag);
		fragmentTransaction.commitNow();
		slidingLayout.setEnabled(true);
		slidingLayout.setDragView(findViewById(R.id.drag_panel));
		slidingLayout.setScrollableView(findViewById(R.id.scroll));
		slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
	}

	@Override
	public void updateAutoPayment(AutoPayment autoPayment) {
		// Only the first AutoPaymentInfo row is updated, rebound with the new auto-payment as
		// payload; if there is no such row, nothing changes.
		List<Object> items = paymentsAdapter.getItems();
		for (int i = 0; i < items.size(); i++) {
			Object obj = items.get(i);
			if (obj instanceof AutoPaymentInfo) {
				((AutoPaymentInfo) obj).setAutoPayment(autoPayment);
				paymentsAdapter.notifyItemChanged(i, autoPayment);
				break;
			}
		}
	}

	/**
	 * Passes the payment of the tapped row to the controller to repeat it.
	 */
	private void onRepeatPaymentClickListener(Payment payment) {
		controller.repeatPayment(payment);
	}

	private void onArrowClickListener(HeadServiceInfo headServiceInfo) {
		// Passes the clicked header and the current detail rows; the controller later calls
		// notifyDetailsAdapter to redraw them.
		controller.clickArrowDetails(headServiceInfo, detailsAdapter.getItems());
	}

	@Override
	public void notifyDetailsAdapter() {
		detailsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPaymentResult(int result) {
		// The result is returned to the caller for every value. The panel closes on success or
		// cancel, and other results leave it open.
		setResult(result);
		if (result == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED || result == PaymentBaseWidgetActivity.RESULT_PAYMENT_CANCELED) {
			slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		}

		// On success the loading dialog shows and the fast-request service list is requested at
		// once, and the controller's result handling runs 1500 ms later via resultHandler.
		if (result == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED) {
			showLoading();
			resultHandler.postDelayed(() -> controller.onPaymentResult(), 1500);
			controller.loadAvailableFastRequestServiceList();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes only an expanded panel. In any other panel state it finishes the activity
		// directly instead of calling super.onBackPressed.
		if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		} else {
			finish();
		}
	}

	@Override
	public void onAutoPaymentEmailSaved(AutoPayment autoPayment) {
		slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		updateAutoPayment(autoPayment);
	}

	@Override
	public void onAutoPaymentSaved(AutoPayment autoPayment) {
		slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		controller.setAutoPayment(autoPayment);
	}
}
