/*
 * Holds one Request. The constructor sets it, and it is read back through the getter with no way
 * to replace it.
 */
package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.Request;

public class ContactPersonField {
    private Request mRequest;

    public ContactPersonField(Request request) {
        mRequest = request;
    }

    public Request getRequest() {
        return mRequest;
    }
}
