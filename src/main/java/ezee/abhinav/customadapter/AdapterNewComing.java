/*
 * Shows entries with a heading, content, mobile number, email and URL, plus three copy buttons.
 * onBindViewHolder fills the five text views and attaches click handlers. Tapping the number opens
 * the dialer, tapping the URL opens it with ACTION_VIEW, and each copy button puts the shown text
 * on the clipboard with a "Copied" toast. Every handler re-reads the bean at the bound position
 * and does nothing when that field is null or empty. The email has a copy action but no tap
 * action.
 */
package ezee.abhinav.customadapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.NewComing;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterNewComing extends RecyclerView.Adapter<AdapterNewComing.ViewHolder> {

    private ArrayList<NewComing> al_newComing;
    private Context mContext;

    public AdapterNewComing(ArrayList<NewComing> al_newComing, Context mContext) {
        this.al_newComing = al_newComing;
        this.mContext = mContext;
    }

    @Override
    public AdapterNewComing.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_coming,
                parent, false);

        return new AdapterNewComing.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AdapterNewComing.ViewHolder holder, final int position) {

        holder.txtv_heading.setText(al_newComing.get(position).getHeading());
        holder.txtv_content.setText(al_newComing.get(position).getContent());
        holder.txtv_mobile.setText(al_newComing.get(position).getMobileNo());
        holder.txtv_email.setText(al_newComing.get(position).getEmail_Id());
        holder.txtv_url.setText(al_newComing.get(position).getURL());

        // Dials only when the number is non-empty and some installed app handles ACTION_DIAL. If
        // resolveActivity returns null, nothing happens and no message is shown. ACTION_DIAL opens
        // the dialer with the number filled in; it does not place the call.
        holder.txtv_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (al_newComing.get(position).getMobileNo() != null && !al_newComing.get(position).getMobileNo().equals("")) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    // Uses the "tel:" scheme, so the number 9876543210 becomes the URI
                    // tel:9876543210.
                    dialIntent.setData(Uri.parse("tel:" + al_newComing.get(position).getMobileNo()));
                    if (dialIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(dialIntent);
                    }
                }
            }
        });
        // Unlike the dial handler, this one does not check resolveActivity first. It starts the
        // intent and turns any exception, such as no app handling the URI, into a toast.
        holder.txtv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (al_newComing.get(position).getURL() != null && !al_newComing.get(position).getURL().equals("")) {
                    try {
                        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(al_newComing.get(position).getURL()));
                        mContext.startActivity(browseIntent);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "No App Found to handle result", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.txtv_copyMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (al_newComing.get(position).getMobileNo() != null && !al_newComing.get(position).getMobileNo().equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is read from the TextView, not the bean; the bean field is
                    // only checked for being non-empty. "label" is the clip's description and is
                    // not part of the copied text.
                    ClipData clip = ClipData.newPlainText("label", holder.txtv_mobile.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same pattern as the mobile copy, applied to the email field.
        holder.txtv_copyEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (al_newComing.get(position).getEmail_Id() != null && !al_newComing.get(position).getEmail_Id().equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", holder.txtv_email.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same pattern again, applied to the URL field.
        holder.txtv_copyURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (al_newComing.get(position).getURL() != null && !al_newComing.get(position).getURL().equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", holder.txtv_url.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return al_newComing.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_heading, txtv_content, txtv_mobile, txtv_email, txtv_url, txtv_copyMobile, txtv_copyEmail, txtv_copyURL;

        public ViewHolder(View itemView) {
            super(itemView);
            txtv_heading = itemView.findViewById(R.id.txtv_heading);
            txtv_content = itemView.findViewById(R.id.txtv_content);
            txtv_mobile = itemView.findViewById(R.id.txtv_mobile);
            txtv_email = itemView.findViewById(R.id.txtv_email);
            txtv_url = itemView.findViewById(R.id.txtv_url);
            txtv_copyMobile = itemView.findViewById(R.id.txtv_copyMobile);
            txtv_copyEmail = itemView.findViewById(R.id.txtv_copyEmail);
            txtv_copyURL = itemView.findViewById(R.id.txtv_copyURL);

        }
    }
}
