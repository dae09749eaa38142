/*
 * Lists question rows for a test and lets each row either add its question to the test or open a
 * report dialog, depending on the mode value passed in. The constructor opens a DBAdapter once and
 * reads the registered user number. onBindViewHolder then uses that database for each question's
 * type, for the test's current and allowed question counts, and for the insert itself. In add mode
 * a successful insert removes the row from the caller's list, so the list shrinks as questions
 * move into the test. Row taps go through the holder's bind to the OnItemClickListener with the
 * bound position.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.QuetionReportDialog;
import ezee.abhinav.weltavio.R;
import ezee.app.model.QuestionTable;

import java.util.ArrayList;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.MyViewHolder> {

    /**
     * Replaced in the constructor by the caller's list, not a copy, so removals after an insert
     * also change the list the caller holds.
     */
    ArrayList<QuestionTable> questionTables= new ArrayList<>();
   OnItemClickListener listener;
    Context mContext;
    public static int ADD_QUESTIONS=-1;
    /**
     * A value of 1 puts every row in add mode; any other value shows an info icon that opens the
     * report dialog instead.
     */
    int ADD_FROM_LOCAL;
    String testId;
    Activity activity;
    DBAdapter dbAdapter;
    String userMobileNo;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;


    public QuestionsAdapter(ArrayList<QuestionTable> questionTablesArrayList, OnItemClickListener listener, Context mcontext, String testId, int addFromLocal,  Activity addQuestionsInTest) {
        this.questionTables = questionTablesArrayList;

        this.listener = listener;
        this.mContext = mcontext;
        this.testId=testId;
        this.ADD_FROM_LOCAL=addFromLocal;
        this.activity=addQuestionsInTest;
        // Opened here and kept open for the adapter's life, since every bind and every add click
        // queries it.
        dbAdapter =new DBAdapter(mContext);
        dbAdapter.open();
      checkWifi_mobileConnectClass=new CheckWifi_MobileConnectClass(mContext);
        userMobileNo=dbAdapter.getRegistredUserNo();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questions, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuestionsAdapter.MyViewHolder holder, final int position) {
        final QuestionTable questionTable = questionTables.get(position);

        // A type of 0 shows the question as text with an optional image. Any other type treats the
        // question string itself as encoded image data and decodes it into the row's image.
        if(dbAdapter.getQType(questionTable.getQuestion_id())==0){
            holder.textView.setText("#"+questionTable.getQuestion_id()+" "+questionTable.getQuestion());
            // Both a null and an empty image string hide the image, so a recycled holder does not
            // keep the previous row's picture.
            if (questionTable.getQImg()!=null) {
                if (!questionTable.getQImg().equals("")) {
                    holder.img_Quetion.setVisibility(View.VISIBLE);
                    holder.img_Quetion.setImageBitmap(AddCourse.StringToBitMap(questionTable.getQImg()));
                }else holder.img_Quetion.setVisibility(View.GONE);
            } else holder.img_Quetion.setVisibility(View.GONE);
        }else {
            holder.textView.setText("#"+questionTable.getQuestion_id());
            holder.img_Quetion.setVisibility(View.VISIBLE);
            holder.img_Quetion.setImageBitmap(AddCourse.StringToBitMap(questionTable.getQuestion()));
        }
        // Both branches make the button visible; only the icon and background differ between add
        // mode and info mode.
        if (ADD_FROM_LOCAL==1){
            holder.imgQuestionAdd.setVisibility(View.VISIBLE);
            holder.imgQuestionAdd.setImageResource(R.drawable.add);
            holder.imgQuestionAdd.setBackgroundResource(R.drawable.circle);
        }else {
            holder.imgQuestionAdd.setVisibility(View.VISIBLE);
            holder.imgQuestionAdd.setBackground(null);
            holder.imgQuestionAdd.setImageResource(R.drawable.ic_info_24dp);
        }

        holder.imgQuestionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ADD_FROM_LOCAL==1){
                    int countQuestion=dbAdapter.getQuestionsCountForTest(testId);
                    int noques=dbAdapter.getNoQuestionsCountForTest(testId);

                    // noques is the number of questions the test allows. With 10 allowed and 10
                    // already added the insert is skipped and the toast reads "10 questions
                    // already added"; with 9 added the insert goes ahead.
                    if (countQuestion<noques){
                        long ret=dbAdapter.insertQuetionInTest(testId,questionTable.getQuestion_id());
                        // The row is removed only when the insert returns a positive id. The full
                        // rebind that follows reattaches every remaining row's click listener with
                        // its new position.
                        if (ret>0){
                            questionTables.remove(position);
                            QuestionsAdapter.this.notifyDataSetChanged();
                        }
                    }else Toast.makeText(mContext,noques+" questions already added",Toast.LENGTH_SHORT).show();

                }else {
                    // The report dialog opens only when a connection is present; otherwise the
                    // connectivity helper's noNetwork handler runs.
                    if(checkWifi_mobileConnectClass.checkConnectivity())
                    {  QuetionReportDialog quetionReportDialog = new QuetionReportDialog(mContext, activity, testId,"",questionTable.getQuestion_id(),position,"test",userMobileNo);
                         quetionReportDialog.quetionReportSetting();
                    }
                    else
                    checkWifi_mobileConnectClass.noNetwork();

                }




            }
        });

        // The listener is set again on every bind because holders are recycled across positions.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return questionTables.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imgQuestionAdd,img_Quetion;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.txt_Quetion);
            imgQuestionAdd=itemView.findViewById(R.id.img_QuestionAdd);
            img_Quetion=itemView.findViewById(R.id.img_Quetion);
        }
        /**
         * Replaces the row's click listener each time, so a tap reports the position from the most
         * recent bind.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
