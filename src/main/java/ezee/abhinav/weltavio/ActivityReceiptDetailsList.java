/*
 * Inflates the receipt list layout and then binds its RecyclerView in initComponents.
 * setContentView has to come first or findViewById finds nothing.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityReceiptDetailsList extends AppCompatActivity {
    RecyclerView recyclerViewReceptDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_details_list);
        initComponents();
    }

    private void initComponents() {
        recyclerViewReceptDetails = findViewById(R.id.recyclerViewReceptDetails);
    }


}
