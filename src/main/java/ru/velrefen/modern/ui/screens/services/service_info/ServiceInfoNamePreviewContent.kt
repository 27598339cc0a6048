/*
 * Renders the service name component with a fixed literal, so its layout can be seen without
 * loading a service.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.runtime.Composable

import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.components.ServiceName

/**
 * Shows a fixed literal name; nothing here reads real service data.
 */
@Composable
internal fun ServiceInfoNamePreviewContent() {
    ServiceName(serviceName = "Test service name")
}
