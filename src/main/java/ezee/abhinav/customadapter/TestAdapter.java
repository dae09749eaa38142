/*
 * Lists CustomList tests as rows striped white and light gray, each with its name, an availability
 * view fed from the exam date stored for its file code, and an icon showing whether the test's
 * content is already in the local database. Every bind opens its own DBAdapter, runs the lookups
 * and closes it again. Taps and long taps forward the row position to the OnItemClickListener, and
 * the info icon opens a dialog built by showinformation from the stored exam info.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;
import ezee.app.model.CustomList;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.MyViewHolder> {

    ArrayList<CustomList> customArrayObject = new ArrayList<CustomList>();
    Context context;
    Activity activity;
    OnItemClickListener listener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView testName;
        public ImageView txtDownload;
        public TextView testAvailability;
        public LinearLayout container;
        ImageView txtInfo;

        public MyViewHolder(View view) {
            super(view);
            testName = view.findViewById(R.id.testName);
            txtDownload = view.findViewById(R.id.txtDownload);
            testAvailability = view.findViewById(R.id.testAvailability);
            container = view.findViewById(R.id.container);
            txtInfo = view.findViewById(R.id.txtInfo);

        }

        /**
         * The position is captured when bound, so the listeners report the row as it was at bind
         * time.
         */
        public void bind(final int position,final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    listener.onLongClick(position);
                    // Returning true consumes the long press, so it is not also handled as a plain
                    // click.
                    return true;
                }
            });
        }
    }

    public TestAdapter(ArrayList<CustomList> list, Context context, Activity activity, OnItemClickListener listener) {
        this.customArrayObject = list;
        this.context = context;
        this.activity = activity;
        this.listener=listener;
    }

    @Override
    public TestAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_item, parent, false);
        return new TestAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TestAdapter.MyViewHolder holder, final int position) {

        // A fresh connection per bind; it has to stay open until the last lookup and is closed
        // once the icons are set.
        DBAdapter dbAdapter=new DBAdapter(context);
        dbAdapter.open();

        // Even rows are white, odd rows light gray: position 3 gives light gray.
        if (position%2==0){
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));

        // Looks up the exam date by the row's file code and hands it, with the row's availability
        // view, to TestListAdapter.getTimeRemaining.
        TestListAdapter.getTimeRemaining(dbAdapter.getExamDateYYYY_MM_DD(customArrayObject.get(position).getFileCode()),holder.testAvailability);

        // Set before the lookups, so the name matches this row even if one of them throws.
        holder.testName.setText(customArrayObject.get(position).getFileName());

        try{

            // A theory paper counts as present only when heading, question and default-instruction
            // lookups all succeed; any one missing shows the download icon.
            if (dbAdapter.isTheoryPaper(customArrayObject.get(position).getFileCode())) {

                if(dbAdapter.isQuestionHeadingTestidAvailable(customArrayObject.get(position).getFileCode()) &&
                        dbAdapter.isQuestionTestidAvailable(customArrayObject.get(position).getFileCode()) &&
                        dbAdapter.isDefaultInstruction(customArrayObject.get(position).getFileCode())) {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_check_white_24dp));
                } else {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.download_from_server));
                }

            } else {
                // For non-theory tests the file code is encrypted with Encrypt and newlines are
                // stripped, so the value is a single line before it is looked up in
                // MCQQuestionResult; a hit shows the download icon, a miss the check icon.
                if (dbAdapter.isMCQPresent("MCQQuestionResult", EncryptDecrypt.Encrypt(customArrayObject.get(position).getFileCode(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", ""))) {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.download_from_server));
                } else {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity,  R.drawable.ic_check_white_24dp));
                }
            }
        }catch (Exception e){
            // Any lookup failure is only logged, leaving whatever icon the recycled holder showed
            // before.
            e.printStackTrace();
        }
        dbAdapter.close();

        holder.txtInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click builds the dialog from the list item at the position captured in this
                // bind.
                showinformation(position, context, customArrayObject.get(position));
            }
        });

        holder.bind(position,listener);
    }

    @Override
    public int getItemCount() {
        return customArrayObject.size();
    }

    /**
     * Opens its own DBAdapter, shows a non-cancelable dialog with one Ok button, then fills its
     * fields from the database and the given item, closing the adapter once the last lookup is
     * done.
     */
    public static void showinformation(final int position, final Context context, CustomList listcust) {
        ArrayList<String> testinformation = new ArrayList<String>();
        DBAdapter adapter;
        adapter = new DBAdapter(context);
        adapter.open();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Test Information")
                .setView(R.layout.test_information_dialog)
                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichbutton) {
                        dialog.dismiss();
                    }
                }).create();
        // show() must come before the findViewById calls: the content view set by layout id is
        // only inflated when the dialog is shown, so earlier lookups would return null.
        dialog.show();

        TextView txtTestId = dialog.findViewById(R.id.txt_test_id);
        TextView txtTestName = dialog.findViewById(R.id.txt_test_name);
        TextView testAvailability = dialog.findViewById(R.id.testAvailability);
        TextView txtTime = dialog.findViewById(R.id.txtTime);
        TextView txtUserType = dialog.findViewById(R.id.txt_userType);
        TextView txtMarksToPass = dialog.findViewById(R.id.txt_markstopass);
        TextView txtNegativeMarking = dialog.findViewById(R.id.txt_Negative_Marking);

        // Exam info is fetched by file name, not code. Index 0 is the duration in minutes, 2 the
        // passing marks and 3 the negative marks; index 1 is not read. Fewer than four entries
        // throws IndexOutOfBoundsException.
        testinformation = adapter.getExamInfo(listcust.getFileName());

        // A file code of 12 is shown as "#12 ".
        txtTestId.setText("#" + listcust.getFileCode() + " ");
        txtTestName.setText(listcust.getFileName());
        txtTime.setText(testinformation.get(0) + " min");
        txtMarksToPass.setText("Passing Marks :" + testinformation.get(2));
        txtNegativeMarking.setText("Negative Marks :" + testinformation.get(3));

        TestListAdapter.getTimeRemaining(adapter.getExamDateYYYY_MM_DD(listcust.getFileCode()), testAvailability);
        adapter.close();

        // Only the exact string "0" means free; any other value is shown as premium and pro.
        if (listcust.getTesttype().equals("0")) {
            txtUserType.setText("For Free User");
        } else {
            txtUserType.setText("For Premium and Pro User");
        }
    }
}
