/*
 * Shows a tappable list of tests in a RecyclerView, with an extra header row at the top, and opens
 * a report screen for the tapped test. Adapter positions are offset by one from customLists, both
 * when binding text and when handling clicks. A tap reads the hosting activity's
 * "relative_performance" intent extra to choose between the relative performance result screen and
 * the exam report screen. In the exam report case it also copies the test's file code to the
 * clipboard. After starting either screen it finishes the hosting activity.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ezee.app.model.CustomList;

class DownloadTestListAdapter extends RecyclerView.Adapter<DownloadTestListAdapter.ViewHolder> {
    ArrayList<CustomList> customLists = new ArrayList<>();
    Context context;
    Activity activity;
    /**
     * Forwarded unchanged to the exam report as the "mobileno" extra.
     */
    String ihMobileNo;
    /**
     * Forwarded unchanged to the exam report as the "jumpTO" extra.
     */
    int jumpTo;

    public DownloadTestListAdapter(ArrayList<CustomList> customLists, Context context, Activity activity, int jumpTo,String ihMobileNo) {
        this.customLists = customLists;
        this.context = context;
        this.activity = activity;
        this.jumpTo = jumpTo;
        this.ihMobileNo=ihMobileNo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_text_view, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Position 0 is the header row; the rest map to the list shifted by one
        if (position == 0) {
            holder.mTextView.setText("Test Code     " + "Test Name");
            // The header hides the copy icon, so the else branch must show it again, because a
            // recycled holder may still carry the header's GONE state.
            holder.imgCopy.setVisibility(View.GONE);

        } else {
            holder.imgCopy.setVisibility(View.VISIBLE);
            // For example, position 3 shows customLists index 2, with its code and name separated
            // by spaces.
            holder.mTextView.setText(customLists.get(position - 1).getFileCode() + "       " + customLists.get(position - 1).getFileName());

        }
    }

    @Override
    public int getItemCount() {
        // Dataset size plus the header row
        return customLists.size() + 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        ImageView imgCopy;

        public ViewHolder(View v) {
            super(v);
            mTextView = v.findViewById(R.id.txtTestId);
            imgCopy = v.findViewById(R.id.imgcopyfilecode);
            // The listener is attached once per holder and reads the current position on each tap,
            // so it stays correct after the holder is rebound to another row.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps on the header row do nothing.
                    if (getPosition() == 0) {

                    } else {

                        // Only the exact value "1" selects the relative performance screen; any
                        // other value goes to the exam report.
                        if (activity.getIntent().getStringExtra("relative_performance").equals("1")) {
                            Intent intent = new Intent(context, ActivityRelativePerfomanceResult.class);

                            intent.putExtra("filecode", customLists.get(getPosition() - 1).getFileCode());
                            context.startActivity(intent);
                            activity.finish();
                        } else {
                            copyfilecode(customLists.get(getPosition() - 1).getFileCode());
                            Intent intent = new Intent(context, ActivityExamReport.class);
                            intent.putExtra("filecode", customLists.get(getPosition() - 1).getFileCode());
                            intent.putExtra("name", customLists.get(getPosition() - 1).getFileName());
                            intent.putExtra("jumpTO", jumpTo);
                            intent.putExtra("mobileno", ihMobileNo);
                            // These flags start the report in a new task, or, if it is already on
                            // the back stack, clear the activities above it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            activity.finish();
                        }
                    }
                }
            });

        }


    }

    /**
     * Puts the code on the system clipboard as plain text labelled "File Code" and confirms with a
     * short toast.
     */
    private void copyfilecode(String filecode) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("File Code", filecode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();

    }


}
