/*
 * Lists the callbacks a new pass-request view implements so its controller can push state into it.
 * These are the full request model, address choices as a dropdown, a single address or a selector,
 * and updates to one dynamic field. They also include a URL to show, errors for photos and the
 * checkpoint, edit prompts for a visitor or transport, and closing with a resulting request.
 */
package ru.velrefen.app.screens.requests.new_kpp_request;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.ObjectDynamicField;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.adapter_items.AddressSelector;
import ru.velrefen.modern.data.model.NewKppRequestModel;
import ru.velrefen.modern.data.model.Transport;
import ru.velrefen.data.model.Visitor;

interface NewKppRequestViewOperations extends MVC.ViewOperations {

    /**
     * The model is marked non-null, so the view may read it without a null check.
     */
    void showRequestInfo(@NonNull NewKppRequestModel model);

    void showDropDownAddressDialog(final ArrayList<ConfigurationItem> addresses);

    void showAddress(AddressSelector addressSelector);

    void showSingleAddress(ConfigurationItem address);

    void updateObjectDynamicField(final ObjectDynamicField field);

    void showMustUrl(String url);

    void closeWithSuccess(Request request);

    void showAddPhotoError();

    void onEditVisitorClickListener(Visitor visitor);

    void onEditTransportClickListener(Transport transport);

    void showErrorKppMessage();
}
