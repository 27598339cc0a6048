/*
 * Holds one address suggestion: its display value, structured Address data, whether it is
 * registered, and a URL, plus a helper that builds a readable address line.
 */
package ru.velrefen.domain.models_old;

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
     * Joins the city from data and the value with ", ", skipping whichever is null or empty. For
     * example, city C and value V give "C, V", no city gives "V", and neither gives an empty
     * string.
     */
    public String getStrAddress() {
        StringBuilder stringBuilder = new StringBuilder();
        if (data != null && !TextUtils.isEmpty(data.getCity())) {
            stringBuilder.append(data.getCity());
        }
        String value = getValue();
        if (!TextUtils.isEmpty(value)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(value);
        }
        return stringBuilder.toString();
    }
}
