/*
 * Subclasses Visitor and adds only a Parcel constructor that hands reading to Visitor's.
 */
package ru.velrefen.domain.models_old;

import android.os.Parcel;

public class CachedVisitor extends Visitor {
    protected CachedVisitor(Parcel in) {
        super(in);
    }
}
