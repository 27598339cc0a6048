/*
 * Lists tax types and turns a name into one of them, falling back to NONE.
 */
package ru.velrefen.domain.models_old;

public enum TaxType {
    UNDEFINED,
    EIGHTEEN_PERCENT,
    TEN_PERCENT,
    EIGHTEEN_HUNDRED_EIGHTEEN,
    TEN_HUNDRED,
    ZERO,
    NONE;

    /**
     * Matches the exact, case-sensitive constant name, and an unknown name gives NONE. A null name
     * throws NullPointerException, which is not caught here.
     */
    public static TaxType getTaxTypeByName(String name) {
        try {
            return valueOf(TaxType.class, name);
        } catch (IllegalArgumentException e) {
            return TaxType.NONE;
        }
    }
}
