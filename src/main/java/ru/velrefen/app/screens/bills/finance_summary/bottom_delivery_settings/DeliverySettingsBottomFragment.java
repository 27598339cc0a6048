/*
 * A bottom panel shows the delivery choice and an e-mail field, sends user input to the
 * controller, and draws what the controller pushes back. The account item comes in through the
 * fragment arguments. The controller is created in onCreateViewCustom and released on detach.
 * E-mail delivery opens EmailAgreementActivity for a result, and RESULT_OK is passed on as
 * agreementAccepted. A successful save is reported to the parent fragment or host activity if
 * either implements OnSaveSettingListener.
 */
package ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens.bills.finance_summary.email_agreement.EmailAgreementActivity;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.databinding.WidgetBottomDeliverySettingsBinding;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;

@AndroidEntryPoint
public class DeliverySettingsBottomFragment extends Hilt_DeliverySettingsBottomFragment
    implements DeliverySettingsBottomViewOperations {

  private static final String ARG_ADDRESS = "DeliverySettingsBottomFragment.ARG_ADDRESS";
  private static final int REQUEST_EMAIL_AGREEMENT = 1228;

  @Inject
  UserModelOperations userModel;
  @Inject
  ConfigurationItemInfoModelOperations configurationItemInfoModel;
  @Inject
  LoginModelOperations loginModel;

  private WidgetBottomDeliverySettingsBinding binding;
  private DeliverySettingsBottomControllerOperations<DeliverySettingsBottomViewOperations>
      controller;

  /**
   * Call this before the view is created; it adds to any existing arguments rather than replacing
   * them.
   */
  public void setPersonalAccount(ConfigurationItem configurationItem) {
    Bundle args = getArguments();
    if (args == null) args = new Bundle();
    args.putParcelable(ARG_ADDRESS, configurationItem);
    setArguments(args);
  }

  @Override
  public void onCreateViewCustom(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
    // Listeners are bound before onTakeView, so the setText from showEmail already reaches the
    // text watcher and triggers validation.
    bindViews();
    // An existing controller is reused when the view is rebuilt while attached, so its state
    // survives; after onDetach it is null and a fresh one is built.
    if (controller == null)
      controller = new DeliverySettingsBottomController<>(
          (ConfigurationItem) getArguments().getParcelable(ARG_ADDRESS),
          configurationItemInfoModel, userModel, loginModel);
    controller.onTakeView(this, savedInstanceState != null);
  }

  @Override
  public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
    binding = WidgetBottomDeliverySettingsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public boolean clearStackBeforeOpen() {
    return false;
  }

  @Override
  public void onSettingsSaved() {
    // The parent fragment takes priority over the activity; if neither implements the listener,
    // the success is not reported anywhere.
    if (getParentFragment() != null && getParentFragment() instanceof OnSaveSettingListener)
      ((OnSaveSettingListener) getParentFragment()).onSettingsSaved();
    else if (getActivity() != null && getActivity() instanceof OnSaveSettingListener)
      ((OnSaveSettingListener) getActivity()).onSettingsSaved();
  }

  @Override
  public void showEmailAgreement(ConfigurationItem configurationItem, String receiptsEmail) {
    Intent intent = new Intent(getActivity(), EmailAgreementActivity.class);
    intent.putExtra("EmailAgreementActivity.EXTRA_ADDRESS", configurationItem);
    intent.putExtra("EmailAgreementActivity.EXTRA_EMAIL", receiptsEmail);
    startActivityForResult(intent, REQUEST_EMAIL_AGREEMENT);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled or failed agreement result is ignored, so no settings are sent; other request
    // codes go to the superclass.
    if (requestCode == REQUEST_EMAIL_AGREEMENT) {
      if (resultCode == Activity.RESULT_OK) {
        controller.agreementAccepted();
      }
    } else
      super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (controller != null) {
      // The controller is told to drop the view and the reference is cleared, so later callbacks
      // find no view and the next creation starts fresh.
      controller.onLossView();
      controller = null;
    }
  }

  private void bindViews() {
    binding.deliveryByPostButton.setOnClickListener(v -> controller.setReceiveReceiptByMail(true));
    binding.deliveryByEmailButton.setOnClickListener(v -> controller.setReceiveReceiptByMail(false));
    binding.deliverEmailInput.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The null guard covers text changes that arrive while no controller exists, for example
        // after detach.
        if (controller != null) controller.setEmail(s.toString());
      }
    });
    binding.saveButton.setOnClickListener(v -> controller.saveSettings());
  }

  @Override
  public void showSetting(boolean receiveReceiptByMail) {
    binding.deliveryByPostButton.setChecked(receiveReceiptByMail);
    binding.deliveryByEmailButton.setChecked(!receiveReceiptByMail);
    // The e-mail field is shown only for e-mail delivery.
    binding.deliverEmailLayout.setVisibility(receiveReceiptByMail ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showEmail(String email) {
    binding.deliverEmailInput.setText(email);
  }

  @Override
  public void showEmailInputError() {
    binding.deliverEmailLayout.setError(getString(R.string.email_error));
    // Save stays disabled while the address is invalid; hideEmailInputError is the only call shown
    // that enables it again.
    binding.saveButton.setEnabled(false);
  }

  @Override
  public void hideEmailInputError() {
    binding.deliverEmailLayout.setErrorEnabled(false);
    binding.saveButton.setEnabled(true);
  }

  /**
   * Implemented by the parent fragment or host activity to learn that the settings were saved.
   */
  public interface OnSaveSettingListener {

    void onSettingsSaved();
  }
}
