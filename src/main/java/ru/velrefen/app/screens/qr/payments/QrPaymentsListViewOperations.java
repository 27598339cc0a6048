/*
 * Single contract the controller uses to drive the screen: the base view operations plus
 * pagination operations typed to QrPayment.
 */
package ru.velrefen.app.screens.qr.payments;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationViewOperations;
import ru.velrefen.domain.models.QrPayment;

interface QrPaymentsListViewOperations extends MVC.ViewOperations, PaginationViewOperations<QrPayment> {
}
