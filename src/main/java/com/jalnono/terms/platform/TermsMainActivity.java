/*
 * Builds the terms UI in code inside the binding's root: a scroll view with a vertical content
 * column, plus an OK button. The event's terms are read from DefaultTermRepository, and showTerms
 * adds a text and a check box per term. Every check change reruns refreshOkButton. acceptTerms
 * sends the checked terms, then stores the status, runs EntranceManagementUseCase and finishes.
 */
package com.jalnono.terms.platform;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.EntranceManagementUseCase;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityTermsBinding;

import java.util.ArrayList;

/**
 * Terms and conditions the user still has to accept (fetched by FetchTermsUseCase before this
 * screen opens). Each term shows its text and a check box; OK is possible once every required term
 * is checked. The checked terms are sent to the server, the pending-terms status is cleared and
 * the entrance decision runs again.
 */
public class TermsMainActivity extends BaseActivity {

    private String eventId;
    private DefaultTermRepository termRepository;
    /**
     * terms and checks are parallel: checks.get(i) belongs to terms.get(i). Both are rebuilt
     * together in showTerms, and refreshOkButton and acceptTerms rely on their equal size.
     */
    private final ArrayList<Term> terms = new ArrayList<>();
    private final ArrayList<CheckBox> checks = new ArrayList<>();
    private LinearLayout content;
    private CustomButtom okButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityTermsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString("eventId");
        }
        hideActionbar(false);
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);

        ScrollView scrollView = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp is converted to pixels, e.g. density 2.0 gives 32 px and density 2.625 gives 42
        // px.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);
        ((ViewGroup) binding.getRoot()).addView(scrollView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The button is created once, with its listener, but only enters the layout when showTerms
        // appends it after the terms.
        okButton = new CustomButtom(this);
        okButton.setText(R.string.ok);
        okButton.setColorWithRoundCorner(eventId, true);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptTerms();
            }
        });

        termRepository = new DefaultTermRepository(this);
        // If loading fails, an alert is shown and showTerms never runs, so the screen has no terms
        // and no OK button.
        termRepository.getTerms(eventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                showTerms((ArrayList<Term>) data);
            }

            @Override
            public void onError(String error) {
                showAlert(error, TermsMainActivity.this);
            }
        });
    }

    private void showTerms(ArrayList<Term> list) {
        // Everything is cleared first so a second call does not duplicate rows. removeAllViews
        // also detaches okButton, which Android requires before the button can be added again.
        terms.clear();
        checks.clear();
        content.removeAllViews();
        if (list != null) {
            terms.addAll(list);
        }
        for (Term term : terms) {
            TextView text = new TextView(this);
            // The content is rendered as HTML. A null content shows as empty text.
            text.setText(Html.fromHtml(term.getContent() == null ? "" : term.getContent()));
            content.addView(text);

            CheckBox check = new CheckBox(this);
            check.setText(term.getPurpose());
            // A term that is already accepted starts checked.
            check.setChecked(term.isAccepted());
            check.setOnCheckedChangeListener((button, checked) -> refreshOkButton());
            content.addView(check);
            checks.add(check);
        }
        content.addView(okButton);
        // Sets the initial state. With no terms the loop inside finds nothing missing, so OK is
        // enabled.
        refreshOkButton();
    }

    /**
     * For example, terms [required, optional, required] with checks [on, off, off] disable OK
     * because of the third term. Optional terms never block it.
     */
    private void refreshOkButton() {
        boolean allRequired = true;
        for (int i = 0; i < terms.size(); i++) {
            if (terms.get(i).isRequired() && !checks.get(i).isChecked()) {
                allRequired = false;
            }
        }
        okButton.setEnabled(allRequired);
    }

    private void acceptTerms() {
        // Only checked terms are sent, optional ones included. Unchecked optional terms are left
        // out.
        ArrayList<Term> accepted = new ArrayList<>();
        for (int i = 0; i < terms.size(); i++) {
            if (checks.get(i).isChecked()) {
                accepted.add(terms.get(i));
            }
        }
        User user = ORMUser.getInstance(this).getUser();
        // The progress dialog is dismissed in both callbacks below.
        showProgress(getString(R.string.please_wait), "");
        termRepository.acceptTerms(user.getId(), accepted, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                dismissProgress();
                // The status is stored before the entrance use case runs, and the screen finishes
                // only after that.
                Preferences.put("specialStatus", -1, TermsMainActivity.this);
                new EntranceManagementUseCase(TermsMainActivity.this, ORMUser.getInstance(TermsMainActivity.this),
                        termRepository, ORMConfig.getInstance(TermsMainActivity.this)).execute();
                finish();
            }

            @Override
            public void onError(String error) {
                // On failure the screen stays as it was, with its checks intact, so the user can
                // press OK again.
                dismissProgress();
                showAlert(error, TermsMainActivity.this);
            }
        });
    }
}
