/*
 * Controller contract for request lists: the base MVC lifecycle and pagination calls, plus
 * refresh, init and a configuration-item request.
 */
package ru.velrefen.app.screens.requests.list;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationControllerOperations;

interface RequestsControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V>,
        PaginationControllerOperations<V> {

    void refresh();

    void init();

    void getConfigurationItem();
}
