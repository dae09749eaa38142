/*
 * Shows a settings screen that reads and writes recording options through SharePreferenceEzee. The
 * options are an audio toggle and three radio-button dialogs for frame rate, bit rate and
 * countdown, each stored as a small integer index. onCreate calls initUI, which makes this
 * activity the listener for every control; onClick then routes each tap to the matching dialog, to
 * ShowTouchesActivity, or to a storage dialog. Each choice dialog checks the radio button for the
 * stored index before attaching its listener, which saves the new index and closes the dialog. The
 * storage dialog reports free space, and formatSize turns byte counts into KB, MB or GB text.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nightonke.jellytogglebutton.JellyToggleButton;

import ezee.abhinav.General.SharePreferenceEzee;

import java.io.File;
import java.text.DecimalFormat;

/**
 * One object handles both the audio toggle and every click, so the handlers tell sources apart by
 * view id.
 */
public class RecoringSettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    SharePreferenceEzee sharePreferenceEzee;
    JellyToggleButton toggle_audio;

    TextView txtv_frame_rate,txtv_bit_rate,txtv_count_down,txtv_touch;
    LinearLayout linear_storage;

    /**
     * These hold the last index picked in each dialog. The listeners save the field rather than a
     * local value, so a checked id that matches no case saves the previous pick, which starts as 2
     * for bit rate and 0 for the others. Picked values run 1 to 7 for bit rate, 0 to 4 for frame
     * rate and 0 to 2 for the timer.
     */
    int bit_index=2;
    int frame_index=0;
    int timer_index=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recoring_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.settings));
        initUI();
    }

    /**
     * Must run after setContentView, because every findViewById here searches that layout. The
     * listener is attached before the toggle is restored, so setChecked(true) for a stored 1 fires
     * onCheckedChanged and writes 1 back. Any other stored value leaves the toggle as the layout
     * defines it.
     */
    public void initUI(){
        sharePreferenceEzee=new SharePreferenceEzee(this);
        toggle_audio = findViewById(R.id.toggle_audio);
        txtv_frame_rate=findViewById(R.id.txtv_frame_rate);
        txtv_bit_rate=findViewById(R.id.txtv_bit_rate);
        txtv_count_down=findViewById(R.id.txtv_count_down);
        txtv_touch=findViewById(R.id.txtv_touch);
        linear_storage=findViewById(R.id.linear_storage);

        toggle_audio.setOnCheckedChangeListener(this);
        txtv_frame_rate.setOnClickListener(this);
        txtv_bit_rate.setOnClickListener(this);
        txtv_count_down.setOnClickListener(this);
        txtv_touch.setOnClickListener(this);
        linear_storage.setOnClickListener(this);
        if(sharePreferenceEzee.getRecordAudio()==1)
            toggle_audio.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow acts like Back, but super still runs for every item and its result is what
        // gets returned.
        int id = menuItem.getItemId();
        if (id == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores 1 when checked and 0 when unchecked, the same encoding initUI reads back.
        if(buttonView.getId()==R.id.toggle_audio){
            if(isChecked){
                sharePreferenceEzee.saveRecordAudio(1);
            }
            else {
                sharePreferenceEzee.saveRecordAudio(0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The ids are distinct, so even without else-if at most one branch runs for a given tap.
        if(view.getId()==R.id.txtv_frame_rate)
            frameRateAlert();
        if(view.getId()==R.id.txtv_bit_rate)
            bitRateAlert();
        if(view.getId()==R.id.txtv_count_down)
            countDownAlert();
        if(view.getId()==R.id.txtv_touch){
            Intent intent=new Intent(this,ShowTouchesActivity.class);
            startActivity(intent);
        }
        if(view.getId()==R.id.linear_storage)
            storageAlert();
    }

    /**
     * The dialog is shown before its radio buttons are looked up; the lookups search the inflated
     * view, so they do not depend on the dialog being visible. Stored frame rates 0 to 4 map to
     * buttons 1 to 5; for example, a stored 3 checks rdo_btn4, and any value outside that range
     * leaves every button unchecked.
     */
    public void frameRateAlert(){
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.frame_rate));
        builder.setCancelable(true);
        View view=null;
        LayoutInflater layoutInflater=LayoutInflater.from(this);
        view = layoutInflater.inflate(R.layout.frame_rate_setting, null);
        builder.setView(view);
        final AlertDialog closedialog = builder.create();
        closedialog.show();
        RadioGroup rdo_frate = view.findViewById(R.id.rdo_grp);
        RadioButton rdo_btn1 = view.findViewById(R.id.rdo_btn1);
        RadioButton rdo_btn2 = view.findViewById(R.id.rdo_btn2);
        RadioButton rdo_btn3 = view.findViewById(R.id.rdo_btn3);
        RadioButton rdo_btn4 = view.findViewById(R.id.rdo_btn4);
        RadioButton rdo_btn5 = view.findViewById(R.id.rdo_btn5);

        int frameRate = sharePreferenceEzee.getFrameRate();
        if(frameRate==0)
            rdo_btn1.setChecked(true);
        else if(frameRate==1)
            rdo_btn2.setChecked(true);
        else if(frameRate==2)
            rdo_btn3.setChecked(true);
        else if(frameRate==3)
            rdo_btn4.setChecked(true);
        else if(frameRate==4)
            rdo_btn5.setChecked(true);

        // Attached after the preselection above, so that programmatic setChecked does not
        // immediately save and dismiss. Picking rdo_btn2, for example, sets frame_index to 1,
        // saves it and closes the dialog.
        rdo_frate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdo_btn1:
                        frame_index = 0;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn2:
                        frame_index = 1;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn3:
                        frame_index = 2;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn4:
                        frame_index = 3;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn5:
                        frame_index = 4;
                        closedialog.dismiss();
                        break;
                }

                sharePreferenceEzee.saveFrameRate(frame_index);
                closedialog.dismiss();
            }
        });
    }

    /**
     * Here the stored bit rate runs from 1 to 7 and matches the button number directly, so a
     * stored 5 checks rdo_btn5. A stored 0, or any value above 7, leaves every button unchecked.
     */
    public void bitRateAlert(){
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.video_quality));
        builder.setCancelable(true);
        View view=null;
        LayoutInflater layoutInflater=LayoutInflater.from(this);
        view = layoutInflater.inflate(R.layout.bit_rate_setting, null);
        builder.setView(view);
        final AlertDialog closedialog = builder.create();
        closedialog.show();
        RadioGroup rdo_frate = view.findViewById(R.id.rdo_grp);
        RadioButton rdo_btn1 = view.findViewById(R.id.rdo_btn1);
        RadioButton rdo_btn2 = view.findViewById(R.id.rdo_btn2);
        RadioButton rdo_btn3 = view.findViewById(R.id.rdo_btn3);
        RadioButton rdo_btn4 = view.findViewById(R.id.rdo_btn4);
        RadioButton rdo_btn5 = view.findViewById(R.id.rdo_btn5);
        RadioButton rdo_btn6 = view.findViewById(R.id.rdo_btn6);
        RadioButton rdo_btn7 = view.findViewById(R.id.rdo_btn7);

        int bitRate = sharePreferenceEzee.getBitRate();
        if(bitRate==1)
            rdo_btn1.setChecked(true);
        else if(bitRate==2)
            rdo_btn2.setChecked(true);
        else if(bitRate==3)
            rdo_btn3.setChecked(true);
        else if(bitRate==4)
            rdo_btn4.setChecked(true);
        else if(bitRate==5)
            rdo_btn5.setChecked(true);
        else if(bitRate==6)
            rdo_btn6.setChecked(true);
        else if(bitRate==7)
            rdo_btn7.setChecked(true);

        // Attached after the preselection for the same reason as the frame-rate listener. Picking
        // rdo_btn7 stores bit_index 7.
        rdo_frate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rdo_btn1:
                        bit_index=1;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn2:
                        bit_index=2;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn3:
                        bit_index=3;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn4:
                        bit_index=4;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn5:
                        bit_index=5;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn6:
                        bit_index=6;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn7:
                        bit_index=7;
                        closedialog.dismiss();
                        break;
                }

                sharePreferenceEzee.saveBitRate(bit_index);
                closedialog.dismiss();
            }
        });
    }

    /**
     * Offers three choices; stored values 0 to 2 map to buttons 1 to 3.
     */
    public void countDownAlert(){
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.counter_time));
        builder.setCancelable(true);
        View view=null;
        LayoutInflater layoutInflater=LayoutInflater.from(this);
        view = layoutInflater.inflate(R.layout.count_down_times, null);
        builder.setView(view);
        final AlertDialog closedialog = builder.create();
        closedialog.show();
        RadioGroup rdo_frate = view.findViewById(R.id.rdo_grp);
        RadioButton rdo_btn1 = view.findViewById(R.id.rdo_btn1);
        RadioButton rdo_btn2 = view.findViewById(R.id.rdo_btn2);
        RadioButton rdo_btn3 = view.findViewById(R.id.rdo_btn3);

        int countDown = sharePreferenceEzee.getCountDown();
        if(countDown==0)
            rdo_btn1.setChecked(true);
        else if(countDown==1)
            rdo_btn2.setChecked(true);
        else if(countDown==2)
            rdo_btn3.setChecked(true);

        // Picking rdo_btn3, for example, stores timer_index 2 and closes the dialog.
        rdo_frate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rdo_btn1:
                        timer_index=0;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn2:
                        timer_index=1;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn3:
                        timer_index=2;
                        closedialog.dismiss();
                        break;
                }

                sharePreferenceEzee.saveCountDown(timer_index);
                closedialog.dismiss();
            }
        });
    }

    /**
     * Saves no preference; it reads file-system statistics each time it opens, so the figures
     * reflect the moment the dialog is shown.
     */
    public void storageAlert(){
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.storage));
        builder.setCancelable(true);
        LayoutInflater layoutInflater=LayoutInflater.from(this);
        View v = layoutInflater.inflate(R.layout.storage_alert, null);
        TextView txtv_internal_free = v.findViewById(R.id.txtv_internal_free);
        TextView txtv_external_free = v.findViewById(R.id.txtv_external_free);

        LinearLayout linear_external = v.findViewById(R.id.linear_external);
        // The " Free" suffix is appended to the internal data partition's available size.
        StatFs internalStat = new StatFs(Environment.getDataDirectory().getPath());
        // The cast makes block count times block size a double product, so a large partition
        // cannot overflow a long. For example, 1,000,000 blocks of 4096 bytes give 4,096,000,000
        // bytes, which formatSize turns into "3.81 GB", displayed as "3.81 GB Free".
        String available = formatSize((double) internalStat.getAvailableBlocksLong() * internalStat.getBlockSizeLong())+" Free";
        txtv_internal_free.setText(available);

        // The external text is filled only while storage is mounted;
        // getAvailableExternalMemorySize repeats that check itself.
        if (externalMemoryAvailable()) {
            linear_external.setVisibility(View.GONE);
            txtv_external_free.setText(getAvailableExternalMemorySize());
        } else {
            linear_external.setVisibility(View.GONE);
        }
        builder.setView(v);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Measures the whole data partition, all blocks rather than only the available ones. Because
     * blockSize is a double, the product is computed as a double.
     */
    public static String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        double blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return formatSize(totalBlocks * blockSize);
    }



    /**
     * When storage is not mounted, this returns the literal "error" instead of a size, so callers
     * get a string in either case.
     */
    public static String getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            double blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
        } else {
            return "error";
        }
    }


    /**
     * Only the exact MEDIA_MOUNTED state counts; a read-only mount or any other state returns
     * false.
     */
    public static boolean externalMemoryAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Divides by 1024 at most three times and stops at GB, so a terabyte shows as "1024 GB". Below
     * 1024 the suffix stays null and only the bare number is returned; for example, 500 gives
     * "500". For 1536, one division gives 1.5, so the result is "1.5 KB".
     */
    public static String formatSize(double size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
            if (size >= 1024) {
                suffix = "GB";
                size /= 1024;
            }
        }

        // The "##.##" pattern keeps at most two decimal places and drops trailing zeros, so 3072.0
        // prints as "3072".
        StringBuilder resultBuffer = new StringBuilder(new DecimalFormat("##.##").format(size));

        if (suffix != null)
            resultBuffer.append(" " + suffix);
        return resultBuffer.toString();
    }
}
