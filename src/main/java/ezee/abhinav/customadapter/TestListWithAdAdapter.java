/*
 * Shows exam rows mixed with banner ads in one RecyclerView. The item list holds CustomList and
 * AdView objects side by side, and getItemViewType picks each position's type from its index
 * alone. The constructor opens one database that stays open for binding. It also works out one
 * download flag per position up front, so the MCQ table is not searched on each bind. Exam rows
 * bind much like the plain list, using TestListAdapter.getTimeRemaining for the countdown, while
 * ad positions move their stored AdView into a banner container.
 */
package ezee.abhinav.customadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;
import ezee.app.model.CustomList;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link TestListWithAdAdapter} class represents an adapter for use within a
 * {@link RecyclerView}.
 */
public class TestListWithAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so the flags of the most recently built adapter are visible outside it;
     * downloadFlags points at this same list. Index i matches item position i, and 1 means the MCQ
     * lookup returned false.
     */
    public static List<Integer> download_flag;
    private final List<Integer> downloadFlags;
    // A menu item view type.
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    // The banner ad view type.
    private static final int BANNER_AD_VIEW_TYPE = 1;

    // An Activity's Context.
    private final Context context;
    /**
     * Opened in the constructor and used by every bind; nothing in this class closes it.
     */
    DBAdapter dbAdapter;
    private OnItemClickListener listener;
    private Activity activity;

    /**
     * The {@link TestListWithAdAdapter.AdViewHolder} class represents a banner ad view holder within the
     * {@link TestListWithAdAdapter} for {@link RecyclerView} view holders.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }

    // The list of banner ads and menu items.
    private final List<Object> recyclerViewItems;

    public TestListWithAdAdapter(Context context, List<Object> recyclerViewItems, Activity activity, OnItemClickListener listener) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        this.activity = activity;
        this.listener = listener;

        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        download_flag=new ArrayList<>();
        downloadFlags = download_flag;
        Integer flag;
        // Adds one flag per item in list order, so downloadFlags.get(position) lines up with
        // binding positions.
        for (int i=0;i<recyclerViewItems.size();i++)
        {
            try {
                flag=0;
                // Ad entries are not CustomList, so this cast throws for them and the catch
                // records 0, which keeps the indexes aligned.
                CustomList customlist = (CustomList) recyclerViewItems.get(i);

                // The same encrypted-code lookup as the plain adapter; a missing MCQ record gives
                // flag 1.
                String test_code = EncryptDecrypt.Encrypt(customlist.getFileCode(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
                if (!dbAdapter.isMCQPresent("MCQQuestionResult", test_code)) {
                    flag=1;
                    download_flag.add(i,flag);
                } else {
                    download_flag.add(i,flag);
                }
            }
            catch (Exception e)
            {
                flag=0;
                download_flag.add(i,flag);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the menu item type gets the banner container layout.
        if (viewType != MENU_ITEM_VIEW_TYPE) {
            View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            return new AdViewHolder(bannerLayoutView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testlist_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the position alone, so each position must hold the matching object,
        // a CustomList or an AdView, or the casts below throw.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:

                MyViewHolder tasksViewHolder = (MyViewHolder) holder;

                DBAdapter db = dbAdapter;

                CustomList myObject = (CustomList) recyclerViewItems.get(position);


                if (position % 2 == 0) {
                    tasksViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    tasksViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
                }


                ArrayList<String> arr = new ArrayList<>();
                // Duration is keyed by file name; only the first element is shown.
                arr = db.getExamInfo(myObject.getFileName());

                tasksViewHolder.testName.setText(myObject.getFileName());
                // (1:-Locked,0:-Unlocked)
                if (myObject.getTesttype().equals("0")) {
                    tasksViewHolder.testLocakedOrFree.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.unlock));
                } else {
                    tasksViewHolder.testLocakedOrFree.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.padlock));
                }

                tasksViewHolder.testName.setText("(" + myObject.getFileCode() + ") " + myObject.getFileName());

                try {
                    // An empty result from getExamInfo is caught here and the time text keeps its
                    // previous value.
                    tasksViewHolder.txtTime.setText(arr.get(0) + " min");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tasksViewHolder.layout_other.setVisibility(View.GONE);

                // Uses the shared countdown helper, so the testAvailability tag carries this row's
                // timer.
                TestListAdapter.getTimeRemaining(db.getExamDateYYYY_MM_DD(myObject.getFileCode()), tasksViewHolder.testAvailability);

                try {

                    if (db.isTheoryPaper(myObject.getFileCode())) {

                        if (db.isQuestionHeadingTestidAvailable(myObject.getFileCode()) &&
                                db.isQuestionTestidAvailable(myObject.getFileCode()) &&
                                db.isDefaultInstruction(myObject.getFileCode())) {
                            tasksViewHolder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.checked));
                        } else {
                            tasksViewHolder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.download_test));
                        }
                    } else {

                        // Reads the flag computed in the constructor, so the icon reflects the
                        // database at construction time and changes only when a new adapter is
                        // built.
                        if (downloadFlags.get(position)==1)
                        {

                            tasksViewHolder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.checked));
                        } else {
                            tasksViewHolder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.download_test));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                tasksViewHolder.bind(position, listener);
                break;

            case BANNER_AD_VIEW_TYPE:
                // fall through
            default:
                AdViewHolder bannerHolder = (AdViewHolder) holder;
                // A banner position holds the AdView object itself.
                AdView adView = (AdView) recyclerViewItems.get(position);
                ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
                // The ad view is reused, so detach it from any previous parent before adding it.
                if (adCardView.getChildCount() > 0) {
                    // Clears the ad this recycled container showed before, so it holds only this
                    // position's ad.
                    adCardView.removeAllViews();
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adCardView.addView(adView);
                break;
        }


    }

    /**
     * With 20 items, positions 0, 8 and 16 are banners, so the list must hold AdView objects
     * exactly there.
     */
    @Override
    public int getItemViewType(int position) {

        // Every eighth position, starting at 0, holds a banner ad.
        return (position % 8 == 0) ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // Ads count as items, so this is the combined total.
        return recyclerViewItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView testName, txtTime, txtNoOfQuestion, txtMarks, testAvailability;
        ImageView testLocakedOrFree, txtDownload;
        LinearLayout container, layout_other;

        public MyViewHolder(View v) {
            super(v);

            testName = v.findViewById(R.id.testName);
            testLocakedOrFree = v.findViewById(R.id.testLocakedOrFree);
            txtTime = v.findViewById(R.id.txtTime);
            txtNoOfQuestion = v.findViewById(R.id.txtNoOfQuestion);
            txtMarks = v.findViewById(R.id.txtMarks);
            txtDownload = v.findViewById(R.id.txtDownload);
            testAvailability = v.findViewById(R.id.testAvailability);
            container = v.findViewById(R.id.container);
            layout_other = v.findViewById(R.id.layout_other);
        }

        /**
         * Both listeners are replaced on every bind, so a recycled row reports its newest
         * position; onLongClick returns true to consume the event.
         */
        public void bind(final int position, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(position);
                    return true;
                }
            });
        }
    }
}
