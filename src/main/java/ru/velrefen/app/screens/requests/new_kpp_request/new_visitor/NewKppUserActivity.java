/*
 * Screen where the user enters one visitor and returns it to the caller. onCreate builds a list
 * whose NewKppUserAdapter shows an editable visitor row. Edits in that row travel through the
 * adapter's listener into the controller, which stores them in its Visitor and calls
 * updateContinueButton on this activity. The controller outlives recreation through StateSaver:
 * onDestroy stores it under TAG, and the next onCreate takes it back before attaching the view.
 * Continue puts the controller's Visitor into the result Intent and finishes.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.CachedVisitor;
import ru.velrefen.domain.models.CachedVisitorHeader;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.Visitor;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewKppUserActivity extends Hilt_NewKppUserActivity implements NewKppUserViewOperations {
    public static final String TAG = NewKppUserActivity.class.getName();
    /**
     * The caller sends a Service under EXTRA_SERVICE and may send a visitor to edit under
     * EXTRA_VISITOR. The same EXTRA_VISITOR key carries the result back.
     */
    public static final String EXTRA_SERVICE = "NewKppUserActivity.EXTRA_SERVICE";
    public static final String EXTRA_VISITOR = "NewKppUserActivity.EXTRA_VISITOR";

    @Inject LoginModelOperations loginModel;

    private NewKppUserControllerOperations<NewKppUserViewOperations> controller;
    private StateSaver<NewKppUserControllerOperations<NewKppUserViewOperations>> stateSaver;

    private Button addVisitorButton;

    private NewKppUserAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.screen_new_kpp_guest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.kpp_screen_add_visitor));

        addVisitorButton = findViewById(R.id.continue_button);
        addVisitorButton.setOnClickListener(clickedView -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_VISITOR, controller.getVisitor());
            setResult(RESULT_OK, data);
            finish();
        });

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(App.Companion.getContext()));
        adapter = new NewKppUserAdapter(getLayoutInflater());
        // When no service extra is present, the adapter gets null and the row hides its email
        // field.
        adapter.setService((Service) getIntent().getParcelableExtra(EXTRA_SERVICE));
        // These callbacks read the controller field at the moment of each edit, so they reach
        // whichever controller is assigned further down.
        adapter.setOnVisitorInfoChangedListener(new KppNewVisitorViewHolder.OnVisitorInfoChangedListener() {
            @Override
            public void onVisitorNameChanged(String name) {
                controller.onVisitorNameChanged(name);
            }

            @Override
            public void onVisitorEmailChanged(String email) {
                controller.onVisitorEmailChanged(email);
            }
        });
        list.setAdapter(adapter);

        stateSaver = new StateSaver<>(getSupportFragmentManager());
        // A controller stored by a previous instance is reused with the visitor it holds.
        // Otherwise a new one starts with an empty visitor.
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) controller = new NewKppUserController<>(loginModel);
        }

        Visitor visitor = getIntent().getParcelableExtra(EXTRA_VISITOR);
        // When the caller passed a visitor, it replaces the controller's visitor, and the
        // controller redraws it if a view is already attached.
        if (visitor != null) controller.setVisitor(visitor);

        // Attaching the view makes the controller push the visitor row and the initial button
        // state into this activity.
        controller.onTakeView(this, savedInstanceState != null);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stored on destroy so the next instance can pick up the same controller and visitor from
        // StateSaver.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.on_bkg_main_forced;
    }

    @Override
    public void updateContinueButton(boolean enabled) {
        addVisitorButton.setEnabled(enabled);
    }

    @Override
    public void showNewVisitorInfo(Visitor visitor) {
        // Any earlier visitor row is removed and the new one is inserted at index 0, so the list
        // holds one editable row and it is always first.
        adapter.removeItemsByType(Visitor.class);
        adapter.getItems().add(0, visitor);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCachedVisitors(List<CachedVisitor> cachedVisitors) {
        adapter.removeItemsByType(CachedVisitorHeader.class);
        adapter.removeItemsByType(CachedVisitor.class);
        List<Object> items = adapter.getItems();
        // Inserting at index 1 needs the visitor row at index 0 already; on an empty list, add(1,
        // ...) throws IndexOutOfBoundsException.
        items.add(1, new CachedVisitorHeader());
        items.addAll(cachedVisitors);
        adapter.notifyDataSetChanged();
    }
}
