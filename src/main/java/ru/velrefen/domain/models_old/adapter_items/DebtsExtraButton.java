/*
 * An ExtraButton whose label is fixed to the show_all_debts string resource.
 */
package ru.velrefen.domain.models_old.adapter_items;

import ru.velrefen.R;

public class DebtsExtraButton extends ExtraButton {

    public DebtsExtraButton() {
        super(R.string.show_all_debts);
    }
}
