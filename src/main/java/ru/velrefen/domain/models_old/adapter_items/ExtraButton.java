/*
 * Stores its label as an int, such as the R.string ids its subclasses pass, set once at
 * construction.
 */
package ru.velrefen.domain.models_old.adapter_items;

public class ExtraButton {

    private int labelRes;

    public ExtraButton(int labelRes) {
        this.labelRes = labelRes;

    }

    public int getLabelRes() {
        return labelRes;
    }
}
