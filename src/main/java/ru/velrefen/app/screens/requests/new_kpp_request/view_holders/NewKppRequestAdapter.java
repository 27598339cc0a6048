/*
 * Feeds the new-pass-request form: it maps each item in the shared list to a view type by its
 * class and builds and binds the matching view holder. Dynamic form fields share one model class
 * and are told apart by the type string of their field definition. The screen sets the click
 * listeners through setters; each is handed to a holder only when that holder is bound.
 * updateObjectDynamicField redraws the row of one field after the caller has changed it.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens.requests.new_kpp_request.new_visitor.KppTransportViewHolder;
import ru.velrefen.app.screens.requests.new_kpp_request.new_visitor.KppVisitorViewHolder;
import ru.velrefen.app.screens.requests.new_request.view_holders.ObjectDynamicCheckBoxFieldViewHolder;
import ru.velrefen.app.screens.requests.new_request.view_holders.ObjectDynamicDateFieldViewHolder;
import ru.velrefen.app.screens.requests.new_request.view_holders.ObjectDynamicImageFieldViewHolder;
import ru.velrefen.app.screens.requests.new_request.view_holders.ObjectDynamicNumberFieldViewHolder;
import ru.velrefen.app.screens.requests.new_request.view_holders.ObjectDynamicSelectFieldViewHolder;
import ru.velrefen.app.screens.requests.new_request.view_holders.ObjectDynamicTextFieldViewHolder;
import ru.velrefen.domain.models.AddTransportButton;
import ru.velrefen.domain.models.AddVisitorButton;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.DynamicField;
import ru.velrefen.domain.models.ObjectDynamicField;
import ru.velrefen.domain.models.adapter_items.AddressSelector;
import ru.velrefen.modern.data.model.NewKppRequestModel;
import ru.velrefen.modern.data.model.Transport;
import ru.velrefen.data.model.Visitor;

public class NewKppRequestAdapter extends MainAdapter {

    /**
     * Ordinals are used as RecyclerView view types and read back with values()[viewType], so
     * reordering constants changes the mapping but stays consistent within one run.
     */
    enum FieldTypes {
        ADDRESS_SELECTOR,
        ADDRESS,
        TIME,
        VISITOR,
        ADD_VISITORS_LINK,
        TRANSPORT,
        ADD_TRANSPORTS_LINK,
        TEXT_FIELD,
        DATE_FIELD,
        TIME_FIELD,
        SELECT_FIELD,
        NUMBER_FIELD,
        CHECKBOX_FIELD,
        FILE_FIELD,
        DATETIME_FIELD
    }

    /**
     * Each listener is read at bind time, so setting one after rows are bound affects only rows
     * bound later; until it is set, the holders get null and ignore taps.
     */
    private AddressDropDownViewHolder.OnAddressClickListener mOnAddressClickListener;
    private ClickableTextItemViewHolder.ItemClickListener addVisitorClickListener;
    private ClickableTextItemViewHolder.ItemClickListener addTransportClickListener;
    private KppDateFieldViewHolder.KppDateClickListener mDateClickListener;
    private KppVisitorViewHolder.KppVisitorClickListener mKppVisitorClickListener;
    private KppTransportViewHolder.KppTransportClickListener mKppTransportClickListener;

    private ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicTimeFieldClickListener;
    private ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicDateFieldClickListener;
    private ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicDateTimeFieldClickListener;
    private ObjectDynamicImageFieldViewHolder.OnDynamicImageAddClickListener onDynamicImageAddClickListener;
    private ObjectDynamicImageFieldViewHolder.OnDynamicImageRemoveClickListener onDynamicImageRemoveClickListener;

    public NewKppRequestAdapter(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType; -1, returned for an unrecognised model, would throw
        // here, so every item must be one of the classes checked there.
        FieldTypes fieldTypes = FieldTypes.values()[viewType];
        switch (fieldTypes) {
            case ADDRESS_SELECTOR:
                viewHolder = new AddressDropDownViewHolder(getInflater(), parent);
                break;
            case ADDRESS:
                viewHolder = new AddressViewHolder(getInflater(), parent);
                break;
            case TIME:
                viewHolder = new KppDateFieldViewHolder(getInflater(), parent);
                break;
            case VISITOR:
                viewHolder = new KppVisitorViewHolder(getInflater(), parent);
                break;
            // Both add links use the same holder class, but their separate view types let
            // onBindViewHolder pick the right model class and listener for each.
            case ADD_VISITORS_LINK:
                viewHolder = new ClickableTextItemViewHolder(getInflater(), parent);
                break;
            case TRANSPORT:
                viewHolder = new KppTransportViewHolder(getInflater(), parent);
                break;
            case ADD_TRANSPORTS_LINK:
                viewHolder = new ClickableTextItemViewHolder(getInflater(), parent);
                break;
            case TEXT_FIELD:
                viewHolder = new ObjectDynamicTextFieldViewHolder(getInflater(), parent);
                break;
            case NUMBER_FIELD:
                viewHolder = new ObjectDynamicNumberFieldViewHolder(getInflater(), parent);
                break;
            // Time, date and datetime share one holder class; their distinct view types let the
            // bind step pass each one its own listener.
            case TIME_FIELD:
            case DATE_FIELD:
            case DATETIME_FIELD:
                viewHolder = new ObjectDynamicDateFieldViewHolder(getInflater(), parent);
                break;
            case SELECT_FIELD:
                // These three holders take an inflated view or a layout id plus view ids, unlike
                // the holders above that inflate themselves.
                viewHolder = new ObjectDynamicSelectFieldViewHolder(getInflater().inflate(R.layout.item_dynamic_select_field, parent, false), R.id.field_icon);
                break;
            case CHECKBOX_FIELD:
                viewHolder = new ObjectDynamicCheckBoxFieldViewHolder(getInflater().inflate(R.layout.item_dynamic_check_box_field, parent, false), R.id.field_icon, R.id.dynamic_check_box_label, R.id.dynamic_check_box_field);
                break;
            case FILE_FIELD:
                viewHolder = new ObjectDynamicImageFieldViewHolder(R.layout.item_dynamic_image_field, getInflater(), parent, R.id.field_icon);
                break;
        }
        // Every FieldTypes constant has a case, so viewHolder is non-null for any valid view type.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast chosen below depends on getItemViewType for the same position, so a model's
        // class and its view type must always agree.
        Object model = getItems().get(position);
        FieldTypes fieldTypes = FieldTypes.values()[getItemViewType(position)];
        switch (fieldTypes) {
            case ADDRESS_SELECTOR:
                ((AddressDropDownViewHolder) holder).bind(((AddressSelector) model).getConfigurationItem(), mOnAddressClickListener);
                break;
            case ADDRESS:
                ((AddressViewHolder) holder).bind(((ConfigurationItem) model));
                break;
            case TIME:
                ((KppDateFieldViewHolder) holder).bind(((NewKppRequestModel) model), mDateClickListener);
                break;
            case VISITOR:
                ((KppVisitorViewHolder) holder).bind(((Visitor) model), mKppVisitorClickListener);
                break;
            case ADD_VISITORS_LINK:
                ((ClickableTextItemViewHolder) holder).bind(((AddVisitorButton) model).getButtonLabel(), addVisitorClickListener);
                break;
            case TRANSPORT:
                ((KppTransportViewHolder) holder).bind(((Transport) model), mKppTransportClickListener);
                break;
            case ADD_TRANSPORTS_LINK:
                ((ClickableTextItemViewHolder) holder).bind(((AddTransportButton) model).getButtonLabel(), addTransportClickListener);
                break;
            case TEXT_FIELD:
                ((ObjectDynamicTextFieldViewHolder) holder).bind(((ObjectDynamicField) model));
                break;
            case NUMBER_FIELD:
                ((ObjectDynamicNumberFieldViewHolder) holder).bind(((ObjectDynamicField) model));
                break;
            case DATE_FIELD:
                ((ObjectDynamicDateFieldViewHolder) holder).bind(((ObjectDynamicField) model), objectDynamicDateFieldClickListener);
                break;
            case TIME_FIELD:
                ((ObjectDynamicDateFieldViewHolder) holder).bind(((ObjectDynamicField) model), objectDynamicTimeFieldClickListener);
                break;
            case DATETIME_FIELD:
                ((ObjectDynamicDateFieldViewHolder) holder).bind(((ObjectDynamicField) model), objectDynamicDateTimeFieldClickListener);
                break;
            case SELECT_FIELD:
                ((ObjectDynamicSelectFieldViewHolder) holder).bind(((ObjectDynamicField) model));
                break;
            case CHECKBOX_FIELD:
                ((ObjectDynamicCheckBoxFieldViewHolder) holder).bind(((ObjectDynamicField) model));
                break;
            case FILE_FIELD:
                ((ObjectDynamicImageFieldViewHolder) holder).bind(((ObjectDynamicField) model), onDynamicImageAddClickListener, onDynamicImageRemoveClickListener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 stays only when the model matches none of the classes below.
        int viewType = -1;
        Object model = getItems().get(position);
        // Checks run in order and the first match wins, so an object matching more than one class
        // gets the earlier type.
        if (model instanceof ConfigurationItem) viewType = FieldTypes.ADDRESS.ordinal();
        else if (model instanceof AddressSelector) viewType = FieldTypes.ADDRESS_SELECTOR.ordinal();
        else if (model instanceof NewKppRequestModel) viewType = FieldTypes.TIME.ordinal();
        else if (model instanceof Visitor) viewType = FieldTypes.VISITOR.ordinal();
        else if (model instanceof AddVisitorButton)
            viewType = FieldTypes.ADD_VISITORS_LINK.ordinal();
        else if (model instanceof Transport) viewType = FieldTypes.TRANSPORT.ordinal();
        else if (model instanceof AddTransportButton)
            viewType = FieldTypes.ADD_TRANSPORTS_LINK.ordinal();
        else if (model instanceof ObjectDynamicField) {
            // A missing field definition is treated as a "TEXT" field, and a null type string
            // below also falls back to text.
            DynamicField field = ((ObjectDynamicField) model).getDynamicField();
            String type = field != null ? field.getType() : "TEXT";
            if (type != null) {
                switch (type) {
                    case "FILE":
                        viewType = FieldTypes.FILE_FIELD.ordinal();
                        break;
                    case "CHECKBOX":
                        viewType = FieldTypes.CHECKBOX_FIELD.ordinal();
                        break;
                    case "DATE":
                        viewType = FieldTypes.DATE_FIELD.ordinal();
                        break;
                    case "TIME":
                        viewType = FieldTypes.TIME_FIELD.ordinal();
                        break;
                    case "DATETIME":
                        viewType = FieldTypes.DATETIME_FIELD.ordinal();
                        break;
                    case "NUMBER":
                        viewType = FieldTypes.NUMBER_FIELD.ordinal();
                        break;
                    case "SELECT_LIST":
                        viewType = FieldTypes.SELECT_FIELD.ordinal();
                        break;
                    // "TEXT" and every unknown string, for example "EMAIL", both map to
                    // TEXT_FIELD, so a new server type is drawn as plain text rather than failing.
                    case "TEXT":
                        viewType = FieldTypes.TEXT_FIELD.ordinal();
                        break;
                    default:
                        viewType = FieldTypes.TEXT_FIELD.ordinal();
                        break;
                }
            } else {
                viewType = FieldTypes.TEXT_FIELD.ordinal();
            }
        }
        return viewType;
    }

    /**
     * Looks for the row holding this exact object and redraws it; an object that only equals a
     * list item but is not the same instance is not found.
     */
    public void updateObjectDynamicField(ObjectDynamicField objectDynamicField) {
        List<Object> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ObjectDynamicField) {
                // Reference comparison on purpose: the caller passes the same instance it changed,
                // and no other row is touched.
                if (item == objectDynamicField) {
                    // notifyItemChanged can throw if called while RecyclerView is computing a
                    // layout or scrolling; the exception is printed and the row is left as is.
                    try {
                        notifyItemChanged(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Used for TIME_FIELD rows only; date and datetime rows have their own setters, though all
     * three share one listener interface.
     */
    public void setObjectDynamicTimeFieldClickListener(ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicTimeFieldClickListener) {
        this.objectDynamicTimeFieldClickListener = objectDynamicTimeFieldClickListener;
    }

    public void setObjectDynamicDateFieldClickListener(ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicDateFieldClickListener) {
        this.objectDynamicDateFieldClickListener = objectDynamicDateFieldClickListener;
    }

    /**
     * Passed to the TIME row, which is the date section bound from NewKppRequestModel, not a
     * dynamic time field.
     */
    public void setDateClickListener(KppDateFieldViewHolder.KppDateClickListener mDateClickListener) {
        this.mDateClickListener = mDateClickListener;
    }

    public void setOnDynamicImageAddClickListener(ObjectDynamicImageFieldViewHolder.OnDynamicImageAddClickListener onDynamicImageAddClickListener) {
        this.onDynamicImageAddClickListener = onDynamicImageAddClickListener;
    }

    public void setOnDynamicImageRemoveClickListener(ObjectDynamicImageFieldViewHolder.OnDynamicImageRemoveClickListener onDynamicImageRemoveClickListener) {
        this.onDynamicImageRemoveClickListener = onDynamicImageRemoveClickListener;
    }

    public void setObjectDynamicDateTimeFieldClickListener(ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicDateTimeFieldClickListener) {
        this.objectDynamicDateTimeFieldClickListener = objectDynamicDateTimeFieldClickListener;
    }

    public void setOnAddressClickListener(AddressDropDownViewHolder.OnAddressClickListener mOnAddressClickListener) {
        this.mOnAddressClickListener = mOnAddressClickListener;
    }

    public void setAddVisitorClickListener(ClickableTextItemViewHolder.ItemClickListener addVisitorClickListener) {
        this.addVisitorClickListener = addVisitorClickListener;
    }

    public void setAddTransportClickListener(ClickableTextItemViewHolder.ItemClickListener addTransportClickListener) {
        this.addTransportClickListener = addTransportClickListener;
    }

    public void setKppVisitorClickListener(KppVisitorViewHolder.KppVisitorClickListener mKppVisitorClickListener) {
        this.mKppVisitorClickListener = mKppVisitorClickListener;
    }

    public void setKppTransportClickListener(KppTransportViewHolder.KppTransportClickListener mKppTransportClickListener) {
        this.mKppTransportClickListener = mKppTransportClickListener;
    }
}
