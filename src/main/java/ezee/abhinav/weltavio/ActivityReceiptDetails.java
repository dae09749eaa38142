/*
 * Collects a receipt's deposit details through a form, checks the fields in a fixed order, and
 * posts them with Ion as a JSON array holding one object. Tapping the image opens the gallery
 * picker. onActivityResult decodes the chosen image, compresses it to JPEG, stores it as Base64 in
 * imageString and sets checkImg, and validation needs that flag before a submit can go ahead.
 * Picking "By Cheque" in the spinner shows the cheque layout, and both validation and upload read
 * its visibility to decide whether a cheque number is needed. A DBAdapter is opened in onCreate
 * and closed in onDestroy, and it supplies the registered mobile that is sent as createdBy.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ReceiptDetails;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityReceiptDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Form inputs bound in getAllIds. Their text is sent as raw strings and never parsed, so
     * amounts reach the server exactly as typed.
     */
    EditText receiptId, couponCode, amountAccept, amountDeposited, bankName, chequeNo, transactionId, accountNo,commissionDeducted;
    Spinner depositeType;
    ImageView receiptImg;
    ArrayList<ReceiptDetails> receiptDetailses;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    private DBAdapter adapter;
    Button submitBtn;
    ProgressDialog progressDialog;
    /**
     * Its visibility is the only record of cheque mode: onItemSelected sets it, and
     * vadidateReceiptData and ReceiptDetailsUploadToServer read it.
     */
    LinearLayout chequeLayout;
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_OTHER = 2;

    private Uri cameraImageUri;
    /**
     * Becomes true only after a picked image has been decoded, encoded and shown, so a failed
     * decode leaves submit blocked.
     */
    boolean checkImg = false;
    /**
     * Base64 JPEG of the picked image, null until one is chosen. It is sent under the receiptimage
     * key.
     */
    String imageString = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new DBAdapter(this);
        // The adapter stays open for the activity's lifetime because the upload reads the
        // registered mobile from it, and onDestroy closes it.
        adapter.open();
        receiptDetailses = new ArrayList<>();
        // Must run before the listeners below are set, because depositeType, receiptImg and
        // submitBtn are null until getAllIds binds them.
        getAllIds();
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        depositeType.setOnItemSelectedListener(this);
        receiptImg.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    private void getAllIds() {
        receiptId = findViewById(R.id.receiptID);
        couponCode = findViewById(R.id.couponCode);
        amountAccept = findViewById(R.id.amountAccepted);
        commissionDeducted = findViewById(R.id.commissionDeducted);
        amountDeposited = findViewById(R.id.depositedAmount);
        bankName = findViewById(R.id.bankName);
        chequeNo = findViewById(R.id.chequeNo);
        transactionId = findViewById(R.id.transactionId);
        accountNo = findViewById(R.id.accountNo);
        depositeType = findViewById(R.id.depositeType);
        receiptImg = findViewById(R.id.receiptImg);
        submitBtn = findViewById(R.id.receiptDetailsSubmit);
        chequeLayout = findViewById(R.id.linearChequeLayout);
        // Cheque fields start hidden. The spinner callback shows them again when "By Cheque" is
        // selected.
        chequeLayout.setVisibility(View.GONE);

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
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Compares the selected item with the exact text "By Cheque", so the spinner entries must
        // match it. Any other item hides the layout, after which validation skips the cheque
        // number and the upload sends "NA".
        if (parent.getSelectedItem().equals("By Cheque")) {
            Toast.makeText(ActivityReceiptDetails.this, "by cheque", Toast.LENGTH_SHORT).show();
            chequeLayout.setVisibility(View.VISIBLE);
        } else {
            chequeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // The submit path validates, then checks connectivity, then shows a non-cancelable dialog
        // before starting the upload. Each branch of the upload callback dismisses that dialog.
        switch (v.getId()) {
            case R.id.receiptDetailsSubmit:
                if (vadidateReceiptData()) {
                    if (checkWifi_mobileConnectClass.checkConnectivity()) {
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage("Please Wait...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        ReceiptDetailsUploadToServer();
                    } else {
                        checkWifi_mobileConnectClass.noNetwork();
                    }
                } else {
                    Toast.makeText(this, "Please Fill All Details", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.receiptImg:
                Intent i = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // Request code 1 is the value onActivityResult checks for, so changing one means
                // changing the other.
                startActivityForResult(i, 1);
                break;
        }
    }

    private void ReceiptDetailsUploadToServer() {
        // Copies the form into a ReceiptDetails, and the JSON below is built from its getters, not
        // from the views.
        ReceiptDetails details = new ReceiptDetails();
        details.setReceiptId(receiptId.getText().toString());
        details.setCouponCode(couponCode.getText().toString());
        details.setAmountDeposited(amountDeposited.getText().toString());
        details.setBankName(bankName.getText().toString());
        details.setDepositeType(depositeType.getSelectedItem().toString());
        details.setTransactionId(transactionId.getText().toString());
        details.setAccountNo(accountNo.getText().toString());
        details.setReceiptImg(imageString);
        details.setCommissionDeducted(commissionDeducted.getText().toString());
        // Example: with "By Cheque" selected and 1234 typed, ChequeNo is "1234". With any other
        // deposit type it is "NA", whatever the hidden field holds.
        if (chequeLayout.getVisibility() == View.VISIBLE) {
            details.setChequeNo(chequeNo.getText().toString());
        } else
            details.setChequeNo("NA");
        details.setAmountAccept(amountAccept.getText().toString());
        details.setAccountNo(accountNo.getText().toString());
        details.setCreatedby(adapter.getRegistredMobile());
        details.setId("1");

        try {
            // The server receives an array containing one object, sent as a plain string body. The
            // reply is parsed as a JSON object.
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("ReceiptNo", details.getReceiptId());
            object.put("CouponCode", details.getCouponCode());
            object.put("AmountDeposited", details.getAmountDeposited());
            object.put("bankName", details.getBankName());
            object.put("DepositeType", details.getDepositeType());
            object.put("TransactionId", details.getTransactionId());
            object.put("depositedIn_AcNo", details.getAccountNo());
            object.put("receiptimage", details.getReceiptImg());
            object.put("createdBy", details.getCreatedby());
            object.put("Commissian", details.getCommissionDeducted());
            object.put("ChequeNo", details.getChequeNo());
            object.put("Id", details.getId());
            object.put("Amount", details.getAmountAccept());
            Log.i("JSONARRAY", "" + array);
            array.put(object);
            // Ion runs the request asynchronously, so this method returns at once and all result
            // handling happens in onCompleted.
            Ion.with(this)
                    .load("http://json.exam-service.example/theoryQuestionservice.svc/UploadReceipt/ReceiptData")
                    .setStringBody(array.toString())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject result) {
                            // the request failed, no response to read
                            if (result == null) {
                                progressDialog.dismiss();
                                Toast.makeText(ActivityReceiptDetails.this, "Not Uploaded", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {
                                // UploadReceiptResult holds a string that is itself a JSON array,
                                // and only the Error field of its first element is read. Example:
                                // "[{\"Error\":\"105\"}]" shows "Error", and any other Error value
                                // shows success. A missing key or an empty array throws
                                // JSONException and lands in "Not Uploaded".
                                String mainObj = new JSONObject(result.toString()).getString("UploadReceiptResult");
                                JSONArray array = new JSONArray(mainObj);
                                JSONObject oj = array.getJSONObject(0);
                                String resultt = oj.getString("Error");

                                if (resultt.equals("105")) {
                                    Toast.makeText(ActivityReceiptDetails.this, "Error", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                } else {
                                    Toast.makeText(ActivityReceiptDetails.this, "Uploaded Successfully", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                }

                            } catch (JSONException ee) {
                                progressDialog.dismiss();
                                Toast.makeText(ActivityReceiptDetails.this, "Not Uploaded", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        } catch (JSONException ee) {
            // Reached only if building the request JSON fails. The failure is logged and nothing
            // is sent.
            Log.i("ERROR", "" + ee);
        }


    }

    /**
     * Checks the fields top to bottom and stops at the first failure, so only that field gets an
     * error or toast. It returns true only when every check passes. Lengths are not trimmed, so
     * spaces count as input, except for the cheque number, which is trimmed.
     */
    private boolean vadidateReceiptData() {
        boolean validate = false;
        if (receiptId.getText().length() == 0) {
            receiptId.setError("Enter Receipt Id");
        } else if (couponCode.getText().length() == 0) {
            couponCode.setError("Enter Coupon Code");
        } else if (amountAccept.getText().length() == 0) {
            amountAccept.setError("Enter Accepted Amount");
        } else if (commissionDeducted.getText().length() == 0) {
            commissionDeducted.setError("Enter Commission Deducted ");
        } else if (amountDeposited.getText().length() == 0) {
            amountDeposited.setError("Enter Deposited Amount");
        } else if (bankName.getText().length() == 0) {
            bankName.setError("Enter Bank Name");
        } else if (depositeType.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please Select Deposit Type", Toast.LENGTH_SHORT).show();
        }else if (chequeLayout.getVisibility() == View.VISIBLE && chequeNo.getText().toString().trim().length() == 0) {
            chequeNo.setError("Enter Cheque No");
        } else if (transactionId.getText().length() == 0) {
            transactionId.setError("Enter Transaction Id");
        } else if (accountNo.getText().length() == 0) {
            accountNo.setError("Enter A/C No");
        } else if (!checkImg) {
            Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
        }
        else {
            validate = true;
        }
        return validate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery pick with code 1 and RESULT_OK is handled. A cancelled pick leaves the
        // previous image, imageString and checkImg unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Get the cursor
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    // Move to first row
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String imgDecodableString = cursor.getString(columnIndex);
                    cursor.close();
                    Bitmap bitmap = null;

                    try {
                        // The image is compressed to JPEG at quality 50 and then Base64-encoded
                        // with DEFAULT flags, which wraps the output into lines. An IOException
                        // returns early, before the preview or checkImg change.
                        bitmap = getBitmapFromUri(selectedImage);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                        byte[] b = byteArrayOutputStream.toByteArray();
                        imageString = Base64.encodeToString(b, Base64.DEFAULT);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }


                    // The preview and flag are set last, so they change only after imageString
                    // holds the new image.
                    receiptImg.setImageBitmap(bitmap);
                    checkImg = true;

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The null check keeps close from running if onCreate did not reach the assignment.
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }

    /**
     * Opens the content URI read-only, decodes the full-size bitmap from the descriptor, then
     * closes it. BitmapFactory returns null when the data cannot be decoded.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }
}
