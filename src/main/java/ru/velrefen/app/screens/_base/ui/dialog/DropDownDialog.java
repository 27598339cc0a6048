/*
 * Full-screen dialog that lists the Parcelable items passed to open and reports the tapped one.
 * The open methods build it through newInstance, which stores the list in the arguments, and
 * onViewCreated reads it back into a DropDownAdapter. A tap dismisses the dialog and passes the
 * item to the parent fragment if there is one, otherwise to the activity, but only when the
 * receiver implements DropDownDialogActionListener.
 */
package ru.velrefen.app.screens._base.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.R;
import ru.velrefen.app.screens.services.list.view_holders.DropDownAdapter;

public class DropDownDialog<T extends Parcelable> extends BaseDialog {

    public static final String TAG = DropDownDialog.class.getName();

    public static final String ARG_OBJECTS = "DropDownDialog.ARG_OBJECTS";

    public static <T extends Parcelable> void open(AppCompatActivity activity, List<T> objects) {
        // Showing after the host has saved its state throws IllegalStateException; it is
        // swallowed, so the dialog just does not appear.
        try {
            DropDownDialog.newInstance(objects).show(activity.getSupportFragmentManager(), DropDownDialog.TAG);
        } catch (IllegalStateException e) {
            // Do nothing
        }
    }

    public static <T extends Parcelable> void open(Fragment fragment, List<T> objects) {
        try {
            // Using the child fragment manager makes this fragment the dialog's parent, so
            // onItemsSelected reports selections to it rather than to the activity.
            DropDownDialog.newInstance(objects)
                    .show(fragment.getChildFragmentManager(), DropDownDialog.TAG);
        } catch (IllegalStateException e) {
            // Do nothing
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        // Done in onStart because the dialog and its window are shown by super.onStart; the layout
        // is stretched to fill the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (getView() == null) {
            return;
        }

        getView().findViewById(R.id.close_button).setOnClickListener(v -> dismiss());

        RecyclerView recyclerView = getView().findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DropDownAdapter adapter = new DropDownAdapter(getLayoutInflater());
        // Each tap on a row goes to onItemsSelected with the row's item.
        adapter.setOnItemClickListener(this::onItemsSelected);
        recyclerView.setAdapter(adapter);

        // With no arguments the adapter gets no items and the list stays empty.
        if (getArguments() != null) {
            adapter.setItems(getArguments().getParcelableArrayList(ARG_OBJECTS));
        }
    }

    private static <T extends Parcelable> DropDownDialog<T> newInstance(List<T> objects) {
        DropDownDialog<T> dialog = new DropDownDialog<>();
        Bundle arguments = new Bundle();
        // Copied into an ArrayList, which the bundle requires; any List implementation is accepted.
        arguments.putParcelableArrayList(ARG_OBJECTS, objects == null ? null : new ArrayList<>(objects));
        dialog.setArguments(arguments);
        return dialog;
    }

    private void onItemsSelected(Object item) {
        try {
            // Dismiss can throw IllegalStateException after the state is saved; it is ignored so
            // the item is still delivered below.
            dismiss();
        } catch (IllegalStateException e) {
            // Do nothing
        }

        Fragment parent = getParentFragment();
        // When a parent fragment exists, the activity is never notified, even if the parent does
        // not implement the listener.
        if (parent != null) {
            if (parent instanceof DropDownDialogActionListener) {
                ((DropDownDialogActionListener) parent).onDropDownItemSelected(item);
            }
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof DropDownDialogActionListener) {
            ((DropDownDialogActionListener) activity).onDropDownItemSelected(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_drop_down;
    }

    public interface DropDownDialogActionListener {

        void onDropDownItemSelected(Object item);
    }
}
