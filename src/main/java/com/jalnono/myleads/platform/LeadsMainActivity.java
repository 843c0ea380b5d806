/*
 * Shows the current event's captured leads in a list, lets the user scan a QR code to capture a
 * new lead, and opens a lead's detail screen when a row is tapped. onCreate reads the event id
 * from the intent, builds the repository, use-case factory and ListLeadPresenter, wires the
 * adapter and buttons, then asks the presenter to load leads. The presenter answers by calling
 * refresh on this activity, which fills the adapter and toggles the empty-state view. onResume
 * fetches leads again and reloads the list whether the fetch succeeds or fails. Scan results
 * return through onActivityResult, where the scanned text is resolved to an attendee.
 */
package com.jalnono.myleads.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMLeads;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IActionbarListener;
import com.jalnono.eccore.interfaces.IBasePresenterAdapter;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myleads.domain.interactor.UseCaseLeadsFactory;
import com.jalnono.myleads.presentation.iviews.IListLeadsView;
import com.jalnono.myleads.presentation.presenters.ListLeadPresenter;
import com.jalnono.myleads.repositories.DefaultLeadRepository;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

public class LeadsMainActivity extends BaseActivity
        implements AdapterView.OnItemClickListener,
        IListLeadsView,
        IRepositoryResponse,
        IActionbarListener<ArrayList<Lead>> , IMenuIconActionBar, IBasePresenterAdapter.IPresenterView {

    /**
     * Collaborators below are created in onCreate and stay null until then, so onResume and the
     * scan callback depend on onCreate having run first.
     */
    DefaultLeadRepository leadRepository;
    ORMLeads<Lead> ormLeads;
    ORMAttendee ormAttendee;
    FirebaseUserOnlineRepository userOnlineRepository;
    UseCaseLeadsFactory leadsUseCaseFactory;
    ListLeadPresenter listLeadPresenter;
    ListView attendeeListView;
    private LeadsListAdapter mAdapter;
    private ArrayList<Lead> mLeadsList = new ArrayList<>();
    private String mEventId;
    private LinearLayout bottomBarItem;
    private LinearLayout scanLeadButton;
    private LinearLayout showQRButton;
    /**
     * Both hold this activity and are set in onCreate; the anonymous listeners use them because
     * inside a listener "this" means the listener.
     */
    private Activity activity;
    private Context context;
    private CustomImageView btnsowqr;
    private NoResultsView mNoResultsView;

    /**
     * Loads leads through the presenter, which shows an alert if the load fails, unlike
     * refreshViewFromDataLoaded.
     */
    private void informPresenterViewIsReady() {
        listLeadPresenter.viewReady();
    }


    /**
     * A null or empty list shows the no-results view: size 0 gives VISIBLE, size 3 gives GONE.
     */
    private void refreshNoData(ArrayList<Lead> list) {
        mNoResultsView.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // ZXing returns null here when the request code is not its scan request, so unrelated
        // results skip straight to super; a cancelled scan fails the RESULT_OK check and is
        // ignored.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null && resultCode == RESULT_OK) {
            final String contents = scanResult.getContents();


            // The factory resolves the scanned contents to an attendee; the response object is
            // cast to Attendee, and null means no attendee matched.
            leadsUseCaseFactory.checkQRLead(ormAttendee, ormAttendee, contents).execute(new IRepositoryResponse() {

                @Override
                public void onResponse(Object o, int responseId) {
                    Attendee attendee = (Attendee) o;
                    if (attendee == null) {
                        java.lang.String mensaje = getResources().getString(R.string.attendee_not_found);
                        ORMExhibitor ormExhibitor = ORMExhibitor.getInstance(activity);
                        // With no attendee match, the code is checked against this event's
                        // exhibitor QR codes, and a hint line is appended to the alert if it is
                        // found there.
                        if (ormExhibitor.isExhibitorQrOnList(contents, mEventId) != null) {
                            mensaje = mensaje + "\n" + getResources().getString(R.string.could_be_an_exhibitor);
                        }
                        Utils.showAlert(mensaje, activity);
                    } else
                        RoutingManager.getInstance().openLeadsDetailActivity(activity, attendee, mEventId);
                }

                @Override
                public void onError(String messageId) {
                    Utils.showAlert(messageId, activity);
                }
            });

        }
        // Called for every result, scanned or not, so the base class still receives it.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Opens the main menu before the default back handling finishes this screen.
        RoutingManager.getInstance().openMainMenuActivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_myleads);

        // The launching intent must carry an "eventId" extra; with no extras at all, getExtras()
        // returns null and this line throws.
        mEventId = (String) getIntent().getExtras().get("eventId");
        String userId = ORMUser.getInstance(this).getUser().getId();
        // The current user's attendee id for this event is handed to the presenter below.
        String attendeeId = ORMAttendee.getInstance(this).getAttendeeId(userId, mEventId);

        attendeeListView = findViewById(R.id.attendee_list);
        scanLeadButton = findViewById(R.id.button_scan_lead);
        showQRButton = findViewById(R.id.button_show_qr);
        bottomBarItem = findViewById(R.id.bottom_bar);
        context = this;
        btnsowqr = findViewById(R.id.img_show_qr);


        leadRepository = new DefaultLeadRepository(this);
        ormLeads = new ORMLeads<>(this);
        ormAttendee = new ORMAttendee(this);
        // Order matters: the factory needs the repository and ORMLeads, and the presenter needs
        // the factory; this activity is passed as the presenter's activity, list view and adapter
        // view, so every presenter callback lands here.
        leadsUseCaseFactory = new UseCaseLeadsFactory(mEventId, leadRepository, ormLeads, this);
        listLeadPresenter = new ListLeadPresenter(leadsUseCaseFactory, this, mEventId, this, attendeeId, this);
        activity = this;
        mNoResultsView = findViewById(R.id.no_res_view);
        mNoResultsView.setColor(Styles.getInstance().getPrimaryColor(mEventId));

        userOnlineRepository = new FirebaseUserOnlineRepository(this);
        mAdapter = new LeadsListAdapter(userOnlineRepository, this, mEventId);

        attendeeListView.setAdapter(mAdapter);
        // This listener, not the activity's own empty onItemClick, handles taps; it looks up the
        // tapped lead's attendee in local storage by attendee id and event before opening the
        // detail screen.
        attendeeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Lead lead = (Lead) parent.getAdapter().getItem(position);

                Attendee attendee = ORMAttendee.getInstance(view.getContext()).getAttendeeInfoFromAttendeeId(lead.getAttendeeId(), mEventId);
                RoutingManager.getInstance().openLeadsDetailActivity(activity, attendee, mEventId);
            }
        });
        bottomBarItem.setBackgroundColor(Styles.getInstance().getPrimaryColor(mEventId));

        showQRButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().openEmptyActivityAndQRfragment(context, 4);
            }
        });

        scanLeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().initScanFromActivity(activity);
            }
        });

        // Once the attendee list for the event has been requested, a successful response reloads
        // the leads; errors are ignored, leaving whatever the direct refresh below already showed.
        ECAttendeesService.handleRequestAttendeeList(this, mEventId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object o, int responseId) {
                refreshViewFromDataLoaded();
            }

            @Override
            public void onError(String messageId) {

            }
        });

        setUpActionBar();
        // Loads the list right away from existing data instead of waiting for the attendee request
        // above.
        refreshViewFromDataLoaded();


        setFirebaseAnalitycs(mEventId, "");
        setTitle("");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The presenter inflates the menu and wires search; passing this activity as listener
        // routes search results to onSearchDone.
        listLeadPresenter.setUpSearchView(menu, this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onResume() {
        // Both outcomes reload the list, so it always reflects getLeads after a fetch attempt,
        // even an unsuccessful one.
        leadsUseCaseFactory.fetchLeads().execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object o, int responseId) {
                refreshViewFromDataLoaded();
            }

            @Override
            public void onError(String messageId) {
                refreshViewFromDataLoaded();
            }
        });

        super.onResume();
    }


    @Override
    public void onResponse(Object o, int responseId) {

    }

    @Override
    public void onError(String messageId) {

    }

    @Override
    public void onSearchDone(ArrayList<Lead> result) {
        // The visible list update comes from the presenter calling refresh directly right after
        // this callback.
        refreshView(result);
    }

    @Override
    public void refreshView(ArrayList<Lead> list) {

    }

    @Override
    public void refreshViewFromDataLoaded() {
        listLeadPresenter.refreshViewFromLeadedData();
    }

    @Override
    public void setUpActionBar() {
        listLeadPresenter.setUpActionBar(this);
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(this);
    }

    /**
     * Only id 0 acts, starting a scan; any other id does nothing.
     */
    @Override
    public void onItemClicked(int id) {


        if (id == 0) {
            RoutingManager.getInstance().initScanFromActivity(activity);
        }
    }

    @Override
    public void refresh(Object data) {
        // data must be an ArrayList of Lead or null; refreshNoData treats null as empty and shows
        // the no-results view.
        ArrayList<Lead> newLeadsList = (ArrayList<Lead>) data;

        mAdapter.refresh(newLeadsList);
        refreshNoData(newLeadsList);
    }
}
