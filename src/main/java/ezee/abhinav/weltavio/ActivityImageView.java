/*
 * Displays one image in a zoomable PhotoView. Without a "serverID" extra it shows the certificate
 * file whose path is kept in shared preferences. With one, it decodes the news item's image string
 * from the local database through AddCourse.StringToBitMap. Only the news case reports a view to
 * the server through updateViewService.
 */
package ezee.abhinav.weltavio;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Webservices.updateViewService;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityImageView extends AppCompatActivity {

    PhotoView  photoView ;
    DBAdapter adapter ;
    String ServerId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        adapter = new DBAdapter(this);
        adapter.open();

        photoView = findViewById(R.id.photo_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ServerId = getIntent().getStringExtra("serverID");
        if (ServerId == null) {
            setTitle("Certificate");
            SharePreferenceEzee sharedPref = new SharePreferenceEzee(this);
            File imgFile = new File(sharedPref.getCertificatePath());
            photoView.setImageURI(Uri.fromFile(imgFile));

        }else{
            Bitmap bitmap = AddCourse.StringToBitMap(adapter.getNewsDetails(ServerId).getImages());
            photoView.setImageBitmap(bitmap);
        }
        updateViewCount();


    }

    /**
     * Sends a one-element JSON array holding the mobile number from
     * ActivityNewsAndTestimonial.mobno, the news server id and a view count of 1; certificate
     * views send nothing.
     */
    private void updateViewCount(){
        if(!(ServerId == null )){
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("MobileNo",ActivityNewsAndTestimonial.mobno);
                obj.put("ServerID",ServerId);
                obj.put("Viewnews",1);
                obj.put("Id",1);
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new updateViewService(this,this,array.toString(),ServerId).execute();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The database opened in onCreate is closed when the activity is destroyed.
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }

}
