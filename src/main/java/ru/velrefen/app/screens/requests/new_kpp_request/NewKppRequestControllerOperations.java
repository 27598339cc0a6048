/*
 * Declares what the controller of the new pass-request screen offers its view. This covers setters
 * for the chosen service, dates, subject and source, and address selection. It also covers adding,
 * editing and removing visitors and transports, managing photos in dynamic fields, and a final
 * call that creates the request.
 */
package ru.velrefen.app.screens.requests.new_kpp_request;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Date;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.ObjectDynamicField;
import ru.velrefen.domain.models.Service;
import ru.velrefen.modern.data.model.Transport;
import ru.velrefen.data.model.Visitor;

interface NewKppRequestControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void setSystemServiceName(@NonNull String systemServiceName);

    void setServiceId(long serviceId);

    /**
     * Marked non-null, so the view may use the returned service without a null check.
     */
    @NonNull
    Service getService();

    void setFromDate(Date fromDate);

    void setToDate(Date toDate);

    void setWhenDate(Date whenDate);

    void setSubject(String subject);

    void setSource(String source);

    void setLastClickedDynamicImage(ObjectDynamicField field);

    void onAddressInputClicked();

    void selectAddress(ConfigurationItem configurationItem);

    void showAdvertisement();

    void deleteVisitor(Visitor visitor);

    void addVisitor(Visitor visitor);

    void editVisitor(Visitor oldVisitor);

    void addTransport(Transport transport);

    void deleteTransport(Transport transport);

    void editTransport(Transport transport);

    void setNewPhotoPath(String newPhotoPath);
    String getNewPhotoPath();
    void addDynamicPhoto(Uri uri);
    void removeDynamicImage(ObjectDynamicField field);

    void createRequest();

    /**
     * Lets the view ask before offering to add one more visitor.
     */
    boolean canAddNewVisitor();
    void onEditVisitorSelected(Visitor visitor);
    void onEditTransportSelected(Transport transport);

    void setMultiUsed(boolean multiUsed);
}
