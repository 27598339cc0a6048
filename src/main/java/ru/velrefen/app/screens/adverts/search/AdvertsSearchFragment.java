/*
 * Search screen for adverts: it builds an AdvertsSearchController with the injected login model,
 * lists results vertically through AdvertsAdapter, and opens AdvertDetailsActivity for a tapped
 * advert. initResults creates the adapter, so it has to run before showResults fills it. The data
 * of each search result is treated as an Advert.
 */
package ru.velrefen.app.screens.adverts.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen.app.screens.adverts.details.AdvertDetailsActivity;
import ru.velrefen.app.screens.adverts.list.view_holders.AdvertsAdapter;
import ru.velrefen.app.screens.search.GlobalSearchControllerOperations;
import ru.velrefen.app.screens.search.GlobalSearchViewOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.SearchResult;
import ru.velrefen.modern.data.model.Advert;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AdvertsSearchFragment extends Hilt_AdvertsSearchFragment {

    private AdvertsAdapter mAdvertsAdapter;

    /**
     * Filled through AdvertsSearchFragment_MembersInjector; getController passes on whatever this
     * field holds at the moment it is called.
     */
    @Inject
    LoginModelOperations loginModel;

    @Override
    public GlobalSearchControllerOperations<GlobalSearchViewOperations> getController() {
        return new AdvertsSearchController<>(loginModel);
    }

    @Override
    public void initResults(View rootView) {
        super.initResults(rootView);

        // The adapter is recreated on each initResults call, and the tap handler is attached
        // before the list gets it.
        mAdvertsAdapter = new AdvertsAdapter(requireActivity().getLayoutInflater());
        mAdvertsAdapter.setOnAdvertClickListener(this::onAdvertClicked);
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsRecyclerView.setAdapter(mAdvertsAdapter);
    }

    @Override
    public void showResults(List<SearchResult> data) {
        // A null list is ignored and the previous results stay on screen; an empty list clears
        // them.
        if (data != null) {
            List<Advert> adverts = new ArrayList<>(data.size());
            for (SearchResult searchResult : data) {
                // Every result's data must be an Advert; any other type makes this cast throw
                // ClassCastException.
                adverts.add((Advert) searchResult.getData());
            }
            mAdvertsAdapter.setItems(adverts);
            mAdvertsAdapter.notifyDataSetChanged();
        }
    }

    private void onAdvertClicked(Advert advert) {
        Bundle navigationArgs = new Bundle();
        // These keys are plain strings, so the receiving screen has to read exactly the same ones
        // to find the advert id.
        navigationArgs.putLong("MainActivity.ENTITY_ID_TO_OPEN_EXTRA", advert.getId());
        startActivity(new Intent(getActivity(), AdvertDetailsActivity.class)
                .putExtra("ARG_NAVIGATION_BUNDLE", navigationArgs));
    }

    @Override
    public String getHint() {
        return requireActivity().getString(R.string.enter_news_name);
    }
}
