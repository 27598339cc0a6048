/*
 * Holds a widget instance URL string, readable only through its getter.
 */
package ru.velrefen.domain.models_old;

public class UnauthorizedPaymoWidgetUrl {
    private String widgetInstanceUrl;

    public String getWidgetInstanceUrl() {
        return widgetInstanceUrl;
    }
}
