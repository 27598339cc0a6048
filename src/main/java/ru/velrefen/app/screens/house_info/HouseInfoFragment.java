/*
 * Shows a house's details for the selected address: a header photo, the name, a description that
 * can expand, the remaining photos in a horizontal strip, contact rows, building figures, a
 * documents link and an address selector. The fragment is the view for a controller.
 * onCreateViewCustom binds every view and then attaches the controller, which calls back into the
 * show and hide methods. User actions (address tap, dropdown pick, image tap) are forwarded to it.
 * The controller outlives the view: on detach it is told the view is gone and parked in StateSaver
 * under TAG, and the next initController takes it back.
 */
package ru.velrefen.app.screens.house_info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens._base.ui.dialog.DropDownDialog;
import ru.velrefen.app.screens.documents.DocumentsListActivity;
import ru.velrefen.app.screens.fullscreenimage.FullScreenImageActivity;
import ru.velrefen.app.widgets.AddressSelectorView;
import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.AdditionalHouseInfo;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.HouseInfo;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.analytics.AppEvent;
import ru.velrefen.modern.data.network.APIMethodsNew;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class HouseInfoFragment extends Hilt_HouseInfoFragment implements HouseInfoViewOperations, DropDownDialog.DropDownDialogActionListener {
    /**
     * Key under which the controller is stored in and read from StateSaver.
     */
    public static final String TAG = HouseInfoFragment.class.getName();

    @Inject
    FileModelOperations fileModel;

    @Inject
    LoginModelOperations loginModel;

    @Inject
    APIMethodsNew apiService;

    /**
     * Null between releaseController and the next initController; every click lambda reads this
     * field at click time, so it acts on whichever controller is attached then.
     */
    protected HouseInfoControllerOperations<HouseInfoViewOperations> controller;
    /**
     * Created in initController on the activity's support FragmentManager, so a controller saved
     * here can be found again after this fragment's views are rebuilt.
     */
    private StateSaver<HouseInfoControllerOperations<HouseInfoViewOperations>> stateSaver;

    private View progress;
    private View headerWithPhotoView;
    private ImageView mainPhotoImageView;
    private TextView houseNameTextView;
    private TextView houseNameWithoutPhotoTextView;
    private View descriptionContainerView;
    private TextView descriptionTextView;
    private View expandButton;
    private RecyclerView imagesScroller;
    private ImagesRecyclerViewPagerAdapter imagesAdapter;
    private AddressSelectorView addressSelectorViewHolder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_info;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        progress = view.findViewById(R.id.progress);
        headerWithPhotoView = view.findViewById(R.id.header_with_photo);
        mainPhotoImageView = view.findViewById(R.id.main_photo);
        houseNameTextView = view.findViewById(R.id.house_name);
        houseNameWithoutPhotoTextView = view.findViewById(R.id.house_name_without_photo);
        descriptionContainerView = view.findViewById(R.id.description_container);
        descriptionTextView = view.findViewById(R.id.description);
        expandButton = view.findViewById(R.id.read_all_button);
        imagesScroller = view.findViewById(R.id.images_scroller);
        // Horizontal, not reversed: extra photos scroll left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        imagesScroller.setLayoutManager(layoutManager);
        imagesAdapter = new ImagesRecyclerViewPagerAdapter(getLayoutInflater());
        // Image taps go to the controller instead of opening anything directly; openImage is the
        // view method for full-screen display.
        imagesAdapter.setImageClickListener(file -> controller.onImageClicked(file));
        imagesScroller.setAdapter(imagesAdapter);
        addressSelectorViewHolder = view.findViewById(R.id.address_selector_view);
        // Both stay hidden until showHouseInfo decides from the data whether there is a
        // description and whether it is long.
        expandButton.setVisibility(View.GONE);
        descriptionContainerView.setVisibility(View.GONE);
        // Runs last so every view field is already set when the controller is handed this view.
        initController(savedInstanceState);
        // Reports a screen event with a fixed name, then the typed analytics event for this
        // screen.
        AnalyticsHelper.sendScreenEvent("\u0418\u043d\u0444\u043e \u043e \u0434\u043e\u043c\u0435");
        AnalyticsHelper.trackEvent(new AppEvent.AboutHome());
    }

    @Override
    public void showAddress(ConfigurationItem address) {
        // The address row shows the current item; tapping it asks the controller, which can answer
        // with showDropDownAddressDialog.
        addressSelectorViewHolder.bind(address,
                () -> controller.onAddressInputClicked());
    }

    @Override
    public void showDropDownAddressDialog(List<ConfigurationItem> addressesList) {
        // The raw cast requires the controller to pass an actual ArrayList, otherwise it throws
        // ClassCastException. This fragment is the listener, so a pick comes back through
        // onDropDownItemSelected.
        DropDownDialog.open(HouseInfoFragment.this, (ArrayList) addressesList);
    }

    /**
     * Picks the controller from three sources in order: the existing field, the StateSaver entry
     * under TAG, or a new one. restoreViewState is true for the first two. For a new controller it
     * becomes true only when savedInstanceState is non-null. Example: first open gives a new
     * controller with false; reopening after detach finds the saved one and passes true.
     */
    protected void initController(Bundle savedInstanceState) {
        stateSaver = new StateSaver<>(getActivity().getSupportFragmentManager());
        boolean restoreViewState = true;
        // Short-circuit: stateSaver.get is called only when the field is null, and its result is
        // assigned to controller inside the condition.
        if ((controller == null) && ((controller = stateSaver.get(TAG)) == null)) {
            controller = new HouseInfoController<>(fileModel, loginModel, apiService);
            restoreViewState = false;
        }
        controller.onTakeView(this, restoreViewState || (savedInstanceState != null));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseController();
    }

    /**
     * The order matters: the controller first drops the view so it stops calling it, then it is
     * saved for reuse, then the field is cleared so a second call does nothing.
     */
    protected void releaseController() {
        if (controller != null) {
            controller.onLossView();
            stateSaver.put(TAG, controller);
            controller = null;
        }
    }

    @Override
    public void showHouseInfo(HouseInfo houseInfo) {
        // A null or empty photo list hides the whole header; otherwise the header shows photo 0.
        boolean showPhotos = (houseInfo.getPhotos() != null) && !houseInfo.getPhotos().isEmpty();
        headerWithPhotoView.setVisibility(showPhotos ? View.VISIBLE : View.GONE);
        if (showPhotos) {
            // Loads through the application context, so the load is not tied to this fragment's
            // lifecycle; FitCenter runs first, then CenterCrop.
            Glide.with(App.Companion.getContext())
                    .load(houseInfo.getPhotos().get(0).getUrl())
                    .transform(
                            new FitCenter(),
                            new CenterCrop()
                    )
                    .into(mainPhotoImageView);
        }
        // Exactly one of the two name views is visible: the one over the photo when there is a
        // photo, the plain one when there is not.
        houseNameTextView.setVisibility(showPhotos ? View.VISIBLE : View.GONE);
        houseNameWithoutPhotoTextView.setVisibility(!showPhotos ? View.VISIBLE : View.GONE);
        houseNameTextView.setText(houseInfo.getName());
        houseNameWithoutPhotoTextView.setText(houseInfo.getName());
        // The strip needs at least two photos. With 3 photos the header takes index 0 and the
        // strip gets 1 and 2; with 1 photo the strip is hidden.
        boolean showImages = (houseInfo.getPhotos() != null) && (houseInfo.getPhotos().size() > 1);
        imagesScroller.setVisibility(showImages ? View.VISIBLE : View.GONE);
        if (showImages) {
            // The first photo is already shown in the header, the scroller gets the rest
            List<AttachedFile> moreImagesList = new ArrayList<>();
            List<AttachedFile> moreImages = houseInfo.getPhotos();
            for (int i = 0; i < moreImages.size(); i++) {
                if (i > 0)
                    moreImagesList.add(moreImages.get(i));
            }

            // The adapter's items are replaced wholesale, so the whole list is redrawn. When the
            // strip is hidden, the old items stay in the adapter unseen.
            imagesAdapter.setItems(moreImagesList);
            imagesAdapter.notifyDataSetChanged();
        }
        // TextUtils.isEmpty covers both null and "", so either hides the description block.
        descriptionContainerView.setVisibility(TextUtils.isEmpty(houseInfo.getDescription()) ? View.GONE : View.VISIBLE);
        expandButton.setVisibility(houseInfo.isDescriptionLong() ? View.VISIBLE : View.GONE);
        // Shared by the text and the button, so tapping either swaps the short text for the full
        // description and hides the button; later taps set the same full text again.
        View.OnClickListener listener = v -> {
            descriptionTextView.setText(houseInfo.getDescription());
            expandButton.setVisibility(View.GONE);
        };
        descriptionTextView.setText(houseInfo.getFormattedShortDescription());
        descriptionTextView.setOnClickListener(listener);
        expandButton.setOnClickListener(listener);
        // The title view acts as the container here. The phone gets a leading "+", so
        // "79990001122" shows as "+79990001122". When the phone is empty the row is hidden but its
        // text is still set.
        setField(!TextUtils.isEmpty(houseInfo.getPhone()), R.id.phone_title, R.id.phone_content, String.format("+%s", houseInfo.getPhone()));
        setField(!TextUtils.isEmpty(houseInfo.getEmail()), R.id.email_title, R.id.email_content, houseInfo.getEmail());
        setField(!TextUtils.isEmpty(houseInfo.getUrl()), R.id.website_title, R.id.website_content, houseInfo.getUrl());
        showAdditionalHouseInfo(houseInfo.getAdditionalInfo());
        boolean showDocuments = (houseInfo.getDocuments() != null) && !houseInfo.getDocuments().isEmpty();
        // getView() must be non-null, so this method may only run while the fragment's view
        // exists.
        View documentsContainer = getView().findViewById(R.id.documents_container);
        TextView documentsTitle = getView().findViewById(R.id.documents_link);
        documentsContainer.setVisibility(showDocuments ? View.VISIBLE : View.GONE);
        if (showDocuments) {
            // The document count fills the placeholder of the button string.
            documentsTitle.setText(getString(R.string.house_info_screen_documents_button, houseInfo.getDocuments().size()));
            documentsContainer.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), DocumentsListActivity.class);
                // The cast requires an ArrayList of Parcelable documents; the list is sent under
                // this literal key.
                intent.putParcelableArrayListExtra("DocumentsListActivity.EXTRA_DOCUMENTS_LIST", (ArrayList) houseInfo.getDocuments());
                startActivity(intent);
            });
        }
        // The selector and its bottom spacer appear only when the controller reports more than one
        // item, so a single address shows no selector.
        boolean showSelector = controller.getItemsCount() > 1;
        addressSelectorViewHolder.setVisibility(showSelector ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.bottom_space).setVisibility(showSelector ? View.VISIBLE : View.GONE);
    }

    /**
     * A null info hides the section title and all eleven rows. Otherwise each row is shown or
     * hidden by its own field.
     */
    private void showAdditionalHouseInfo(AdditionalHouseInfo info) {
        getView().findViewById(R.id.additional_title).setVisibility(info != null ? View.VISIBLE : View.GONE);
        if (info == null) {
            getView().findViewById(R.id.houses_container).setVisibility(View.GONE);
            getView().findViewById(R.id.entrances_container).setVisibility(View.GONE);
            getView().findViewById(R.id.floors_container).setVisibility(View.GONE);
            getView().findViewById(R.id.apartments_container).setVisibility(View.GONE);
            getView().findViewById(R.id.parkings_container).setVisibility(View.GONE);
            getView().findViewById(R.id.lifts_container).setVisibility(View.GONE);
            getView().findViewById(R.id.common_space_container).setVisibility(View.GONE);
            getView().findViewById(R.id.living_space_container).setVisibility(View.GONE);
            getView().findViewById(R.id.constructing_date_container).setVisibility(View.GONE);
            getView().findViewById(R.id.start_date_container).setVisibility(View.GONE);
            getView().findViewById(R.id.number_container).setVisibility(View.GONE);
        } else {
            setField(!TextUtils.isEmpty(info.getProjectedNumber()), R.id.houses_container, R.id.houses_content, info.getProjectedNumber());
            // The count rows test the boxed value for null; String.valueOf would give "null" when
            // it is missing, but that row is then hidden. A count of 4 shows as "4".
            setField(info.getEntrancesCount() != null, R.id.entrances_container, R.id.entrances_content, String.valueOf(info.getEntrancesCount()));
            setField(info.getFloorsCount() != null, R.id.floors_container, R.id.floors_content, String.valueOf(info.getFloorsCount()));
            setField(info.getFlatsCount() != null, R.id.apartments_container, R.id.apartments_content, String.valueOf(info.getFlatsCount()));
            setField(info.getParkingPlacesCount() != null, R.id.parkings_container, R.id.parkings_content, String.valueOf(info.getParkingPlacesCount()));
            setField(info.getLiftsCount() != null, R.id.lifts_container, R.id.lifts_content, String.valueOf(info.getLiftsCount()));
            // The null check is on the raw area, while the text shown is the model's formatted
            // form.
            setField(info.getCommonSpace() != null, R.id.common_space_container, R.id.common_space_content, info.getFormattedCommonSpace());
            setField(info.getLivingSpace() != null, R.id.living_space_container, R.id.living_space_content, info.getFormattedLivingSpace());
            setField(!TextUtils.isEmpty(info.getDateOfConstruction()), R.id.constructing_date_container, R.id.constructing_date_content, info.getDateOfConstruction());
            setField(!TextUtils.isEmpty(info.getCommissioning()), R.id.start_date_container, R.id.start_date_content, info.getCommissioning());
            setField(!TextUtils.isEmpty(info.getCadastralNumber()), R.id.number_container, R.id.number_content, info.getCadastralNumber());
        }
    }

    /**
     * Toggles both the container and the content with the same flag, and always sets the text,
     * even when hidden. Both ids must exist in the layout, or findViewById returns null and this
     * throws.
     */
    private void setField(boolean show, int containerId, int contentId, String value) {
        View container = getView().findViewById(containerId);
        TextView content = getView().findViewById(contentId);
        container.setVisibility(show ? View.VISIBLE : View.GONE);
        content.setVisibility(show ? View.VISIBLE : View.GONE);
        content.setText(value);
    }

    @Override
    public String getTitle() {
        return getString(R.string.house_info_screen_title);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void openImage(String url) {
        // requireContext throws if the fragment is not attached when the controller asks for this.
        FullScreenImageActivity.open(requireContext(), url);
    }

    @Override
    public void onDropDownItemSelected(Object item) {
        // Only ConfigurationItem picks reach the controller; any other object is ignored.
        if (item instanceof ConfigurationItem) {
            controller.setSelectedAddress((ConfigurationItem) item);
        }
    }
}
