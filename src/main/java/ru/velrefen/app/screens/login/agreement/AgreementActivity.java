/*
 * Shows the personal-data agreement text during registration. open() starts the screen with a
 * RegistrationData extra, and onCreate builds an AgreementController from it and attaches itself.
 * The controller later pushes the formatted text back through setContent. The agree button only
 * logs an analytics event and closes the screen. The toolbar share action hands the displayed text
 * to a system chooser. AgreementActivity_MembersInjector assigns the two injected fields directly,
 * which is why they are package-visible.
 */
package ru.velrefen.app.screens.login.agreement;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.PropertiesUseCaseAdapter;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.databinding.ActivityAgreementBinding;
import ru.velrefen.helpers.analytics.AnalyticsHelper;

public class AgreementActivity extends Hilt_AgreementActivity implements AgreementViewOperations {

    /**
     * Key under which open() stores the RegistrationData and onCreate reads it back, so both sides
     * must use this same constant.
     */
    public static final String EXTRA_REGISTRATION_DATA = "AgreementActivity.EXTRA_REGISTRATION_DATA";
    @Inject PropertiesUseCaseAdapter propertiesUseCaseAdapter;
    @Inject LoginModelOperations loginModel;

    private ActivityAgreementBinding binding;
    private AgreementControllerOperations<AgreementViewOperations> controller;

    /**
     * Passes registrationData as a parcelable extra, and onCreate reads it from getIntent() under
     * the same key.
     */
    public static void open(Context context, RegistrationData registrationData) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_REGISTRATION_DATA, registrationData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getToolbarTitle());

        // binding is read right after super.onCreate, so getLayoutView must already have inflated
        // it by this point. Accepting does nothing besides the analytics event before finishing.
        binding.agreeButton.setOnClickListener(v -> {
            AnalyticsHelper.INSTANCE.sendEvent("Регистрация", "registration: Нажата кнопка согласия с условиями");
            finish();
        });

        // controller is a plain instance field with no saved state, so on a new instance it is
        // null and a controller is built from the intent extra. The flag passed below tells it
        // whether the activity was recreated.
        if (controller == null) {
            RegistrationData registrationData = getIntent().getParcelableExtra(EXTRA_REGISTRATION_DATA);
            controller = new AgreementController<>(registrationData, propertiesUseCaseAdapter, loginModel);
        }
        controller.onTakeView(this, savedInstanceState != null);
    }

    @Override
    public View getLayoutView() {
        // Inflates the binding that every other method reads, and onCreate uses it as soon as
        // super.onCreate returns.
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setContent(String content) {
        // Called by the controller once the agreement is formatted; the button and title texts are
        // set here together with the body.
        binding.agreeButton.setText(R.string.agree_button);
        binding.personalAgreementTitle.setText(R.string.personal_agreement_title);
        binding.personalAgreementTextView.setText(content);
    }

    protected String getToolbarTitle() {
        return getString(R.string.agreement);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        // The icon is tinted only if the inflated menu actually contains the share item, so
        // findItem returning null is never dereferenced.
        if (menu.findItem(R.id.share) != null) {
            menu.findItem(R.id.share).getIcon().setColorFilter(ContextCompat.getColor(this,
                    R.color.on_bkg_additional_header), PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares whatever the text view holds at this moment, so sharing before setContent has
            // run sends what the view showed before the content arrived.
            sendIntent.putExtra(Intent.EXTRA_TEXT, binding.personalAgreementTextView.getText()
                    .toString());
            sendIntent.setType("text/html");
            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_agreement));
            startActivity(shareIntent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }
}
