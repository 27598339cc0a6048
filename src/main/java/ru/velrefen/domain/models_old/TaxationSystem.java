package ru.velrefen.domain.models_old;

public enum TaxationSystem {
    COMMON,                    //  Общая
    STS,                       //  Упрощенная (доходы)
    STS_EXPENSE,               //  Упрощенная (доходы-расходы)
    UTII,                      //  Единый налог на вмененный доход
    UAT,                       //  Единый сельскохозяйственный налог
    PATENT,                    //  Патентная
    UNDEFINED;

    /**
     * Any name that is not an exact constant name gives UNDEFINED.
     */
    public static TaxationSystem getTaxSysByName(String name) {
        try {
            return valueOf(TaxationSystem.class, name);
        } catch (IllegalArgumentException e) {
            return TaxationSystem.UNDEFINED;
        }
    }

}
