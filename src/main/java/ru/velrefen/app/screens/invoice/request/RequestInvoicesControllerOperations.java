/*
 * Describes what the request invoices screen asks of its controller. It covers choosing the
 * request by id, loading its info with or without a progress indicator, reloading invoices, and
 * storing and reading back the path for a new photo.
 */
package ru.velrefen.app.screens.invoice.request;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * Controller contract for the invoices of one request.
 */
public interface RequestInvoicesControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void getRequestInfo(boolean showProgress);

    void reloadInvoices();

    void setRequestId(long requestId);

    void setNewPhotoPath(String path);

    String getNewPhotoPath();
}
