/*
 * Dialog that lists additional services and lets the user open one, close the dialog, or stop such
 * offers. open() builds the fragment through newInstance, which stores the list in the arguments
 * bundle. onViewCreated reads that list back and feeds it to the adapter, whose click callback
 * leads to onServiceSelected. Tapping a service logs an analytics event and starts the service
 * info screen. The never button also records a hide flag in LocalRepository before dismissing.
 */
package ru.velrefen.app.screens.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.R;
import ru.velrefen.app.screens.services.list.view_holders.AdditionalServicesAdapter;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoActivityNew;

public class AdditionalServicesDialog extends DialogFragment {
    /**
     * Tag passed to show(), so the shown dialog can be found in the fragment manager under this
     * name.
     */
    public static final String TAG = "ru.velrefen.app.screens.payment.AdditionalServicesDialog";
    /**
     * Bundle key shared by newInstance, which writes the list, and onViewCreated, which reads it.
     */
    public static final String ARG_SERVICES_LIST = "AdditionalServicesDialog.ARG_SERVICES_LIST";

    public AdditionalServicesDialog() {
        super();
    }

    public static void open(FragmentManager fragmentManager, List<Service> services) {
        final AdditionalServicesDialog dialog = AdditionalServicesDialog.newInstance(services);
        dialog.show(fragmentManager, AdditionalServicesDialog.TAG);
    }

    @Nullable @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The window feature is requested here, before the layout is inflated and returned,
        // because window features have to be requested before content is set.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(STYLE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_additional_services, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        view.findViewById(R.id.later_button).setOnClickListener(v -> onLaterClicked());
        view.findViewById(R.id.never_button).setOnClickListener(v -> onNeverClicked());

        final AdditionalServicesAdapter adapter = new AdditionalServicesAdapter(getLayoutInflater());
        adapter.setOnServiceClickListener(this::onServiceSelected);
        // Depends on the arguments that newInstance sets. A dialog created through the bare
        // constructor has no arguments bundle to read from.
        adapter.setItems(getArguments().getParcelableArrayList(ARG_SERVICES_LIST));
        final RecyclerView recycler = getView().findViewById(R.id.services_recycler);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    private static AdditionalServicesDialog newInstance(final List<Service> services) {
        final AdditionalServicesDialog fragment = new AdditionalServicesDialog();
        final Bundle args = new Bundle();
        // The cast requires the caller's list to be an ArrayList. Any other List implementation
        // makes this throw ClassCastException.
        args.putParcelableArrayList(ARG_SERVICES_LIST, (ArrayList<Service>) services);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog is not dismissed here, so it is still showing when the user returns from the
     * service screen.
     */
    private void onServiceSelected(final Service service) {
        AnalyticsHelper.sendEvent("Меню 'Финансы'-'Адреса'", "fin_addresses_by_ci: Отмечена доп.услуга на экране оплаты", service.getName());
        startActivity(new Intent(getActivity(), ServiceInfoActivityNew.class)
                .putExtra("NewRequestActivity.EXTRA_SERVICE_ID", service.getId())
                .putExtra("startSource", "SOURCE_PAYMENTS"));
    }

    private void onLaterClicked() {
        // dismiss() can throw IllegalStateException, for example after the fragment manager has
        // saved its state. The exception is swallowed, so the tap then has no effect.
        try {
            dismiss();
        } catch (IllegalStateException ex) {
        }
    }

    private void onNeverClicked() {
        try {
            // The hide flag is written before dismiss(), so it is stored even if dismissing throws
            // and the exception is swallowed.
            LocalRepository.getInstance().setHideAdditionalServices();
            dismiss();
        } catch (IllegalStateException ex) {
        }
    }

}
