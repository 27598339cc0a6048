/*
 * Three constants naming dashboard sections; the enum carries no properties or behavior.
 */
package ru.velrefen.modern.ui.screens.dashboard

enum class EmptyDashboardScreenFragment {
    PAYMENTS_FRAGMENT,
    POPULAR_SERVICES_FRAGMENT,
    ADVERTS_FRAGMENT
}
