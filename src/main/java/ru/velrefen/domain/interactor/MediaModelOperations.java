/*
 * Loads a list of objects into the listener; this contract has no error callback.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

public interface MediaModelOperations {
    void load(LoadListener listener);

    interface LoadListener {
        void onLoad(List<Object> path);
    }
}
