/*
 * Shows an agreement text built by EmailAgreementController and returns RESULT_OK when the user
 * agrees. onCreate wires the agree button to the controller, builds the controller from the
 * address and e-mail extras plus the injected models, and attaches itself as the view. The
 * controller then calls setContent once the text is ready and closeAgreement when the user agrees.
 * The share menu item sends the displayed text to another app through a chooser.
 */
package ru.velrefen.app.screens.bills.finance_summary.email_agreement;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen.databinding.ActivityAgreementBinding;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.helpers.AnalyticsHelper;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EmailAgreementActivity extends Hilt_EmailAgreementActivity implements EmailAgreementViewOperations {

    /**
     * Key for the Parcelable ConfigurationItem from which the controller reads the address
     * location and personal account number.
     */
    public static final String EXTRA_ADDRESS = "EmailAgreementActivity.EXTRA_ADDRESS";
    /**
     * Key for the e-mail string inserted into the agreement text.
     */
    public static final String EXTRA_EMAIL = "EmailAgreementActivity.EXTRA_EMAIL";
    @Inject UserModelOperations userModel;
    @Inject LoginModelOperations loginModel;
    private ActivityAgreementBinding binding;
    private EmailAgreementControllerOperations<EmailAgreementViewOperations> controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getToolbarTitle());
        // The lambda reads controller only when the button is clicked, which is after the
        // assignment below. binding is assigned only in getLayoutView, so that method must have
        // run before this line.
        binding.agreeButton.setOnClickListener(view -> controller.agreePressed());
        if (controller == null) {
            controller = new EmailAgreementController<>(getIntent().getParcelableExtra(EXTRA_ADDRESS), getIntent().getStringExtra(EXTRA_EMAIL), userModel, loginModel);
        }
        // The flag tells the controller whether the activity is being restored from saved state.
        controller.onTakeView(this, savedInstanceState != null);
        AnalyticsHelper.sendScreenEvent("Соглашение");
    }

    @Override
    public View getLayoutView() {
        // This is the only place binding is assigned; setContent and the share action read their
        // views from it.
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setContent(String text) {
        binding.agreeButton.setText(R.string.agree_button);
        binding.personalAgreementTitle.setText(R.string.email_agreement_title);
        binding.personalAgreementTextView.setText(text);
    }

    @Override
    public void closeAgreement() {
        // The activity that started this one for a result receives RESULT_OK before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    protected String getToolbarTitle() {
        return getString(R.string.agreement);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        if (menu.findItem(R.id.share) != null) {
            // Tints the share icon with the header colour. The null check skips the tint if the
            // menu resource has no share item.
            menu.findItem(R.id.share).getIcon().setColorFilter(ContextCompat.getColor(this, R.color.on_bkg_additional_header), PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares whatever the text view holds right now, so before setContent runs it sends
            // the view's initial text.
            sendIntent.putExtra(Intent.EXTRA_TEXT, binding.personalAgreementTextView.getText().toString());
            sendIntent.setType("text/html");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_agreement)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
