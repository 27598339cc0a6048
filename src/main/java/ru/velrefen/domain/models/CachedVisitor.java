/*
 * A Visitor subtype whose only code passes Parcel construction to Visitor.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;

public class CachedVisitor extends Visitor {
    protected CachedVisitor(Parcel in) {
        super(in);
    }
}
