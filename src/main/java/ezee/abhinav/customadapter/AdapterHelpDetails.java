/*
 * Shows help entries as RecyclerView rows, each with a title and a description that stays hidden
 * until the title is tapped. Expansion state lives on each help bean. onBindViewHolder reads
 * isExapanded to set visibility, and the title click flips the flag and calls notifyItemChanged so
 * that row is bound again. Links in the description open through an ACTION_VIEW intent that
 * carries a "video" extra taken from the link. Tapping the last row's title calls
 * HelpActivity.sendWhatsAppMessage instead of toggling.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.help;
import ezee.abhinav.General.YouTubeHelper;
import ezee.abhinav.weltavio.HelpActivity;
import ezee.abhinav.weltavio.R;

import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class AdapterHelpDetails extends RecyclerView.Adapter<AdapterHelpDetails.DataHolder> {
    /**
     * The backing list. Its beans also hold each row's expanded flag, so toggles survive scrolling
     * and view recycling.
     */
    private List<help> al_helpDetails;
    /**
     * Used both to inflate rows and to start activities from link taps, which is why it is typed
     * as an Activity.
     */
    private Activity context;


    public AdapterHelpDetails(Activity context, List<help> al_helpDetails) {
        this.context = context;
        this.al_helpDetails = al_helpDetails;

    }

    @Override
    public AdapterHelpDetails.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_help, parent, false);
        return new AdapterHelpDetails.DataHolder(view);
    }


    @Override
    public void onBindViewHolder(AdapterHelpDetails.DataHolder holder, final int position) {
        String title = al_helpDetails.get(position).getTitle();
        String desc = al_helpDetails.get(position).getDescription();
        holder.txtv_title.setText(title);
        holder.txtv_desc.setText(desc);

        BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.newInstance();
        holder.txtv_desc.setMovementMethod(movementMethod);
        Linkify.addLinks(holder.txtv_desc, Linkify.PHONE_NUMBERS);

        // The library links every Linkify.ALL pattern in the description, which covers web URLs,
        // email addresses and phone numbers, and sends link taps to the listeners set below.
        BetterLinkMovementMethod
                .linkify(Linkify.ALL, holder.txtv_desc)
                .setOnLinkClickListener((textView, url) -> {
                    // Any tapped link becomes an ACTION_VIEW intent on its URL, and the "video"
                    // extra holds whatever YouTubeHelper extracts from that URL. Returning true
                    // tells the library the tap was handled.
                    Intent playIntent = new Intent();
                    playIntent.setAction(Intent.ACTION_VIEW);
                    playIntent.setData(Uri.parse(url));
                    playIntent.putExtra("video", new YouTubeHelper().extractVideoIdFromUrl(url));
                    context.startActivity(playIntent);
                    return true;
                })
                .setOnLinkLongClickListener((textView, url) -> {
                    // Return true to indicate that the callback consumed the event.
                    return true;
                });

        // Both branches set visibility, so a recycled holder never keeps another row's expanded
        // state.
        if (!al_helpDetails.get(position).isExapanded()) {
            holder.layout_help.setVisibility(View.GONE);
        } else {
            holder.layout_help.setVisibility(View.VISIBLE);
        }

        holder.txtv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With 5 entries, position 4 is the last one: its title never expands and sends a
                // WhatsApp message instead, while positions 0 to 3 toggle. The position is the one
                // captured when this row was bound.
                if (position == al_helpDetails.size() - 1) {
                    HelpActivity.sendWhatsAppMessage(context);
                } else {
                    if (!al_helpDetails.get(position).isExapanded()) {
                        al_helpDetails.get(position).setExapanded(true);

                        // notifyItemChanged makes RecyclerView bind this row again, and that bind
                        // applies the bean's new flag to layout_help's visibility.
                        notifyItemChanged(position);
                    } else {
                        al_helpDetails.get(position).setExapanded(false);
                        notifyItemChanged(position);
                    }
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return al_helpDetails.size();
    }


    public class DataHolder extends RecyclerView.ViewHolder {

        /**
         * layout_help is the collapsible container whose visibility follows the bean's expanded
         * flag.
         */
        LinearLayout layout_help, layout_images;
        TextView txtv_title, txtv_desc;

        public DataHolder(View itemView) {
            super(itemView);

            layout_help = itemView.findViewById(R.id.layout_help);
            txtv_title = itemView.findViewById(R.id.txtv_title);
            txtv_desc = itemView.findViewById(R.id.txtv_desc);

        }
    }
}
