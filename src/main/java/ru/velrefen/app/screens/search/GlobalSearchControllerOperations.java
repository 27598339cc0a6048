/*
 * Extends the controller contract with a single search call that takes query text.
 */
package ru.velrefen.app.screens.search;

import ru.velrefen.app.screens._base.controller.MVC;

public interface GlobalSearchControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void search(String query);
}
