/*
 * An ExtraButton whose label is always the all_adverts string resource.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.R;

public class NewsExtraButton extends ExtraButton {

    public NewsExtraButton() {
        super(R.string.all_adverts);
    }
}
