/*
 * Lists TheoryPaperAnswer rows, each with status texts, an icon showing whether the file has a
 * local path, and a popup menu of actions. onBindViewHolder builds a fresh PopupMenu per row and
 * then runs checks in order on the row's entry. It compares the teacher number with the mobile
 * number read once in the constructor, sets texts and removes menu items, and later checks can
 * overwrite texts set by earlier ones. A chosen item reaches the OnItemClickListener as a
 * position: answerdetails to onItemViewClicked, check_paper to onItemClick, uploadAnswer to
 * onLongClick.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TheoryPaperAnswer;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterTheoryPapers extends RecyclerView.Adapter<AdapterTheoryPapers.DataHolder> {
    Context context;
    OnItemClickListener listener;
    ArrayList<TheoryPaperAnswer> theoryPaperAnswers;
    DBAdapter dbAdapter;
    /**
     * Registered mobile number; it is compared with each row's teacher number to decide whether
     * the upload status and the upload action apply.
     */
    String usernu;

    public AdapterTheoryPapers(ArrayList<TheoryPaperAnswer> theoryPaperAnswers, Context context, OnItemClickListener listener) {
        this.theoryPaperAnswers = theoryPaperAnswers;
        this.context = context;
        this.listener = listener;
        dbAdapter = new DBAdapter(context);
        usernu = dbAdapter.getRegistredMobile();
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_theory, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, final int position) {

        // A new menu is built on every bind because items are removed per row, and a shared menu
        // would carry removals from one row into the next.
        final PopupMenu popup = new PopupMenu(context, holder.imgDetails);
        popup.inflate(R.menu.anwerpaper_menu);//menu item for paper Answer

        // A null or empty local path both show the download icon and retitle check_paper by file
        // type: "2" gives "Download Question Paper" and "0" gives "Download Paper". Any other type
        // keeps the title from the menu resource.
        if (theoryPaperAnswers.get(position).getLocal_path() == null) {
            holder.img_download.setImageResource(R.drawable.download_test);
            if (theoryPaperAnswers.get(position).getTypeoffile().equals("2")) {
                popup.getMenu().findItem(R.id.check_paper).setTitle("Download Question Paper");
            } else if (theoryPaperAnswers.get(position).getTypeoffile().equals("0")) {
                popup.getMenu().findItem(R.id.check_paper).setTitle("Download Paper");
            }
        } else {
            if (theoryPaperAnswers.get(position).getLocal_path().equals("")) {
                holder.img_download.setImageResource(R.drawable.download_test);
                if (theoryPaperAnswers.get(position).getTypeoffile().equals("2")) {
                    popup.getMenu().findItem(R.id.check_paper).setTitle("Download Question Paper");
                } else if (theoryPaperAnswers.get(position).getTypeoffile().equals("0")) {
                    popup.getMenu().findItem(R.id.check_paper).setTitle("Download Paper");
                }

            } else {
                // With a local path the checked icon is shown, and the title changes to "Solve
                // Question Paper" only for a type "0" file whose teacher number is not the user's.
                holder.img_download.setImageResource(R.drawable.checked);
                if (theoryPaperAnswers.get(position).getTypeoffile().equals("0")) {
                    if (!theoryPaperAnswers.get(position).getTeacherNumber().equals(usernu))
                        popup.getMenu().findItem(R.id.check_paper).setTitle("Solve Question Paper");
                }
            }
        }

        // equals is called directly on getTypeoffile, getTeacherchecked_date and getTeacherNumber,
        // so none may be null. While the checked date is empty, the upload item is removed.
        if (theoryPaperAnswers.get(position).getTeacherchecked_date().equals("")) {
            holder.textViewTeacher.setText("Paper Not Checked");
            popup.getMenu().removeItem(R.id.uploadAnswer);
        } else {

            holder.textViewTeacher.setText("Paper Checked Date: " + theoryPaperAnswers.get(position).getTeacherchecked_date());
        }

        holder.textViewUploadDate.setText("Answer Uploaded Date: " + theoryPaperAnswers.get(position).getDate());

        // Upload status is shown only on rows whose teacher number is the user's. A flag of "1"
        // shows "Uploaded" and drops the upload item, "0" shows "Not Uploaded" and keeps it, and
        // any other value leaves the text unchanged.
        if (theoryPaperAnswers.get(position).getTeacherNumber().equals(usernu)) {
            holder.textViewUpload.setVisibility(View.VISIBLE);

            try {


                if (theoryPaperAnswers.get(position).getFileuploaded().equals("1")) {
                    holder.textViewUpload.setText("Uploaded");
                    popup.getMenu().removeItem(R.id.uploadAnswer);
                } else if (theoryPaperAnswers.get(position).getFileuploaded().equals("0")) {
                    holder.textViewUpload.setText("Not Uploaded");
                }

            } catch (Exception e) {
                // If reading the flag throws, for example when getFileuploaded returns null, the
                // row reads "Not Uploaded" and the upload item is still removed.
                popup.getMenu().removeItem(R.id.uploadAnswer);
                holder.textViewUpload.setText("Not Uploaded");
            }
        } else {
            // For other users the status is GONE, so it takes no space, and the upload action is
            // not offered.
            holder.textViewUpload.setVisibility(View.GONE);
            popup.getMenu().removeItem(R.id.uploadAnswer);
        }

        // A row is shown as a paper rather than a student answer when the teacher and student
        // numbers match or the type is "1" or "2". Such rows lose answer details and upload. Their
        // textViewTeacher text replaces the checked-date text: type "1" reads "Model Answer Paper"
        // with marks hidden, and any other reads "Question Paper" with marks. INVISIBLE keeps the
        // upload date's space in the layout.
        if (theoryPaperAnswers.get(position).getTeacherNumber().equals(theoryPaperAnswers.get(position).getStudent_number())
                || theoryPaperAnswers.get(position).getTypeoffile().equals("1")
                || theoryPaperAnswers.get(position).getTypeoffile().equals("2")) {

            holder.textViewUpload.setVisibility(View.GONE);
            popup.getMenu().removeItem(R.id.answerdetails);
            holder.textViewMarks.setText(" Marks:" + theoryPaperAnswers.get(position).getMarks());
            if (theoryPaperAnswers.get(position).getTypeoffile().equals("1")) {
                holder.textViewMarks.setVisibility(View.GONE);
                holder.textViewTeacher.setText("Model Answer Paper");

            } else {
                holder.textViewMarks.setVisibility(View.VISIBLE);
                holder.textViewTeacher.setText("Question Paper");
            }

            holder.textViewUploadDate.setVisibility(View.INVISIBLE);
            holder.container.setBackgroundResource(R.drawable.blue_border_background);
            holder.textViewtitle.setText(theoryPaperAnswers.get(position).getStudent_name());
            popup.getMenu().removeItem(R.id.uploadAnswer);
        } else {
            // Answer rows are numbered from 1, so position 2 is titled "3. " plus the student
            // name. Both branches set visibility and background because holders are recycled.
            holder.textViewMarks.setVisibility(View.GONE);
            holder.textViewUploadDate.setVisibility(View.VISIBLE);

            holder.textViewtitle.setText((position + 1) + ". " + theoryPaperAnswers.get(position).getStudent_name());

            holder.container.setBackgroundResource(R.drawable.edit_text_border_background);
        }


        holder.imgDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu listener is attached when the details icon is tapped. The popup closes
                // before the action is reported, the position is the one captured at bind time,
                // and returning true marks the click handled.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        popup.dismiss();
                        switch (item.getItemId()) {
                            case R.id.answerdetails:
                                listener.onItemViewClicked(position);
                                break;
                            case R.id.check_paper:
                                listener.onItemClick(position);
                                break;
                            case R.id.uploadAnswer:
                                listener.onLongClick(position);
                                break;

                        }
                        return true;
                    }
                });

                popup.show();
            }
        });
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return theoryPaperAnswers.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView textViewtitle, textViewTeacher, textViewUpload, textViewUploadDate, textViewMarks;
        ImageView img_download, imgDetails;
        LinearLayout container;

        public DataHolder(@NonNull View itemView) {
            super(itemView);

            textViewtitle = itemView.findViewById(R.id.textViewtitle);
            textViewTeacher = itemView.findViewById(R.id.textViewTeacher);
            img_download = itemView.findViewById(R.id.img_download);
            textViewUpload = itemView.findViewById(R.id.textViewUpload);
            textViewUploadDate = itemView.findViewById(R.id.textViewUploadDate);
            textViewMarks = itemView.findViewById(R.id.textViewMarks);
            imgDetails = itemView.findViewById(R.id.imgDetails);
            container = itemView.findViewById(R.id.container);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
