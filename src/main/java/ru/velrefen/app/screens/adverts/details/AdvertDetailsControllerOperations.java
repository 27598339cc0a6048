/*
 * Declares what the advert details screen can ask of its controller, which is bound to a view of
 * type V: set the advert by UUID, query its categories and the advert, open services and polls,
 * and send analytics events.
 */
package ru.velrefen.app.screens.adverts.details;

import android.net.Uri;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Service;
import ru.velrefen.modern.data.model.Advert;

interface AdvertDetailsControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void setAdvertUuid(String uuid);

    boolean hasCategories();

    void categoriesClicked();

    Advert getAdvert();

    void updateAdvert();

    void showService(Service service);

    void getConfigurationItem(long id);

    void redirectToVote(Uri pollPoint);

    void sendCommentsFromPushEventToGa();

    void sendOpenServiceEventToGa();

    void sendOpenFromPushEventToGa();
}
