package com.jalnono.chat.roomlist;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

/**
 * Binds conversation rows. A conversation whose other party has the id "organizer" gets the
 * organizer layout instead of a user avatar.
 */
public class MainListRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ChatConversationDTO> conversations;
    Activity activity;
    String currentEvent;
    private Callback callback;
    /**
     * Starts empty, so every user shows as offline until the first online-users response arrives.
     */
    ArrayList<String> onlineUserIds = new ArrayList<>();

    public MainListRoomAdapter(Activity context, GetAllUsersOnlineUseCase getAllUsersOnlineUseCase, ArrayList<ChatConversationDTO> conversations) {
        this.activity = context;
        this.conversations = conversations;
        currentEvent = ORMInfo.getInstance(activity).getCurrentEvent();

        IRepositoryResponse repositoryResponse = new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int requestType) {
                // The response is expected to be an ArrayList of user ids. It replaces the whole
                // set and rebinds every row.
                ArrayList<String> onlineUsers = (ArrayList<String>) response;

                onlineUserIds.clear();
                onlineUserIds.addAll(onlineUsers);
                MainListRoomAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onError(String response) {

            }
        };
        // Each adapter instance starts its own online-users request.
        getAllUsersOnlineUseCase.execute(repositoryResponse);
    }


    /**
     * Returns "" when the last message has no timestamp. The cast requires createdAt to be a Long.
     */
    private String getDate(ChatConversationDTO conversation) {
        String date = null;
        Long unixTimeStamp = (Long) conversation.getLastMessage().getCreatedAt();
        if (unixTimeStamp == null) return "";
        date = Utils.converteTimestamp(unixTimeStamp);
        return date;
    }

    private void onBindViewHolderForOrganizer(RecyclerViewViewHolder viewHolder) {
        viewHolder.mainChatLayout.setBackgroundColor(Color.parseColor("#f3f3f3"));
        viewHolder.userImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_info), currentEvent);
        // INVISIBLE keeps the avatar's space in the layout while the organizer icon shows in its
        // place.
        viewHolder.userImage.setVisibility(View.INVISIBLE);
        viewHolder.organizerImage.setVisibility(View.VISIBLE);

        viewHolder.onlineFlag.setVisibility(View.GONE);
        // The organizer badge comes from the "chatOrganizerAlert" preference, not from the
        // conversation's unread count.
        boolean showBadge = Preferences.getBoolean("chatOrganizerAlert", false, activity);
        viewHolder.badgeImage.setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    /**
     * Holders are recycled, so the visibilities set by organizer binding must be reset here.
     */
    private void onBindViewHolderForUser(RecyclerViewViewHolder viewHolder, ChatConversationDTO conversation) {
        viewHolder.userImage.setVisibility(View.VISIBLE);
        viewHolder.organizerImage.setVisibility(View.GONE);
        boolean isUserOnline = onlineUserIds.contains(conversation.getOther().getId());
        viewHolder.onlineFlag.setVisibility(isUserOnline ? View.VISIBLE : View.GONE);

        // The badge shows only when at least one message is still unread.
        viewHolder.badgeImage.setVisibility(conversation.getPendingToRead() > 0 ? View.VISIBLE : View.GONE);
        // The size is rounded to whole pixels and used for both sides of the initials avatar
        // placeholder.
        int iconDimen = Math.round(activity.getResources().getDimension(com.jalnono.main.R.dimen.lists_image_size));
        Glide.with(activity).load(conversation.getOther().getPhotoUrl()).placeholder(Styles.getInstance().generateAvatar(Utils.getInitials(conversation.getOther().getFirstName(), conversation.getOther().getLastName()), iconDimen, iconDimen, currentEvent)).bitmapTransform(new CropCircleTransformation(activity)).into(viewHolder.userImage);
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatConversationDTO chatConversationDTO = conversations.get(position);
        RecyclerViewViewHolder viewHolder = (RecyclerViewViewHolder) holder;

        viewHolder.userNameText.setText(Utils.getFullName(chatConversationDTO.getOther().getFirstName(), chatConversationDTO.getOther().getLastName()));

        viewHolder.messageText.setText(chatConversationDTO.getLastMessage().getMessage());

        viewHolder.dateText.setText(getDate(chatConversationDTO));

        // Checks for null first, so a conversation without an id binds as a user row.
        boolean isOrganizerChat = chatConversationDTO.getOther().getId() != null && chatConversationDTO.getOther().getId().equals("organizer");
        if (isOrganizerChat) {
            onBindViewHolderForOrganizer(viewHolder);
        } else {
            onBindViewHolderForUser(viewHolder, chatConversationDTO);
        }
        // The position is read at click time so it stays correct after items move. It can be
        // NO_POSITION (-1) while the layout is pending. setCallback must be called before rows can
        // be clicked.
        viewHolder.mainChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(v, viewHolder.getAdapterPosition());
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent supplies layout params. RecyclerView attaches the view itself, so
        // attachToRoot is false.
        View view = LayoutInflater.from(activity).inflate(com.jalnono.main.R.layout.item_chat_conversation_list, parent, false);

        return new RecyclerViewViewHolder(view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The organizer icon and badge drawables are tinted once per holder, with the current event's
     * colors.
     */
    class RecyclerViewViewHolder extends RecyclerView.ViewHolder {

        TextView userNameText;
        TextView messageText;
        TextView dateText;
        CustomImageView userImage;
        RoundImageView organizerImage;
        ImageView onlineFlag;
        ImageView badgeImage;
        RelativeLayout mainChatLayout;


        public RecyclerViewViewHolder(@NonNull final View itemView) {
            super(itemView);

            messageText = itemView.findViewById(com.jalnono.main.R.id.txtMessage);
            userNameText = itemView.findViewById(com.jalnono.main.R.id.txtUserName);
            dateText = itemView.findViewById(com.jalnono.main.R.id.txtDate);
            userImage = itemView.findViewById(com.jalnono.main.R.id.ivUserChat);
            badgeImage = itemView.findViewById(com.jalnono.main.R.id.ivbadget);
            mainChatLayout = itemView.findViewById(com.jalnono.main.R.id.mainchat_layout);
            onlineFlag = itemView.findViewById(com.jalnono.main.R.id.flag_user_online);
            organizerImage = itemView.findViewById(com.jalnono.main.R.id.ivOrganizerChat);
            organizerImage.setImageDrawable(activity.getDrawable(R.drawable.ic_info));
            organizerImage.setColorFilter(Styles.getInstance().getPrimaryColor(currentEvent), PorterDuff.Mode.SRC_IN);
            badgeImage.setImageDrawable(Styles.getInstance().getDrawableColorEvent(activity.getResources().getDrawable(com.jalnono.main.R.drawable.ic_chat_notification), currentEvent));
        }


    }

    interface Callback {
        void onClick(View v, int position);
    }

}
