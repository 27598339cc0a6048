/*
 * Screen for entering a registration address (city, street, house, building and flat) that
 * forwards each edit to a controller and shows what the controller sends back. The controller is
 * built from the RegistrationData intent extra, or taken from a StateSaver under TAG when the
 * activity is recreated. onDestroy stores it back there, so the entered data outlives the activity
 * instance. City and street edits also schedule a delayed handler message that asks the controller
 * for suggestions. The suggestions return through showAutoCompletedCities and
 * showAutoCompletedStreets and replace the dropdown adapter. The controller drives navigation and
 * the missing-flat warning through the view callbacks, and the warning dialog's answer comes back
 * through onYesClicked and onNoClicked.
 */
package ru.velrefen.app.screens.login.address_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog;
import ru.velrefen.app.screens.login.add_address_request_form.AddAddressRequestFormActivity;
import ru.velrefen.app.screens.login.tenant_info.TenantInfoActivity;
import ru.velrefen.app.widgets.FilteringAutoCompleteTextView;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.domain.models_old.City;
import ru.velrefen.domain.models_old.Street;
import ru.velrefen.domain.repository.addressautocomplete.AddressAutocompleteRepository;
import ru.velrefen.domain.usecase.adressautocomplete.GetCitiesUseCase;
import ru.velrefen.domain.usecase.adressautocomplete.GetStreetsUseCase;
import ru.velrefen.helpers.BuildConfigHelper;

public class EnterAddressActivity extends Hilt_EnterAddressActivity implements EnterAddressViewOperations, YesNoExtendedDialog.ActionListener {

    /**
     * Key under which the controller is kept in the StateSaver across recreation.
     */
    public static final String TAG = EnterAddressActivity.class.getCanonicalName();
    public static final String EXTRA_REGISTRATION_DATA = "EnterAddressActivity.EXTRA_REGISTRATION_DATA";
    /**
     * Handler message codes for the delayed street and city queries; they only need to differ from
     * each other.
     */
    private final int QUERY_STREET_MSG = 4884;
    private final int QUERY_CITY_MSG = 4885;

    /**
     * Holds the entered address; after recreation it comes back from stateSaver instead of being
     * rebuilt.
     */
    private EnterAddressControllerOperations<EnterAddressViewOperations> controller;
    private Handler queryHandler;

    /**
     * Filled by EnterAddressActivity_MembersInjector, which writes these package-visible fields
     * directly.
     */
    @Inject
    LoginModelOperations loginModel;
    @Inject
    GetCitiesUseCase getCitiesUseCase;
    @Inject
    GetStreetsUseCase getStreetsUseCase;
    @Inject
    AddressAutocompleteRepository addressAutocompleteRepository;

    private StateSaver<EnterAddressControllerOperations<EnterAddressViewOperations>> stateSaver;

    private FilteringAutoCompleteTextView city;
    private FilteringAutoCompleteTextView street;
    private EditText house;
    private EditText building;
    private EditText flat;
    private Button nextButton;

    /**
     * Starts the screen with the data as an extra; onCreate reads it back with getParcelableExtra
     * only when no retained controller exists.
     */
    public static void open(Context context, RegistrationData registrationData) {
        Intent intent = new Intent(context, EnterAddressActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getToolbarTitle());

        stateSaver = new StateSaver<>(getSupportFragmentManager());

        // A retained controller from the StateSaver wins over the intent extra, so text typed
        // before recreation is kept; the extra only seeds a new controller.
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null)
                controller = new EnterAddressController<>(
                        (RegistrationData) getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA),
                        loginModel,
                        getCitiesUseCase,
                        getStreetsUseCase
                );
        }

        // Runs the delayed autocomplete queries posted by the city and street text watchers
        queryHandler = new Handler(msg -> {
            // Reads the field's text when the message is delivered, so the query uses whatever was
            // typed last when the 1000 ms delay ran out.
            if (msg.what == QUERY_STREET_MSG)
                controller.autoCompleteStreets(street.getText().toString());
            else if (msg.what == QUERY_CITY_MSG)
                controller.autoCompleteCities(city.getText().toString());
            // Returning false lets the Handler's own handleMessage run as well, and it does
            // nothing here.
            return false;
        });

        // Views are looked up before onTakeView, because the controller's view callbacks write
        // into these fields.
        initViews();

        // The flag tells the controller whether this is a recreation with saved state.
        controller.onTakeView(this, savedInstanceState != null);

        // Watchers are attached only after onTakeView, so any text the controller puts into the
        // fields while attaching is not passed back to its setters and does not start autocomplete
        // queries.
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving before clearing lets the next instance pick up the same controller in onCreate;
        // the house, building and flat watchers check for the cleared field.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public void showNoFlatWarning() {
        // Builds where isRbi is true only mark the flat field with an error, and the flat watcher
        // clears it on the next edit.
        if (BuildConfigHelper.INSTANCE.isRbi()) {
            flat.setError(getString(R.string.empty_field));
        } else {
            // The 1226 id is matched in onYesClicked and onNoClicked to tell which dialog
            // answered.
            YesNoExtendedDialog.open(
                    getSupportFragmentManager(),
                    R.drawable.ic_no_number,
                    getString(R.string.registration_no_flat_error_title),
                    getString(R.string.registration_no_flat_error_subtitle),
                    getString(R.string.registration_no_flat_error_button),
                    getString(R.string.button_continue),
                    1226
            );
        }
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    @Override
    public void showData(RegistrationData registrationData) {
        // Each field is set even when its value is null, so stale text is cleared rather than
        // kept.
        showIfExists(city, registrationData.getCity());
        showIfExists(street, registrationData.getStreet());
        showIfExists(house, registrationData.getHouse());
        showIfExists(building, registrationData.getHousing());
        showIfExists(flat, registrationData.getNumber());
    }

    protected String getToolbarTitle() {
        return getString(R.string.registration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_address;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * Puts a default into the field and empties it on focus while it still equals that default; a
     * null or empty default leaves the field and its focus listener untouched.
     */
    private void setupDefaultText(EditText editText, String defaultText) {
        if (defaultText != null && !defaultText.isEmpty()) {
            editText.setText(defaultText);
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus && defaultText.equals(editText.getText().toString()))
                    editText.setText("");
            });
        }
    }

    private void initViews() {
        city = findViewById(R.id.city);
        street = findViewById(R.id.street);
        house = findViewById(R.id.house);
        building = findViewById(R.id.housing);
        flat = findViewById(R.id.flat_number);
        // When isAtsg, isNvs or isOrion is set, the flat hint switches to the apartment_required
        // string.
        if (BuildConfigHelper.INSTANCE.isAtsg() || BuildConfigHelper.INSTANCE.isNvs() || BuildConfigHelper.INSTANCE.isOrion())
            flat.setHint(getString(R.string.apartment_required));
        nextButton = findViewById(R.id.next_button);
    }

    private void bindViews() {
        city.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change cancels the pending city query and schedules a new one
                // 1000 ms later, so typing three letters in quick succession sends one query, 1 s
                // after the last letter. The controller's city value still updates on every
                // change.
                queryHandler.removeMessages(QUERY_CITY_MSG);
                queryHandler.sendEmptyMessageDelayed(QUERY_CITY_MSG, 1000);
                controller.setCity(s.toString());
            }
        });
        street.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same debounce as the city field, with its own message code so the two pending
                // queries don't cancel each other.
                queryHandler.removeMessages(QUERY_STREET_MSG);
                queryHandler.sendEmptyMessageDelayed(QUERY_STREET_MSG, 1000);
                controller.setStreet(s.toString());
            }
        });
        house.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null)
                    controller.setHouse(s.toString());
            }
        });
        building.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null)
                    controller.setBuilding(s.toString());
            }
        });
        flat.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (controller != null)
                    controller.setFlat(s.toString());
                // Any empty_field error from showNoFlatWarning is removed as soon as the flat text
                // changes.
                flat.setError(null);
            }
        });
        nextButton.setOnClickListener(v -> controller.nextClicked());

        // Empty adapters are installed first, so both dropdowns exist before the first query
        // returns.
        initCityAutoComplete(new ArrayList<>());
        initStreetAutoComplete(new ArrayList<>());
    }

    private void initCityAutoComplete(List<String> items) {
        // Each call installs a new adapter, so suggestions from an earlier query are dropped
        // rather than merged.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_select_option, R.id.select_option_text_view);
        city.setAdapter(adapter);
        adapter.addAll(items);
        city.performFiltering();
        adapter.notifyDataSetChanged();
    }

    private void initStreetAutoComplete(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_select_option, R.id.select_option_text_view);
        street.setAdapter(adapter);
        adapter.addAll(items);
        street.performFiltering();
        adapter.notifyDataSetChanged();
    }

    private void showIfExists(TextView view, String value) {
        if (value == null)
            view.setText("");
        else
            view.setText(value);
    }

    @Override
    public void showTenantRegistrationScreen(RegistrationData registrationData) {
        TenantInfoActivity.open(this, registrationData);
    }

    @Override
    public void showAutoCompletedStreets(List<Street> streets) {
        // Only the names reach the dropdown, and the adapter is rebuilt with them.
        List<String> items = new ArrayList<>();
        for (Street street : streets)
            items.add(street.getName());
        initStreetAutoComplete(items);
    }

    @Override
    public void showAutoCompletedCities(List<City> cities) {
        List<String> items = new ArrayList<>();
        for (City city : cities)
            items.add(city.getName());
        initCityAutoComplete(items);
    }

    @Override
    public void showDefaultCity(City city) {
        // Pre-fills the city with the default name; the street call passes an empty default and so
        // changes nothing.
        setupDefaultText(this.city, city.getName());
        setupDefaultText(street, "");
        String[] texts = new String[]{
                city.getName(),
                "",
                ""
        };
        EditText focusEditText = null;
        EditText[] editTexts = new EditText[]{
                this.city,
                street,
                house
        };
        // Focus the first field without a value
        for (int i = 0; i < 3; i++) {
            // The street and house entries are empty literals, so with a non-empty city name the
            // loop stops at i = 1 and focuses street; an empty name focuses city.
            if (texts[i].isEmpty()) {
                focusEditText = editTexts[i];
                break;
            }
        }
        if (focusEditText != null) {
            focusEditText.requestFocus();
        }
    }

    @Override
    public void onYesClicked(int id) {
        // Posted to the flat view, so the focus request runs after the current click handling
        // returns.
        if (1226 == id)
            flat.post(() -> flat.requestFocus());
    }

    @Override
    public void onNoClicked(int id) {
        // The dialog's no answer calls register on the controller; other dialog ids are ignored.
        if (1226 == id)
            controller.register();
    }

    @Override
    public void showAddAddressScreen(RegistrationData registrationData) {
        AddAddressRequestFormActivity.open(this, registrationData);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops pending city and street queries so none fire while paused; the null check covers a
        // handler that was never created.
        if (null != queryHandler) {
            queryHandler.removeMessages(QUERY_CITY_MSG);
            queryHandler.removeMessages(QUERY_STREET_MSG);
        }
    }
}
