/*
 * Holds one service request: fields mapped from the server (with Gson names for close time, state
 * and dynamic fields), local UI flags for loading and contact-person entry, and lists of attached
 * photos and files. The enums turn the raw state, type and temporality strings into values, with a
 * default when a string is absent or unknown. Dynamic fields are copied from the chosen Service,
 * validated, sorted and filtered for display, then copied again into a RequestCreateData for
 * submission. The object moves between Android components as a Parcelable, whose read and write
 * orders must match field by field.
 */
package ru.velrefen.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.modern.data.model.KppGuestsData;
import ru.velrefen.modern.data.model.Transport;
import ru.velrefen.modern.data.model.User;
import ru.velrefen.repository.models.request.BonusBeforePayInfo;

public class Request implements Parcelable {

  /**
   * Each state carries three things: whether the request counts as active for isActual(), a string
   * resource for getStatusStr() and a color resource for getStatusColor(). SOLVED, CLOSED and
   * UNDEFINED are the only inactive ones.
   */
  public enum Status {
    WAIT_TO_ASSIGN(true, R.string.request_waiting_assign, R.color.statuses_waiting),
    ASSIGNED(true, R.string.request_assigned, R.color.statuses_waiting),
    IN_PROGRESS(true, R.string.request_in_progress, R.color.statuses_waiting),
    SOLVED(false, R.string.request_solved, R.color.statuses_success),
    CLOSED(false, R.string.request_closed, R.color.statuses_success),
    REJECTED(true, R.string.request_rejected, R.color.statuses_alert),
    WAIT(true, R.string.request_waiting, R.color.statuses_waiting),
    /**
     * getClientStatus() returns UNDEFINED when the stored state is null or matches no constant
     * name.
     */
    UNDEFINED(false, R.string.request_not_set, R.color.on_bkg_additional_basic);

    final int strId;
    final int colorId;
    private final boolean isActive;

    Status(boolean active, int strId, int colorId) {
      isActive = active;
      this.strId = strId;
      this.colorId = colorId;
    }
  }

  /**
   * The has...Notification methods match these constant names against the strings in
   * clientTicketNotifications.
   */
  public enum NotificationsType {STATUS_NOTIFY, MESSAGE_NOTIFY, PAYMENT_NOTIFY}

  /**
   * getType() falls back to SERVICE when the stored string is null or unknown.
   */
  public enum Type {RECEPTION, SERVICE}
  public enum TemporalityType {REUSABLE, ONETIME}

  /**
   * These are local UI flags, and all three travel through the parcel. ableClientChat has no
   * setter and is read only through getAbleClientChat().
   */
  private boolean creationLoading, photosLoading, ableClientChat;
  private Integer parentRequestId;
  private RateInfo rateInfo;
  private Long creationTimestamp;
  private String response;
  private long id;
  /**
   * -1 means no count is set. getRequestCreateData() sends the count only when it is above zero.
   */
  private int serviceProductCount = -1;
  private String subject;
  private String description;
  /**
   * files holds photos (addPhoto/removePhoto) and textFiles holds other documents
   * (addFile/removeFile). Either list may stay null until the first add.
   */
  private List<AttachedFile> files, textFiles;
  private String contactPersonName;
  private boolean contactPersonSelected;
  private String contactPersonPhone;
  private boolean showContactPerson;
  private boolean possibleToPayFast;
  private Service service;
  private ConfigurationItem item;
  /**
   * Kept as raw strings and parsed on every getType()/getTemporalityType() call, with a default
   * when parsing fails.
   */
  private String type;
  private String temporalityType;
  private DateRequest slotReservationForm;
  private DateRequest slotRegistrationDateTime;
  /**
   * Holds NotificationsType constant names as strings.
   */
  private List<String> clientTicketNotifications;
  @SerializedName("closeTime")
  private String closeDate;
  @SerializedName("state")
  private String clientStatus;
  private String deadlineDate;
  private String fullName;
  @SerializedName("dynamicFields")
  private List<ObjectDynamicField> requestDynamicFields;
  private String stateUpdate;
  /**
   * getDate() prefers utime over ctime when utime is set.
   */
  private String ctime;
  private String utime;
  private String visitStartDate;
  private String visitEndDate;
  private User user;
  /**
   * Mixed guest entries that getVisitors() and getTransports() split by type.
   */
  private List<KppGuestsData> guests;
  private ArrayList<Invoice> invoices;

  private BonusBeforePayInfo bonusBeforePayInfo;

  @SuppressWarnings("unused") public Request() {
  }

  @SuppressWarnings("unchecked")
  protected Request(Parcel in) {
    id = in.readLong();
    subject = in.readString();
    fullName = in.readString();
    utime = in.readString();
    ctime = in.readString();
    deadlineDate = in.readString();
    closeDate = in.readString();
    description = in.readString();
    files = in.createTypedArrayList(AttachedFile.CREATOR);
    textFiles = in.createTypedArrayList(AttachedFile.CREATOR);
    response = in.readString();
    clientStatus = in.readString();
    serviceProductCount = in.readInt();
    showContactPerson = in.readByte() != 0;
    contactPersonName = in.readString();
    contactPersonPhone = in.readString();
    contactPersonSelected = in.readByte() != 0;
    requestDynamicFields = in.createTypedArrayList(ObjectDynamicField.CREATOR);
    stateUpdate = in.readString();
    service = in.readParcelable(Service.class.getClassLoader());
    user = in.readParcelable(User.class.getClassLoader());
    creationLoading = in.readByte() != 0;
    photosLoading = in.readByte() != 0;
    // A 0 marker byte means null; otherwise the value follows, mirroring the marker written in
    // writeToParcel.
    creationTimestamp = in.readByte() == 0 ? null : in.readLong();
    parentRequestId = in.readByte() == 0 ? null : in.readInt();
    possibleToPayFast = in.readByte() != 0;
    item = in.readParcelable(ConfigurationItem.class.getClassLoader());
    type = in.readString();
    temporalityType = in.readString();
    visitStartDate = in.readString();
    visitEndDate = in.readString();
    slotRegistrationDateTime = in.readParcelable(DateRequest.class.getClassLoader());
    slotReservationForm = in.readParcelable(DateRequest.class.getClassLoader());
    ableClientChat = in.readByte() != 0;
  }

  /**
   * rateInfo, clientTicketNotifications, guests, invoices and bonusBeforePayInfo are not written,
   * so a Request rebuilt from a parcel has them null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeString(subject);
    dest.writeString(fullName);
    dest.writeString(utime);
    dest.writeString(ctime);
    dest.writeString(deadlineDate);
    dest.writeString(closeDate);
    dest.writeString(description);
    dest.writeTypedList(files);
    dest.writeTypedList(textFiles);
    dest.writeString(response);
    dest.writeString(clientStatus);
    dest.writeInt(serviceProductCount);
    dest.writeByte((byte) (showContactPerson ? 1 : 0));
    dest.writeString(contactPersonName);
    dest.writeString(contactPersonPhone);
    dest.writeByte((byte) (contactPersonSelected ? 1 : 0));
    dest.writeTypedList(requestDynamicFields);
    dest.writeString(stateUpdate);
    dest.writeParcelable(service, flags);
    // always written (null-safe) so the reader stays aligned
    dest.writeParcelable(user, flags);
    dest.writeByte((byte) (creationLoading ? 1 : 0));
    dest.writeByte((byte) (photosLoading ? 1 : 0));
    // Boxed values get a presence byte first, because Parcel's writeLong/writeInt have no null
    // form.
    if (creationTimestamp == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(creationTimestamp);
    }
    if (parentRequestId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(parentRequestId);
    }
    dest.writeByte((byte) (possibleToPayFast ? 1 : 0));
    dest.writeParcelable(item, flags);
    dest.writeString(type);
    dest.writeString(temporalityType);
    dest.writeString(visitStartDate);
    dest.writeString(visitEndDate);
    dest.writeParcelable(slotRegistrationDateTime, flags);
    dest.writeParcelable(slotReservationForm, flags);
    dest.writeByte((byte) (ableClientChat ? 1 : 0));
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<Request> CREATOR = new Creator<Request>() {
    @Override public Request createFromParcel(Parcel in) {
      return new Request(in);
    }

    @Override public Request[] newArray(int size) {
      return new Request[size];
    }
  };

  /**
   * The given class loader is ignored; both overloads build the Request the same way CREATOR does.
   */
  public static final ClassLoaderCreator<Request> CLASS_LOADER_CREATOR = new ClassLoaderCreator<Request>() {
    @Override public Request createFromParcel(Parcel source, ClassLoader loader) {
      return new Request(source);
    }

    @Override public Request createFromParcel(Parcel source) {
      return new Request(source);
    }

    @Override public Request[] newArray(int size) {
      return new Request[size];
    }
  };

  public boolean getAbleClientChat() {
    return ableClientChat;
  }

  public ArrayList<Invoice> getInvoices() {
    return invoices;
  }

  public void setInvoices(ArrayList<Invoice> invoices) {
    this.invoices = invoices;
  }

  public Integer getParentRequestId() {
    return parentRequestId;
  }

  public void setParentRequestId(Integer parentRequestId) {
    this.parentRequestId = parentRequestId;
  }

  public RateInfo getRateInfo() {
    return rateInfo;
  }

  public void setRateInfo(RateInfo rateInfo) {
    this.rateInfo = rateInfo;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public String getResponse() {
    return response;
  }

  public void setResponse(String response) {
    this.response = response;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public ConfigurationItem getItem() {
    return item;
  }

  public void setItem(ConfigurationItem item) {
    this.item = item;
  }

  /**
   * Returns null when no service is set.
   */
  public Long getServiceId() {
    return service == null ? null : service.getId();
  }

  /**
   * Creates an empty Service on first use, so the id, name and price setters can be called in any
   * order. They all write into the same Service object.
   */
  public void setServiceId(Long serviceId) {
    if (service == null) {
      service = new Service();
    }
    service.setId(serviceId);
  }

  public String getServiceName() {
    return service == null ? null : service.getName();
  }

  public void setServiceName(String serviceName) {
    if (service == null) {
      service = new Service();
    }
    service.setName(serviceName);
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public List<AttachedFile> getFiles() {
    return files;
  }

  public List<AttachedFile> getTextFiles() {
    return textFiles;
  }

  public boolean isShowContactPerson() {
    return showContactPerson;
  }

  public void setShowContactPerson(boolean showContactPerson) {
    this.showContactPerson = showContactPerson;
  }

  public String getContactPersonName() {
    return contactPersonName;
  }

  public void setContactPersonName(String contactPersonName) {
    this.contactPersonName = contactPersonName;
  }

  public String getContactPersonPhone() {
    return contactPersonPhone;
  }

  public void setContactPersonPhone(String contactPersonPhone) {
    this.contactPersonPhone = contactPersonPhone;
  }

  /**
   * Collects the attached file of each dynamic field whose DynamicField type is exactly "FILE".
   * Fields with no DynamicField, no type or no attached file are skipped, and a null field list
   * yields an empty list.
   */
  public List<AttachedFile> getDynamicPhotosToUpload() {
    List<AttachedFile> photos = new ArrayList<>();
    if (requestDynamicFields != null) {
      for (int i = 0; i < requestDynamicFields.size(); i++) {
        ObjectDynamicField field = requestDynamicFields.get(i);
        DynamicField dynamicField = field.getDynamicField();
        if (dynamicField != null) {
          String fieldType = dynamicField.getType();
          if (fieldType != null && fieldType.equals("FILE")) {
            AttachedFile attachedPhotoFile = field.getAttachedPhotoFile();
            if (attachedPhotoFile != null) {
              photos.add(attachedPhotoFile);
            }
          }
        }
      }
    }
    return photos;
  }

  public void setFiles(List<AttachedFile> files) {
    this.files = files;
  }

  /**
   * Returns 0 when no service is set.
   */
  public float getPrice() {
    return (service == null) ? 0 : service.getPrice();
  }

  public void setPrice(float price) {
    if (service == null) {
      service = new Service();
    }
    service.setPrice(price);
  }

  /**
   * Parses a server date string. If the string contains a '.', everything from the first '.' on is
   * replaced by "Z" before parsing, so "XXXX.123+03:00" is parsed as "XXXXZ". A null input, or a
   * ParseException (printed, not thrown), gives null.
   */
  private Date getCorrectDate(String stringDate) {
    Date temp = null;
    try {
      if (stringDate != null) {
        int index = stringDate.indexOf('.');
        if (index != -1) {
          stringDate = stringDate.substring(0, index) + "Z";
          temp = DatesHelper.serverDateTimeLocalFormat.parse(stringDate);
        } else {
          temp = DatesHelper.serverDateTimeLocalFormat.parse(stringDate);
        }
      }

      // Rebuilds the result as a fresh Date holding the same millisecond value.
      if (temp != null) {
        long time = temp.getTime();
        temp = new Date();
        temp.setTime(time);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return temp;
  }

  /**
   * Uses the update time when one is stored and otherwise the creation time. ctime is parsed in
   * both cases, and if utime is set but fails to parse, the result is null rather than the
   * creation date.
   */
  public Date getDate() {
    Date date = getCorrectDate(ctime);
    if (utime != null) {
      date = getCorrectDate(utime);
    }
    return date;
  }

  public boolean isPhotosLoading() {
    return photosLoading;
  }

  public void setPhotosLoading(boolean photosLoading) {
    this.photosLoading = photosLoading;
  }

  public boolean isCreationLoading() {
    return creationLoading;
  }

  public void setCreationLoading(boolean creationLoading) {
    this.creationLoading = creationLoading;
  }

  public String getDeadlineDate() {
    return deadlineDate;
  }

  /**
   * Parsing of the deadline string is left entirely to DatesHelper.
   */
  public Date getDeadlineDateObject() {
    return DatesHelper.getFormattedServerDateWithTimezone(deadlineDate);
  }

  /**
   * Status.valueOf throws for a null or unknown name, and both cases are mapped to UNDEFINED.
   */
  public Status getClientStatus() {
    try {
      return Status.valueOf(clientStatus);
    } catch (Exception e) {
      return Status.UNDEFINED;
    }
  }

  /**
   * Starts the list lazily; duplicates are not checked.
   */
  public void addPhoto(AttachedFile item) {
    if (files == null) {
      files = new ArrayList<>();
    }
    files.add(item);
  }

  public void addFile(AttachedFile item) {
    if (textFiles == null) {
      textFiles = new ArrayList<>();
    }
    textFiles.add(item);
  }

  /**
   * Removes only the first element equal to item, and does nothing when the list is absent or
   * empty.
   */
  public void removePhoto(AttachedFile item) {
    if (!(files == null || files.isEmpty())) {
      files.remove(item);
    }
  }

  public void removeFile(AttachedFile item) {
    if (!(textFiles == null || textFiles.isEmpty())) {
      textFiles.remove(item);
    }
  }

  /**
   * Null lists count as zero: 2 photos with a null textFiles gives 2, and 2 photos with 1 file
   * gives 3.
   */
  public int getAddedFilesCount() {
    if (files == null && textFiles == null) {
      return 0;
    } else {
      int count = 0;
      if (files != null) {
        count = files.size();
      }
      if (textFiles != null) {
        count += textFiles.size();
      }
      return count;
    }
  }

  /**
   * Locale.US keeps the digits ASCII; id 42 gives "№42".
   */
  public String getIdLabel() {
    return String.format(Locale.US, "№%d", id);
  }

  /**
   * True for WAIT_TO_ASSIGN, ASSIGNED, IN_PROGRESS, REJECTED and WAIT, and false for the rest, per
   * the Status flags.
   */
  public boolean isActual() {
    return getClientStatus().isActive;
  }

  /**
   * Resolves the string through the application context from App, so that context must be
   * available when this is called.
   */
  public String getStatusStr() {
    return App.Companion.getContext().getString(getClientStatus().strId);
  }

  public int getStatusColor() {
    return ContextCompat.getColor(App.Companion.getContext(), getClientStatus().colorId);
  }

  public Service getService() {
    return service;
  }

  public int getServiceProductCount() {
    return serviceProductCount;
  }

  public void setServiceProductCount(int serviceProductCount) {
    this.serviceProductCount = serviceProductCount;
  }

  public void setContactPersonSelected(boolean contactPersonSelected) {
    this.contactPersonSelected = contactPersonSelected;
  }

  /**
   * Returns an empty string when there is no service; otherwise returns the service name, which
   * can still be null.
   */
  public String getFormattedServiceName() {
    if (service == null) {
      return "";
    }
    return service.getName();
  }

  public void setService(Service service) {
    this.service = service;
  }

  /**
   * Builds the payload for creating a request. The subject falls back to the service name when
   * null or empty, the product count is included only when positive, the item id only when an item
   * is set, and the tenant id comes from the user's contact id (null without a user).
   */
  public RequestCreateData getRequestCreateData() {
    RequestCreateData requestCreateData = new RequestCreateData();
    // Only this temporary Service's id is read below, and it equals getServiceId().
    Service service = new Service();
    service.setId(getServiceId());
    service.setName(getServiceName());

    requestCreateData.setServiceId(service.getId());
    requestCreateData.setDescription(description);
    if (subject == null || subject.isEmpty()) {
      requestCreateData.setSubject(getServiceName());
    } else {
      requestCreateData.setSubject(subject);
    }

    if (serviceProductCount > 0) {
      requestCreateData.setServiceProductCount(serviceProductCount);
    }

    if (item != null) {
      requestCreateData.setItemId(item.getId());
    }

    requestCreateData.setTenantId(getUserContactId());

    List<NewDynamicField> fieldsList = new ArrayList<>();
    if (requestDynamicFields != null) {
      for (int i = 0; i < requestDynamicFields.size(); i++) {
        // Side effect: each attached file's value is set to its file name on this Request's own
        // fields before copyForCreation() is called.
        if (requestDynamicFields.get(i).getAttachedPhotoFile() != null) {
          String fileName = requestDynamicFields.get(i).getAttachedPhotoFile().getFileName();
          requestDynamicFields.get(i).getAttachedPhotoFile().setValue(fileName);
        }
        fieldsList.add(new NewDynamicField(requestDynamicFields.get(i).copyForCreation()));

      }
    }
    requestCreateData.setDynamicFields(fieldsList);

    // Contact data is sent only when the section is shown and both name and phone are non-empty;
    // otherwise neither is set.
    if (showContactPerson && !TextUtils.isEmpty(contactPersonName) && !TextUtils.isEmpty(
        contactPersonPhone)) {
      requestCreateData.setContactPersonName(contactPersonName);
      requestCreateData.setContactPersonPhone(contactPersonPhone);
    }

    requestCreateData.setSlotReservationForm(slotReservationForm);
    return requestCreateData;
  }

  /**
   * Replaces the request's dynamic fields with copies of the service's fields, skipping null
   * entries. With no service or no service fields, the result is an empty list, never null.
   */
  public void createDynamicFieldsFromService() {
    List<ObjectDynamicField> fields = new ArrayList<>();
    if (service != null) {
      List<ObjectDynamicField> objectDynamicFields = service.getServiceDynamicFields();
      if (objectDynamicFields != null) {
        for (ObjectDynamicField field : objectDynamicFields) {
          if (field != null) {
            ObjectDynamicField newField = field.copy();
            fields.add(newField);
          }
        }
      }
    }
    requestDynamicFields = fields;
  }

  public void setDynamicFields(List<ObjectDynamicField> objectDynamicFields) {
    requestDynamicFields = objectDynamicFields;
  }

  /**
   * Returns the non-null fields for which needsShowOnTenantForm() is true, in fieldOrder order.
   */
  public ArrayList<ObjectDynamicField> getVisibleObjectDynamicFields() {
    ArrayList<ObjectDynamicField> fields = new ArrayList<>();
    ArrayList<ObjectDynamicField> objectDynamicFieldList = getSortedObjectDynamicFields();
    for (int i = 0; i < objectDynamicFieldList.size(); i++) {
      ObjectDynamicField field = objectDynamicFieldList.get(i);
      if (field != null && field.needsShowOnTenantForm()) {
        fields.add(field);
      }
    }
    return fields;
  }

  /**
   * Narrows the visible fields further by dropping those whose isEmpty() is true.
   */
  public ArrayList<ObjectDynamicField> getVisibleNotEmptyObjectDynamicFields() {
    ArrayList<ObjectDynamicField> fields = new ArrayList<>();
    ArrayList<ObjectDynamicField> objectDynamicFieldList = getVisibleObjectDynamicFields();
    if (objectDynamicFieldList != null) {
      for (int i = 0; i < objectDynamicFieldList.size(); i++) {
        ObjectDynamicField field = objectDynamicFieldList.get(i);
        if (field != null && !field.isEmpty()) {
          fields.add(field);
        }
      }
    }
    return fields;
  }

  /**
   * Sorts a copy, so requestDynamicFields keeps its own order. A null fieldOrder counts as -1, so
   * orders [2, null, 0] come out as [null, 0, 2]. List.sort is stable, so equal orders keep their
   * relative positions.
   */
  private ArrayList<ObjectDynamicField> getSortedObjectDynamicFields() {
    if (requestDynamicFields == null) {
      return new ArrayList<>();
    }

    ArrayList<ObjectDynamicField> sortedObjectDynamicFields = new ArrayList<>(requestDynamicFields);
    sortedObjectDynamicFields.sort(
        (Comparator<ObjectDynamicField>) (dynamicField1, dynamicField2) -> Integer.compare(
            dynamicField1.getFieldOrder() == null ? -1 : dynamicField1.getFieldOrder(),
            (dynamicField2.getFieldOrder() == null ? -1 : dynamicField2.getFieldOrder())));
    return sortedObjectDynamicFields;
  }

  /**
   * Calls validate() on every field first, then returns the combined isFieldValid() result. A null
   * field list counts as valid.
   */
  public boolean validateRequestDynamicFields() {
    if (requestDynamicFields != null) {
      for (int i = 0; i < requestDynamicFields.size(); i++) {
        requestDynamicFields.get(i).validate();
      }
    }
    return isRequestDynamicFieldsValid();
  }

  /**
   * Valid when the contact section is hidden or not selected. Otherwise the name and phone must be
   * non-empty and the phone must match Android's Patterns.PHONE.
   */
  public boolean isContactPersonValid() {
    return !showContactPerson || !contactPersonSelected || !(TextUtils.isEmpty(contactPersonName)
        || TextUtils.isEmpty(contactPersonPhone) || !Patterns.PHONE.matcher(contactPersonPhone)
        .matches());
  }

  /**
   * After the first invalid field, && short-circuits and isFieldValid() is not called on the
   * remaining fields.
   */
  private boolean isRequestDynamicFieldsValid() {
    if (requestDynamicFields == null) {
      return true;
    }
    boolean sumValidation = true;
    for (int i = 0; i < requestDynamicFields.size(); i++) {
      sumValidation = sumValidation && requestDynamicFields.get(i).isFieldValid();
    }
    return sumValidation;
  }

  /**
   * Returns true at the first required field, and false for a null or empty list.
   */
  public boolean hasRequiredFields() {
    if (requestDynamicFields != null) {
      for (int i = 0; i < requestDynamicFields.size(); i++) {
        if (requestDynamicFields.get(i).isRequired()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Calls processDynamicField() on each field in list order; does nothing when the list is null.
   */
  public void processDynamicFields() {
    if (requestDynamicFields != null) {
      for (int i = 0; i < requestDynamicFields.size(); i++) {
        requestDynamicFields.get(i).processDynamicField();
      }
    }
  }

  /**
   * Matches a constant's name, such as "STATUS_NOTIFY", against the stored strings. A null or
   * empty list gives false, as in the two methods below.
   */
  public boolean hasStatusNotification() {
    return clientTicketNotifications != null && !clientTicketNotifications.isEmpty()
        && clientTicketNotifications.contains(NotificationsType.STATUS_NOTIFY.name());
  }

  public boolean hasChatNotification() {
    return clientTicketNotifications != null && !clientTicketNotifications.isEmpty()
        && clientTicketNotifications.contains(NotificationsType.MESSAGE_NOTIFY.name());
  }

  public boolean hasPaymentNotification() {
    return clientTicketNotifications != null && !clientTicketNotifications.isEmpty()
        && clientTicketNotifications.contains(NotificationsType.PAYMENT_NOTIFY.name());
  }

  public Type getType() {
    try {
      return Type.valueOf(type);
    } catch (Exception e) {
      return Type.SERVICE;
    }
  }

  /**
   * Without a parseable temporality string, the request is ONETIME when visitStartDate is non-null
   * and equals visitEndDate ignoring case. Otherwise, including when the start date is null, it is
   * REUSABLE.
   */
  public TemporalityType getTemporalityType() {
    try {
      return TemporalityType.valueOf(temporalityType);
    } catch (Exception e) {
      if (visitStartDate != null && visitStartDate.equalsIgnoreCase(visitEndDate)) {
        return TemporalityType.ONETIME;
      } else {
        return TemporalityType.REUSABLE;
      }
    }
  }

  public Date getVisitStartDate() {
    return DatesHelper.convertToDate(visitStartDate);
  }

  public Date getVisitEndDate() {
    return DatesHelper.convertToDate(visitEndDate);
  }

  /**
   * Keeps only HUMAN guests, converted to visitors; CAR guests go to getTransports() and other
   * types are dropped. A null guest list gives an empty list.
   */
  public List<ru.velrefen.data.model.Visitor> getVisitors() {
    List<ru.velrefen.data.model.Visitor> results;
    results = new ArrayList<>();
    if (guests == null) {
      return results;
    }
    for (KppGuestsData g : guests) {
      if (g.getType() == KppGuestsData.Type.HUMAN) {
        results.add(g.convertToVisitor());
      }
    }
    return results;
  }

  public List<Transport> getTransports() {
    List<Transport> results;
    results = new ArrayList<>();
    if (guests == null) {
      return results;
    }
    for (KppGuestsData g : guests) {
      if (g.getType() == KppGuestsData.Type.CAR) {
        results.add(g.convertToTransport());
      }
    }
    return results;
  }

  /**
   * Returns null when no user is set; it feeds the tenant id in getRequestCreateData().
   */
  private Long getUserContactId() {
    return user == null ? null : user.getContactId();
  }

  public void setSlotReservationForm(DateRequest slotReservationForm) {
    this.slotReservationForm = slotReservationForm;
  }

  public DateRequest getSlotReservationForm() {
    return this.slotReservationForm;
  }

  public DateRequest getSlotRegistrationDateTime() { return this.slotRegistrationDateTime; }

  public BonusBeforePayInfo getBonusBeforePayInfo() {
    return bonusBeforePayInfo;
  }

  public void setBonusBeforePayInfo(BonusBeforePayInfo info) {
    this.bonusBeforePayInfo = info;
  }
}
