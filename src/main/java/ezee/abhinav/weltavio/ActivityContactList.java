package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Contact;
import ezee.abhinav.Fragments.FragmentShared;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.ContactAdapter;

import java.util.ArrayList;

/**
 * Shares the app with a phone contact. SHARE_OPTION 1 shares by WhatsApp, 2 by SMS, and 3 shows
 * the contacts already shared with (FragmentShared). SHARE_OPTION_WITH_WHOME is 1 for a teacher
 * and 2 for a student.
 */
public class ActivityContactList extends AppCompatActivity implements OnItemClickListener {

    public static final String SHARE_OPTION = "share_option";
    public static final String SHARE_OPTION_WITH_WHOME = "share_option_with_whome";

    Context context;
    RecyclerView recycler_view_wp_contact_list;
    ContactAdapter contactAdapter;
    ArrayList<Contact> contacts;
    int share_option, share_with;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        share_option = getIntent().getIntExtra(SHARE_OPTION, 1);
        share_with = getIntent().getIntExtra(SHARE_OPTION_WITH_WHOME, 1);
        recycler_view_wp_contact_list = findViewById(R.id.recycler_view_wp_contact_list);
        if (share_option == 3) {
            setTitle(R.string.str_shared_contacts);
            recycler_view_wp_contact_list.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_shared, new FragmentShared()).commit();
            }
        } else {
            setTitle(R.string.str_select_contact);
            getContacts();
            contactAdapter = new ContactAdapter(contacts, this, context, share_option);
            recycler_view_wp_contact_list.setLayoutManager(new LinearLayoutManager(context));
            recycler_view_wp_contact_list.setAdapter(contactAdapter);
        }
    }

    private void getContacts() {
        contacts = new ArrayList<>();
        Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (c == null) {
            return;
        }
        while (c.moveToNext()) {
            Contact contact = new Contact();
            contact.setName(c.getString(0));
            contact.setNumber(c.getString(1));
            contact.setShare_with(share_with);
            contacts.add(contact);
        }
        c.close();
    }

    /**
     * WhatsApp (option 1) or SMS (option 2) with the share message of ActivityGetDiscount.
     */
    @Override
    public void onItemClick(int position) {
        String number = contactAdapter.getData().get(position).getNumber();
        Intent intent;
        if (share_option == 1) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number.replace(" ", "")
                    + "&text=" + Uri.encode(ActivityGetDiscount.getMessageForWhatsApp(context))));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            intent.putExtra("sms_body", ActivityGetDiscount.getMessageForSMS(context));
        }
        startActivity(intent);
    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
