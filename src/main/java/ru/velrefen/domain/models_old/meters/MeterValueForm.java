/*
 * Holds up to three text values addressed by the 1-based index 1, 2 or 3.
 */
package ru.velrefen.domain.models_old.meters;

public class MeterValueForm {
    private String value1;
    private String value2;
    private String value3;

    /**
     * Any index other than 1, 2 or 3 is silently ignored.
     */
    public void setValue(int index, String value) {
        switch (index) {
            case 1:
                value1 = value;
                break;
            case 2:
                value2 = value;
                break;
            case 3:
                value3 = value;
                break;
        }
    }

    public String getValue(int index) {
        switch (index) {
            case 1:
                return value1;
            case 2:
                return value2;
            case 3:
                return value3;
            default:
                // An out-of-range index yields "0.0", while a valid index that was never set
                // yields null.
                return "0.0";
        }
    }
}
