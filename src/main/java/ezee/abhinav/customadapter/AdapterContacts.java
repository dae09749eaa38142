/*
 * Inflates contact_item rows for a RecyclerView and takes the row count from the size of an
 * internal Contact list; MyViewHolder only wraps the inflated view.
 */
package ezee.abhinav.customadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Contact;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterContacts extends RecyclerView.Adapter<AdapterContacts.MyViewHolder> {

    /**
     * Initialized here, so getItemCount starts at 0 rather than failing on a null list.
     */
    ArrayList<Contact> myWhatsappContacts = new ArrayList<>();


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return myWhatsappContacts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
