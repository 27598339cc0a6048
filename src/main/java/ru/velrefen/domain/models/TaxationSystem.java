package ru.velrefen.domain.models;

public enum TaxationSystem {

    COMMON,        // Основная / Общая система налогообложения
    STS,           // Упрощенная система налогообложения
    STS_EXPENSE,   // УСНО «Доходы минус расходы»
    UTII,          // Единый Налог на вменённый доход
    UAT,           // ЕСХН - Единый сельскохозяйственный налог
    PATENT,        // Патентная система налогообложения
    UNDEFINED;


    /**
     * An unknown name returns UNDEFINED instead of throwing. Matching is exact and case-sensitive,
     * and a null name is not caught, because Enum.valueOf throws NullPointerException for it.
     */
    public static TaxationSystem getTaxSysByName(final String name) {
        try {
            return Enum.valueOf(TaxationSystem.class, name);
        } catch (IllegalArgumentException e) {
            return TaxationSystem.UNDEFINED;
        }
    }
}
