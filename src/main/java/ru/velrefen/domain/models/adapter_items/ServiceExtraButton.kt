/*
 * An ExtraButton preset with the show_all_services string resource.
 */
package ru.velrefen.domain.models.adapter_items

import ru.velrefen.R

class ServiceExtraButton : ExtraButton(R.string.show_all_services)
