/*
 * Describes a visitor by name, email and an optional pass, parcelled in that field order. Pass
 * status text and colour depend on whether there is no pass, an issued pass or a blocked pass; the
 * text is read from resources through the application context. Equality compares only name and
 * email, ignoring case and treating null like empty, and hashCode follows the same rules.
 */
package ru.velrefen.domain.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

import ru.velrefen.App;
import ru.velrefen.R;

public class Visitor implements Parcelable{

    private String name;
    private String email;
    private PassData pass;

    protected Visitor(Parcel in) {
        name = in.readString();
        email = in.readString();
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

    /**
     * A null pass gives the no-pass text; otherwise the blocked flag chooses blocked or issued.
     */
    public String getPassStatus() {
        final Context ctx = App.Companion.getContext();
        if (pass == null) {
            return ctx.getString(R.string.request_kpp_no_pass);
        } else if (!pass.isBlocked()) {
            return ctx.getString(R.string.request_kpp_pass_issued);
        }
        return ctx.getString(R.string.request_kpp_pass_blocked);
    }

    /**
     * Returns a colour resource id for the same three cases: hold for no pass, alert for blocked,
     * success for issued.
     */
    public int getPassStatusColor() {
        return (pass == null) ? R.color.statuses_hold :
                ((pass.isBlocked()) ? R.color.statuses_alert : R.color.statuses_success);
    }

    public Visitor() { }

    /**
     * Assigns references, so the pass object is shared with the source; a null source leaves this
     * visitor unchanged.
     */
    public void copy(Visitor visitor) {
        if (visitor != null) {
            this.name = visitor.name;
            this.email = visitor.email;
            this.pass = visitor.pass;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Visitor)) {
            return false;
        }

        // For each field, an empty value here matches only an empty value there, and a non-empty
        // value must match regardless of case; for example, name "Ann" equals "ANN", and a null
        // name equals "".
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(((Visitor) obj).getName())) {
            return false;
        }
        if (!TextUtils.isEmpty(name) && !name.equalsIgnoreCase(((Visitor) obj).getName())) {
            return false;
        }
        if (TextUtils.isEmpty(email) && !TextUtils.isEmpty(((Visitor) obj).getEmail())) {
            return false;
        }

        return TextUtils.isEmpty(email) || email.equalsIgnoreCase(((Visitor) obj).getEmail());
    }

    @Override
    public int hashCode() {
        // согласовано с equals: пустые значения равны, регистр не учитывается
        int nameHash = TextUtils.isEmpty(name) ? 0 : name.toLowerCase(Locale.ROOT).hashCode();
        int emailHash = TextUtils.isEmpty(email) ? 0 : email.toLowerCase(Locale.ROOT).hashCode();
        // Example: an empty name and email give (159 + 0) * 53 + 0 = 8427.
        return (159 + nameHash) * 53 + emailHash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Visitor> CREATOR = new Creator<Visitor>() {
        @Override
        public Visitor createFromParcel(Parcel in) {
            return new Visitor(in);
        }

        @Override
        public Visitor[] newArray(int size) {
            return new Visitor[size];
        }
    };
}
