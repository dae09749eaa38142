/*
 * Bottom-bar navigation for a home screen, plus three static dialogs that show, download and
 * regenerate certificate images for a chosen batch. The instance methods handle both
 * AHBottomNavigation tab positions and BottomNavigationView menu ids in the same way: they open
 * home or discount screens directly, and gate the course and profile screens on a DBAdapter check,
 * offering a recharge dialog otherwise. Each certificate dialog reads the registered user number
 * once, then keys a local JPEG under the app's external Documents/Certificate folder on that
 * number and the spinner's batch text. Its spinner listener, action cards and download callbacks
 * all read and update the same label and regenerate card. A file that already exists opens in an
 * image viewer; otherwise a service class fetches it, and the UI is refreshed only from the
 * qualified callback.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Services.DownloadAdvCertificate;
import ezee.abhinav.Services.DownloadCertificateEM;
import ezee.abhinav.Services.DownloadSSCertificate;
import ezee.abhinav.Services.RegenerateCertificate;
import ezee.abhinav.Services.RegenerateCertificate2;
import ezee.abhinav.Services.RegenerateCertificateAdv;

import java.io.File;

/**
 * Implements both bottom-navigation listener interfaces, so either widget can be wired to one
 * instance. The static certificate helpers use no instance state and can be called without
 * constructing it.
 */
public class BottomNevigationForHMListener implements AHBottomNavigation.OnTabSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Used both to launch activities and to build dialogs, so it should be an Activity: a dialog
     * needs a window token, and a non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is
     * never set here.
     */
    Context context;
    /**
     * Opened once in the constructor and kept open so every tab or menu selection can query it
     * without reopening.
     */
    DBAdapter dbAdapter;
    int userType;

    /**
     * open() must run before any selection handler calls the adapter, so it is done here rather
     * than lazily.
     */
    public BottomNevigationForHMListener(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
    }


    /**
     * Maps positions 0 to 3 to home, discount, course and profile; any other position does
     * nothing. wasSelected is ignored, so tapping the current tab again launches its screen again.
     */
    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        switch (position) {
            case 0:
                Intent intent1 = new Intent(context, FragmentHome.class);
                context.startActivity(intent1);
                break;
            case 1:
                //share
                Intent shareIntent = new Intent(context, ActivityGetDiscount.class);
                context.startActivity(shareIntent);
                break;
            case 2:
                // The "2" argument selects what the adapter checks; a true result opens the course
                // view for the registered mobile, and false shows the recharge prompt instead.
                if (dbAdapter.getIsFirstAmountAvailable("2")) {
                    Intent intent = new Intent(context, ActivityCourseView.class);
                    // The course screen receives the registered mobile under "usernumber" and a
                    // boolean true under "type"; both keys must match what that activity reads.
                    intent.putExtra("usernumber", dbAdapter.getRegistredMobile());
                    intent.putExtra("type", true);
                    context.startActivity(intent);
                } else {
                    // The dialog has only an Ok button. Ok dismisses it before starting the
                    // recharge screen, while back or an outside tap simply closes it without
                    // navigating.
                    new AlertDialog.Builder(context)
                            .setTitle("Wallet Recharge is insufficient")
                            .setMessage("प्रोफेशनल तज्ञ शिक्षक म्हणून आपण रजिस्टर केल्यास आपल्याशी महाराष्ट्रातील विद्यार्थी व्यक्तिगत मार्गदर्शना साठी जुडण्याची सुविधा इझीटेस्ट ऍप मध्ये देण्यात आली आहे.  यामुळे आपले नैपुण्य सार्थकी लागणार आहे सोबतच आपणाला खूप मोठा आर्थिक फायदा सुद्धा मिळणार आहे, तरी आपण \"Personal Coach\" म्हणून रजिस्टर करावे, त्या करीता नाममात्र रु 1000/- *(onetime only) फी आहे \n\nतरी रजिस्ट्रेशन करिता ok वर क्लिक करा")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    context.startActivity(new Intent(context, ActivityRechargeWallet.class));
                                }
                            }).show();
                }
                break;
            case 3:
                //profile
                dbAdapter.getRegistredMobile();
                // Same gate and fallback as the course tab: with the check passing, the teacher
                // profile opens with the registered mobile as "usernumber".
                if (dbAdapter.getIsFirstAmountAvailable("2")) {
                    context.startActivity(new Intent(context, ActivityViewTeacherProfile.class).putExtra("usernumber", dbAdapter.getRegistredMobile()));
                } else {

                    new AlertDialog.Builder(context)
                            .setTitle("Wallet Recharge is insufficient")
                            .setMessage("प्रोफेशनल तज्ञ शिक्षक म्हणून आपण रजिस्टर केल्यास आपल्याशी महाराष्ट्रातील विद्यार्थी व्यक्तिगत मार्गदर्शना साठी जुडण्याची सुविधा इझीटेस्ट ऍप मध्ये देण्यात आली आहे.  यामुळे आपले नैपुण्य सार्थकी लागणार आहे सोबतच आपणाला खूप मोठा आर्थिक फायदा सुद्धा मिळणार आहे, तरी आपण \"Personal Coach\" म्हणून रजिस्टर करावे, त्या करीता नाममात्र रु 1000/- *(onetime only) फी आहे \n\nतरी रजिस्ट्रेशन करिता ok वर क्लिक करा")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    context.startActivity(new Intent(context, ActivityRechargeWallet.class));
                                }
                            }).show();

                }
                break;
        }
        // The same value is returned for every position, including unmatched ones.
        return false;
    }

    /**
     * Advance-certificate dialog. Spinner position 0 counts as "no batch". Choosing a real batch
     * toggles the label and regenerate card from whether the local file exists. The main card
     * views or downloads the file, and the regenerate card asks the server to regenerate it, then
     * deletes the local copy.
     */
    public static void showCertificateDownload(Context context) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        // Read once and captured by every listener below. The adapter is closed at once because
        // nothing else in this dialog needs it.
        final String usernumber = dbAdapter.getRegistredUserNo();
        dbAdapter.close();

        // Inflated without a parent because AlertDialog.Builder.setView attaches it later; root
        // layout params from the XML are therefore not applied.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_certi, null);
        Spinner id_batches = dialogView.findViewById(R.id.batches);
        CardView cardRecharge = dialogView.findViewById(R.id.cardRecharge);
        CardView cardRegenarte = dialogView.findViewById(R.id.cardRegenarte);
        TextView txt_cer = dialogView.findViewById(R.id.txt_cer);
        txt_cer.setText("Adavance Training Certificate");

        // Hidden until a batch whose certificate file already exists is selected.
        cardRegenarte.setVisibility(View.GONE);
        id_batches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For user "42" and batch "B1" the file checked is
                // Documents/Certificate/42_certificate_B1.jpg. An existing file switches the label
                // to viewing and reveals regeneration; otherwise the label offers a download.
                if (i != 0) {
                    final File certificateImg = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_certificate_" + id_batches.getSelectedItem().toString() + ".jpg");
                    if (certificateImg.exists()) {
                        txt_cer.setText("View Certificate");
                        cardRegenarte.setVisibility(View.VISIBLE);
                    } else {
                        txt_cer.setText("Download Certificate");
                        cardRegenarte.setVisibility(View.GONE);
                    }
                } else {
                    cardRegenarte.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The main action card. It needs a real batch and passes the spinner's text as the batch
        // name, so that text must match the name used when the file was saved.
        cardRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (id_batches.getSelectedItemPosition() != 0) {


                    generateCertificate(context, usernumber, id_batches.getSelectedItem().toString(), txt_cer, cardRegenarte);
                } else {
                    Toast.makeText(context, "Select Batch", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Regeneration only acts when a batch is selected and its local file exists; the server
        // request goes out before anything is deleted.
        cardRegenarte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (id_batches.getSelectedItemPosition() != 0) {
                    final File certificateImg = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_certificate_" + id_batches.getSelectedItem().toString() + ".jpg");
                    if (certificateImg.exists()) {
                        // The local file is removed only after the service reports success, so a
                        // failed request leaves the old certificate viewable.
                        new RegenerateCertificateAdv(context, new RegenerateCertificateAdv.OnCertificateRegenerate() {
                            @Override
                            public void onRegenerateSuccess() {
                                // After a successful delete the file is normally gone, so the
                                // label shows the wait message and the regenerate card hides. If
                                // delete returns false, the UI is left as it was.
                                if (certificateImg.delete()) {
                                    if (certificateImg.exists()) {
                                        txt_cer.setText("View Certificate");
                                        cardRegenarte.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_cer.setText("Download Certificate after half hour");
                                        cardRegenarte.setVisibility(View.GONE);
                                    }
                                }

                            }

                            // Left empty: on failure the label and card keep their current state.
                            @Override
                            public void onRegenerateFailed() {

                            }
                        }).verifyOTP(usernumber, id_batches.getSelectedItem().toString());


                    } else {
                        Toast.makeText(context, "Select Batch", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The dialog has no buttons of its own; all actions go through the cards, and back or an
        // outside tap closes it.
        new AlertDialog.Builder(context)
                .setTitle("Advance Certificate")
                .setView(dialogView).show();


    }

    /**
     * Opens the certificate if it is already on disk; otherwise it starts DownloadAdvCertificate
     * for this user and batch. Only onQualified touches the UI, so the other outcomes leave the
     * label unchanged.
     */
    private static void generateCertificate(Context context, String usernumber, String batchName, TextView txt_cer, CardView cardRegenarte) {

        File certiImgFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                usernumber + "_certificate_" + batchName + ".jpg");
        if (certiImgFolder.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", certiImgFolder) : Uri.fromFile(certiImgFolder), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } else {

            // The download runs through the service object; the callbacks below are the only way
            // results come back here.
            new DownloadAdvCertificate(context, new DownloadAdvCertificate.OnDownloadCertificate() {
                @Override
                public void onDownloadSuccess() {


                }

                @Override
                public void onDownloadFailed() {

                }

                // The file is checked again rather than assumed present. If it exists, the label
                // switches to viewing and regeneration is offered; if not, the label stays at the
                // download wording.
                @Override
                public void onQualified() {
                    File certiImgFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_certificate_" + batchName + ".jpg");
                    if (certiImgFolder.exists()) {

                        txt_cer.setText("View Certificate");
                        cardRegenarte.setVisibility(View.VISIBLE);
                    } else {
                        txt_cer.setText("Download Certificate");
                        cardRegenarte.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onTryAgainLaterQualified() {

                }

                @Override
                public void onNotQualified() {

                }
            }).verifyOTP(usernumber, batchName);
        }
    }


    /**
     * Mirrors onTabSelected using menu item ids instead of positions, with the same gate, extras
     * and recharge dialog for course and profile.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Ids not listed here fall through with no action.
            case R.id.home:
                Intent intent1 = new Intent(context, FragmentHome.class);
                context.startActivity(intent1);
                break;
            case R.id.share:
                //share
                Intent shareIntent = new Intent(context, ActivityGetDiscount.class);
                context.startActivity(shareIntent);
                break;
            case R.id.course:
                if (dbAdapter.getIsFirstAmountAvailable("2")) {
                    Intent intent = new Intent(context, ActivityCourseView.class);
                    intent.putExtra("usernumber", dbAdapter.getRegistredMobile());
                    intent.putExtra("type", true);
                    context.startActivity(intent);
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle("Wallet Recharge is insufficient")
                            .setMessage("प्रोफेशनल तज्ञ शिक्षक म्हणून आपण रजिस्टर केल्यास आपल्याशी महाराष्ट्रातील विद्यार्थी व्यक्तिगत मार्गदर्शना साठी जुडण्याची सुविधा इझीटेस्ट ऍप मध्ये देण्यात आली आहे.  यामुळे आपले नैपुण्य सार्थकी लागणार आहे सोबतच आपणाला खूप मोठा आर्थिक फायदा सुद्धा मिळणार आहे, तरी आपण \"Personal Coach\" म्हणून रजिस्टर करावे, त्या करीता नाममात्र रु 1000/- *(onetime only) फी आहे \n\nतरी रजिस्ट्रेशन करिता ok वर क्लिक करा")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    context.startActivity(new Intent(context, ActivityRechargeWallet.class));

                                }
                            }).show();
                }
                break;
            case R.id.profile:
                //profile
                dbAdapter.getRegistredMobile();
                // Same profile gate as tab position 3.
                if (dbAdapter.getIsFirstAmountAvailable("2")) {
                    context.startActivity(new Intent(context, ActivityViewTeacherProfile.class).putExtra("usernumber", dbAdapter.getRegistredMobile()));
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle("Wallet Recharge is insufficient")
                            .setMessage("प्रोफेशनल तज्ञ शिक्षक म्हणून आपण रजिस्टर केल्यास आपल्याशी महाराष्ट्रातील विद्यार्थी व्यक्तिगत मार्गदर्शना साठी जुडण्याची सुविधा इझीटेस्ट ऍप मध्ये देण्यात आली आहे.  यामुळे आपले नैपुण्य सार्थकी लागणार आहे सोबतच आपणाला खूप मोठा आर्थिक फायदा सुद्धा मिळणार आहे, तरी आपण \"Personal Coach\" म्हणून रजिस्टर करावे, त्या करीता नाममात्र रु 1000/- *(onetime only) फी आहे \n\nतरी रजिस्ट्रेशन करिता ok वर क्लिक करा")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    context.startActivity(new Intent(context, ActivityRechargeWallet.class));

                                }
                            }).show();

                }
                break;
        }
        // Returning false tells BottomNavigationView not to show the tapped item as selected.
        return false;
    }

    /**
     * Same dialog flow as showCertificateDownload, but every file name also carries training_id.
     * Downloads use DownloadSSCertificate, and regeneration uses RegenerateCertificate2 with the
     * training id passed through.
     */
    public static void showCertificateDownloadSuper(Context context, int training_id) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        final String usernumber = dbAdapter.getRegistredUserNo();
        dbAdapter.close();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_certi, null);
        Spinner id_batches = dialogView.findViewById(R.id.batches);
        CardView cardRecharge = dialogView.findViewById(R.id.cardRecharge);
        CardView cardRegenarte = dialogView.findViewById(R.id.cardRegenarte);
        TextView txt_cer = dialogView.findViewById(R.id.txt_cer);
        // Unlike the advance dialog, the initial label already offers a download.
        txt_cer.setText("Download Certificate");

        cardRegenarte.setVisibility(View.GONE);
        id_batches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // With user "42", training 7 and batch "B1" the file is
                    // 42_7_certificate_B1.jpg, so certificates for different trainings in the same
                    // batch do not overwrite each other.
                    final File certificateImg = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_" + training_id + "_certificate_" + id_batches.getSelectedItem().toString() + ".jpg");
                    if (certificateImg.exists()) {
                        txt_cer.setText("View Certificate");
                        cardRegenarte.setVisibility(View.VISIBLE);
                    } else {
                        txt_cer.setText("Download Certificate");
                        cardRegenarte.setVisibility(View.GONE);
                    }
                } else {
                    cardRegenarte.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cardRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (id_batches.getSelectedItemPosition() != 0) {


                    // training_id is forwarded so the viewer and downloader build the same file
                    // name as this listener.
                    generateCertificatess(context, usernumber, id_batches.getSelectedItem().toString(), txt_cer, cardRegenarte, training_id);
                } else {
                    Toast.makeText(context, "Select Batch", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cardRegenarte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (id_batches.getSelectedItemPosition() != 0) {
                    final File certificateImg = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_" + training_id + "_certificate_" + id_batches.getSelectedItem().toString() + ".jpg");
                    if (certificateImg.exists()) {
                        // The callback interface type comes from RegenerateCertificate, while the
                        // request is made through RegenerateCertificate2. As in the advance
                        // dialog, the local file is deleted only in the success callback.
                        new RegenerateCertificate2(context, new RegenerateCertificate.OnCertificateRegenerate() {
                            @Override
                            public void onRegenerateSuccess() {

                                if (certificateImg.delete()) {
                                    if (certificateImg.exists()) {
                                        txt_cer.setText("View Certificate");
                                        cardRegenarte.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_cer.setText("Download Certificate after half hour");
                                        cardRegenarte.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onRegenerateFailed() {

                            }
                        }).RegenerateCertificate(usernumber, id_batches.getSelectedItem().toString(), training_id);


                    } else {
                        Toast.makeText(context, "Select Batch", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        new AlertDialog.Builder(context)
                .setTitle("Download Certificate")
                .setView(dialogView).show();
    }

    /**
     * Training-aware counterpart of generateCertificate. It builds the same training-id file name,
     * views an existing file, and otherwise asks DownloadSSCertificate for this user, batch and
     * training.
     */
    private static void generateCertificatess(Context context, String usernumber, String batchName, TextView txt_cer, CardView cardRegenarte, int training_id) {
        File certiImgFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                usernumber + "_" + training_id + "_certificate_" + batchName + ".jpg");
        if (certiImgFolder.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", certiImgFolder) : Uri.fromFile(certiImgFolder), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);

        } else {

            // Only onSSQualified updates the label and regenerate card; success, failure,
            // retry-later and not-qualified leave them unchanged.
            new DownloadSSCertificate(context, new DownloadSSCertificate.OnDownloadCertificatess() {
                @Override
                public void onDownloadSSSuccess() {


                }

                @Override
                public void onDownloadSSFailed() {

                }

                // The file is re-checked because qualification alone does not prove the image was
                // written.
                @Override
                public void onSSQualified() {
                    File certiImgFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_" + training_id + "_certificate_" + batchName + ".jpg");
                    if (certiImgFolder.exists()) {
                        txt_cer.setText("View Certificate");
                        cardRegenarte.setVisibility(View.VISIBLE);
                    } else {
                        txt_cer.setText("Download Certificate");
                        cardRegenarte.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onSSTryAgainLaterQualified() {

                }

                @Override
                public void onNotSSQualified() {

                }
            }).verifyOTP(usernumber, batchName, training_id);
        }
    }

    /**
     * Exam-certificate dialog with the same spinner and card behaviour. Files use a "_te_" infix,
     * downloads go through DownloadCertificateEM, and regeneration here only deletes the local
     * file.
     */
    public static void showCertificateDownloadExam(Context context) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        final String usernumber = dbAdapter.getRegistredUserNo();
        dbAdapter.close();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_certi, null);
        Spinner id_batches = dialogView.findViewById(R.id.batches);
        CardView cardRecharge = dialogView.findViewById(R.id.cardRecharge);
        CardView cardRegenarte = dialogView.findViewById(R.id.cardRegenarte);
        TextView txt_cer = dialogView.findViewById(R.id.txt_cer);
        txt_cer.setText("Super Exam Mestory Certificate");

        cardRegenarte.setVisibility(View.GONE);
        id_batches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // For user "42" and batch "B1" the file is 42_te_certificate_B1.jpg, which
                    // cannot collide with the advance or training-specific names.
                    final File certificateImg = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_te_certificate_" + id_batches.getSelectedItem().toString() + ".jpg");
                    if (certificateImg.exists()) {
                        txt_cer.setText("View Certificate");
                        cardRegenarte.setVisibility(View.VISIBLE);
                    } else {
                        txt_cer.setText("Download Certificate");
                        cardRegenarte.setVisibility(View.GONE);
                    }
                } else {
                    cardRegenarte.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cardRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (id_batches.getSelectedItemPosition() != 0) {


                    generateCertificatete(context, usernumber, id_batches.getSelectedItem().toString(), txt_cer, cardRegenarte);
                } else {
                    Toast.makeText(context, "Select Batch", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cardRegenarte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (id_batches.getSelectedItemPosition() != 0) {
                    final File certificateImg = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_te_certificate_" + id_batches.getSelectedItem().toString() + ".jpg");
                    if (certificateImg.exists()) {
                        // No service call is made in this dialog: an existing file is deleted
                        // directly, and the label then reflects whether the delete removed it.
                        if (certificateImg.delete()) {
                            if (certificateImg.exists()) {
                                txt_cer.setText("View Certificate");
                                cardRegenarte.setVisibility(View.VISIBLE);
                            } else {
                                txt_cer.setText("Download Certificate after half hour");
                                cardRegenarte.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(context, "Select Batch", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        new AlertDialog.Builder(context)
                .setTitle("Exam Mestory Certificate")
                .setView(dialogView).show();
    }

    /**
     * Exam counterpart of generateCertificate. It views an existing "_te_" file, otherwise calls
     * DownloadCertificateEM with user and batch, and updates the UI only from onSSQualified.
     */
    private static void generateCertificatete(Context context, String usernumber, String batchName, TextView txt_cer, CardView cardRegenarte) {

        File certiImgFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                usernumber + "_te_certificate_" + batchName + ".jpg");
        if (certiImgFolder.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", certiImgFolder) : Uri.fromFile(certiImgFolder), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Uses the same FileProvider authority and read grant as the other two viewers.
            context.startActivity(intent);
        } else {

            new DownloadCertificateEM(context, new DownloadCertificateEM.OnDownloadCertificatess() {
                @Override
                public void onDownloadSSSuccess() {


                }

                @Override
                public void onDownloadSSFailed() {

                }

                // The "_te_" file name is rebuilt here and must match the one used by the spinner
                // listener, or the label would disagree with what is on disk.
                @Override
                public void onSSQualified() {
                    File certiImgFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/",
                            usernumber + "_te_certificate_" + batchName + ".jpg");
                    if (certiImgFolder.exists()) {
                        txt_cer.setText("View Certificate");
                        cardRegenarte.setVisibility(View.VISIBLE);
                    } else {
                        txt_cer.setText("Download Certificate");
                        cardRegenarte.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onSSTryAgainLaterQualified() {

                }

                @Override
                public void onNotSSQualified() {

                }
            }).verifyOTP(usernumber, batchName);
        }

    }
}
