/*
 * View contract the QR button controller renders into; it adds showPayments to the base view
 * operations.
 */
package ru.velrefen.app.screens.qr.button;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;

interface QrButtonViewOperations extends MVC.ViewOperations {

    void showPayments(List<Object> qrPayments);
}
