package ru.velrefen.app.screens.autoverification.accounts;

import ru.velrefen.domain.models_old.AisAccount;
import ru.velrefen.app.screens._base.controller.MVC;

/**
 * User actions of the account chooser: pick an account, accept or decline it.
 */
interface AisAccountsBottomControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    /**
     * Each method is one user action that the view passes to the controller.
     */
    void chooseAccount(AisAccount account);

    void accept();

    void decline();
}
