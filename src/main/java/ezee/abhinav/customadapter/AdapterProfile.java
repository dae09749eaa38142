/*
 * Shows a list of strings, each used both as the row's number text and as the key for stored
 * profile answers, with the picture and name read from a DBAdapter opened in the constructor. Each
 * bind queries the database twice and decodes the image through AddCourse.StringToBitMap. Clicks
 * go to the OnItemClickListener: the join card calls onItemViewClicked, while the view-profile
 * card and the whole row both call onItemClick with the bound position.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterProfile extends RecyclerView.Adapter<AdapterProfile.ViewHolder> {
    ArrayList<String> rechargeWalletArrayList;
    Context context;
    OnItemClickListener listener;
    DBAdapter db;

    public AdapterProfile(ArrayList<String> rechargeWalletArrayList, Context context, OnItemClickListener listener) {
        this.rechargeWalletArrayList = rechargeWalletArrayList;
        this.context = context;
        this.listener = listener;
        // Opened here, before any bind, because onBindViewHolder queries the database for every
        // row it shows.
        db=new DBAdapter(context);
        db.open();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_profile, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The same string is shown as text and then passed as the lookup key for both answers
        // below.
        holder.txtv_number.setText(rechargeWalletArrayList.get(position));
        // Answer "1" holds an encoded image that is converted to the row's picture. With no stored
        // answer the picture view is cleared.
        Profile_Answer profileAnswer = db.getProfile_Answer("1",rechargeWalletArrayList.get(position));
        // Both branches set the picture because holders are reused, so skipping the else would
        // leave the picture of whichever row last used this holder; the name check below does the
        // same for the text.
        if(profileAnswer!=null){
            Bitmap bmp = AddCourse.StringToBitMap(profileAnswer.getImage());
            holder.imgv_profilePic.setImageBitmap(bmp);
        } else {
            holder.imgv_profilePic.setImageDrawable(null);
        }
        // Answer "3" supplies the displayed name. With no stored answer the name view is cleared.
        Profile_Answer profileAnswer1 = db.getProfile_Answer("3",rechargeWalletArrayList.get(position));
        if(profileAnswer1!=null){
            holder.txt_name.setText(profileAnswer1.getAnswer());
        } else {
            holder.txt_name.setText("");
        }

        // The click listeners are replaced on every bind so that each one reports the position of
        // the row now held, not an earlier one.
        holder.cardv_joinMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemViewClicked(position);
            }
        });
        holder.cardv_viewprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
        // This sets a row-wide click that reports onItemClick, the same callback as the
        // view-profile card.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return rechargeWalletArrayList.size();
    }

    /**
     * The child views are looked up once per created row. The class is non-static so bind can
     * reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txtv_number;
        CircleImageView imgv_profilePic;
        CardView cardv_joinMeet,cardv_viewprofile;
        public ViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
            txtv_number = view.findViewById(R.id.txtv_number);
            imgv_profilePic = view.findViewById(R.id.imgv_profilePic);
            cardv_joinMeet = view.findViewById(R.id.cardv_joinMeet);
            cardv_viewprofile = view.findViewById(R.id.cardv_viewprofile);

        }
        public void bind(final int position)
        {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });

        }

    }
}
