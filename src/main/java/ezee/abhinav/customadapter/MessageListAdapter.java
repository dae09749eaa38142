/*
 * Shows BaseMessage chat entries in a RecyclerView as two kinds of row. A message whose sender
 * mobile number equals the device's registered number, read from DBAdapter, uses the sent layout,
 * and any other message uses the received layout. getItemViewType picks the kind.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back by
 * that same kind to fill it. The list passed in is stored by reference, and tapping a received row
 * reports its position to the OnItemClickListener.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BaseMessage;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<BaseMessage> mMessageList;
    OnItemClickListener listener;
    /**
     * These are the row kinds returned by getItemViewType, and onBindViewHolder switches on the
     * same values, so the two must stay distinct.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    /**
     * Opened in the constructor and kept for the adapter's life; getItemViewType asks it for the
     * registered mobile number on every call.
     */
    DBAdapter dbAdapter;


    public MessageListAdapter(Context context, List<BaseMessage> messageList, OnItemClickListener listener) {
        mContext = context;
        mMessageList = messageList;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseMessage message = mMessageList.get(position);

        // Plain string equality decides the side: a sender number equal to the registered one
        // gives type 1 (sent), and any other value, including the same number written differently,
        // gives type 2 (received).
        if (message.getUsrmobileno().equals(dbAdapter.getRegistredMobile())) {
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_message_sent, viewGroup, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_message_received, viewGroup, false);
            return new ReceivedMessageHolder(view);
        }

        // Only reached for a type other than the two above, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseMessage message = mMessageList.get(position);

        // Switches on the holder's recorded view type rather than recomputing it, so each cast
        // matches the layout inflated for that holder.
        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) viewHolder).bind(message);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) viewHolder).bind(message,position);
        }
    }

    private class SentMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText;
        ImageView button_sentimg;

        SentMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            button_sentimg = itemView.findViewById(R.id.button_sentimg);
        }

        void bind(BaseMessage message) {

            // Sent rows always hide the image view, so only the text and time show.
            button_sentimg.setVisibility(View.GONE);
            messageText.setText(message.getMsg());
            // A message dated today, by string equality with AddCourse.getSysDate(), shows only
            // its time. A date and a time that are both the literal text "null" show nothing. Any
            // other date is reformatted by DateUtils and followed by a space and the time.
            if (message.getDate().equals(AddCourse.getSysDate())) {
                timeText.setText(message.getTime());
            } else if (message.getDate().equals("null") && message.getTime().equals("null")) {
                timeText.setText("");
            } else {
                timeText.setText(DateUtils.parseddMMYToddMMMyyyy(message.getDate()) + " " + message.getTime());
            }
        }
    }

    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText, nameText;

        ReceivedMessageHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            nameText = itemView.findViewById(R.id.text_message_name);
        }

        void bind(BaseMessage message, final int position) {
            messageText.setText(message.getMsg());
            nameText.setText(message.getName());
            if (message.getDate().equals(AddCourse.getSysDate())) {
                timeText.setText(message.getTime());
            } else {
                timeText.setText(DateUtils.parseddMMYToddMMMyyyy(message.getDate()) + " " + message.getTime());
            }

            // The click listener captures the position given at bind time, and a plain tap
            // forwards that position to the listener's onLongClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLongClick(position);
                }
            });
        }
    }


}
