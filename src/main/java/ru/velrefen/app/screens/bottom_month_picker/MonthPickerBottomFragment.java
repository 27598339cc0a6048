/*
 * Hosts the month picker list and relays a tapped month to whichever parent fragment or activity
 * implements its listener. onCreateViewCustom builds the list, creates the controller from the
 * minimum date in the arguments and attaches itself as the controller's view. The controller
 * answers through showDates. Scrolling to the end asks the controller for one more month, and
 * onDetach releases and drops the controller.
 */
package ru.velrefen.app.screens.bottom_month_picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

@AndroidEntryPoint
public class MonthPickerBottomFragment extends Hilt_MonthPickerBottomFragment implements MonthPickerBottomViewOperations {

    private static final String ARG_MIN_DATE = "ARG_MIN_DATE";

    @Inject
    LoginModelOperations loginModel;

    private MonthPickerBottomControllerOperations<MonthPickerBottomViewOperations> controller;

    private MonthListAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Must be called before the view is created, since the controller reads this date only when it
     * is built; any other arguments already set are kept.
     */
    public void setMinDate(Date minDate) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable(ARG_MIN_DATE, minDate);
        setArguments(args);
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState, View rootView) {
        recyclerView = rootView.findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MonthListAdapter(getLayoutInflater());
        adapter.setOnMonthClickListener(this::onMonthClicked);
        recyclerView.setAdapter(adapter);

        // The controller is kept across view recreation until onDetach, so it is built only once
        // per attach, and only when arguments exist.
        if (controller == null) {
            if (getArguments() != null)
                controller = new MonthPickerBottomController<>((Date) getArguments().getSerializable(ARG_MIN_DATE), loginModel);
        }

        controller.onTakeView(this, savedInstanceState != null);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads another month once the last item has become visible; each
                // scroll event adds at most one month.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // With 10 items, the first visible at 7 and 3 visible, 7 + 3 reaches 10 and a
                // month is added; a first position of -1, as on an empty list, never triggers a
                // load.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                    controller.addDates();
                }
            }
        });
    }

    /**
     * The parent fragment is tried first, then the activity; if neither implements the listener,
     * the tap is dropped.
     */
    private void onMonthClicked(Date month) {
        if (getParentFragment() != null && getParentFragment() instanceof OnMonthClickListener) {
            ((OnMonthClickListener) getParentFragment()).onMonthClicked(month);
        } else if (getActivity() != null && getActivity() instanceof OnMonthClickListener) {
            ((OnMonthClickListener) getActivity()).onMonthClicked(month);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_bottom_months_picker;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releasing the controller here means a later attach builds a new one and regenerates the
        // dates from the arguments.
        if (controller != null) {
            controller.onLossView();
            controller = null;
        }
    }

    @Override
    public void showDates(List<Date> dateList) {
        // Replaces the adapter's items and redraws every row.
        adapter.setItems(dateList);
        adapter.notifyDataSetChanged();
    }

    public interface OnMonthClickListener {
        void onMonthClicked(Date month);
    }
}
