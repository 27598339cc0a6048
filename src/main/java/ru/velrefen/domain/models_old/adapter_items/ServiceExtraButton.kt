/*
 * An ExtraButton preset with the show-all-services string resource.
 */
package ru.velrefen.domain.models_old.adapter_items

import ru.velrefen.R

class ServiceExtraButton : ExtraButton(R.string.show_all_services)
