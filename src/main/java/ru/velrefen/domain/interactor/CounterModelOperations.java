/*
 * Declares meter operations: creating, editing and deleting a counter, loading the meters of a
 * configuration item with a chosen field list, listing configuration items, storing new readings
 * and paging through a counter's past values. Each method returns void, and outcomes go to a
 * nested listener or to errorListener. It does not extend MVC.ModelOperations.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.EditCounterData;
import ru.velrefen.domain.models.NewCounterData;
import ru.velrefen.domain.models.PageInfo;
import ru.velrefen.domain.models.meters.ConfigurationItemList;
import ru.velrefen.domain.models.meters.Meter;
import ru.velrefen.domain.models.meters.MeterInfo;
import ru.velrefen.domain.models.meters.MeterNewValue;
import ru.velrefen.domain.models.meters.MeterValue;

public interface CounterModelOperations {
    void createCounter(NewCounterData newCounterData, CreateCounterListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);

    /**
     * The two overloads differ only in the data type, and the compiler picks one by the declared
     * type of the argument, so the variable's static type decides which is called.
     */
    void editCounter(long id, EditCounterData data, UpdateCounterListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);
    void editCounter(long id, NewCounterData data, UpdateCounterListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);

    void deleteCounter(long id, DeleteCounterListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);

    /**
     * fields names which meter fields to fetch; the listener receives MeterInfo entries.
     */
    void getMeters(long configurationItemId, List<String> fields, MetersListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);

    void getConfigurationItemList(ConfigurationItemListListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);

    /**
     * configurationItemId and validate are boxed, so null is accepted; the success callback
     * carries no data.
     */
    void storeMeterValues(Long configurationItemId, MeterNewValue newValues, Boolean validate, SetCounterDataListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);

    void getCounterValues(long counterId, int page, int count, CounterDataListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener);

    interface MetersListener {
        void onMetersLoaded(List<MeterInfo> meters);
    }

    interface ConfigurationItemListListener {
        void onListLoaded(ConfigurationItemList list);
    }

    interface SetCounterDataListener {
        void onSetData();
    }

    interface CounterDataListener {
        /**
         * Receives the PageInfo for the requested page plus a flag telling whether more pages
         * follow.
         */
        void onDataLoaded(PageInfo<MeterValue> page, boolean hasMore);
    }

    interface DeleteCounterListener {
        void onCounterDeleted();
    }

    interface UpdateCounterListener {
        void onCounterUpdated(Meter meter);
    }

    interface CreateCounterListener {
        void onCounterCreated(Meter meter);
    }
}
