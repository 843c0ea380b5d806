/*
 * Chat room list for the event whose id is read from preferences. onCreate builds the Firebase
 * repositories and use cases, gives them to RoomListViewModel and observes its conversation list.
 * Each list it publishes replaces the RecyclerView adapter, and tapping a row opens
 * MainMessagesChatActivity for that conversation's other participant. Banner rotation only runs
 * between onResume and onPause: BannerManager is started there, and a receiver for
 * "com.jalnono.banner" broadcasts swaps the banner image. The presenter is started from onCreate
 * and is given the options menu, and the view callbacks here set up the action bar, analytics and
 * the organizer-only menu action.
 */
package com.jalnono.chat.roomlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.banner.BannerUtils;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.interfaces.IMeetRouter;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.repositories.FirebaseMainListRoomRepository;
import com.jalnono.eccore.repositories.FirebaseMainRoomRepository;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.chat.DeleteListenerMainListRoomUseCase;
import com.jalnono.eccore.useCases.chat.GetAllConversationsUseCase;
import com.jalnono.eccore.useCases.chat.GetOrganizerConversationsUseCase;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityCvMainRoomChatBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class MainListRoomActivity extends BaseActivity implements IMainListRoomView, IMenuIconActionBar {
    /**
     * Read from preferences with "" as the default. It scopes the organizer use case, the styling,
     * the analytics and every chat intent opened from this screen.
     */
    private String mEventId;
    private MainListRoomAdapter mainListRoomAdapter;
    private MainListRoomPresenter presenter;
    /**
     * Deserialized from the "MEET_ROUTER" extra. It stays null when the activity starts without
     * extras, and it is forwarded unchanged to each chat that is opened.
     */
    private IMeetRouter meetRouter;
    private MenuItem menuItemShowAllChats;
    private RecyclerView rvListMessage;
    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;
    private ImageView bannerImage;
    /**
     * Reacts to "com.jalnono.banner" broadcasts. It is registered only between onResume and
     * onPause.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };
    /**
     * Holds this activity so the observer and the listeners can use it as Context and as the
     * lifecycle owner.
     */
    private MainListRoomActivity context;
    private RoomListViewModel roomListViewModel;
    /**
     * Every list it receives builds a new adapter and layout manager, so the whole list is rebuilt
     * rather than patched. The click callback captures this particular list, so position indexes
     * the same list the adapter shows.
     */
    Observer<ArrayList<ChatConversationDTO>> conversationsObserver = new Observer<ArrayList<ChatConversationDTO>>() {
        @Override
        public void onChanged(ArrayList<ChatConversationDTO> conversations) {
            mainListRoomAdapter = new MainListRoomAdapter(context, getAllUsersOnlineUseCase, conversations);
            mainListRoomAdapter.setCallback(new MainListRoomAdapter.Callback() {
                @Override
                public void onClick(View view, int position) {
                    showConversation(view.getContext(), conversations.get(position));
                }
            });
            rvListMessage.setLayoutManager(new LinearLayoutManager(context));
            rvListMessage.setAdapter(mainListRoomAdapter);
        }
    };
    FirebaseMainListRoomRepository mainListRoomRepository;
    FirebaseMainRoomRepository mainRoomRepository;
    GetAllConversationsUseCase getAllConversationsUseCase;
    GetOrganizerConversationsUseCase getOrganizerConversationsUseCase;
    DeleteListenerMainListRoomUseCase deleteListenerUseCase;
    FirebaseUserOnlineRepository userOnlineRepository;
    GetAllUsersOnlineUseCase getAllUsersOnlineUseCase;
    /**
     * Passes the event id, the other participant's id and uid, the router and the other
     * participant's DTO to the chat screen, which is started with FLAG_ACTIVITY_NEW_TASK.
     */
    private void showConversation(Context context, ChatConversationDTO chatConversationDTO) {
        Intent intent1 = new Intent(context, MainMessagesChatActivity.class);
        intent1.putExtra("eventId", mEventId);
        intent1.putExtra(StaticResources.INTENT_PARAM_OTHER_ID, chatConversationDTO.getOther().getId());
        intent1.putExtra("uid", chatConversationDTO.getOther().getUid());
        intent1.putExtra("MEET_ROUTER", meetRouter);
        intent1.putExtra("dto", chatConversationDTO.getOther());
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }

    /**
     * BannerManager is started before the receiver is registered. The receiver therefore only
     * catches broadcasts sent after registration, and while paused nothing is received.
     */
    private void startBanners() {
        BannerManager.getInstance(this).startService(this.bannerLayout, this.bannerMarginLayout, null);
        final IntentFilter intentFilter = new IntentFilter("com.jalnono.banner");
        registerReceiver(broadcastReceiver, intentFilter);
    }


    /**
     * Has to be paired with a previous startBanners. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so onPause relies on
     * onResume having run first.
     */
    private void stopBanner() {
        unregisterReceiver(broadcastReceiver);
        BannerManager.getInstance(this).stopService();
    }

    /**
     * Reads the banner id from the broadcast. An id not found in the local store gives null, and
     * the current banner image is then left as it is.
     */
    private void updateUI(Intent intent) {
        String bannerId = intent.getStringExtra("banner");

        Banner eventSponsor = ORMBanner.getInstance(this).getBannerById(bannerId);
        if (eventSponsor != null) {
            BannerUtils.uploadColoredbanner(this, bannerImage, eventSponsor.getImagePath());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        // Launching without extras leaves meetRouter null. That null is then put into the chat
        // intent as it is.
        if (bundle != null) {
            meetRouter = (IMeetRouter) bundle.getSerializable("MEET_ROUTER");
        }

        context = this;

        mEventId = Preferences.getString("eventId", "", this);
        // Inflates the layout, sets it as the content view and returns the binding. The
        // RecyclerView and banner views used below come from its fields.
        ActivityCvMainRoomChatBinding dataBindingUtil = DataBindingUtil.setContentView(this, R.layout.activity_cv_main_room_chat);
        mainListRoomRepository = new FirebaseMainListRoomRepository(this);
        mainRoomRepository = new FirebaseMainRoomRepository(this);
        getAllConversationsUseCase = new GetAllConversationsUseCase(mainListRoomRepository);
        // Only the organizer use case is scoped to the event id. The all-conversations use case
        // and the delete use case work on the shared repository instances.
        getOrganizerConversationsUseCase = new GetOrganizerConversationsUseCase(mEventId, mainListRoomRepository);
        deleteListenerUseCase = new DeleteListenerMainListRoomUseCase(mainListRoomRepository, mainRoomRepository);
        userOnlineRepository = new FirebaseUserOnlineRepository(this);
        getAllUsersOnlineUseCase = new GetAllUsersOnlineUseCase(userOnlineRepository);

        // The view model also acts as its own factory
        RoomListViewModel roomListViewModelFactory = new RoomListViewModel(getOrganizerConversationsUseCase, getAllConversationsUseCase, this.getApplication(), this, mainListRoomRepository);
        roomListViewModel = new ViewModelProvider(this, roomListViewModelFactory).get(RoomListViewModel.class);
        // LiveData only delivers to an observer once its owner is at least started, so the first
        // onChanged comes after onCreate returns, by which time rvListMessage below has been
        // assigned.
        roomListViewModel.getConversationMutableLiveData().observe(context, conversationsObserver);

        rvListMessage = dataBindingUtil.messageRecyclerView;
        bannerImage = dataBindingUtil.contentBanner;
        bannerLayout = dataBindingUtil.layoutBanner;

        presenter = new MainListRoomPresenter(mEventId, this, this);
        presenter.OnViewCreated();
    }

    @Override
    public void initListView() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Gives the inflated menu to the presenter, which finishes it through showAllChats.
        presenter.doShowAllChats(menu);
        return true;
    }

    @Override
    public void onMenuClicked() {
        // Opens the main menu and finishes this screen. onBackPressed opens the main menu too but
        // skips both finish and super, so pressing back does not close this activity directly.
        RoutingManager.getInstance().openMainMenuActivity(context);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        RoutingManager.getInstance().openMainMenuActivity(context);
    }

    @Override
    protected void onPause() {
        stopBanner();
        // deleteListenerUseCase was built on both Firebase repositories. It runs here and again in
        // onStop, so a pause followed by a stop runs it twice.
        deleteListenerUseCase.execute();
        super.onPause();
    }

    @Override
    protected void onResume() {
        startBanners();

        super.onResume();
    }

    @Override
    protected void onStop() {
        deleteListenerUseCase.execute();
        super.onStop();
    }

    @Override
    public void RefreshUIBanner(Intent bannerIntent) {

    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void setFirebaseAnalitics() {
        // Analytics is tagged with the event id and an empty second argument.
        setFirebaseAnalitycs(mEventId, "");
    }

    @Override
    public void setUpActionBar() {
        // The action bar and status bar are styled from the event. The title is "chats", the bar
        // is kept visible, and setMenuIcon wires the menu icon, which ends up in onMenuClicked.
        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);
        ActionBar actionBar = getSupportActionBar();
        setTitle("chats", mEventId, actionBar, getApplicationContext(), 1);
        hideActionbar(false);
        setMenuIcon(actionBar, this, mEventId);
    }

    @Override
    public void setUpBanner() {

    }

    /**
     * The search item is always hidden. The filter item is shown with the event-tinted add icon,
     * and its click opens the attendee chat screen, only when isOragnizer is true; for anyone else
     * it is hidden.
     */
    @Override
    public void showAllChats(Menu menu, boolean isOragnizer) {
        menuItemShowAllChats = menu.findItem(R.id.s_action_search);
        menuItemShowAllChats.setVisible(false);
        MenuItem menuItem = menu.findItem(R.id.s_action_filter);
        menuItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_add_black_24dp), mEventId, context));
        menuItem.setVisible(true);
        if (isOragnizer) {
            menuItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_add_black_24dp), mEventId, context));
            menuItem.setVisible(true);
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    RoutingManager.getInstance().openEmptyActivityAndAttendeeChatfragment(context);
                    return true;
                }
            });
        } else {
            menuItem.setVisible(false);
        }
    }

    @Override
    public void unregisterBanner() {

    }
}
