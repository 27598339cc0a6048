package ru.velrefen.app.screens.login.tenant_info;

import ru.velrefen.app.screens._base.controller.MVC;

/**
 * User actions of the tenant data form: the fields as typed, the mailing choices, next and the
 * licence link.
 */
interface TenantInfoControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setPatronymicName(String patronymicName);

    /**
     * This parameter is a boxed Boolean, as is the one in setAdvertisingMailing, so null can
     * arrive and implementations must allow for it.
     */
    void setNotifyViaEmail(Boolean notifyViaEmail);

    void setAdvertisingMailing(Boolean advertisingMailing);

    void nextClicked();

    void licenseClicked();
}
