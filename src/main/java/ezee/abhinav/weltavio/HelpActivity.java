/*
 * Shows a help screen with a fixed block of Marathi guidance text and two link views whose links
 * respond to taps. The action-bar up arrow behaves like the back button. When onClick gets the
 * view with id btn_contact_us, it calls sendWhatsAppMessage, which builds a WhatsApp send URL and
 * opens it in the WhatsApp app if any activity there can handle it.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URLEncoder;

public class HelpActivity extends AppCompatActivity {

  TextView text1,text2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // The up arrow's press arrives in onOptionsItemSelected with the id android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        text1=findViewById(R.id.text1);
        TextView tgt=findViewById(R.id.textHelpLink_first);
        TextView visit_website=findViewById(R.id.textHelpLink_Second);

        // Without LinkMovementMethod, link spans in these views are drawn but do not open when
        // tapped.
        tgt.setMovementMethod(LinkMovementMethod.getInstance());
        visit_website.setMovementMethod(LinkMovementMethod.getInstance());

        // The text ends with "Link ->" and leads into the two link views below it.
        text1.setText("मार्गदर्शक बाबी\n \n\n" +
                "पायाभुत चाचणी आयोजीत करण्याच्या मार्गदर्शक बाबी\n" +
                "\n" +
                "1. weltaVio अँप सर्व अँड्रॉईड मोबाईलमध्ये प्लेस्टोर मधून डाउनलोड करता येईल.  \n" +
                "\n" +
                "2.  सर्व शिक्षक, सर्व पालकांच्या मोबाईल वर weltaVio अँप इंस्टॉल करायचे आहे. \n" +
                "\n" +
                "3. अँप इंस्टॉल करण्याच्या पद्धतीचा व्हिडीओ युट्युब वर दिला आहे. त्याची लिंक सोबत दिली आहे. तसेच व्हिडीओ व्हाट्सएप वर शेअर सुद्धा केला आहे. \n" +
                "\n" +
                "4. ही माहिती मिळताच अँप डाउनलोड करून वर्ग 10 वी करीता इंस्टॉल करून सराव करण्यास हरकत नाही. सरावा करिता दोन पेपर दिलेले आहेत, ते तुम्ही केव्हांही सोडवून बघूशकता. \n" +
                "\n" +
                "5. ज्या विद्यार्थ्यांच्या पालकांकडे अँड्रॉईड मोबाईल नाही, ते विद्यार्थी शिक्षकांच्या वा दुसऱ्या पालकांच्या मोबाईल वर सुद्धा पायाभूत चाचणी देऊ शकतात. \n" +
                "\n" +
                "6. पायाभूत चाचणी चे पेपर मात्र त्याच तारखेला सोडवता येणार आहेत. \n" +
                "\n" +
                "7. एकाच मोबाईलचा उपयोग करून कितीही विद्यार्थी पेपर सोडवू शकता. प्रत्येकाचा निकाल वेगळा जतन केल्या जातो. त्यामुळे कोणताच विद्यार्थी पायाभूत चाचणी पासून वंचित राहणार नाही. \n" +
                "\n" +
                "8. प्रत्येक विद्यार्थ्याला त्याच्या पालकाचा मोबाईल नंबर व स्वतःच्या शाळेचा UDISE कोड माहीत असणे अभिप्रेत आहे. \n" +
                "\n" +
                "9. स्वतःच्या अथवा कोणाच्याही मोबाईलवर  विद्यार्थी त्याच्या पालकाचा मोबाईल नंबर, विद्यार्थ्यांचे स्वतःचे नावं, शाळेचा UDISE कोड वापरून पायाभूत चाचणीचा पेपर सोडवू शकणार आहे. \n" +
                "\n" +
                "10. पेपर सोडवितांना प्रत्येक वेळेस प्रश्न हे ऱ्यांडम सिक्वेन्स मध्ये जनरेट होत असतात त्यामुळे मास कॉपी प्रकार घडूशकत नाही.\n Link ->");


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is turned into a back press, and the item is still passed on to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so any Context can call it. Failures never reach the caller: they are logged or
     * nothing happens.
     */
    public static void sendWhatsAppMessage(Context context ) {
        PackageManager packageManager = context.getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            // URLEncoder.encode with "UTF-8" declares a checked UnsupportedEncodingException,
            // which the catch below handles.
            String url = "https://api.whatsapp.com/send?phone="+"+910000000000"+"&text=" + URLEncoder.encode("hii", "UTF-8");
            // Limiting the intent to the WhatsApp package keeps a browser or other app from taking
            // the URL.
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            // resolveActivity returns null when no activity in that package handles the intent, so
            // nothing starts and the user sees no message.
            if (i.resolveActivity(packageManager) != null) {
                context.startActivity(i);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Views with any other id are ignored.
     */
    public void onClick(View v) {
        if(v.getId()==R.id.btn_contact_us){

            sendWhatsAppMessage(this);
        }

    }

}
