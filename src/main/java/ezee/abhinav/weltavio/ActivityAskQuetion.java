/*
 * Runs a question-and-answer chat tied to one video. Messages for the video id are read from the
 * local database into a RecyclerView. New text is first stored locally, and then every locally
 * stored message is uploaded. A long press on a message switches to reply mode and remembers the
 * asker and the message's server id. The upload handler leaves reply mode when it gets message
 * code 1. The refresh menu item downloads messages from the server, inserts them into the database
 * and redraws the list.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BaseMessage;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.UploadQuestion;
import ezee.abhinav.customadapter.MessageListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAskQuetion extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView mMessageRecycler;
    private MessageListAdapter mMessageAdapter;
    private List<BaseMessage> messageList;
    private EditText edittext_chatbox;
    private ImageView button_chatbox_send;
    DBAdapter dbAdapter;
    String usermobile;
    /**
     * Recipient of new questions, taken from the intent extra, used when not in reply mode.
     */
    String creattedby;
    String title;
    String username;
    TextView text_message_body;
    String v_id;
    /**
     * Mobile number of the message being answered, set by a long press and used as the recipient
     * in reply mode.
     */
    String answerTo;
    /**
     * 0 means a new question goes to creattedby. 1 means the next message is a reply to answerTo
     * about q_id.
     */
    private int flag_reply = 0;
    /**
     * Server id of the message being answered, sent as the question id of the reply.
     */
    String q_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_askquestion);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        v_id = getIntent().getStringExtra("v_id");
        creattedby = getIntent().getStringExtra("creattedby");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        dbAdapter = new DBAdapter(ActivityAskQuetion.this);
        dbAdapter.open();
        // The sender's mobile number and display name come from the registration data held in the
        // local database.
        usermobile = dbAdapter.getRegistredUserNo();
        username =  dbAdapter.getFirstNameReg()+" "+dbAdapter.getLastNameReg();
        mMessageRecycler = findViewById(R.id.reyclerview_message_list);
        button_chatbox_send = findViewById(R.id.button_chatbox_send);
        edittext_chatbox = findViewById(R.id.edittext_chatbox);
        text_message_body = findViewById(R.id.text_message_body);
        button_chatbox_send.setOnClickListener(this);

        setAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapter.close();
    }

    /**
     * Re-reads the messages for v_id and builds a new adapter, so each call after an insert or
     * download shows the current rows.
     */
    private void setAdapter(){
        messageList = dbAdapter.getAllMSgs(v_id);

        mMessageAdapter = new MessageListAdapter(ActivityAskQuetion.this, (ArrayList<BaseMessage>)messageList, new OnItemClickListener() {
            @Override
            public void onItemViewClicked(int position) {

            }

            @Override
            public void onLongClick(int position) {
                // A long press enters reply mode: it changes the hint, shows the quoted message
                // above the input, and stores its sender and server id for onClick.
                flag_reply = 1 ;
                edittext_chatbox.setHint("Give Answer");
                text_message_body.setVisibility(View.VISIBLE);
                text_message_body.setText(messageList.get(position).getMsg());
                answerTo = messageList.get(position).getUsrmobileno();
                q_id = messageList.get(position).getServer_Id();
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(ActivityAskQuetion.this));
        mMessageRecycler.setAdapter(mMessageAdapter);
    }

    @Override
    public void onClick(View v) {
        String msg = edittext_chatbox.getText().toString();
        // Empty input is ignored, but text made only of spaces is still sent.
        if(!msg.equals("")){
            edittext_chatbox.setText("");
            BaseMessage baseMessage = new BaseMessage();

            // In reply mode the message goes to the asker and carries the server id of the
            // question. Otherwise it goes to creattedby with no question id.
            if(flag_reply == 1){
                baseMessage.setToMobileNo(answerTo);
                baseMessage.setQuestionid(q_id);
            }else {
                baseMessage.setToMobileNo(creattedby);
            }
            baseMessage.setUsrmobileno(usermobile);
            baseMessage.setName(username);
            baseMessage.setMsg(msg);
            baseMessage.setVideo_Id(v_id);
            baseMessage.setDate(AddCourse.getSysDate());
            baseMessage.setTime(DateUtils.getSysTime());
            // The row is inserted before sendMessage because sendMessage builds its payload from
            // the database. setAdapter shows the new row at once.
            dbAdapter.insertQuestion(baseMessage);
            setAdapter();
            sendMessage();
        }
    }
    private void sendMessage(){
        try {
            // Uses the no-argument query, so the upload covers every row it returns, not only the
            // message just typed.
            List<BaseMessage> baseMessageList = dbAdapter.getAllMSgs();
            JSONArray jsonArray = new JSONArray();
            for(int i = 0 ; i< baseMessageList.size() ; i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("CreatedBy", baseMessageList.get(i).getUsrmobileno());
                jsonObject.put("Id", baseMessageList.get(i).getId());
                // Each apostrophe in the text is prefixed with a backslash before it goes into the
                // JSON.
                jsonObject.put("Massage", baseMessageList.get(i).getMsg().replace("'", "\\'"));
                jsonObject.put("UserMobileNo", baseMessageList.get(i).getUsrmobileno());
                jsonObject.put("UserName", baseMessageList.get(i).getName());
                jsonObject.put("VideoID", baseMessageList.get(i).getVideo_Id());
                jsonObject.put("ToMobileNo", baseMessageList.get(i).getToMobileNo());
                // A message with no question id is sent with QueshionId "0".
                if(baseMessageList.get(i).getQuestionid() !=  null){
                    jsonObject.put("QueshionId", baseMessageList.get(i).getQuestionid());
                }else {
                    jsonObject.put("QueshionId", "0");
                }
                jsonObject.put("Date", baseMessageList.get(i).getDate());
                jsonObject.put("Time", baseMessageList.get(i).getTime());
                String questionId = baseMessageList.get(i).getQuestionid();
                // Reply is 1 only for a real question id. For example, "17" gives 1, while null,
                // "" or "0" give 0.
                jsonObject.put("Reply", (questionId != null && !questionId.equals("") && !questionId.equals("0")) ? 1 : 0);
                jsonArray.put(jsonObject);
            }
            // The handler below receives the upload result, which is how reply mode gets cleared.
            UploadQuestion uploadQuestion = new UploadQuestion(ActivityAskQuetion.this, ActivityAskQuetion.this, handler, jsonArray.toString());
            uploadQuestion.execute() ;
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * On what == 1, which follows a send, it shows a toast and resets every piece of reply-mode
     * state set by the long press. Other message codes leave reply mode on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1){
                Toast.makeText(ActivityAskQuetion.this, "Sent", Toast.LENGTH_SHORT).show();
                flag_reply = 0;
                edittext_chatbox.setHint("Ask Question");
                text_message_body.setVisibility(View.GONE);
                text_message_body.setText("");
                answerTo = "";
                q_id = "";

            }
            return false;
        }
    });

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the refresh item handled below.
        getMenuInflater().inflate(R.menu.custom_list_two, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_refersh) {
            downloadAllReplyList();
        }
        // Returning true marks every menu selection as consumed, including items that neither
        // branch matches.
        return true;
    }

    private void downloadAllReplyList(){
        // Downloads the messages for this user's mobile number.
        Ion.with(ActivityAskQuetion.this)
                .load("http://json.quizservice.example/theoryQuestionservice.svc/DownloadVideomsgdata?MobileNo="+usermobile)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // A network error or empty body stops here with a toast, and the list is
                        // left unchanged.
                        if (e != null || result == null) {
                            Toast.makeText(ActivityAskQuetion.this, "Unable to refresh", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("DownloadVideomsgdataResult");
                            // getString throws JSONException when a key is missing, so if the
                            // first element lacks Error or NoData, or the array is empty, control
                            // goes to the catch and the failure toast.
                            if(jsonArray.getJSONObject(0).getString("Error") != null && jsonArray.getJSONObject(0).getString("NoData") != null )  {
                                ArrayList<BaseMessage> messageList = new ArrayList<>();

                                // Every element is stored, the first one included.
                                for (int i = 0 ; i < jsonArray.length() ; i++){
                                    JSONObject jsonObRep = jsonArray.getJSONObject(i);
                                    BaseMessage questionBean = new BaseMessage();
                                    questionBean.setToMobileNo(jsonObRep.getString("ToMobileNo"));
                                    questionBean.setUsrmobileno(jsonObRep.getString("CreatedBy"));
                                    questionBean.setName(jsonObRep.getString("UserName"));
                                    questionBean.setMsg(jsonObRep.getString("Massage"));
                                    questionBean.setVideo_Id(jsonObRep.getString("VideoID"));
                                    questionBean.setDate(jsonObRep.getString("Date"));
                                    questionBean.setTime(jsonObRep.getString("Time"));
                                    // The server's Id becomes the server id that a later long
                                    // press copies into q_id.
                                    questionBean.setQuestionid(jsonObRep.getString("QueshionId"));
                                    questionBean.setServer_Id(jsonObRep.getString("Id"));
                                    messageList.add(questionBean);
                                }
                                // Downloaded messages are inserted first, and then setAdapter
                                // re-reads the database so they appear in the list.
                                dbAdapter.insertQuestions(messageList);
                                setAdapter();
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                            Toast.makeText(ActivityAskQuetion.this, "Unable to refresh", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        }
}
