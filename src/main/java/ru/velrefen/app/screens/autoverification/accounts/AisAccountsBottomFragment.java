/*
 * Bottom sheet that lists AIS accounts as toggle buttons and reports the pick to whichever parent
 * fragment or activity implements AccountSelectedListener. The list travels in the fragment
 * arguments via setInfo, and a controller built from those arguments on view creation chooses the
 * header texts and the checked button. Tapping a button updates the controller, which calls back
 * into updateSelection to uncheck the others. The accept button re-reads the checked buttons
 * before the controller hands the selection back through acceptAccount. onDetach drops the
 * controller.
 */
package ru.velrefen.app.screens.autoverification.accounts;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.databinding.WidgetBottomAccountsBinding;
import ru.velrefen.domain.models_old.AisAccount;
import ru.velrefen.helpers.BuildConfigHelper;
import ru.velrefen.helpers.StringsHelper;

public class AisAccountsBottomFragment extends Hilt_AisAccountsBottomFragment implements AisAccountsBottomViewOperations {

    public static final String TAG = AisAccountsBottomFragment.class.getName();

    /**
     * Argument key under which setInfo stores the list and onCreateViewCustom reads it back.
     */
    public static final String EXTRA_ACCOUNTS_DATA = "AisAccountsBottomFragment.EXTRA_ACCOUNTS_DATA";

    @Inject
    LoginModelOperations loginModel;

    private WidgetBottomAccountsBinding binding;

    private AisAccountsBottomControllerOperations<AisAccountsBottomViewOperations> controller;

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Needs to run before onCreateViewCustom, which builds the controller from this list; an
     * existing Bundle is reused so its other entries survive.
     */
    public void setInfo(List<AisAccount> accounts) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The cast requires an ArrayList; any other List implementation throws ClassCastException.
        bundle.putParcelableArrayList(EXTRA_ACCOUNTS_DATA, (ArrayList<? extends Parcelable>) accounts);
        setArguments(bundle);
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        super.onCreate(savedInstanceState);

        // Passes every checked toggle button to the controller, so if several were checked the
        // last in container order wins; with none checked the earlier selection is kept.
        binding.acceptButton.setOnClickListener(view -> {
            // если зафиксировано нажатие кнопки Да то сохраняем изменения
            for (int i = 0; i < binding.addressesContainer.getChildCount(); i++) {
                View child = binding.addressesContainer.getChildAt(i);
                if (child instanceof ToggleButton) {
                    ToggleButton button = (ToggleButton) child;
                    if (button.isChecked()) {
                        AisAccount account = (AisAccount) child.getTag();
                        controller.chooseAccount(account);
                    }
                }
            }
            controller.accept();
        });
        binding.declineButton.setOnClickListener(view -> {
            controller.decline();
        });

        // Built only when absent; onDetach nulls it, so a reattached fragment gets a fresh
        // controller from the stored arguments.
        if (controller == null) {
            controller = new AisAccountsBottomController<>(getArguments().getParcelableArrayList(EXTRA_ACCOUNTS_DATA), loginModel);
        }
        controller.onTakeView(this, savedInstanceState != null);
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        binding = WidgetBottomAccountsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (controller != null) {
            controller.onLossView();
            controller = null;
        }
    }

    @Override
    public void showSingleAddress(List<AisAccount> aisAccounts) {
        binding.header.setText(R.string.address_options_title_one);
        binding.acceptButton.setText(R.string.address_options_accept_button_one);
        binding.declineButton.setText(R.string.address_options_decline_button_one);
        showAddresses(aisAccounts);
    }

    @Override
    public void showManyAddresses(List<AisAccount> aisAccounts) {
        binding.header.setText(R.string.address_options_title_many);
        binding.acceptButton.setText(R.string.address_options_accept_button_many);
        binding.declineButton.setText(R.string.address_options_decline_button_many);
        showAddresses(aisAccounts);
    }

    /**
     * Receiver of the outcome; acceptAccount and declineAccount try the parent fragment first,
     * then the activity, and do nothing if neither implements it.
     */
    public interface AccountSelectedListener {
        void onAccountSelected(AisAccount ais);
        void declineSelectedAccount();
    }

    @Override
    public void declineAccount() {
        if (getParentFragment() != null && getParentFragment() instanceof AccountSelectedListener) {
            ((AccountSelectedListener) getParentFragment()).declineSelectedAccount();
        } else if (getActivity() != null && getActivity() instanceof AccountSelectedListener) {
            ((AccountSelectedListener) getActivity()).declineSelectedAccount();
        }
    }

    @Override
    public void updateSelection(AisAccount account) {
        for (int i = 0; i < binding.addressesContainer.getChildCount(); i++) {
            View child = binding.addressesContainer.getChildAt(i);
            if (child instanceof ToggleButton) {
                ToggleButton button = (ToggleButton) child;
                // Checks only the button whose tag equals the account and unchecks the rest, which
                // makes single taps act like a radio group; this relies on AisAccount.equals.
                button.setChecked(child.getTag().equals(account));
            }
        }
    }

    @Override
    public void acceptAccount(AisAccount account) {
        if (getParentFragment() != null && getParentFragment() instanceof AccountSelectedListener) {
            ((AccountSelectedListener) getParentFragment()).onAccountSelected(account);
        } else if (getActivity() != null && getActivity() instanceof AccountSelectedListener) {
            ((AccountSelectedListener) getActivity()).onAccountSelected(account);
        }
    }

    /*
     * Заполняет список кнопок выбора адреса.
     */
    private void showAddresses(List<AisAccount> aisAccounts) {
        // If no inflater is returned, no address buttons are added.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            for (int i = 0; i < aisAccounts.size(); i++) {
                AisAccount account = aisAccounts.get(i);
                // Inflated unattached so it takes layout params from the container, then inserted
                // explicitly below.
                ToggleButton item = (ToggleButton) inflater.inflate(R.layout.item_address_option, binding.addressesContainer, false);
                item.setOnClickListener(view -> onAccountClicked(account));

                item.setTag(account);
                String accountText = account.getFullAddress();
                // The three build checks are independent; if more than one were true, each
                // transform would apply in turn to the previous result.
                if (BuildConfigHelper.INSTANCE.isLas()) {
                    accountText = StringsHelper.getLasAddress(accountText);
                }
                if (BuildConfigHelper.INSTANCE.isMeta()) {
                    accountText = StringsHelper.getMetaAddress(accountText);
                }
                if (BuildConfigHelper.INSTANCE.isSajva()) {
                    accountText = StringsHelper.getSajvaAddress(accountText);
                }

                // Same text for on, off and current state so the label does not change when the
                // button toggles.
                item.setTextOn(accountText);
                item.setTextOff(accountText);
                item.setText(accountText);
                // Index i keeps the buttons in list order, ahead of any children the container
                // already holds.
                binding.addressesContainer.addView(item, i);
            }
        }
    }

    /**
     * Updates only the controller; the visible check state comes back through updateSelection.
     */
    private void onAccountClicked(AisAccount account) {
        controller.chooseAccount(account);
    }
}
