/*
 * Shows a profile verification screen whose one button opens the system service info screen for
 * the verification service, passing the "SOURCE_OTHERS" source. A BaseController built from the
 * injected login model is attached in onCreateViewCustom and released and nulled in onDetach, so a
 * fragment that is detached and attached again gets a new controller. The screen title is read
 * from the ARG_SCREEN_TITLE argument.
 */
package ru.velrefen.app.screens.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.helpers.ScreensHelper;

@AndroidEntryPoint
public class VerifyProfileFragment extends Hilt_VerifyProfileFragment implements MVC.ViewOperations {

    public static final String ARG_SCREEN_TITLE = "ARG_SCREEN_TITLE";

    private MVC.ControllerOperations<MVC.ViewOperations> controller;

    @Inject
    LoginModelOperations loginModel;

    private View verifyButton;


    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // An existing controller is kept when the view is rebuilt while the fragment stays
        // attached; the flag tells it whether state is being restored.
        if (controller == null) {
            controller = new BaseController<>(loginModel);
        }
        controller.onTakeView(this, savedInstanceState != null);

        // initViews must run before bindViews, because bindViews dereferences verifyButton.
        initViews(rootView);
        bindViews();
    }

    private void initViews(View root) {
        verifyButton = root.findViewById(R.id.verify);
    }

    private void bindViews() {
        verifyButton.setOnClickListener(v -> ScreensHelper.openSystemServiceInfoScreen
                (
                        getString(R.string.verification_service),
                        getMainActivity(),
                        "SOURCE_OTHERS"
                )
        );
    }

    @Override
    public int getMenuId() {
        return R.menu.empty_menu;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_user;
    }

    @Override
    public String getTitle() {
        // Needs an arguments bundle on the fragment; if ARG_SCREEN_TITLE is missing from it, the
        // title is null.
        return getArguments().getString(ARG_SCREEN_TITLE);
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The null check lets a detach with no controller pass.
        if (controller != null) {
            controller.onLossView();
            controller = null;
        }
    }

}
