/*
 * Builds the request details screen as a RecyclerView adapter over a mixed list of model objects
 * held in the MainAdapter item list. getItemViewType picks a FieldTypes constant from each item's
 * runtime class and returns its ordinal. onCreateViewHolder turns that ordinal back into a
 * constant to build the matching holder, and onBindViewHolder works it out again to cast both item
 * and holder before binding. The setters store click listeners on the adapter, and holders receive
 * them either when created or at each bind. addPayments appends a request to the list and
 * refreshes every row.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedFileViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedPhotoViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.LoadingViewHolder;
import ru.velrefen.app.screens.requests.new_kpp_request.new_visitor.RequestKppTransportViewHolder;
import ru.velrefen.app.screens.requests.new_kpp_request.new_visitor.RequestKppVisitorViewHolder;
import ru.velrefen.app.screens.requests.new_kpp_request.view_holders.RequestKppDateFieldViewHolder;
import ru.velrefen.domain.models.DynamicField;
import ru.velrefen.domain.models.ObjectDynamicField;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.adapter_items.AttachedFilesList;
import ru.velrefen.domain.models.adapter_items.ContactPersonField;
import ru.velrefen.domain.models.adapter_items.DeadlineDate;
import ru.velrefen.domain.models.adapter_items.KppRequestDates;
import ru.velrefen.domain.models.adapter_items.Loading;
import ru.velrefen.domain.models.adapter_items.RequestAddress;
import ru.velrefen.domain.models.adapter_items.RequestComment;
import ru.velrefen.domain.models.adapter_items.RequestInfoControls;
import ru.velrefen.domain.models.adapter_items.RequestItemsInfo;
import ru.velrefen.domain.models.adapter_items.RequestMinInfo;
import ru.velrefen.domain.models.adapter_items.RequestSubject;
import ru.velrefen.modern.data.model.Transport;
import ru.velrefen.data.model.Visitor;

public class RequestFullInfoAdapter extends MainAdapter {

    /**
     * Listener fields start null and stay null until their setter runs. Each holder is passed
     * whatever value the field holds at that moment, so a setter called later reaches only holders
     * created or bound afterwards.
     */
    private AttachedFileViewHolder.OnClickListener mOnFileClickListener;
    private AttachedPhotoViewHolder.OnClickListener mOnImageClickListener;
    private AttachedPhotoViewHolder.OnRemoveClickListener mOnImageRemoveClickListener;
    private RequestMinInfoViewHolder.RequestNumberClick mOnRequestNumberClick;
    private ObjectDynamicImageFieldShowViewHolder.OnAttachmentClickListener mOnRequestPhotoOnAttachmentClickListener;

    private RequestInfoControlsViewHolder.OnSendBackForRevisionClickListener onSendBackForRevisionClickListener;
    private RequestInfoControlsViewHolder.OnSetRatingClickListener onSetRatingClickListener;

    private ObjectDynamicFileFieldShowViewHolder.OnAttachmentClickListener onDynamicAttachmentClickListener;

    private RequestPaymentsButtonViewHolder.OnRequestPayClickListener onRequestPayClickListener;


    public RequestFullInfoAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type is an ordinal from getItemViewType, so values()[viewType] maps it back to
        // the same constant. A -1 from an item that matched no branch would throw
        // ArrayIndexOutOfBoundsException here, so every item put in the list must be one of the
        // classes checked there.
        FieldTypes fieldType = FieldTypes.values()[viewType];
        switch (fieldType) {
            case BASE_INFO:
                // The request-number listener is captured when the holder is built, not at bind.
                // setOnRequestNumberClick therefore has to be called before this row is first laid
                // out, because a holder already created keeps the old value even after rebinding.
                holder = new RequestMinInfoViewHolder(getInflater(), parent, mOnRequestNumberClick);
                break;
            case SUBJECT:
                holder = new RequestSubjectViewHolder(getInflater(), parent);
                break;
            case ADDRESS:
                holder = new RequestAddressViewHolder(getInflater(), parent);
                break;
            case CONTACT_PERSON:
                holder = new RequestContactPersonViewHolder(getInflater(), parent);
                break;
            case KPP_DATES:
                holder = new RequestKppDateFieldViewHolder(getInflater(), parent);
                break;
            case VISITOR:
                holder = new RequestKppVisitorViewHolder(getInflater(), parent);
                break;
            case TRANSPORT:
                holder = new RequestKppTransportViewHolder(getInflater(), parent);
                break;
            case ITEMS:
                holder = new RequestItemsCounterViewHolder(getInflater(), parent);
                break;
            case COMMENT:
                holder = new RequestCommentViewHolder(getInflater(), parent);
                break;
            case PHOTOS_LINE:
                holder = new PhotosLineRequestInfoViewHolder(getInflater(), parent);
                break;
            case DEADLINE:
                holder = new DeadlineViewHolder(getInflater(), parent);
                break;
            case CONTROLS:
                holder = RequestInfoControlsViewHolder.getInstance(getInflater(), parent);
                break;
            case LOADING:
                holder = new LoadingViewHolder(getInflater(), parent);
                break;
            case PAYMENTS:
                holder = new RequestPaymentsButtonViewHolder(getInflater(), parent);
                break;
            case DYNAMIC_FIELD:
                // Unlike the other cases, the text dynamic field holder gets an already inflated
                // item_dynamic_field_show layout plus the ids of its icon, label and value views.
                // attachToRoot is false because RecyclerView attaches the item view itself.
                holder = new ObjectDynamicTextFieldShowViewHolder(getInflater().inflate(R.layout.item_dynamic_field_show, parent, false), R.id.dynamic_field_icon, R.id.dynamic_field_label, R.id.dynamic_field_value);
                break;
            case DYNAMIC_FIELD_IMAGE:
                holder = new ObjectDynamicImageFieldShowViewHolder(getInflater(), parent);
                break;
            case DYNAMIC_FIELD_FILE:
                holder = new ObjectDynamicFileFieldShowViewHolder(getInflater(), parent);
                break;
            case DATETIME_FIELD:
                holder = new RequestDateTimeViewHolder(getInflater(), parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item and its type are read from the same position. The casts below hold only while
        // getItemViewType maps each item class to the case that casts to that class.
        Object item = getItems().get(position);
        FieldTypes fieldType = FieldTypes.values()[getItemViewType(position)];
        switch (fieldType) {
            case BASE_INFO:
                ((RequestMinInfoViewHolder) holder).bind(((RequestMinInfo) item).getRequest());
                break;
            case SUBJECT:
                ((RequestSubjectViewHolder) holder).bind(((RequestSubject) item).getRequest());
                break;
            case ADDRESS:
                ((RequestAddressViewHolder) holder).bind(((RequestAddress) item).getRequestAddress());
                break;
            case CONTACT_PERSON:
                ((RequestContactPersonViewHolder) holder).bind(((ContactPersonField) item).getRequest());
                break;
            case KPP_DATES:
                ((RequestKppDateFieldViewHolder) holder).bind(((KppRequestDates) item).getRequest());
                break;
            case VISITOR:
                ((RequestKppVisitorViewHolder) holder).bind(((Visitor) item));
                break;
            case TRANSPORT:
                ((RequestKppTransportViewHolder) holder).bind(((Transport) item));
                break;
            case ITEMS:
                ((RequestItemsCounterViewHolder) holder).bind(((RequestItemsInfo) item).getRequest());
                break;
            case COMMENT:
                ((RequestCommentViewHolder) holder).bind(((RequestComment) item).getRequestComment());
                break;
            case PHOTOS_LINE:
                ((PhotosLineRequestInfoViewHolder) holder).bind(((AttachedFilesList) item).getAttachedFiles(), mOnFileClickListener, mOnImageClickListener, mOnImageRemoveClickListener);
                break;
            case DEADLINE:
                ((DeadlineViewHolder) holder).bind(((DeadlineDate) item).getDeadlineDate());
                break;
            case CONTROLS:
                ((RequestInfoControlsViewHolder) holder).bind(((RequestInfoControls) item).getRequest(), onSendBackForRevisionClickListener, onSetRatingClickListener);
                break;
            // getItemViewType never returns RATING, so this case binds nothing.
            case RATING:
                break;
            case PAYMENTS:
                ((RequestPaymentsButtonViewHolder) holder).bind((Request) item, onRequestPayClickListener);
                break;
            case DYNAMIC_FIELD:
                ((ObjectDynamicTextFieldShowViewHolder) holder).bind((ObjectDynamicField) item);
                break;
            case DYNAMIC_FIELD_IMAGE:
                ((ObjectDynamicImageFieldShowViewHolder) holder).bind((ObjectDynamicField) item, mOnRequestPhotoOnAttachmentClickListener);
                break;
            case DYNAMIC_FIELD_FILE:
                ((ObjectDynamicFileFieldShowViewHolder) holder).bind(((ObjectDynamicField) item).getFile().getAttachment(), onDynamicAttachmentClickListener);
                break;
            case DATETIME_FIELD:
                ((RequestDateTimeViewHolder) holder).bind(((SlotRegistrationDateTimeItem) item));
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        FieldTypes fieldType = null;
        // Checks run top to bottom and the first match wins. If an item is an instance of more
        // than one listed class through inheritance, the earlier branch decides its row.
        if (item instanceof SlotRegistrationDateTimeItem) {
            fieldType = FieldTypes.DATETIME_FIELD;
        } else if (item instanceof RequestMinInfo) {
            fieldType = FieldTypes.BASE_INFO;
        } else if (item instanceof RequestSubject) {
            fieldType = FieldTypes.SUBJECT;
        } else if (item instanceof RequestAddress) {
            fieldType = FieldTypes.ADDRESS;
        } else if (item instanceof KppRequestDates) {
            fieldType = FieldTypes.KPP_DATES;
        } else if (item instanceof Transport) {
            fieldType = FieldTypes.TRANSPORT;
        } else if (item instanceof Visitor) {
            fieldType = FieldTypes.VISITOR;
        } else if (item instanceof RequestItemsInfo) {
            fieldType = FieldTypes.ITEMS;
        } else if (item instanceof ContactPersonField) {
            fieldType = FieldTypes.CONTACT_PERSON;
        } else if (item instanceof RequestComment) {
            fieldType = FieldTypes.COMMENT;
        } else if (item instanceof AttachedFilesList) {
            fieldType = FieldTypes.PHOTOS_LINE;
        } else if (item instanceof DeadlineDate) {
            fieldType = FieldTypes.DEADLINE;
        } else if (item instanceof RequestInfoControls) {
            fieldType = FieldTypes.CONTROLS;
        } else if (item instanceof Loading) {
            fieldType = FieldTypes.LOADING;
        } else if (item instanceof Request && ((Request) item).getInvoices() != null && !((Request) item).getInvoices().isEmpty()) {
            fieldType = FieldTypes.PAYMENTS;
        } else if (item instanceof ObjectDynamicField) {
            DynamicField dynamicField = ((ObjectDynamicField) item).getDynamicField();
            if (dynamicField == null) {
                fieldType = FieldTypes.DYNAMIC_FIELD;
            } else {
                // getType() is checked for null first so equals is never called on null, and the
                // comparison is case-sensitive.
                if (dynamicField.getType() != null && dynamicField.getType().equals("FILE")) {
                    if (((ObjectDynamicField) item).getFile() == null) {
                        if (((ObjectDynamicField) item).getAttachedPhotoFile() == null) {
                            fieldType = FieldTypes.DYNAMIC_FIELD;
                        } else {
                            fieldType = FieldTypes.DYNAMIC_FIELD_IMAGE;
                        }
                    } else {
                        if (((ObjectDynamicField) item).getFile().isImage()) {
                            fieldType = FieldTypes.DYNAMIC_FIELD_IMAGE;
                        } else {
                            fieldType = FieldTypes.DYNAMIC_FIELD_FILE;
                        }
                    }
                } else {
                    fieldType = FieldTypes.DYNAMIC_FIELD;
                }
            }
        }
        // -1 marks an item of no known class. Ordinals are used directly as view types, so
        // reordering FieldTypes changes every number, but creation and binding stay in step
        // because both read the same enum.
        return fieldType == null ? -1 : fieldType.ordinal();
    }

    /**
     * Appends the request at the end of the list and rebinds every row. If the request has no
     * invoices, its view type is -1.
     */
    public void addPayments(Request request) {
        items.add(request);
        notifyDataSetChanged();
    }

    public void setOnSetRatingClickListener(RequestInfoControlsViewHolder.OnSetRatingClickListener onSetRatingClickListener) {
        this.onSetRatingClickListener = onSetRatingClickListener;
    }

    public void setOnSendBackForRevisionClickListener(RequestInfoControlsViewHolder.OnSendBackForRevisionClickListener onSendBackForRevisionClickListener) {
        this.onSendBackForRevisionClickListener = onSendBackForRevisionClickListener;
    }

    public void setOnDynamicAttachmentClickListener(ObjectDynamicFileFieldShowViewHolder.OnAttachmentClickListener onAttachmentClickListener) {
        this.onDynamicAttachmentClickListener = onAttachmentClickListener;
    }

    public void setRequestPayClickListener(RequestPaymentsButtonViewHolder.OnRequestPayClickListener onRequestPayClickListener) {
        this.onRequestPayClickListener = onRequestPayClickListener;
    }

    public void setOnRequestAttachmentClickListener(ObjectDynamicImageFieldShowViewHolder.OnAttachmentClickListener onAttachmentClickListener) {
        mOnRequestPhotoOnAttachmentClickListener = onAttachmentClickListener;
    }

    public void setOnFileClickListener(AttachedFileViewHolder.OnClickListener onFileClickListener) {
        mOnFileClickListener = onFileClickListener;
    }

    public void setOnImageClickListener(AttachedPhotoViewHolder.OnClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public void setOnImageRemoveClickListener(AttachedPhotoViewHolder.OnRemoveClickListener onImageRemoveClickListener) {
        mOnImageRemoveClickListener = onImageRemoveClickListener;
    }

    public void setOnRequestNumberClick(RequestMinInfoViewHolder.RequestNumberClick onRequestNumberClick) {
        mOnRequestNumberClick = onRequestNumberClick;
    }

    /**
     * The order of the constants defines the int view types through ordinal(), so adding a
     * constant anywhere shifts every constant after it.
     */
    enum FieldTypes {
        BASE_INFO,
        SUBJECT,
        ADDRESS,
        KPP_DATES,
        VISITOR,
        TRANSPORT,
        ITEMS,
        COMMENT,
        CONTACT_PERSON,
        PHOTOS_LINE,
        DEADLINE,
        CONTROLS,
        RATING,
        LOADING,
        PAYMENTS,
        DYNAMIC_FIELD,
        DYNAMIC_FIELD_IMAGE,
        DYNAMIC_FIELD_FILE,
        DATETIME_FIELD
    }
}
