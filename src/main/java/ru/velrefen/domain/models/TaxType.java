/*
 * Lists tax rate kinds, with a lookup by constant name.
 */
package ru.velrefen.domain.models;

public enum TaxType {

    UNDEFINED,
    EIGHTEEN_PERCENT,
    TEN_PERCENT,
    EIGHTEEN_HUNDRED_EIGHTEEN,
    TEN_HUNDRED,
    ZERO,
    NONE;

    /**
     * Matching is exact and case-sensitive; a name matching no constant gives NONE instead of an
     * exception.
     */
    public static TaxType getTaxTypeByName(final String name) {
        try {
            return Enum.valueOf(TaxType.class, name);
        } catch (IllegalArgumentException e) {
            return TaxType.NONE;
        }
    }
}
