/*
 * Declares the asynchronous model contract for services, time slots, reviews and configuration
 * items, extending MVC.ModelOperations. Every method returns nothing and reports through callbacks
 * instead: a success listener typed for that call, plus an MVC.ModelOperationsNew.OnErrorListener
 * for failures. Some listener types are shared, such as ServicesListener, which both getServices
 * overloads and getServicesForUtilities use. No call order is imposed by the interface itself, so
 * each method can be invoked on its own.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.DatesTimeSlot;
import ru.velrefen.domain.models.ReviewData;
import ru.velrefen.domain.models.Service;

public interface ServiceModelOperations extends MVC.ModelOperations {

    interface ServicesListener {
        /**
         * Delivers a single Service object, not a list, even though the listener and its callers
         * use the plural name.
         */
        void onServicesLoaded(Service service);
    }
    interface ServiceFullInfoListener {
        void onServiceFullInfoLoaded(Service service);
    }
    interface PopularServicesListener {
        void onPopularServicesLoaded(List<Service> serviceList);
    }
    interface TimeSlotListener {

        void onTimeSlotLoaded(List<DatesTimeSlot> datesTimeSlots);
    }
    interface SendReviewListener {

        void onReviewSent();
    }
    interface ServiceListener {

        void onServiceLoaded(Service serviceList);
    }

    interface ConnectedConfigurationItemListener {
        void onConnectedConfigurationItemLoaded(ConfigurationItem serviceList);
    }

    /**
     * The shorter overload, identified only by id; the overload below adds a categoryId but
     * reports through the same ServicesListener.
     */
    void getServices(long id,
                     ServicesListener servicesListener,
                     MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Takes no id at all, so the implementation decides which services are utilities; results
     * still arrive through ServicesListener.
     */
    void getServicesForUtilities(final ServicesListener servicesListener,
                        final MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getServiceFullInfo(long id,
                     ServiceFullInfoListener serviceFullInfoListener,
                     MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getServices(long id,
                     long categoryId,
                     ServicesListener servicesListener,
                     MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getPopularServices(PopularServicesListener listener,
                            MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * The timeSlotId is a boxed Long, unlike the primitive long ids elsewhere here, and the date
     * and direction are passed as plain strings whose format the implementation defines.
     */
    void getTimeSlots(Long timeSlotId,
                      String date,
                      String direction,
                      TimeSlotListener timeSlotListener,
                      MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Sends the review data together with its attached files; success carries no payload, only the
     * onReviewSent signal.
     */
    void addReview(List<AttachedFile> attachedFileList,
                   ReviewData reviewData,
                   SendReviewListener sendReviewListener,
                   MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Looks a service up by a string code rather than a numeric id, and delivers it through
     * ServiceListener.
     */
    void getSystemServiceInfo(String code,
                                          ServiceListener serviceListener,
                                          MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getConnectedConfigurationItem(long id,
                                       ConnectedConfigurationItemListener listener,
                                       MVC.ModelOperationsNew.OnErrorListener onErrorListener);

}
