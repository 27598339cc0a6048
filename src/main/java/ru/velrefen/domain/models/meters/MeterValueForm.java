/*
 * Stores up to three string readings, one for each tariff number 1, 2 or 3.
 */
package ru.velrefen.domain.models.meters;

public class MeterValueForm {

    private String value1, value2, value3;

    /**
     * Tariff numbers outside 1 to 3 are ignored without error.
     */
    public void setValue(int tariff, String value) {
        switch (tariff) {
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

    public String getValue(int tariff) {
        // "0.0" is returned only for a tariff outside 1 to 3. A valid tariff that was never set
        // returns null instead.
        String value = "0.0";
        switch (tariff) {
            case 1:
                value = value1;
                break;
            case 2:
                value = value2;
                break;
            case 3:
                value = value3;
                break;
        }
        return value;
    }

}
