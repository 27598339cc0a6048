/*
 * Holds a visitor's name, email and optional PassData, parcels them, and turns the pass state into
 * a display string and a color resource. getPassStatus and getPassStatusColor make the same
 * three-way choice: no pass, a pass that is not blocked, or a blocked pass. Equality and hashing
 * look only at name and email, ignoring case, so two visitors with different passes still compare
 * equal.
 */
package ru.velrefen.domain.models_old;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.velrefen.App;
import ru.velrefen.R;

public class Visitor implements Parcelable {

    public static final Parcelable.Creator<Visitor> CREATOR = new Parcelable.Creator<Visitor>() {
        @Override
        public Visitor createFromParcel(Parcel source) {
            return new Visitor(source);
        }

        @Override
        public Visitor[] newArray(int size) {
            return new Visitor[size];
        }
    };
    private String name;
    private String email;
    private PassData pass;
    
    protected Visitor(Parcel in) {
        name = in.readString();
        email = in.readString();
        // PassData's class loader lets the nested Parcelable be created. The read order must match
        // writeToParcel.
        pass = in.readParcelable(PassData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeParcelable(pass, flags);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PassData getPass() {
        return pass;
    }

    public void setPass(PassData pass) {
        this.pass = pass;
    }

    public String getPassStatus() {
        String status;
        // Strings are resolved through the context held by App, so this method needs no Context
        // parameter.
        Context context = App.Companion.getContext();
        if (pass == null) {
            status = context.getString(R.string.request_kpp_no_pass);
        } else {
            status = !pass.isBlocked()
                    ? context.getString(R.string.request_kpp_pass_issued)
                    : context.getString(R.string.request_kpp_pass_blocked);
        }
        return status;
    }

    /**
     * Returns a color resource id, not a resolved color. A null pass maps to statuses_hold and a
     * blocked one to statuses_alert.
     */
    public int getPassStatusColor() {
        int color;
        if (pass == null) {
            color = R.color.statuses_hold;
        } else {
            color = !pass.isBlocked()
                    ? R.color.statuses_success
                    : R.color.statuses_alert;
        }
        return color;
    }

    public Visitor() {
    }

    /**
     * A null source changes nothing. Otherwise the pass reference is shared rather than
     * duplicated, so later changes to that PassData show in both visitors.
     */
    public void copy(Visitor visitor) {
        if (visitor != null) {
            name = visitor.name;
            email = visitor.email;
            pass = visitor.pass;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Visitor)) {
            return false;
        }
        // Null and empty names count as the same, and a non-empty name matches ignoring case, so
        // "Ann" equals "ANN". equalsIgnoreCase returns false when the other name is null.
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(((Visitor) obj).getName())) {
            return false;
        } else if (!TextUtils.isEmpty(name) && !name.equalsIgnoreCase(((Visitor) obj).getName())) {
            return false;
        }

        if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(((Visitor) obj).getEmail())) {
            return false;
        } else if (!TextUtils.isEmpty(email) && !email.equalsIgnoreCase(((Visitor) obj).getEmail())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With name "Ab" and no email: 53*3+3105 = 3264, then 53*3264+0 = 172992.
        int hash = 3;
        hash = 53 * hash + caseInsensitiveHash(name);
        hash = 53 * hash + caseInsensitiveHash(email);
        return hash;
    }

    /**
     * Each char goes through toUpperCase and then toLowerCase, the same way equalsIgnoreCase
     * compares chars, so visitors that are equal under equals get equal hashes. Null hashes to 0
     * like "", which matches equals. Example: "Ab" and "aB" both give 31*97+98 = 3105.
     */
    private static int caseInsensitiveHash(String s) {
        int h = 0;
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
            }
        }
        return h;
    }
}
