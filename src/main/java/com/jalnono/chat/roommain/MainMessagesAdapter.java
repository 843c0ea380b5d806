/*
 * Renders a chat conversation as a RecyclerView list, one row per ChatMessageDTO, with the layout
 * chosen by whether the message is well formed and whether the signed-in user sent it.
 * getItemViewType picks the row type. onCreateViewHolder tints the matching bubble drawable and
 * inflates its layout. onBindViewHolder fills in text and time for well-formed messages only. Each
 * holder installs a link movement method whose tap listener passes the link and row position to
 * the Callback set through setCallback.
 */
package com.jalnono.chat.roommain;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.custom.URLLinkMovementMethod;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.main.R;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;

public class MainMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * NO_VIEW marks messages that fail the well-formed check; they get the placeholder layout and
     * no binding.
     */
    private static final int NO_VIEW = -1;
    private static final int ME_VIEW = 0;
    private static final int OTHER_VIEW = 1;
    /**
     * Kept by reference, not copied; the chat activity builds a new adapter for each emitted list
     * rather than changing this one.
     */
    private ArrayList<ChatMessageDTO> MmessagesList;
    private int mColor;
    private int mMeColor;
    private Callback callback;
    private Activity context;
    private String mEventId;
    private String meUid;

    public MainMessagesAdapter(Activity context, ArrayList<ChatMessageDTO> list) {
        this.context = context;
        MmessagesList = list;
        // The event, the signed-in uid and both bubble colors are read once here, so every row
        // uses these values for the adapter's whole life.
        mEventId = ORMInfo.getInstance(context).getCurrentEvent();
        meUid = FirebaseManager.getInstance().getCurrentUserUid();
        mColor = Styles.getInstance().getPrimaryColorWithAlpha(mEventId, "40", context);
        mMeColor = context.getResources().getColor(R.color.third_color_light);
    }

    @Override
    public int getItemCount() {
        return MmessagesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a message's id changes whenever messages are inserted above it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageDTO chatMessageDTO = MmessagesList.get(position);
        if (Utils.checkChatMessageIfWellFormed(chatMessageDTO)) {
            // A sender with a null uid counts as another user: a well-formed message whose sender
            // uid is null returns OTHER_VIEW.
            if (chatMessageDTO.getSender().getUid() != null && chatMessageDTO.getSender().getUid().equals(meUid)) {
                return ME_VIEW;
            } else {
                return OTHER_VIEW;
            }
        }

        return NO_VIEW;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessageDTO chatMessageDTO = MmessagesList.get(position);
        if (Utils.checkChatMessageIfWellFormed(chatMessageDTO)) {
            RecyclerViewViewHolder viewsHolder = (RecyclerViewViewHolder) holder;
            viewsHolder.txtMessage.setText(chatMessageDTO.getMessage());
            // createdAt is cast to Long, so a value stored as any other type makes binding throw a
            // ClassCastException.
            viewsHolder.tvTimestamp.setText(Utils.converteTimestamp((Long) chatMessageDTO.getCreatedAt()));
            // The avatar is hidden on every bound row, own and others' alike.
            viewsHolder.ivUserChat.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = R.layout.item_chat_conversation_list_me;
        // This own-message row is returned only when viewType matches none of the three known
        // types.
        View item = inflater.inflate(layout, parent, false);
        if (viewType == NO_VIEW) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_chat_conversation_list_none, parent, false);
            return new RecyclerViewViewHolder(v);
        } else if (viewType == ME_VIEW) {

            // The own-message bubble's foreground layer takes the event color with alpha, while
            // other users' bubbles below take the light resource color.
            LayerDrawable layerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.bg_chat_me);
            GradientDrawable drawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.foreground);
            drawable.setColor(mColor);

            View v = LayoutInflater.from(context).inflate(R.layout.item_chat_conversation_list_me, parent, false);
            return new RecyclerViewViewHolder(v);
        } else if (viewType == OTHER_VIEW) {

            LayerDrawable layerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.bg_chat_other);
            GradientDrawable drawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.foreground);
            drawable.setColor(mMeColor);

            View v = LayoutInflater.from(context).inflate(R.layout.item_chat_conversation_list_other, parent, false);
            return new RecyclerViewViewHolder(v);
        }

        return new RecyclerViewViewHolder(item);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    interface Callback {
        /**
         * The value returned here goes straight back to the link movement method as the listener's
         * result.
         */
        boolean shouldInterruptLinkOnClick(View itemView, String link, int position);
    }

    class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        TextView tvTimestamp;
        EmojiTextView txtMessage;
        ImageView ivUserChat;
        RelativeLayout contentMessageChat;

        public RecyclerViewViewHolder(@NonNull final View itemView) {
            super(itemView);

            ivUserChat = itemView.findViewById(R.id.ivUserChat);
            contentMessageChat = itemView.findViewById(R.id.contentMessageChat);
            tvTimestamp = itemView.findViewById(R.id.timestamp);
            txtMessage = itemView.findViewById(R.id.txtMessage);

            URLLinkMovementMethod linkMovementMethod = URLLinkMovementMethod.getInstance();

            linkMovementMethod.setOnLinkClickListener(new URLLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean shouldInterruptLinkOnClick(TextView textView, @NonNull String url) {
                    // The callback is read at tap time, so it must be set before a link is tapped.
                    // The row is resolved from the tapped view, so its own view and position are passed.
                    RecyclerViewViewHolder tapped = (RecyclerViewViewHolder) textView.getTag(R.id.txtMessage);
                    // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being
                    // laid out or removed, and that value reaches the callback unchanged.
                    return callback.shouldInterruptLinkOnClick(tapped.itemView, url, tapped.getAdapterPosition());
                }
            });
            // Without this tag the listener's lookup yields null; storing the holder means a
            // recycled view reports the row it currently shows.
            txtMessage.setTag(R.id.txtMessage, this);
            txtMessage.setMovementMethod(linkMovementMethod);
        }
    }
}
