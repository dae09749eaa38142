package ezee.abhinav.weltavio;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.GetBarCodeScannerDetails;

/**
 * Scans a QR/DIAL code through the ZXing scanner app and hands it on: the code's local scan
 * records open ActivityOptionsAfterScan, else they are downloaded, else the web page opens.
 */
public class ActivityBarCodeScanner extends AppCompatActivity {

    DBAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DBAdapter(this);
        adapter.open();
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    protected void onDestroy() {
        adapter.close();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                finish();
            } else {
                getQrCodeDetails(result.getContents());
            }
        }
    }

    private void getQrCodeDetails(String content) {
        String code = content.replace("https://diksha.gov.in/dial/", "");
        if (adapter.getVideoScans(code).size() > 0) {
            openOptions(code);
        } else {
            new GetBarCodeScannerDetails(this, new GetBarCodeScannerDetails.OnBarCodeScannerDataDownload() {
                @Override
                public void downloadBarCodeScannerCompleted(String code) {
                    if (adapter.getVideoScans(code).size() > 0) {
                        openOptions(code);
                    } else {
                        showRecordNotAvailablePopUp(content);
                    }
                }

                @Override
                public void downloadBarCodeScannerNoData() {
                    showRecordNotAvailablePopUp(content);
                }

                @Override
                public void downloadBarCodeScannerFailed() {
                    Toast.makeText(ActivityBarCodeScanner.this, "Record Not Available", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }).execute(code);
        }
    }

    private void openOptions(String code) {
        Intent intent = new Intent(this, ActivityOptionsAfterScan.class);
        intent.putExtra("bar_code", code);
        startActivity(intent);
        finish();
    }

    private void showRecordNotAvailablePopUp(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Go to Diksha Web");
        builder.setTitle("Record Not Available");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ActivityBarCodeScanner.this, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("title", "video");
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }
}
