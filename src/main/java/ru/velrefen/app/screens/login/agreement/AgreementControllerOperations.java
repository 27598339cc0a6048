/*
 * Marker contract for the agreement controller, adding nothing beyond the base controller
 * operations.
 */
package ru.velrefen.app.screens.login.agreement;

import ru.velrefen.app.screens._base.controller.MVC;

interface AgreementControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
}
