/*
 * Shows the shared contacts stored in the local database as a scrollable, searchable list, and
 * reloads that list after a server download. onCreateView creates the DBAdapter and then calls
 * init_ids, which finds the RecyclerView and calls setAdapter. setAdapter turns the database rows
 * into a fresh Contact list and wraps it in a new ContactAdapter. In the options menu, typing in
 * search feeds the adapter's filter, and the download item starts DownloadSharedContacts with this
 * fragment as listener; on success setAdapter runs again. uploadSharedContacts posts the rows not
 * yet uploaded as a JSON array and stores the server id returned for each local id.
 */
package ezee.abhinav.Fragments;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Contact;
import ezee.abhinav.AllBeans.SharedContactResult;
import ezee.abhinav.AllBeans.SharedContactUploadDownload;
import ezee.abhinav.AllBeans.SharedContacts;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadSharedContacts;
import ezee.abhinav.customadapter.ContactAdapter;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentShared extends Fragment implements OnItemClickListener, DownloadSharedContacts.OnSharedContactsDownload {

    RecyclerView recycler_view_wp_contact_list;
    View v;
    Context context;
    /**
     * Rebuilt from scratch by getSharedFreindList on every setAdapter call; it stays null until
     * the first call.
     */
    private List<Contact> myWhatsappContacts;
    ContactAdapter contactAdapter;
    DBAdapter dbAdapter;

    /**
     * Passed as the last ContactAdapter constructor argument in setDataAdapter.
     */
    int PARAM_SHARE=3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.activity_whats_app_contact_list, container,false);
        context=getContext();
        // Created before init_ids because init_ids reaches setAdapter, which reads the database
        // through this adapter straight away.
        dbAdapter = new DBAdapter(context);
        init_ids(v);
        return v;
    }

    private void init_ids(View v) {
        recycler_view_wp_contact_list = v.findViewById(R.id.recycler_view_wp_contact_list);
        setAdapter();
    }

    /**
     * The list must be rebuilt before setDataAdapter runs, or the new adapter would get the
     * previous list, or null on the first pass.
     */
    private void setAdapter() {
        getSharedFreindList();
        setDataAdapter();
    }

    public void setDataAdapter() {
        // Each call replaces the adapter, and loadHistory filters whichever adapter was set last.
        contactAdapter = new ContactAdapter(myWhatsappContacts, this, context, PARAM_SHARE);
        recycler_view_wp_contact_list.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_wp_contact_list.setAdapter(contactAdapter);
    }

    /**
     * Copies each SharedContacts row into a Contact: f_name becomes the name and the uploaded
     * status becomes the status. An empty table gives an empty list, not null.
     */
    private void getSharedFreindList() {
        myWhatsappContacts=new ArrayList<Contact>();
        dbAdapter.open();
        ArrayList<SharedContacts> sharedContacts= dbAdapter.getSharedContacts();
        for (int i = 0; i < sharedContacts.size(); i++) {

            SharedContacts sharedContacts1 = sharedContacts.get(i);
            Contact contact = new Contact();
            contact.setName(sharedContacts1.getF_name());
            contact.setNumber(sharedContacts1.getNumber());
            contact.setStatus(sharedContacts1.getUploadded_status());
            contact.setReffered_status(sharedContacts1.getReffered_status());
            contact.setShare_with(sharedContacts1.getShare_with());

            myWhatsappContacts.add(contact);
        }

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for the fragment, so neither search nor
        // download is offered.
        setHasOptionsMenu(true);
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upload_download, menu);

        MenuItem search = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) search.getActionView();
        // Links the search view to the host activity's searchable configuration. Every text change
        // filters the list, and submit returns false so default handling still runs.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                loadHistory(query);
                return true;
            }
        });

    }

    private void loadHistory(String query) {
        // Filtering runs through the adapter's Filter, which Android applies asynchronously.
        contactAdapter.getFilter().filter(query);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {

        if (item.getItemId()==R.id.menu_download){

            // The registered mobile number is the download key. The result comes back through the
            // three OnDownload callbacks, because this fragment is passed as the listener.
            String s=dbAdapter.getRegistredMobile();
            new DownloadSharedContacts(context,FragmentShared.this).download(s);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnDownloadSuccessfully() {
        Toast.makeText(context, "Downloadded", Toast.LENGTH_SHORT).show();
        // Reloads from the database so the newly downloaded rows appear.
        setAdapter();
    }

    @Override
    public void OnDownloadFailed() {
        Toast.makeText(context, "Failed to download", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnDownloadNodata() {
        Toast.makeText(context, "No Data", Toast.LENGTH_SHORT).show();
    }

    private void uploadSharedContacts() {

        // This local adapter hides the field. It is final so the response callback can use it for
        // updateSharedContacts.
        final DBAdapter dbAdapter=new DBAdapter(context);
        ArrayList<SharedContactResult> uploadedata=dbAdapter.getUnUploaddedSharedContacts();
        // An empty result skips the network call and shows a prompt to share the app first.
        if (uploadedata.size()>0){
            final ProgressDialog pDialog=new ProgressDialog(context);
            pDialog.setMessage("Please Wait");
            pDialog.setCancelable(false);
            pDialog.show();

            APIInterface apiService = APIClient.getClient().create(APIInterface.class);

            Gson gson=new Gson();
            // Gson turns the list of beans into a JSON array, which becomes the body of
            // postSharedContact.
            JsonArray myCustomArray = gson.toJsonTree(uploadedata).getAsJsonArray();
            Call<SharedContactUploadDownload> call = apiService.postSharedContact(myCustomArray);

            call.enqueue(new Callback<SharedContactUploadDownload>() {
                @Override
                public void onResponse(Call<SharedContactUploadDownload> call, Response<SharedContactUploadDownload> response) {

                    List<SharedContactResult> sharedContactResults = response.body().getUploadSharedContactResult();

                    // Only the first result is checked for Error and NoData. If both are null,
                    // every returned row is treated as a local-id to server-id pair.
                    if (sharedContactResults.get(0).getError() == null && sharedContactResults.get(0).getNoData() == null) {
                        for (int i = 0; i < sharedContactResults.size(); i++) {
                            SharedContactResult sharedContactResult = sharedContactResults.get(i);
                            String localId = sharedContactResult.getLocalId();
                            String serverId = sharedContactResult.getServerId();

                            dbAdapter.updateSharedContacts(localId, serverId);
                        }
                        setAdapter();
                        Toast.makeText(context, R.string.str_uploadded_success, Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    } else {
                        // Error code 105 shows the upload-failed message and dismisses the dialog.
                        if (sharedContactResults.get(0).getError() != null && sharedContactResults.get(0).getError().equals("105")) {
                            Toast.makeText(context, R.string.str_uploading_failed, Toast.LENGTH_SHORT).show();
                            pDialog.dismiss();

                        }
                    }

                }

                @Override
                public void onFailure(Call<SharedContactUploadDownload> call, Throwable t) {
                    // A network or conversion failure shows the failure message and dismisses the
                    // dialog.
                    Toast.makeText(context, R.string.str_uploading_failed, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
        }else {
            Toast.makeText(context, "Please share application with your contact user first", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The row callbacks from ContactAdapter have empty bodies, so taps and long presses do nothing
     * here.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {

    }
}
