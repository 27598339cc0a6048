/*
 * Holds one address suggestion and builds a display string that joins the suggestion's city and
 * its text value.
 */
package ru.velrefen.domain.models;

import android.text.TextUtils;

public class AddressSuggestion {
    private String value;
    private Address data;
    private boolean registered;
    private String url;

    public String getValue() {
        return value;
    }

    public Address getData() {
        return data;
    }

    public boolean isRegistered() {
        return registered;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The city comes first when present, so city Kazan and value Lenina 1 give "Kazan, Lenina 1".
     * A missing city gives the value alone, and both missing give an empty string.
     */
    public String getStrAddress() {
        String dataResult = data != null && !TextUtils.isEmpty(data.getCity()) ? data.getCity() : "";

        if (!TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(dataResult)) {
                dataResult += ", ";
            }
            dataResult += value;
        }

        return dataResult;
    }
}
