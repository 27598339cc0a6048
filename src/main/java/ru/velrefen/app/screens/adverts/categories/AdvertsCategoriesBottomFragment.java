/*
 * Bottom panel listing advert categories; setInfo puts the list and the verified flag into the
 * arguments before the view is built, and onCreateViewCustom reads them back into an
 * AdvertsCategoriesAdapter. A tap on a category goes to the parent fragment if it implements
 * CategorySelectionListener, otherwise to the activity if that does, and is dropped when neither
 * does.
 */
package ru.velrefen.app.screens.adverts.categories;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppFragment;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AdvertCategory;

public class AdvertsCategoriesBottomFragment extends AppFragment implements MVC.ViewOperations {
    public static final String ARG_CATEGORIES = "ARG_CATEGORIES";
    public static final String ARG_VERIFIED = "ARG_VERIFIED";

    /**
     * Must run before the view is created, because onCreateViewCustom reads the arguments without
     * a null check; an existing bundle is reused so its other entries stay.
     */
    public void setInfo(List<AdvertCategory> categories, boolean userVerified) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        // The cast needs categories to be an ArrayList at run time; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList(ARG_CATEGORIES, (ArrayList<? extends Parcelable>) categories);
        args.putBoolean(ARG_VERIFIED, userVerified);
        setArguments(args);
    }

    @Override
    public void onCreateViewCustom(@NonNull LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState, @NonNull View view) {
        RecyclerView recycler = view.findViewById(R.id.list);
        recycler.setLayoutManager(new LinearLayoutManager(App.Companion.getContext()));
        AdvertsCategoriesAdapter adapter = new AdvertsCategoriesAdapter(inflater);
        adapter.setOnItemClickListener(category -> {
            // The parent fragment wins; the activity is asked only when there is no parent or the
            // parent does not implement the listener.
            if (getParentFragment() != null
                    && getParentFragment() instanceof CategorySelectionListener) {
                CategorySelectionListener listener = (CategorySelectionListener) getParentFragment();
                listener.onCategorySelected(category);
            } else if (getActivity() != null
                    && getActivity() instanceof CategorySelectionListener) {
                CategorySelectionListener listener = (CategorySelectionListener) getActivity();
                listener.onCategorySelected(category);
            }
        });
        recycler.setAdapter(adapter);
        // The verified flag is set before the items so that holders created for these rows get it.
        adapter.setUserVerified(getArguments().getBoolean(ARG_VERIFIED));
        adapter.setItems(getArguments().getParcelableArrayList(ARG_CATEGORIES));
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain a RecyclerView with id list, which onCreateViewCustom looks up.
        return R.layout.widget_bottom_addresses;
    }

    public interface CategorySelectionListener {
        void onCategorySelected(AdvertCategory category);
    }
}
