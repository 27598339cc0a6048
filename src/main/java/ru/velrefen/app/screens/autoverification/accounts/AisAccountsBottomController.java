/*
 * Holds the AIS accounts offered to the user and the one currently selected, and relays choices to
 * the attached view. When a view attaches with a non-null list, it is told to show either a single
 * address or several, and the first account is preselected. Selection changes, accept and decline
 * reach the view only while it is attached.
 */
package ru.velrefen.app.screens.autoverification.accounts;

import java.util.List;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.models_old.AisAccount;

class AisAccountsBottomController<V extends AisAccountsBottomViewOperations> extends BaseController<V> implements AisAccountsBottomControllerOperations<V> {

    private List<AisAccount> aisAccounts;
    private AisAccount selectedAccount;

    AisAccountsBottomController(List<AisAccount> aisAccounts, LoginModelOperations loginModel) {
        super(loginModel);
        this.aisAccounts = aisAccounts;
    }

    @Override
    public void onTakeView(V view, boolean restoring) {
        super.onTakeView(view, restoring);
        if (aisAccounts != null) {
            if (aisAccounts.size() == 1) {
                // только если адрес только один показываем адрес
                getView().showSingleAddress(aisAccounts);
            } else {
                // если адресов несколько показываем список адресов
                getView().showManyAddresses(aisAccounts);
            }
            // Preselects the first account so accept() has a value even if the user taps nothing;
            // an empty non-null list makes get(0) throw IndexOutOfBoundsException.
            chooseAccount(aisAccounts.get(0));
        }
    }

    @Override
    public void chooseAccount(AisAccount account) {
        selectedAccount = account;
        if (isViewAttached()) {
            getView().updateSelection(account);
        }
    }

    @Override
    public void accept() {
        if (isViewAttached()) {
            // selectedAccount stays null if no view ever attached with a non-null list.
            getView().acceptAccount(selectedAccount);
        }
    }

    @Override
    public void decline() {
        if (isViewAttached()) {
            getView().declineAccount();
        }
    }
}
