/*
 * Shows FireBaseMessage chat entries in a RecyclerView as sent rows, received rows and, when the
 * chat type is 0, a load-more row at the top. getItemViewType picks each row's kind from the chat
 * type, the position, and whether the sender's mobile number equals the registered number stored
 * in DBAdapter. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder back by its recorded kind. Message rows report document-card taps and long presses to the
 * OnItemClickListener by position, and tapping the load-more row calls the LoadMoreListener.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.FireBaseMessage;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.LoadMoreListener;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.List;
import java.util.Random;

public class MessaggingAdapter extends RecyclerView.Adapter {
    private Context mContext;
    DBAdapter dbAdapter;
    private List<FireBaseMessage> mMessageList;
    OnItemClickListener listener;
    LoadMoreListener loadMoreListener;
    Activity activity;
    /**
     * A value of 0 reserves position 0 for the load-more row; any other value treats every
     * position as a message.
     */
    int chat_type;
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    /**
     * Row kind for the load-more row, handled in onCreateViewHolder and onBindViewHolder alongside
     * the two message kinds.
     */
    private static final int LOADMORE = 3;
    private String currentTitle;
    private String currentDescription;
    /**
     * Only read by getRandomUrl.
     */
    private final String[] RANDOM_URLS = new String[]{"http://vnexpress.net/ ", "http://facebook.com/ ", "http://gmail.com", "http://goo.gl/jKCPgp", "http://www3.nhk.or.jp/", "http://habrahabr.ru", "http://www.jalretra.com/watch?v=cv2mjAgFTaI", "http://vimeo.com/67992157", "https://lh6.googleusercontent.com/-aDALitrkRFw/UfQEmWPMQnI/AAAAAAAFOlQ/mDh1l4ej15k/w337-h697-no/db1969caa4ecb88ef727dbad05d5b5b3.jpg", "http://www.nasa.gov/", "http://twitter.com", "http://bit.ly/14SD1eR"};

    public MessaggingAdapter(Context context, List<FireBaseMessage> messageList, OnItemClickListener listener, Activity activity, LoadMoreListener loadMoreListener, int chat_type) {
        mContext = context;
        mMessageList = messageList;
        dbAdapter = new DBAdapter(context);
        // Opened once here; getItemViewType then calls getRegistredMobile on it for every row.
        dbAdapter.open();
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
        this.activity = activity;
        this.chat_type = chat_type;
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        FireBaseMessage message = mMessageList.get(position);
        if (chat_type == 0) {

            // For chat type 0 the first row is the load-more item
            if (position == 0) {

                // The entry at list index 0 is fetched above but its content is ignored here, so
                // whatever sits at that index is never shown as a message.
                return LOADMORE;
            } else {

                // Example: with chat type 0 and a list of three entries, position 0 is the
                // load-more row, and positions 1 and 2 become sent or received by comparing each
                // sender's number with the registered one.
                if (message.getUsermobileno().equals(dbAdapter.getRegistredMobile())) {
                    return VIEW_TYPE_MESSAGE_SENT;
                } else {
                    return VIEW_TYPE_MESSAGE_RECEIVED;
                }
            }
        } else {

            if (message.getUsermobileno().equals(dbAdapter.getRegistredMobile())) {
                return VIEW_TYPE_MESSAGE_SENT;
            } else {
                return VIEW_TYPE_MESSAGE_RECEIVED;
            }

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
        } else if (viewType == LOADMORE) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_load_more, viewGroup, false);
            return new LoadMoreHolder(view);
        }

        // Only reached for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The message is fetched for every row, including the load-more row, whose bind ignores
        // it.
        FireBaseMessage message = mMessageList.get(position);

        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) viewHolder).bind(message, position);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) viewHolder).bind(message, position);
                break;
            case LOADMORE:
                ((LoadMoreHolder) viewHolder).bind();
                break;
        }
    }

    private class SentMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText, txt_documentname;

        CardView documentview;
        ImageView button_sentimg, downloadicon;
        ConstraintLayout container;
        LinearLayout Viewcontainer;

        SentMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_message_body);
            txt_documentname = itemView.findViewById(R.id.txt_documentname);
            documentview = itemView.findViewById(R.id.documentview);
            timeText = itemView.findViewById(R.id.text_message_time);
            button_sentimg = itemView.findViewById(R.id.button_sentimg);
            downloadicon = itemView.findViewById(R.id.downloadicon);
            container = itemView.findViewById(R.id.container);
            Viewcontainer = itemView.findViewById(R.id.Viewcontainer);

        }

        /**
         * Each branch below sets visibility and images explicitly, because a recycled holder keeps
         * whatever state its previous row left.
         */
        void bind(FireBaseMessage message, final int position) {

            // A selected value of "1" gives a highlight and any other value clears it. getSelected
            // and getModeratedText are compared outside the try, so both must return non-null.
            if (message.getSelected().equals("1")) {
                Viewcontainer.setBackgroundResource(R.color.transparent_blue);
            } else {
               Viewcontainer.setBackgroundResource(R.color.transparent);
            }

            // Empty moderated text hides the body, so a message with only an attachment shows no
            // empty text bubble.
            if (message.getModeratedText().equals("")) {
                messageText.setVisibility(View.GONE);

            } else {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message.getModeratedText());
            }
            try {
                // Upload types 2 and 3 show both the thumbnail and the document card, types 1 and
                // 4 show the card without the thumbnail, and any other type hides both.
                if (message.getUploaddatatype() == 2 || message.getUploaddatatype() == 3) {
                    button_sentimg.setVisibility(View.VISIBLE);
                    documentview.setVisibility(View.VISIBLE);
                    txt_documentname.setText(message.getDocumentname());
                    // Picasso loads the thumbnail asynchronously from a URL formed by appending
                    // the message's image id to a fixed prefix.
                    Picasso.get().load("https://docs.google.com/uc?id=" + message.getImageUrl()).into(button_sentimg);

                    // A null file path means there is no local copy yet, so the download icon
                    // shows; a non-null path shows the done icon.
                    if (message.getFilepath() == null) {

                        downloadicon.setImageResource(R.drawable.download_from_server);
                    } else {
                        downloadicon.setImageResource(R.drawable.ic_done_all_black_24dp);
                    }

                } else if (message.getUploaddatatype() == 1) {
                    documentview.setVisibility(View.VISIBLE);
                    txt_documentname.setText(message.getDocumentname());
                    button_sentimg.setVisibility(View.GONE);
                    if (message.getFilepath() == null) {
                        downloadicon.setImageResource(R.drawable.download_from_server);
                    } else {
                        downloadicon.setImageResource(R.drawable.ic_done_all_black_24dp);
                    }


                } else if (message.getUploaddatatype() == 4) {
                    documentview.setVisibility(View.VISIBLE);
                    txt_documentname.setText(message.getDocumentname());
                    button_sentimg.setVisibility(View.GONE);

                    if (message.getFilepath() == null) {
                        downloadicon.setImageResource(R.drawable.download_from_server);
                    } else {
                        downloadicon.setImageResource(R.drawable.ic_done_all_black_24dp);

                    }

                } else {
                    button_sentimg.setVisibility(View.GONE);
                    documentview.setVisibility(View.GONE);

                }

            } catch (Exception e) {
                // Any exception while setting up the attachment hides both the card and the
                // thumbnail, while the text and time are still set.
                documentview.setVisibility(View.GONE);
                button_sentimg.setVisibility(View.GONE);
            }

            try {
                // If formatting fails, the stack trace is printed and the time is blanked, so a
                // recycled row never shows another message's time.
                timeText.setText(DateUtils.getFormattedDate(mContext, message.getCreated_date()));
            } catch (Exception e) {
                e.printStackTrace();
                timeText.setText("");
            }

            // The listeners are replaced on every bind, so a recycled view always reports the
            // position it was last bound to.
            documentview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemViewClicked( position);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick( position);

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

        }
    }

    /**
     * Uses the same selection, text, attachment, time and listener logic as the sent holder, and
     * also sets the sender's name.
     */
    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText, nameText, txt_documentname;
        ImageView button_sentimg, downloadicon;
        CardView documentview;
        LinearLayout ViewContainer;

        ReceivedMessageHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            nameText = itemView.findViewById(R.id.text_message_name);
            txt_documentname = itemView.findViewById(R.id.txt_documentname);
            documentview = itemView.findViewById(R.id.documentview);
            button_sentimg = itemView.findViewById(R.id.button_sentimg);
            downloadicon = itemView.findViewById(R.id.downloadicon);
            ViewContainer = itemView.findViewById(R.id.ViewContainer);

        }

        void bind(final FireBaseMessage message, final int position) {

            if (message.getSelected().equals("1")) {
                ViewContainer.setBackgroundResource(R.color.transparent_blue);
            } else {
                ViewContainer.setBackgroundResource(R.color.transparent);
            }

            if (message.getModeratedText().equals("")) {
                messageText.setVisibility(View.GONE);

            } else {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message.getModeratedText());
            }
            try {
                if (message.getUploaddatatype() == 2 || message.getUploaddatatype() == 3) {
                    button_sentimg.setVisibility(View.VISIBLE);
                    documentview.setVisibility(View.VISIBLE);
                    txt_documentname.setText(message.getDocumentname());
                    Picasso.get().load("https://docs.google.com/uc?id=" + message.getImageUrl()).into(button_sentimg);
                    if (message.getFilepath() == null) {
                        downloadicon.setImageResource(R.drawable.download_from_server);
                    } else {
                        downloadicon.setImageResource(R.drawable.ic_done_all_black_24dp);
                    }

                } else if (message.getUploaddatatype() == 1) {
                    documentview.setVisibility(View.VISIBLE);
                    txt_documentname.setText(message.getDocumentname());
                    button_sentimg.setVisibility(View.GONE);
                    if (message.getFilepath() == null) {
                        downloadicon.setImageResource(R.drawable.download_from_server);
                    } else {
                        downloadicon.setImageResource(R.drawable.ic_done_all_black_24dp);
                    }


                } else if (message.getUploaddatatype() == 4) {
                    documentview.setVisibility(View.VISIBLE);
                    txt_documentname.setText(message.getDocumentname());
                    button_sentimg.setVisibility(View.GONE);

                    if (message.getFilepath() == null) {
                        downloadicon.setImageResource(R.drawable.download_from_server);
                    } else {
                        downloadicon.setImageResource(R.drawable.ic_done_all_black_24dp);

                    }

                } else {
                    button_sentimg.setVisibility(View.GONE);
                    documentview.setVisibility(View.GONE);

                }

            } catch (Exception e) {
                documentview.setVisibility(View.GONE);
                button_sentimg.setVisibility(View.GONE);
            }


            // The sender's name comes from getUsername and is set outside both try blocks.
            nameText.setText(message.getUsername());
            try {
                // On any formatting exception the stack trace is printed and the time is blanked,
                // just as in the sent holder.
                timeText.setText(DateUtils.getFormattedDate(mContext, message.getCreated_date()));

            } catch (Exception e) {
                e.printStackTrace();
                timeText.setText("");
            }


            documentview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemViewClicked(position);
                }
            });
            // Like the sent holder, this reports the bind-time position on a long press and
            // returns false.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick( position);

                    return false;
                }
            });

        }

    }

    /**
     * A holder for the load-more row only; it has no views of its own to fill.
     */
    private class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }

        void bind() {


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap asks the LoadMoreListener for more messages; this adapter does not
                    // change its list itself.
                    loadMoreListener.onLoadMore();
                }
            });
        }

    }

    /**
     * Shows or hides the given view and sets the container to zero width with layout weight 2 when
     * shown and 3 when hidden, so the weight sets its share of a horizontal LinearLayout. Padding
     * is 5 pixels on each side either way.
     */
    private void showHideImage(View imageView, View container, boolean show) {
        if (show) {
            imageView.setVisibility(View.VISIBLE);
            container.setPadding(5, 5, 5, 5);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
            container.setLayoutParams(param);
        } else {
            imageView.setVisibility(View.GONE);
            container.setPadding(5, 5, 5, 5);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
            container.setLayoutParams(param);
        }
    }

    /**
     * Picks one RANDOM_URLS entry with equal chance, creating a new Random on each call.
     */
    private String getRandomUrl() {
        Random random = new Random();
        int randomIndex = random.nextInt(RANDOM_URLS.length);
        return RANDOM_URLS[randomIndex];
    }


}
