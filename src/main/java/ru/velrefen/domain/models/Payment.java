/*
 * Holds one payment record (id, creation time string, service type, client, amount, status and a
 * transaction id) and passes it between Android components as a Parcelable. Display helpers turn
 * the stored values into UI-ready forms. The date string goes through DatesHelper, and the amount
 * becomes a rounded long of hundredths. The status string is mapped to a localized label and a
 * color, both read through the application context from App.Companion.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import java.util.Date;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;

public class Payment implements Parcelable {
    private int id;

    private final String creationDate;

    private String serviceType;

    private final Client client;

    private final double paymentSum;

    private final String status;

    private final String transactionalId;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read.
     */
    protected Payment(Parcel in) {
        id = in.readInt();
        creationDate = in.readString();
        serviceType = in.readString();
        // The Client class loader is passed so the nested Parcelable can be located when it is
        // unparcelled.
        client = in.readParcelable(Client.class.getClassLoader());
        paymentSum = in.readDouble();
        status = in.readString();
        transactionalId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(creationDate);
        dest.writeString(serviceType);
        dest.writeParcelable(client, flags);
        dest.writeDouble(paymentSum);
        dest.writeString(status);
        dest.writeString(transactionalId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    /**
     * Parses the stored string through getCreationDateObject on every call and then formats it, so
     * no parsed Date is cached.
     */
    public String getFormattedCreationDate() {
        return DatesHelper.getFormattedDateTime(getCreationDateObject());
    }

    /**
     * These strings are the only status values getStatusStr and getStatusColor recognize. Any
     * other non-null value falls to the unknown label and the basic color.
     */
    public static final String STATUS_PROCESSING = "PROCESSING";
    public static final String STATUS_PAID = "PAID";
    public static final String STATUS_DECLINED = "DECLINED";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getCreationDateObject() {
        return DatesHelper.initDatesWithTimeZone(creationDate);
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns the sum in hundredths as a long, e.g. 123.45 becomes 12345. The product is rounded
     * to the nearest whole number, so a double stored as 0.289999 yields 29.
     */
    public long getPaymentSum() {
        double sum = paymentSum*100;
        return Math.round(sum);
    }

    public String getServiceType() {
        return this.serviceType;
    }

    /**
     * A null status gives an empty string rather than the unknown label. So the UI shows nothing
     * for a missing status but shows the unknown text for an unrecognized one.
     */
    public String getStatusStr() {
        if (this.status == null)
            return "";
        // A switch on a String compares with equals, so matching is case-sensitive and "paid" goes
        // to the default branch.
        switch (this.status) {
            case STATUS_PAID:
                return App.Companion.getContext().getString(R.string.title_payment_state_key_paid);
            case STATUS_PROCESSING:
                return App.Companion.getContext().getString(R.string.title_payment_state_key_processing);
            case STATUS_DECLINED:
                return App.Companion.getContext().getString(R.string.title_payment_state_key_declined);
            default:
                return App.Companion.getContext().getString(R.string.title_payment_state_key_unknown);
        }
    }

    /**
     * Picks a color resource id using the same status cases as getStatusStr, then resolves it to a
     * packed ARGB int with ContextCompat. Callers therefore get a color value, not a resource id.
     * Null and unrecognized statuses share on_bkg_additional_basic.
     */
    public int getStatusColor() {
        int color;
        if (this.status == null)
            color = R.color.on_bkg_additional_basic;
        else
            switch (this.status) {
                case STATUS_PAID:
                    color = R.color.statuses_success;
                    break;
                case STATUS_PROCESSING:
                    color = R.color.statuses_waiting;
                    break;
                case STATUS_DECLINED:
                    color = R.color.statuses_alert;
                    break;
                default:
                    color = R.color.on_bkg_additional_basic;
                    break;
            }
        return ContextCompat.getColor(App.Companion.getContext(), color);
    }

    @Override
    public String toString() {
        return "Payment{" +
                "id=" + id +
                ", creationDate='" + creationDate + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", client=" + client +
                ", paymentSum=" + paymentSum +
                ", status='" + status + '\'' +
                ", transactionalId='" + transactionalId + '\'' +
                '}';
    }
}
