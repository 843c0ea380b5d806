/*
 * Runs the one-to-one chat screen. onCreate reads the other user from the intent extras, binds the
 * input views and hands control to MainMessagesPresenter, which receives this activity as its
 * view. When readyForSend is called, a RoomMainViewModel is obtained for the conversation key and
 * its message LiveData is observed; each emitted list replaces the adapter and scrolls to the
 * newest message. Sending builds a message from the text box and saves it through the repository
 * the view model also reads from. Leaving by back or the menu icon clears the unread and pending
 * nodes, and onPause removes the list listener.
 */
package com.jalnono.chat.roommain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMeetRouter;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.mapper.MapperChatConversation;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.repositories.FirebaseMainRoomRepository;
import com.jalnono.eccore.useCases.chat.DeleteListenerMainListRoomUseCase;
import com.jalnono.eccore.useCases.chat.RemovePendingToNotifyFromNodeUseCase;
import com.jalnono.eccore.useCases.chat.RemovePendingToReadFromNodeUseCase;
import com.jalnono.eccore.useCases.chat.RemoveUnreadMessagesFromNodeUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityChatroomBinding;
import com.vanniktech.emoji.EmojiPopup;

import java.util.ArrayList;

public class MainMessagesChatActivity extends BaseActivity implements IMainMessagesView, IMenuIconActionBar {

    MainMessagesAdapter adapter;
    MainMessagesPresenter presenter;
    DeleteListenerMainListRoomUseCase deleteListenerUseCase;
    FirebaseMainRoomRepository mainRoomRepository;
    /**
     * Static, so the last FROM extra read by any instance is the value every instance sees.
     */
    private static int from;
    private MainMessagesChatActivity context;

    private ImageView ivSendMessage;
    private EditText etSendMessage;
    private ImageView ivButton;
    private RecyclerView rvListMessage;
    private IMeetRouter meetRouter;
    private ChatUserDTO other;
    private RoomMainViewModel roomMainViewModel;
    /**
     * mUser2Id comes from the other-id extra and drives the organizer check and attendee lookup;
     * otherUId comes from the "uid" extra and may be replaced in readyForSend.
     */
    private String mUser2Id;
    /**
     * The current user as an attendee: set from the presenter at the end of onCreate, possibly
     * replaced by setUpAttendeeChatView, and read for each outgoing message.
     */
    private Attendee me;
    private String meUid;
    private View keyboard;
    private EmojiPopup emojiPopup;
    private String mEventId;
    private String otherUId;

    @Override
    public void RefreshUIBanner(Intent intent) {

    }

    @Override
    public void clearUnreadAndPendingNode() {
        // Three independent removals for the meUid and otherUId pair run with no ordering between
        // them; responses and errors are all ignored, so nothing is shown on failure.
        new RemoveUnreadMessagesFromNodeUseCase(meUid, otherUId, mainRoomRepository).execute(new IRepositoryResponse() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onResponse(Object object, int methodResponse) {

            }
        });

        new RemovePendingToReadFromNodeUseCase(meUid, otherUId, mainRoomRepository).execute(new IRepositoryResponse() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onResponse(Object object, int methodResponse) {

            }
        });

        new RemovePendingToNotifyFromNodeUseCase(meUid, otherUId, mainRoomRepository).execute(new IRepositoryResponse() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onResponse(Object object, int methodResponse) {
            }
        });
    }

    @Override
    public void initListView() {
    }

    @Override
    public void onBackPressed() {
        // The presenter is told first and the nodes are cleared before super.onBackPressed
        // finishes the screen.
        presenter.onBackPressed();
        clearUnreadAndPendingNode();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mUser2Id = bundle.getString(StaticResources.INTENT_PARAM_OTHER_ID);
            otherUId = bundle.getString("uid");
            other = (ChatUserDTO) bundle.getSerializable("dto");
            from = bundle.getInt("FROM");
            meetRouter = (IMeetRouter) bundle.getSerializable("MEET_ROUTER");
        }

        mEventId = Preferences.getString("eventId", "", this);

        context = this;
        mainRoomRepository = new FirebaseMainRoomRepository(this);

        // Built once here and executed in every onPause.
        deleteListenerUseCase = new DeleteListenerMainListRoomUseCase(null, mainRoomRepository);
        ActivityChatroomBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_chatroom);


        rvListMessage = binding.messageRecyclerView;
        etSendMessage = binding.editTextMessage;
        ivSendMessage = binding.buttonMessage;
        ivButton = binding.buttonEmoji;
        keyboard = binding.aChatVKeyboard;

        // The popup is attached to the keyboard root view and types into the message box;
        // showEmojiKeyBoard shows or dismisses it.
        emojiPopup = EmojiPopup.Builder.fromRootView(keyboard).build(etSendMessage);


        // With no DTO in the extras, the other user is the organizer, or is built from the local
        // attendee record for mUser2Id.
        if (other == null && MainMessagesPresenter.ORGANIZER_ID.equals(mUser2Id)) {
            other = MapperChatConversation.getOrganizer(context);
        } else if (other == null) {
            ORMAttendee dao = ORMAttendee.getInstance(context);
            other = createChatUserDTOFromAttendee(dao.getAttendeeInfo(mUser2Id));
        }

        // Must be set before any send or node clearing, because both pass it to the repository.
        meUid = FirebaseManager.getInstance().getCurrentUserUid();

        presenter = new MainMessagesPresenter(mUser2Id, otherUId, this, this, from);

        ivButton.setImageDrawable(getDrawable(R.drawable.ic_smile));
        ivButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gets the popup's current state and answers through
                // showEmojiKeyBoard.
                presenter.emojiKeyboardStatus(emojiPopup.isShowing());
            }
        });

        ivSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMessageDTO chatMessageDTO = createMessageFromContent();
                // Only well-formed messages are sent. onMessageSent runs as soon as the request is
                // issued, not when it completes, and send errors are shown to the user.
                if (Utils.isWellFormedMessage(chatMessageDTO)) {

                    mainRoomRepository.saveMessageRemotely(chatMessageDTO, meUid, otherUId, new IRepositoryResponse() {
                        @Override
                        public void onError(String message) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Object object, int methodResponse) {
                        }
                    });

                    presenter.onMessageSent();
                }
            }
        });

        etSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box always passes true, whatever the popup currently shows.
                presenter.emojiKeyboardStatus(true);
            }
        });

        presenter = new MainMessagesPresenter(mUser2Id, otherUId, context, this, from);
        // The presenter holds this activity as its view, so it is started only after the views are
        // bound and the listeners set.
        presenter.OnViewCreated();

        // me is assigned here, before any tap can reach createMessageFromContent, which needs it
        // non-null.
        me = presenter.getUserAttendee();
        presenter.setUpOrganizerView();
    }

    @Override
    public void onMenuClicked() {
        // Same steps as onBackPressed but without super, so this method does not itself finish the
        // activity.
        presenter.onBackPressed();
        clearUnreadAndPendingNode();
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when another screen only covers this one.
        deleteListenerUseCase.execute();
        super.onPause();
    }

    Observer<ArrayList<ChatMessageDTO>> messagesObserver = new Observer<ArrayList<ChatMessageDTO>>() {
        @Override
        public void onChanged(ArrayList<ChatMessageDTO> messageDTOS) {
            // A fresh adapter for each emission: with a list of 20 messages the list is rebuilt
            // and then scrolled to position 19, so every update moves the user to the newest
            // message.
            adapter = new MainMessagesAdapter(context, messageDTOS);

            adapter.setCallback(new MainMessagesAdapter.Callback() {
                @Override
                public boolean shouldInterruptLinkOnClick(View itemView, String link, int position) {
                    // itemView is ignored; only the link and row position reach the presenter.
                    return presenter.shouldInterruptLinkOnClick(link, position);
                }
            });

            rvListMessage.setLayoutManager(new LinearLayoutManager(context));
            rvListMessage.setAdapter(adapter);
            setListViewAtLastPosition();
        }
    };

    @Override
    public void readyForSend(String conversationKey, String otherUId) {
        // The new view model also serves as its own factory. ViewModelProvider returns the
        // instance already stored for this activity if one exists and calls create only if none
        // does, yet this constructor has already started loading either way.
        roomMainViewModel = new RoomMainViewModel(getApplication(), this, mainRoomRepository, conversationKey, mUser2Id, mEventId);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, roomMainViewModel);
        roomMainViewModel = viewModelProvider.get(RoomMainViewModel.class);

        // With the activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observation ends when it is destroyed.
        roomMainViewModel.getMessagesMutableLiveData().observe(context, messagesObserver);

        // A null argument keeps the uid taken from the intent extras.
        if (otherUId != null) {
            this.otherUId = otherUId;
        }
    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void restoreMessageEditText() {
        etSendMessage.setText("");
    }

    @Override
    public void setListViewAtLastPosition() {
        // Before the first emission there is no adapter, so nothing scrolls.
        if (adapter != null) {
            rvListMessage.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void setUpActionBar() {
        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);
        ActionBar actionBar = getSupportActionBar();
        // other must be non-null here; onCreate resolves it before creating the presenter.
        setTitle(Utils.getFullName(other.getFirstName(), other.getLastName()), mEventId, actionBar, getApplicationContext(), 0);
        hideActionbar(false);
        setMenuIcon(actionBar, this, mEventId);
    }

    @Override
    public void setUpAttendeeChatView() {
        ORMAttendee dao = ORMAttendee.getInstance(context);
        // Looks up the signed-in user's attendee record for the event and replaces me, so later
        // messages use that sender.
        me = dao.getAttendeeInfoFromEvent(ORMUser.getInstance(context).getUser().getId());
    }

    @Override
    public void setUpBanner() {

    }

    @Override
    public void setUpOrganizerView() {
        // Hides the emoji, send and text controls so no message can be typed, then stores false
        // under chatOrganizerAlert.
        this.ivButton.setVisibility(View.GONE);
        this.ivSendMessage.setVisibility(View.GONE);
        this.etSendMessage.setVisibility(View.GONE);
        Preferences.put("chatOrganizerAlert", Boolean.FALSE, this);
    }

    @Override
    public void showEmojiKeyBoard(boolean isShowing) {
        if (isShowing) {
            emojiPopup.show();
        } else {
            emojiPopup.dismiss();
        }
    }

    @Override
    public void showMeet(String meetId, int from, String meetServerId, String name) {
        // meetRouter comes from the MEET_ROUTER extra and is null when the intent carried no
        // extras.
        meetRouter.onShowMeet(context, meetId, from, meetServerId, name);
    }

    @Override
    public void unregisterBanner() {

    }

    private ChatMessageDTO createMessageFromContent() {
        ChatMessageDTO dto = new ChatMessageDTO();
        // The text is taken as typed; Utils.isWellFormedMessage in the send handler decides
        // whether it goes out.
        String messContent = etSendMessage.getText().toString();

        dto.setMessage(messContent);

        // Writes the current Firebase uid into me before mapping, so the sender uid matches the
        // value MainMessagesAdapter compares when it picks the own-message layout.
        me.setUid(FirebaseManager.getInstance().getCurrentUserUid());

        dto.setSender(createChatUserDTOFromAttendee(me));
        dto.setReceiver(other);

        return dto;
    }

    private ChatUserDTO createChatUserDTOFromAttendee(Attendee attendee) {
        // attendee must be non-null. The photo URL passes through Utils.checkPhotoUrl, and the
        // profile URL is built from the whole attendee.
        return new ChatUserDTO(attendee.getFirst_name(), attendee.getUser_id(), attendee.getLast_name(), Utils.checkPhotoUrl(attendee.getPhoto_url()), attendee.getUid(), Utils.getProfileUrl(attendee), attendee.getRole(), attendee.getCompany());
    }

}
