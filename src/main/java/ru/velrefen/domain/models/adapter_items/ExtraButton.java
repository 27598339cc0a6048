/*
 * Holds an int label resource id, fixed at construction. Subclasses pass in their own resource.
 */
package ru.velrefen.domain.models.adapter_items;

public class ExtraButton {
    private int labelRes;

    public ExtraButton(int labelRes) {
        this.labelRes = labelRes;
    }

    public int getLabelRes() {
        return labelRes;
    }
}
