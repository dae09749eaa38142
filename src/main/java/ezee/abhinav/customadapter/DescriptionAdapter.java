/*
 * Renders help content from a list of HelpDescription items in a RecyclerView, and only the first
 * row carries any content. That row joins every description into one text block and adds one
 * thumbnail per non-blank image URL. Thumbnails load through Picasso and open in a dialog via
 * TheoryPaperActivity when tapped. Links in the text are detected, and tapping one that passes the
 * mobile-number check opens a WhatsApp message through Utils.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ezee.abhinav.AllBeans.HelpDescription;
import ezee.abhinav.General.ContactNumberUtils;
import ezee.abhinav.General.Utils;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.TheoryPaperActivity;

import java.util.ArrayList;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.DataHolder> {

    /**
     * Backing list: getItemCount returns its size, but the first row reads the whole list.
     */
    private ArrayList<HelpDescription> al_helpDetails;
    private Activity context;
    ContactNumberUtils contactNumberUtils ;

    public DescriptionAdapter(ArrayList<HelpDescription> al_helpDetails, Activity context) {

        this.al_helpDetails = al_helpDetails;
        this.context = context;
        contactNumberUtils = new ContactNumberUtils(context);

    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_help1, viewGroup, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataHolder dataHolder, final int position) {
        // All three sections are hidden at the start of every bind because holders are recycled.
        // Positions other than 0 stay fully hidden.
        dataHolder.relative_main.setVisibility(View.GONE);
        dataHolder.layout_help.setVisibility(View.GONE);
        dataHolder.layout_images.setVisibility(View.GONE);

        if (position == 0) {
            dataHolder.layout_help.setVisibility(View.VISIBLE);
            dataHolder.layout_images.setVisibility(View.VISIBLE);

            // Builds one string with each description followed by a newline. For two items "A" and
            // "B" the text becomes "A\nB\n".
            String desc = "";
            for (int i = 0; i < al_helpDetails.size(); i++) {
                desc = desc.concat(al_helpDetails.get(i).getDescription().concat("\n"));
                dataHolder.txtv_desc.setText(desc);
            }
            // Clears thumbnails from an earlier bind so a recycled holder does not show each image
            // twice.
            dataHolder.layout_images.removeAllViews();

            for (int i = 0; i < al_helpDetails.size(); i++) {
                // A null or whitespace-only image value gets no ImageView.
                if (!(al_helpDetails.get(i).getImages() == null || al_helpDetails.get(i).getImages().trim().equals(""))) {
                    ImageView imgv = new ImageView(context);
                    // LayoutParams takes raw pixels, so each thumbnail is a fixed 350 by 700
                    // pixels, with 5-pixel margins on each side.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            350,
                            700);
                    params.setMargins(5, 0, 5, 0);
                    imgv.setLayoutParams(params);

                    try {
                        Picasso.get().load(al_helpDetails.get(i).getImages()).into(imgv);
                    } catch (Exception ignored) {

                    }

                    // The loop index is copied into a final local so the anonymous click listener
                    // can capture it.
                    final int finalI = i;
                    imgv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TheoryPaperActivity.showImageDialogUrl(al_helpDetails.get(finalI).getImages(), context);
                        }
                    });
                    dataHolder.layout_images.addView(imgv);
                }
            }

            dataHolder.txtv_desc.setMovementMethod(BetterLinkMovementMethod.newInstance());
            Linkify.addLinks(dataHolder.txtv_desc, Linkify.PHONE_NUMBERS);
            // linkify scans the text for every link kind and returns the movement method that
            // routes taps to the listener below.
            BetterLinkMovementMethod linkMovementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, dataHolder.txtv_desc);
            linkMovementMethod.setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean onClick(TextView textView, String url) {
                    if (Utils.isValidMobileNo(url)) {
                        String f = "";
                        // A number without the +91 country code gets it prefixed, so ten bare
                        // digits become "+91" followed by those digits. A number that already
                        // contains it is passed on unchanged.
                        if(!url.contains("+91"))
                            f = "+91"+url;
                        else
                            f=url;
                        Utils.sendWhatsAppWithTemplate(context, f);
                    }
                    // Returning false leaves the click unhandled, so the library's default
                    // handling of the link still runs.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return al_helpDetails.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txtv_title, txtv_desc;
        LinearLayout layout_help, layout_images;
        ImageView IMG_Video_help;
        RelativeLayout relative_main;
        boolean is_expanded = false;

        public DataHolder(View itemView) {
            super(itemView);
            layout_help = itemView.findViewById(R.id.layout_help);
            layout_images = itemView.findViewById(R.id.layout_images);

            txtv_title = itemView.findViewById(R.id.txtv_title);
            txtv_desc = itemView.findViewById(R.id.txtv_desc);
            IMG_Video_help = itemView.findViewById(R.id.imgv_help_video);
            relative_main = itemView.findViewById(R.id.relative_main);
        }
    }

}
