/*
 * Lists user groups with their name and member count, and the first row can start a one-time
 * TapTargetView hint on the group icon. The constructor opens a DBAdapter, and each bind queries
 * it for a group's member count. Closing the database is tied to the RecyclerView: it closes when
 * the RecyclerView leaves the window or when the adapter is detached from it. Whether the hint
 * shows depends on two flags in SharePreferenceEzee, and finishing the hint step writes a flag
 * that stops it from appearing again. Row taps and long presses go to an OnItemClickListener with
 * the bound position.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterGrouplist extends RecyclerView.Adapter<AdapterGrouplist.ViewHolder> {

    ArrayList<CustomGroupBeen> customGroupBeens;
    OnItemClickListener listener;
    private SharePreferenceEzee sharePreferenceEzee;
    Context mContext;
    Activity activity;
    DBAdapter dbAdapter;

    /**
     * No argument is null-checked. activity hosts the tap-target overlay, and mContext supplies
     * the strings and the database.
     */
    public AdapterGrouplist(ArrayList<CustomGroupBeen> customGroupBeens, OnItemClickListener listener, SharePreferenceEzee sharePreferenceEzee, Context mContext, Activity activity) {
        this.customGroupBeens = customGroupBeens;
        this.listener = listener;
        this.sharePreferenceEzee = sharePreferenceEzee;
        this.mContext = mContext;
        this.activity = activity;
        // The database is opened here and kept open while the list is on screen, so that every
        // bind can query it without reopening.
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
    }

    // Closes the database once the list stops showing this adapter; a later bind opens it again.
    private final View.OnAttachStateChangeListener dbWindowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            dbAdapter.close();
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is registered on the RecyclerView itself, so removing the RecyclerView from
        // the window triggers the close.
        recyclerView.addOnAttachStateChangeListener(dbWindowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed so that a later window event on this RecyclerView cannot call
        // close again for this adapter.
        recyclerView.removeOnAttachStateChangeListener(dbWindowListener);
        dbAdapter.close();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomGroupBeen been = customGroupBeens.get(position);
        holder.textViewGroupName.setText(been.getGrpName());
        // Runs one database query per bind, using the group id. dbAdapter must be open at this
        // point.
        holder.txt_details.setText("Member : " + dbAdapter.getGroupNumberCount(been.getGrpId()));
        // This check runs on every bind of row 0, so the hint can start whenever that row is
        // rebound while the flags still allow it.
        if (position == 0) {
            showTabTarget(holder.imageViewGroupIcon);
        }

        holder.bind(position);
    }


    private void showTabTarget(ImageView view) {

        // Example: a create-group flag of 1 and a perform-group flag of 2 start the hint. Once the
        // perform flag becomes 0, the second test fails and nothing shows.
        if (sharePreferenceEzee.getShowPopCreateGroupFlag() != 2 && sharePreferenceEzee.getShowPopToPerformGroupActivity() == 2) {
            performGroupActivity(view);

        }
    }


    private void performGroupActivity(ImageView view) {
        // A sequence with a single target on the icon. Because of cancelable(false), a tap outside
        // the circle does not dismiss it. id 5 links this target to the check in onSequenceStep.
        new TapTargetSequence(activity)
                .targets(
                        TapTarget.forView(view, mContext.getString(R.string.title_perform_group_activity), mContext.getString(R.string.help_perform_group_activity))
                                .dimColor(R.color.blue)
                                .outerCircleColor(R.color.transperent_blue)
                                .textColor(android.R.color.white)
                                .id(5)
                                .cancelable(false)
                                .targetRadius(60)
                )
                .listener(new TapTargetSequence.Listener() {
                    // This listener will tell us when interesting(tm) events happen in regards
                    // to the sequence
                    @Override
                    public void onSequenceFinish() {
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        int id = lastTarget.id();
                        // Saving 0 here is what makes the hint one-time, because showTabTarget
                        // needs this flag to equal 2.
                        if (id == 5) {
                            sharePreferenceEzee.saveShowPopToPerformGroupActivity(0);

                        }

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                }).start();
    }

    @Override
    public int getItemCount() {
        return customGroupBeens.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewGroupName;
        ImageView imageViewGroupIcon;
        TextView txt_details;


        public ViewHolder(View view) {
            super(view);
            textViewGroupName = view.findViewById(R.id.textViewGroupName);
            imageViewGroupIcon = view.findViewById(R.id.imageViewGroupIcon);
            txt_details = view.findViewById(R.id.txt_details);
        }

        /**
         * The handlers are replaced on each bind, so a recycled row reports its current position.
         * A stale pos can still reach the listener if items move without a rebind.
         */
        public void bind(final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(pos);
                    return true;
                }
            });

        }
    }
}
