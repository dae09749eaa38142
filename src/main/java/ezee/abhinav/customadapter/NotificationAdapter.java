/*
 * Lists received notification entries as cards with a title, a message, an optional image and an
 * optional blog link. onBindViewHolder fills each card and turns links and phone numbers in both
 * text views into tappable links. It routes each link tap to MyViewHolder.bind, which opens the
 * static sendMessage contact sheet for a valid mobile number and a fixed contact form otherwise.
 * Card taps go to the OnItemClickListener with the bound position, and blog-link taps open
 * WebViewActivity.
 */
package ezee.abhinav.customadapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;

import ezee.abhinav.AllBeans.Fcm_beans;
import ezee.abhinav.General.Utils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadImageAndStore;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.WebViewActivity;

import java.util.ArrayList;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    /**
     * The constructor stores the caller's list reference, so changes the caller makes to that list
     * show here after a notify call.
     */
    ArrayList<Fcm_beans> fcm_beanses = new ArrayList<>();
    Context context;
    OnItemClickListener listener;
    public NotificationAdapter(ArrayList<Fcm_beans> fcm_beanses, Context context,OnItemClickListener listener) {
        this.fcm_beanses = fcm_beanses;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fcm_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        final String imgurl = fcm_beanses.get(position).getImgurl();
        final String title = fcm_beanses.get(position).getTitle();
        String message = fcm_beanses.get(position).getMessage();
        String externalurl = fcm_beanses.get(position).getExternalurl();
        final String blogLink = fcm_beanses.get(position).getBlogLink();

        // An image is shown only for a non-null string longer than four characters that matches
        // Patterns.WEB_URL; otherwise both the image and its progress bar are hidden.
        if (imgurl != null && imgurl.length() > 4 && Patterns.WEB_URL.matcher(imgurl).matches()) {
            myViewHolder.imageView.setVisibility(View.VISIBLE);
            // With no externalurl, DownloadImageAndStore fetches the image asynchronously and is
            // given the progress bar and image view. Otherwise externalurl is read as a local file
            // path, and if that file cannot be decoded, createFromPath yields null and the image
            // stays empty.
            if (externalurl == null)
                new DownloadImageAndStore(context, myViewHolder.progressLoad, myViewHolder.imageView, imgurl).execute();
            else {
                Drawable d = Drawable.createFromPath(externalurl);
                myViewHolder.imageView.setImageDrawable(d);
                myViewHolder.progressLoad.setVisibility(View.GONE);


            }

        } else {
            myViewHolder.imageView.setVisibility(View.GONE);
            myViewHolder.progressLoad.setVisibility(View.GONE);
        }


        myViewHolder.textView.setText(title);
        myViewHolder .desc_text . setText(message);


        // The load row is shown only when blogLink is non-empty. Its click listener below is set
        // regardless, but a hidden view receives no taps.
        if (blogLink == null || blogLink.equals("")) {
            myViewHolder.load_layout.setVisibility(View.GONE);
        } else {
            myViewHolder.load_layout.setVisibility(View.VISIBLE);
        }
        // title and blogLink are captured from this bind, so a click opens the page for the row as
        // it was when bound.
        myViewHolder.load_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", blogLink);
                intent.putExtra("title", title);
                context.startActivity(intent);


            }
        });

        // Phone numbers are linkified first. BetterLinkMovementMethod.linkify with Linkify.ALL
        // then adds every link type and installs a listener that sends each tapped url to bind.
        myViewHolder.textView.setMovementMethod(BetterLinkMovementMethod.newInstance());
        Linkify.addLinks(myViewHolder.textView, Linkify.PHONE_NUMBERS);
        myViewHolder.desc_text.setMovementMethod(BetterLinkMovementMethod.newInstance());
        Linkify.addLinks(myViewHolder.desc_text, Linkify.PHONE_NUMBERS);

        // Returning true consumes the tap, so the system does not open the url itself.
        BetterLinkMovementMethod.linkify(Linkify.ALL,myViewHolder.textView).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
            @Override
            public boolean onClick(TextView textView, String url) {

                myViewHolder.bind(url,position);

                return true; //return true if you handled the link
            }
        });
        BetterLinkMovementMethod.linkify(Linkify.ALL,myViewHolder.desc_text).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
            @Override
            public boolean onClick(TextView textView, String url) {

                myViewHolder.bind(url,position);

                return true; //return true if you handled the link
            }
        });
        // The position passed on is the one captured at bind time, not the holder's current
        // adapter position.
        myViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return fcm_beanses.size();
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView, desc_text, load_text;
        LinearLayout load_layout;
        ImageView imageView;
        ProgressBar progressLoad;
        CardView layout;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.supporting_text);
            imageView = itemView.findViewById(R.id.media_image);
            progressLoad = itemView.findViewById(R.id.progressLoad);
            desc_text = itemView.findViewById(R.id.desc_text);
            load_text = itemView.findViewById(R.id.load_text);
            load_layout = itemView.findViewById(R.id.load_layout);

            layout = itemView.findViewById(R.id.layout);

        }
        /**
         * Every "tel:" is stripped first. A valid mobile number opens the contact sheet. Anything
         * else opens the fixed contact form, and the url itself is tried only if no app handles
         * the form. If that second start also finds no app, the tap is ignored.
         */
        public void bind(String url, final int position) {

            // A phone link arrives as "tel:" plus the number, so stripping the prefix leaves the
            // bare number for both the check and the contact sheet.
            if (Utils.isValidMobileNo(url.replace("tel:", ""))){

                sendMessage(url.replace("tel:",""),context);
            }
            else {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/contact-form"));
                // The fallback intent is built up front but started only when starting the form
                // throws ActivityNotFoundException.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("tel:","")));

                try {
                    context.startActivity(intent);

                } catch (ActivityNotFoundException E) {
                    try {
                        context.startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                        // No app can open either link.
                    }

                }
            }

        }
    }
    /**
     * Shows a bottom sheet built from menu_contact whose items act on mob: they open the contact
     * form or the dialer, or send WhatsApp, a notification or an SMS through Utils. Nothing
     * happens until the user picks an item.
     */
    public static void sendMessage(final String mob , final Context context) {
        new BottomSheetBuilder(context,R.style.AppTheme_BottomSheetDialog)
                .setMode(1)
                .setMenu(R.menu.menu_contact)
                .setItemClickListener(new BottomSheetItemClickListener() {
                    @Override
                    public void onBottomSheetItemClick(MenuItem item) {
                        switch (item.getItemId()){
                            case R.id.item_browse:
                                // As in bind, the form is tried first, and mob is opened as a URI
                                // only if no app handles the form.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/contact-form"));
                                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(mob.replace("tel:","")));

                                try {
                                    context.startActivity(intent);

                                } catch (ActivityNotFoundException E) {
                                    context.startActivity(intent2);

                                }
                                break;
                            case R.id.item_call:
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call itself.
                                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                                intent1.setData(Uri.parse("tel:"+mob));
                                context.startActivity(intent1);
                                break;
                            case R.id.item_whatsapp:
                                 String tempMob = mob;
                                // "+91" is added only when it is missing, so "12345" becomes
                                // "+9112345" while "+9112345" stays as it is.
                                if (!mob.contains("+91"))
                                    tempMob = "+91"+mob;
                                Utils.sendWhatsAppWithTemplate(context, tempMob);
                                break;
                            case R.id.item_notification:

                                    Utils.sendNotification(context, mob);

                                break;
                            case R.id.item_sms:
                                Utils.sendTextMessageWith(context, mob);
                                break;
                        }
                    }
                }).createDialog()
                .show();

    }
}
