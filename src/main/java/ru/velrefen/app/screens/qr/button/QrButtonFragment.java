/*
 * Lets the user start a QR payment by camera scan, manual entry or repeating a past payment, and
 * lists recent QR payments. A scan first goes through checkCameraPermission. If the permission is
 * denied, PermissionsActivity runs, and its result either opens the scanner or shows a dialog that
 * offers the settings screen. Scanner, manual entry and repeat payment all use
 * QR_CHECK_REQUEST_CODE, so a RESULT_PAID result from any of them calls controller.refreshData,
 * which reloads the list into showPayments. The controller is created in onCreateViewCustom and
 * released in onDetach.
 */
package ru.velrefen.app.screens.qr.button;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog;
import ru.velrefen.app.screens.permissions.PermissionsActivity;
import ru.velrefen.app.screens.qr.QrReceiptActivity;
import ru.velrefen.app.screens.qr.new_receipt.QrNewReceiptActivity;
import ru.velrefen.app.screens.qr.payments.QrPaymentsListActivity;
import ru.velrefen.app.screens.qr.payments.view_holders.QrButtonViewHolder;
import ru.velrefen.app.screens.qr.payments.view_holders.QrPaymentsAdapter;
import ru.velrefen.app.screens.qr.scanner.QrScannerActivity;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.QrData;
import ru.velrefen.domain.models.QrPayment;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.DeviceHelper;
import ru.velrefen.helpers.analytics.AppEvent;
import ru.velrefen.utils.PermissionsChecker;

@AndroidEntryPoint
public class QrButtonFragment extends Hilt_QrButtonFragment implements QrButtonViewOperations, YesNoExtendedDialog.ActionListener {

    /**
     * The permission and payment request codes must differ so that onActivityResult can tell the
     * results apart.
     */
    private static final int QR_CHECK_REQUEST_PERMISSION = 1200;
    private static final int QR_CHECK_REQUEST_CODE = 1220;
    /**
     * Used as a dialog id, not a request code; onYesClicked matches it.
     */
    private static final int PERMISSION_OPEN_SETTINGS = 1227;

    private RecyclerView recyclerView;
    private QrPaymentsAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private QrButtonControllerOperations<QrButtonViewOperations> controller;
    private PermissionsChecker checker;

    /**
     * The same array goes to both the checker and PermissionsActivity.
     */
    private String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};


    @Inject
    LoginModelOperations loginModel;

    private View mHandInputButton;
    private View qrButton;
    private View emptyScreenContainer;

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // A new checker is built from the hosting activity each time the view is created.
        checker = new PermissionsChecker(getActivity());
        initNavigationButtons(rootView);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh only asks the controller to reload; the spinner is stopped in
        // showPayments.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager rvManager = new LinearLayoutManager(App.Companion.getContext());
        recyclerView.setLayoutManager(rvManager);
        adapter = new QrPaymentsAdapter(getActivity().getLayoutInflater());
        // The QR button row inside the list repeats the header actions: scanning goes through the
        // permission check, and manual entry uses the shared request code so that a paid result
        // refreshes the list.
        adapter.setOnQrButtonClickListener(new QrButtonViewHolder.OnQrButtonClickListener() {
            @Override
            public void scanQr() {
                checkCameraPermission();
            }

            @Override
            public void handInput() {
                startActivityForResult(new Intent(getActivity(), QrNewReceiptActivity.class), QR_CHECK_REQUEST_CODE);
            }
        });
        adapter.setOnQrPaymentClickListener(this::onShowQrPayment);
        adapter.setOnQrRepeatPaymentClickListener(this::qrRepeatPaymentClicked);
        adapter.setOnShowAllQrPaymentsButtonClickListener(this::showAllQrPayments);
        recyclerView.setAdapter(adapter);

        // Must run after the adapter is set, because onTakeView starts a load at once, and that
        // load ends in showPayments.
        if (controller == null) controller = new QrButtonController<>(loginModel);
        controller.onTakeView(this, savedInstanceState != null);

    }

    private void initNavigationButtons(View root) {
        mHandInputButton = root.findViewById(R.id.qr_hand_input_link);
        qrButton = root.findViewById(R.id.qr_button);
        emptyScreenContainer = root.findViewById(R.id.empty_screen);

        // Each header button logs an analytics event before it acts.
        qrButton.setOnClickListener(v -> {
            AnalyticsHelper.trackEvent(new AppEvent.PaymentsScanQRAuto());
            checkCameraPermission();
        });
        mHandInputButton.setOnClickListener(v -> {
            AnalyticsHelper.trackEvent(new AppEvent.PaymentsScanQrManual());
            AnalyticsHelper.sendEvent("Меню 'Финансы'-'QR'", "fin_qr: Переход на ручной ввод реквизитов");
            startActivityForResult(new Intent(getActivity(), QrNewReceiptActivity.class), QR_CHECK_REQUEST_CODE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Permission results decide between the scanner and the denial dialog; payment results
        // only matter when a payment was made.
        switch (requestCode) {
            case QR_CHECK_REQUEST_PERMISSION:
                // 10: permissions granted
                if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                    onCameraPermissionGranted();
                } else {
                    onPermissionDeny();
                }
                break;
            case QR_CHECK_REQUEST_CODE:
                // Any other result, such as a cancel, leaves the list as it is.
                if (resultCode == QrNewReceiptActivity.RESULT_PAID) {
                    refreshData();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qr_button;
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public void showPayments(List<Object> qrPayments) {
        // The empty screen stays visible until the first non-empty load, because the controller
        // makes no call on an empty result.
        emptyScreenContainer.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        adapter.setItems(qrPayments);
        // The whole list is rebound, since the adapter gets a fresh list each time.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared by the swipe listener and the paid-result handling; the controller is null after
     * onDetach, so it must not be called then.
     */
    public void refreshData() {
        controller.refreshData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The controller is nulled so that a later attach builds a new one.
        if (controller != null) {
            controller.onLossView();
            controller = null;
        }
    }

    @Override
    public void onYesClicked(int dialogId) {
        // Only the camera-settings dialog is handled here; other ids are ignored.
        if (dialogId == PERMISSION_OPEN_SETTINGS) {
            DeviceHelper.INSTANCE.openPermissionsScreen(getContext());
        }
    }

    /**
     * Cancelling the camera dialog needs no action.
     */
    @Override
    public void onNoClicked(int dialogId) {

    }

    private void onShowQrPayment(QrPayment qrPayment) {
        startActivity(new Intent(getActivity(), QrReceiptActivity.class)
                .putExtra("QrReceiptActivity.EXTRA_PAYMENT", qrPayment));
    }

    private void qrRepeatPaymentClicked(QrPayment qrPayment){
        Intent intent = new Intent(getActivity(), QrNewReceiptActivity.class);
        // The past payment is converted to QrData before it is passed, and the shared request code
        // lets a paid repeat refresh the list.
        intent.putExtra("QrNewReceiptActivity.EXTRA_REPEATED_PAYMENT", new QrData(qrPayment));
        startActivityForResult(intent, QR_CHECK_REQUEST_CODE);
    }

    private void showAllQrPayments() {
        startActivity(new Intent(getActivity(), QrPaymentsListActivity.class));
    }

    private void checkCameraPermission() {
        // When the checker reports the camera permission as denied, PermissionsActivity asks for
        // it, and the outcome comes back through onActivityResult.
        if (checker.permissionsDenied(PERMISSIONS)){
            PermissionsActivity.startActivityForResult(this, QR_CHECK_REQUEST_PERMISSION,
                    R.string.permissions_string_camera_help_text, PERMISSIONS);
        }else{
            onCameraPermissionGranted();
        }
    }

    private void onCameraPermissionGranted() {
        // The scanner is told its source is a payment and reports back under the shared request
        // code.
        startActivityForResult(new Intent(getActivity(), QrScannerActivity.class)
                        .putExtra("QrScannerActivity.EXTRA_SOURCE", QrScannerActivity.SOURCE_PAYMENT),
                QR_CHECK_REQUEST_CODE);
    }

    private void onPermissionDeny() {
        // The dialog carries PERMISSION_OPEN_SETTINGS, so its yes button reaches onYesClicked and
        // opens the app's permission settings.
        YesNoExtendedDialog.open(getChildFragmentManager(),
                R.drawable.ic_no_camera,
                getString(R.string.error_camera_unavailable_title),
                getString(R.string.error_camera_unavailable_subtitle),
                getString(R.string.error_camera_unavailable_yes),
                getString(R.string.cancel),
                PERMISSION_OPEN_SETTINGS
        );
    }


}
