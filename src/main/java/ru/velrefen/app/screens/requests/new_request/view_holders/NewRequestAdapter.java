/*
 * Builds the rows of a new-request form from a mixed list of model objects, mapping each object to
 * a row kind and each kind to a view holder. getItemViewType looks at an item's class, and for
 * dynamic fields at its type string, and returns the ordinal of a FieldTypes constant.
 * onCreateViewHolder turns that number back into the constant to pick a holder class.
 * onBindViewHolder repeats the lookup to cast both holder and item and to pass in the matching
 * listener. Listeners, the subject flag and the activity are fields set through setters and read
 * only at bind time, so they should be set before rows are bound.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedPhotoViewHolder;
import ru.velrefen.domain.models.DynamicField;
import ru.velrefen.domain.models.ObjectDynamicField;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.adapter_items.AttachedFilesList;
import ru.velrefen.domain.models.adapter_items.ContactPersonField;
import ru.velrefen.domain.models.adapter_items.RequiredMessage;

/**
 * Адаптер для заполнения списка, обрабатывающий различные типы элементов
 */
public class NewRequestAdapter extends MainAdapter {

  /**
   * A row's view type is the ordinal of one of these constants, for example REQUEST_INFO 0,
   * TEXT_FIELD 4 and CALENDAR_FIELD 12. Both directions of the mapping use ordinal and values(),
   * so reordering the constants changes the numbers consistently and stays valid.
   */
  enum FieldTypes {
    REQUEST_INFO, PHOTOS, FILES, REQUIRED_MESSAGE,
    TEXT_FIELD, DATE_FIELD, TIME_FIELD, SELECT_FIELD, NUMBER_FIELD, CHECKBOX_FIELD, FILE_FIELD, DATETIME_FIELD, CALENDAR_FIELD, CONTACT_PERSON
  }

  /**
   * Passed to the request info row on each bind; it stays true until setShowSubject changes it.
   */
  private boolean showSubject = true;

  private FragmentActivity fragmentActivity;

  private PhotosLineViewHolder.OnPhotoClickListener onPhotoClickListener;
  private FileLineViewHolder.OnFileClickListener onFileClickListener;
  private AttachedPhotoViewHolder.OnRemoveClickListener onPhotoRemoveClickListener;
  private NewRequestInfoViewHolder.OnNewRequestChangeListener onNewRequestChangeListener;
  /**
   * Three listeners of one interface let date, time and date-time fields, which are drawn by the
   * same holder class, react differently to a click.
   */
  private ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicTimeFieldClickListener;
  private ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicDateFieldClickListener;
  private ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicDateTimeFieldClickListener;
  private ObjectDynamicImageFieldViewHolder.OnDynamicImageAddClickListener onDynamicImageAddClickListener;
  private ObjectDynamicImageFieldViewHolder.OnDynamicImageRemoveClickListener onDynamicImageRemoveClickListener;
  private NewRequestDateViewHolder.OnDateSelectListener onDateSelectListener;


  public NewRequestAdapter(LayoutInflater inflater) {
    super(inflater);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final RecyclerView.ViewHolder holder;
    // viewType is the number produced by getItemViewType; for example, 7 gives SELECT_FIELD.
    final FieldTypes fieldType = FieldTypes.values()[viewType];
    switch (fieldType) {
      case REQUEST_INFO:
        holder = new NewRequestInfoViewHolder(getInflater(), parent);
        break;
      case PHOTOS:
        holder = new PhotosLineViewHolder(getInflater(), parent);
        break;
      case FILES:
        holder = new FileLineViewHolder(getInflater(), parent);
        break;
      case REQUIRED_MESSAGE:
        holder = new RequiredMessageViewHolder(getInflater(), parent);
        break;
      case CONTACT_PERSON:
        holder = new NewRequestContactPersonViewHolder(getInflater(), parent);
        break;
      case CALENDAR_FIELD:
        holder = new NewRequestDateViewHolder(getInflater(), parent);
        break;
      case TEXT_FIELD:
        holder = new ObjectDynamicTextFieldViewHolder(getInflater(), parent);
        break;
      case NUMBER_FIELD:
        holder = new ObjectDynamicNumberFieldViewHolder(getInflater(), parent);
        break;
      case DATE_FIELD:
      // Date, time and date-time rows share one holder class but keep distinct view types.
      // RecyclerView therefore recycles each kind separately, and the right listener is chosen at
      // bind time.
      case TIME_FIELD:
      case DATETIME_FIELD:
        holder = new ObjectDynamicDateFieldViewHolder(getInflater(), parent);
        break;
      case SELECT_FIELD:
        // For select, check box and file rows, the layout and child view ids are chosen here and
        // passed into the holder rather than fixed inside it.
        holder = new ObjectDynamicSelectFieldViewHolder(
                getInflater().inflate(R.layout.item_dynamic_select_field, parent, false),
                R.id.field_icon);
        break;
      case CHECKBOX_FIELD:
        holder = new ObjectDynamicCheckBoxFieldViewHolder(
                getInflater().inflate(R.layout.item_dynamic_check_box_field, parent, false),
                R.id.field_icon,
                R.id.dynamic_check_box_label,
                R.id.dynamic_check_box_field
        );
        break;
      case FILE_FIELD:
        holder = new ObjectDynamicImageFieldViewHolder(
                R.layout.item_dynamic_image_field,
                getInflater(),
                parent,
                R.id.field_icon
        );
        break;
      default:
        holder = null;
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The item is cast according to the type computed for the same position. The casts below hold
    // only while getItemViewType and this switch agree on which class belongs to which constant.
    Object item = getItems().get(position);
    final FieldTypes fieldType = FieldTypes.values()[getItemViewType(position)];
    switch (fieldType) {
      case REQUEST_INFO:
        ((NewRequestInfoViewHolder) holder).bind((Request) item, showSubject, onNewRequestChangeListener);
        break;
      case PHOTOS:
        ((PhotosLineViewHolder) holder).bind((AttachedFilesList) item, onPhotoRemoveClickListener, onPhotoClickListener);
        break;
      case FILES:
        ((FileLineViewHolder) holder).bind((AttachedFilesList) item, onPhotoRemoveClickListener, onFileClickListener);
        break;
      // Contact person rows are bound with the request held by the wrapper, not with the wrapper
      // itself.
      case CONTACT_PERSON:
        ((NewRequestContactPersonViewHolder) holder).bind(((ContactPersonField) item).getRequest());
        break;
      case CALENDAR_FIELD:
        ((NewRequestDateViewHolder) holder).bind((DateTimeItem) item, fragmentActivity, onDateSelectListener);
        break;
      case TEXT_FIELD:
        ((ObjectDynamicTextFieldViewHolder) holder).bind((ObjectDynamicField) item);
        break;
      case NUMBER_FIELD:
        ((ObjectDynamicNumberFieldViewHolder) holder).bind((ObjectDynamicField) item);
        break;
      case DATE_FIELD:
        ((ObjectDynamicDateFieldViewHolder) holder).bind((ObjectDynamicField) item, objectDynamicDateFieldClickListener);
        break;
      case TIME_FIELD:
        ((ObjectDynamicDateFieldViewHolder) holder).bind((ObjectDynamicField) item, objectDynamicTimeFieldClickListener);
        break;
      case DATETIME_FIELD:
        ((ObjectDynamicDateFieldViewHolder) holder).bind((ObjectDynamicField) item, objectDynamicDateTimeFieldClickListener);
        break;
      case SELECT_FIELD:
        ((ObjectDynamicSelectFieldViewHolder) holder).bind((ObjectDynamicField) item);
        break;
      case CHECKBOX_FIELD:
        ((ObjectDynamicCheckBoxFieldViewHolder) holder).bind((ObjectDynamicField) item);
        break;
      case FILE_FIELD:
        ((ObjectDynamicImageFieldViewHolder) holder).bind((ObjectDynamicField) item, onDynamicImageAddClickListener, onDynamicImageRemoveClickListener);
        break;
    }
  }

  @Override
  public int getItemViewType(int position) {
    Object item = getItems().get(position);
    // Checks run top to bottom and the first match wins. An AttachedFilesList goes to PHOTOS when
    // getFlagPhoto is true and to FILES otherwise.
    if (item instanceof DateTimeItem) {
      return FieldTypes.CALENDAR_FIELD.ordinal();
    } else if (item instanceof Request) {
      return FieldTypes.REQUEST_INFO.ordinal();
    } else if (item instanceof RequiredMessage) {
      return FieldTypes.REQUIRED_MESSAGE.ordinal();
    } else if (item instanceof AttachedFilesList && ((AttachedFilesList) item).getFlagPhoto()) {
      return FieldTypes.PHOTOS.ordinal();
    } else if (item instanceof AttachedFilesList && !((AttachedFilesList) item).getFlagPhoto()) {
      return FieldTypes.FILES.ordinal();
    } else if (item instanceof ContactPersonField) {
      return FieldTypes.CONTACT_PERSON.ordinal();
    } else if (item instanceof ObjectDynamicField) {
      final DynamicField dynamicField = ((ObjectDynamicField) item).getDynamicField();
      // A field without a DynamicField is drawn as text, and so is a null type string or any type
      // not listed below. For example, "SELECT_LIST" yields 7, while an unlisted type such as
      // "UNKNOWN" yields 4.
      final String type = dynamicField != null ? dynamicField.getType() : "TEXT"; // set by default for losing fields
      if (type != null) {
        switch (type) {
          case "TEXT":
            return FieldTypes.TEXT_FIELD.ordinal();
          case "NUMBER":
            return FieldTypes.NUMBER_FIELD.ordinal();
          case "DATETIME":
            return FieldTypes.DATETIME_FIELD.ordinal();
          case "DATE":
            return FieldTypes.DATE_FIELD.ordinal();
          case "TIME":
            return FieldTypes.TIME_FIELD.ordinal();
          case "SELECT_LIST":
            return FieldTypes.SELECT_FIELD.ordinal();
          case "CHECKBOX":
            return FieldTypes.CHECKBOX_FIELD.ordinal();
          case "FILE":
            return FieldTypes.FILE_FIELD.ordinal();
          default:
            return FieldTypes.TEXT_FIELD.ordinal();
        }
      }
      return FieldTypes.TEXT_FIELD.ordinal();
    }
    return -1;
  }

  /**
   * Refreshes only the final position, items.size() - 1. Any exception from the notification is
   * printed rather than thrown.
   */
  public void updateButton() {
    try {
      notifyItemChanged(items.size() - 1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Matches by reference, not by equals, so an equal but separate object is not refreshed. If the
   * same object sits at several positions, each of them is notified.
   */
  public void updateObjectDynamicField(ObjectDynamicField objectDynamicField) {
    List<Object> objectList = getItems();
    for (int i = 0; i < objectList.size(); i++) {
      Object item = objectList.get(i);
      if (item instanceof ObjectDynamicField && item == objectDynamicField) {
        try {
          notifyItemChanged(i);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  //Listeners
  public void setObjectDynamicTimeFieldClickListener(ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicTimeFieldClickListener) {
    // Listeners are read only in onBindViewHolder, so a new one reaches rows already on screen
    // only after those rows are bound again.
    this.objectDynamicTimeFieldClickListener = objectDynamicTimeFieldClickListener;
  }

  public void setObjectDynamicDateFieldClickListener(ObjectDynamicDateFieldViewHolder.ObjectDynamicDateFieldClickListener objectDynamicDateFieldClickListener) {
    this.objectDynamicDateFieldClickListener = objectDynamicDateFieldClickListener;
  }

  public void setOnPhotoClickListener(PhotosLineViewHolder.OnPhotoClickListener onPhotoClickListener) {
    this.onPhotoClickListener = onPhotoClickListener;
  }

  public void setOnFileClickListener(FileLineViewHolder.OnFileClickListener onFileClickListener) {
    this.onFileClickListener = onFileClickListener;
  }

  public void setOnPhotoRemoveClickListener(AttachedPhotoViewHolder.OnRemoveClickListener onPhotoRemoveClickListener) {
    this.onPhotoRemoveClickListener = onPhotoRemoveClickListener;
  }

  public void setOnNewRequestChangeListener(NewRequestInfoViewHolder.OnNewRequestChangeListener onNewRequestChangeListener) {
    this.onNewRequestChangeListener = onNewRequestChangeListener;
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

  /**
   * Like the listeners, the new value affects the request info row only on its next bind.
   */
  public void setShowSubject(boolean showSubject) {
    this.showSubject = showSubject;
  }

  /**
   * This activity is handed to calendar rows on bind and is not used for any other row kind.
   */
  public void setFragmentActivity(FragmentActivity fragmentActivity) {
    this.fragmentActivity = fragmentActivity;
  }

  public void setOnDateSelectListener(NewRequestDateViewHolder.OnDateSelectListener onDateSelectListener) {
    this.onDateSelectListener = onDateSelectListener;
  }
}
