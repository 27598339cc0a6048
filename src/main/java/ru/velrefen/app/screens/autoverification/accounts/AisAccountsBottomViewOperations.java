/*
 * Callbacks the accounts bottom controller uses to render one or several addresses, mark the
 * chosen account and return an accept or decline result to the screen.
 */
package ru.velrefen.app.screens.autoverification.accounts;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models_old.AisAccount;

interface AisAccountsBottomViewOperations extends MVC.ViewOperations {
    void showSingleAddress(List<AisAccount> aisAccounts);
    void showManyAddresses(List<AisAccount> aisAccounts);
    void declineAccount();
    void updateSelection(AisAccount account);
    void acceptAccount(AisAccount account);
}
