/*
 * Wraps the list of address suggestions that come back as one result.
 */
package ru.velrefen.domain.models;

import java.util.List;

public class AddressesSuggestions {
    private List<AddressSuggestion> suggestions;

    public List<AddressSuggestion> getSuggestions() {
        return suggestions;
    }
}
