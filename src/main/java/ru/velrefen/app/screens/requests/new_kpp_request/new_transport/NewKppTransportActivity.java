/*
 * Hosts the first step of adding a vehicle to a pass request: a list whose first item is the
 * editable vehicle, driven by a controller kept across recreation through StateSaver. Number and
 * switch changes flow from the view holder through the adapter to the controller, which enables or
 * disables the continue button. Continue hands the vehicle and the service from the incoming
 * intent to the details screen. A successful result from that screen is passed back to this
 * screen's caller before it finishes.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.CachedTransport;
import ru.velrefen.domain.models.CachedVisitor;
import ru.velrefen.domain.models.CachedVisitorHeader;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.Visitor;
import ru.velrefen.modern.data.model.Transport;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewKppTransportActivity extends Hilt_NewKppTransportActivity implements NewKppTransportViewOperations {

    public static final String EXTRA_TRANSPORT = "NewKppTransportActivity.EXTRA_TRANSPORT";
    public static final String EXTRA_SERVICE = "NewKppUserActivity.EXTRA_SERVICE";

    public static final String TAG = NewKppTransportActivity.class.getCanonicalName();

    private StateSaver<NewKppTransportControllerOperations<NewKppTransportViewOperations>> stateSaver;
    private NewKppTransportControllerOperations<NewKppTransportViewOperations> controller;
    private Button continueButton;
    private NewKppTransportAdapter adapter;

    @Inject
    LoginModelOperations loginModel;

    @Override
    public int getLayoutId() {
        return R.layout.screen_new_kpp_guest;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.on_bkg_main_forced;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.kpp_screen_add_transport));

        continueButton = findViewById(R.id.continue_button);
        continueButton.setOnClickListener(v -> {
            Intent newKppTransportDetailsActivityIntent = new Intent(this, NewKppTransportDetailsActivity.class);
            // Sends the controller's current vehicle, so the details screen sees what was typed
            // here.
            newKppTransportDetailsActivityIntent.putExtra(EXTRA_TRANSPORT, controller.getTransport());
            newKppTransportDetailsActivityIntent.putExtra(EXTRA_SERVICE,
                    getIntent().<Service>getParcelableExtra(EXTRA_SERVICE));
            // Request code for the transport details screen
            startActivityForResult(newKppTransportDetailsActivityIntent, 1254);
        });

        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.Companion.getContext()));
        adapter = new NewKppTransportAdapter(getLayoutInflater());
        // Registered before setAdapter so the first bind already forwards edits to the controller.
        adapter.setOnTransportInfoChangedListener(new KppNewTransportViewHolder.OnTransportInfoChangedListener() {
            @Override
            public void onTransportNumberChanged(String number) {
                controller.onTransportNumberChanged(number);
            }

            @Override
            public void onInternationalTypeChanged(boolean internationalTransport) {
                controller.onInternationalTypeChanged(internationalTransport);
            }
        });
        recyclerView.setAdapter(adapter);

        stateSaver = new StateSaver<>(getSupportFragmentManager());
        // Reuses a controller stored by onDestroy of a previous instance, falling back to a new
        // one.
        if (controller == null) controller = stateSaver.get(TAG);
        if (controller == null) controller = new NewKppTransportController<>(loginModel);
        // An incoming vehicle replaces the controller's own, also after restoring.
        Transport transport = getIntent().getParcelableExtra(EXTRA_TRANSPORT);
        if (transport != null) controller.setTransport(transport);
        // Must come after the adapter is set, because attaching the view makes the controller call
        // showNewTransportInfo, which writes to the adapter.
        controller.onTakeView(this, savedInstanceState != null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stored under TAG so the next onCreate can take up the same controller with the vehicle
        // typed so far.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public void updateContinueButton(boolean enabled) {
        continueButton.setEnabled(enabled);
    }

    @Override
    public void showNewTransportInfo(Transport transport) {
        adapter.removeItemsByType(Visitor.class);
        List<Object> items = adapter.getItems();
        // Index 0 keeps the editable vehicle at the top, ahead of any cached entries.
        items.add(0, transport);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCachedTransports(List<CachedTransport> cachedTransports) {
        adapter.removeItemsByType(CachedVisitorHeader.class);
        adapter.removeItemsByType(CachedVisitor.class);

        List<Object> items = adapter.getItems();
        // Index 1 needs at least one item already in the list, normally the vehicle, or add throws
        // IndexOutOfBoundsException.
        items.add(1, new CachedVisitorHeader());
        items.addAll(cachedTransports);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the details request code with RESULT_OK closes this screen, and its data intent
        // becomes this screen's result.
        if (resultCode == Activity.RESULT_OK && requestCode == 1254) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
