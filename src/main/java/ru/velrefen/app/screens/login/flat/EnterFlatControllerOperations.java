package ru.velrefen.app.screens.login.flat;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * User actions of the flat number step: the number as typed and going on, with or without it.
 */
interface EnterFlatControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void setFlat(String flatNumber);

    /**
     * With skip true, registration goes on without a flat number; with false, it uses the number
     * given to setFlat.
     */
    void continueRegistration(boolean skip);
}
