/*
 * Runs a per-video question-and-answer screen. It reads the video, the registered user and, on the
 * video-table path, a stored course rate from the local database. It fills the title, description
 * and like count, and lists that video's messages in a RecyclerView. On open it either records a
 * view-presence row and uploads it first (type 1 or a live stream), or goes straight to
 * downloading the like count; in its success and "107" no-data cases that download goes on to
 * fetch the server's message list into the database and redraw the list. A long press on a message
 * turns the next send into a reply to it. For teaching videos, viewers other than the creator must
 * own the matching course before they can send or open tests; otherwise the course rate is
 * downloaded and a join offer shown.
 */
package ezee.abhinav.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BaseMessage;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Live_Video_Streaming;
import ezee.abhinav.AllBeans.UploadVideoSubscribeLikeResultBean;
import ezee.abhinav.AllBeans.VideoDetailCount;
import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.AllBeans.VideoSubscribeLikeBean;
import ezee.abhinav.AllBeans.VideoViewPresentyBean;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadCourseRate;
import ezee.abhinav.Webservices.UploadQuestion;
import ezee.abhinav.Webservices.UploadVideoViewPresenty;
import ezee.abhinav.customadapter.MessageListAdapter;
import ezee.abhinav.weltavio.ActivityVideoUserView;
import ezee.abhinav.weltavio.ActivityVideoViewPresenty;
import ezee.abhinav.weltavio.ActivityWithComment;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.AllTestListActivity;
import ezee.abhinav.weltavio.GoogleSignInActivity;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.TestListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAskQuestion extends Fragment implements View.OnClickListener, UploadVideoViewPresenty.OnVideoViewPresentyUpload, DownloadCourseRate.OnDownloadCourseRate {

    /**
     * Opened in onViewCreated and closed in onDestroyView; every read and write in this class goes
     * through it.
     */
    DBAdapter dbAdapter;
    Context mContext;
    private RecyclerView mMessageRecycler;
    private MessageListAdapter mMessageAdapter;
    private ImageView button_chatbox_send;
    private EditText edittext_chatbox;
    TextView text_message_body;
    TextView txt_video_title;
    private List<BaseMessage> messageList;
    /**
     * Read once in onViewCreated; zero makes solveTest add and activate a default course before
     * opening the test list.
     */
    private long activeExam;
    /**
     * Taken from the arguments with a default of 0. In setVideoDetails, 0 selects the stream
     * record and any other value selects the video-table record and loads courseRate.
     */
    private int flag;
    LinearLayout layout_subscription;
    LinearLayout layout_like;
    LinearLayout layout_test;
    /**
     * Video-table row for v_id. It supplies test availability and the category, where "2" hides
     * the bottom navigation and adds the practice extra for tests.
     */
    VideoNewBean videoNewBean;
    /**
     * A null or empty value blocks subscribing; on like and subscribe rows a null value is written
     * as an empty string.
     */
    private String channelId;
    private String purchased;
    /**
     * Set to 1 by a long press so sendSMS sends a reply. Only the handler resets it to 0, and only
     * when the upload reports what == 1.
     */
    private int flag_reply = 0;
    /**
     * A value of 1 records a view-presence row before the counts are downloaded.
     */
    private int type;
    String username;
    private String firstname;
    private String lastname;

    /**
     * Stays null when no rate is stored. For a non-creator on a teaching video, null sends the
     * user to joinCourse instead of sending or testing.
     */
    private CourseRate courseRate;

    TextView txt_subscriptions_count;
    TextView txt_like_count;
    TextView txt_description;

    private VideoDetailCount videoDetailCount;


    String v_id;
    /**
     * Compared against usermobile to tell the creator apart. It is also the default recipient of
     * new questions and the creator key for course-rate lookups.
     */
    String creattedby;
    /**
     * answerTo and q_id hold the sender number and server id of the long-pressed message; the
     * handler clears them to "" after a successful send.
     */
    String answerTo;
    String q_id;
    /**
     * Request code for the subscribe screen; onActivityResult acts only on results carrying it.
     */
    private static final int SUBSCRIBE_WITH_RESULT = 56;
    BottomNavigationView bnv;
    /**
     * Set in setVideoDetails and read for the teach_student gate and course-rate keys. On the flag
     * 0 path it is the same object as videoNewBean.
     */
    private VideoNewBean live_video_streaming;
    String usermobile, v_name, title, Udise_code;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the host never calls onCreateOptionsMenu, and the subscribe menu would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_askquestion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // The fragment must be created with an arguments bundle, since every read here
        // dereferences getArguments() directly.
        v_id = getArguments().getString("v_id");
        v_name = getArguments().getString("v_name");
        creattedby = getArguments().getString("creattedby");
        Udise_code = getArguments().getString("Udise_code");
        // flag and type fall back to 0 when the caller leaves them out. The string arguments may
        // come back null.
        flag = getArguments().getInt("flag", 0);
        type = getArguments().getInt("type", 0);
        purchased = getArguments().getString("purchased");
        String live = getArguments().getString("live");
        channelId = getArguments().getString("channelid");
        dbAdapter = new DBAdapter(mContext);
        // The adapter must be open before the reads below; each later database call assumes it is
        // still open.
        dbAdapter.open();
        // This row must exist, because getTest_avail and getVideo_category are later called on it
        // without a null check.
        videoNewBean = dbAdapter.getVideodetailsForVideoTable(v_id);
        usermobile = dbAdapter.getRegistredUserNo();

        firstname = dbAdapter.getFirstNameReg();
        lastname = dbAdapter.getLastNameReg();
        activeExam = dbAdapter.getActiveTestExamID();
        // Display name sent with messages and likes: first and last name joined by one space, so
        // "Asha" and "Rao" give "Asha Rao".
        username = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
        mMessageRecycler = view.findViewById(R.id.reyclerview_message_list);
        button_chatbox_send = view.findViewById(R.id.button_chatbox_send);
        edittext_chatbox = view.findViewById(R.id.edittext_chatbox);
        text_message_body = view.findViewById(R.id.text_message_body);
        txt_video_title = view.findViewById(R.id.txt_video_title);
        txt_subscriptions_count = view.findViewById(R.id.txt_subscriptions_count);
        txt_like_count = view.findViewById(R.id.txt_like_count);
        txt_description = view.findViewById(R.id.txt_description);
        layout_subscription = view.findViewById(R.id.layout_subscription);
        layout_like = view.findViewById(R.id.layout_like);
        layout_test = view.findViewById(R.id.layout_test);
        // Looked up on the host activity rather than this view, so the host layout must contain
        // bottom_navigation; onResume toggles it.
        bnv = getActivity().findViewById(R.id.bottom_navigation);
        // Must run after the views are bound and before any click, because it sets
        // live_video_streaming and courseRate, which onClick reads.
        setVideoDetails();

        // The test panel is shown only when test_avail is exactly "1"; any other value hides it.
        if (videoNewBean.getTest_avail().equals(("1"))) {
            layout_test.setVisibility(View.VISIBLE);
        } else {
            layout_test.setVisibility(View.GONE);
        }

        // Type 1, or a live argument equal to "livevideo", records a view first; all three
        // presence-upload callbacks then call downloadLikeSubscribe. Every other case, including a
        // null live, downloads the counts directly. Either way the counts are fetched once per
        // open.
        if (type == 1) {
            uploadVideoViewPresenty();
        } else {
            if (live != null) {
                if (live.equals("livevideo")) {
                    uploadVideoViewPresenty();
                } else {
                    downloadLikeSubscribe();
                }
            } else {
                downloadLikeSubscribe();
            }

        }
        button_chatbox_send.setOnClickListener(this);
        layout_subscription.setOnClickListener(this);
        layout_test.setOnClickListener(this);
        layout_like.setOnClickListener(this);
        // Shows the messages already stored for this video before any download finishes.
        setAdapter();
    }

    /**
     * Flag 0 reads the stream record for heading and description; any other flag reads the
     * video-table record and also loads the course rate. An empty description hides its view
     * instead of showing a blank line.
     */
    private void setVideoDetails() {

        if (flag == 0) {
            // A stream's page keeps the video record read above too, as ActivityWithComment does for a stream.
            live_video_streaming = videoNewBean;
            Live_Video_Streaming liveVideoObj = dbAdapter.getVideodetails(v_id);
            txt_video_title.setText(liveVideoObj.getHeading());
            // getDescription must not return null, since equals is called on it directly; the same
            // holds for getVideo_description below.
            if (!liveVideoObj.getDescription().equals("")) {
                txt_description.setText((liveVideoObj.getDescription()));
            } else {
                txt_description.setVisibility(View.GONE);
            }
        } else {
            live_video_streaming = dbAdapter.getVideodetailsForVideoTable(v_id);
            txt_video_title.setText(live_video_streaming.getVideo_title());
            if (!live_video_streaming.getVideo_description().equals("")) {
                txt_description.setText((live_video_streaming.getVideo_description()));
            } else {
                txt_description.setVisibility(View.GONE);
            }

            // Keyed by subject, chapter and creator. downloadCourseRateCompleted repeats this
            // exact lookup after a download.
            courseRate = dbAdapter.getCourseRate(
                    live_video_streaming.getSubject_id(), live_video_streaming.getChapter_id(), creattedby);

        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Applied on every resume, so returning from another screen re-applies the rule: category
        // "2" hides the bottom navigation and any other value shows it.
        if (videoNewBean.getVideo_category().equals("2")) {
            bnv.setVisibility(View.GONE);
        } else {
            bnv.setVisibility(View.VISIBLE);
        }

        // Rebuilds the list so messages inserted while another screen was in front appear.
        setAdapter();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the open in onViewCreated so the database is released with the view.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
    }

    /**
     * Re-reads every stored message for v_id and installs a new adapter and layout manager on each
     * call rather than notifying the old one. It is called after inserts, downloads and resumes.
     * The scroll is skipped for an empty list, where size() - 1 would be -1.
     */
    private void setAdapter() {
        messageList = dbAdapter.getAllMSgs(v_id);
        mMessageAdapter = new MessageListAdapter(mContext, (ArrayList) messageList, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onLongClick(int position) {
                // Switches the composer into answer mode. For example, long-pressing position 3
                // quotes that message, stores its sender number as answerTo and its server id as
                // q_id, and the next sendSMS addresses the reply with them.
                flag_reply = 1;
                edittext_chatbox.setHint("Give Answer");
                text_message_body.setVisibility(View.VISIBLE);
                text_message_body.setText(messageList.get(position).getMsg());
                answerTo = messageList.get(position).getUsrmobileno();
                q_id = messageList.get(position).getServer_Id();
            }

            @Override
            public void onItemViewClicked(int position) {

            }
        });
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageRecycler.setAdapter(mMessageAdapter);
        if (messageList.size() > 0) {
            mMessageRecycler.smoothScrollToPosition(messageList.size() - 1);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_like:

                // A like is sent only if no uploaded like is stored for this user and video;
                // otherwise the user just sees a toast.
                if (!dbAdapter.getUploadedVideoLike(usermobile, v_id)) {
                    sendSubscription("like");
                } else {
                    Toast.makeText(mContext, "Already Liked", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_subscription:
                subscribeVideo();
                break;
            case R.id.button_chatbox_send:
                // Gate for teaching videos (teach_student "1"). A non-creator may send only when
                // courseRate is known and a purchase of its server id by this user exists;
                // otherwise joinCourse runs. The creator, and anyone on a non-teaching video,
                // sends directly.
                if (live_video_streaming.getTeach_student().equals("1")) {
                    if (!usermobile.equals(creattedby)) {
                        if (courseRate == null) {
                            joinCourse();
                        } else {

                            if (dbAdapter.isPurchaseCourseExists(courseRate.getServer_id(), usermobile)) {
                                sendSMS();
                            } else {
                                joinCourse();
                            }
                        }

                    } else {
                        sendSMS();
                    }
                } else {
                    sendSMS();
                }

                break;
            case R.id.layout_test:
                // Same purchase gate as the send button, leading to solveTest instead of sendSMS.
                if (live_video_streaming.getTeach_student().equals("1")) {
                    if (!usermobile.equals(creattedby)) {
                        if (courseRate == null) {
                            joinCourse();
                        } else {

                            if (dbAdapter.isPurchaseCourseExists(courseRate.getServer_id(), usermobile)) {
                                solveTest();
                            } else {
                                joinCourse();
                            }
                        }

                    } else {
                        solveTest();
                    }
                } else {
                    solveTest();
                }

                break;
        }

    }

    private void solveTest() {

        // With no active exam, a fixed default course is added and activated before the list
        // opens, so the test list has an exam to show.
        if (activeExam == 0) {
            String examId = "135";
            String subId = "8810";
            String subjectName = "English";
            String AssignedCourse = "10th Standard";
            String ExamName = "10th Standard";
            Long examendDate = 9999999999L;
            weltaVioMethod.addCourse(getContext(), examId, subId, AssignedCourse, subjectName, ExamName, 0);
            TestListActivity.activateCourse(8810, examendDate, getContext(), 0);
        }
        // Group, class and exam come from the registration stored in the database; the creator is
        // passed as the login number and the video id and name identify the source.
        String UDISCODE = dbAdapter.getRegistredUDICES();
        Intent intobj = new Intent(getContext(), AllTestListActivity.class);
        intobj.putExtra("activeExamGroup", dbAdapter.getGroupIdReg());
        intobj.putExtra("classId", AddCourse.getClassValue(mContext, dbAdapter.getExamIdReg()));
        intobj.putExtra("activeExam", dbAdapter.getExamIdReg());
        intobj.putExtra("TYPE", "8");
        intobj.putExtra("MobileNo", "9393939393");
        intobj.putExtra("LoginNumber", creattedby);
        intobj.putExtra("QuestionPaperType", 5);
        intobj.putExtra("UserMobile", usermobile);
        intobj.putExtra("FirstName", firstname);
        intobj.putExtra("LastName", lastname);
        intobj.putExtra("SchoolCode", UDISCODE);
        intobj.putExtra("ExamType", "0");
        intobj.putExtra("VIDEO_NAME", v_name);
        intobj.putExtra("VIDEO_ID", v_id);
        // The category must be numeric or parseInt throws. Only category 2 adds practice "0";
        // other categories leave the extra out.
        if (Integer.parseInt(videoNewBean.getVideo_category()) == 2) {
            intobj.putExtra("practice", "0");
        }
        startActivity(intobj);
    }

    /**
     * The parameter shadows the flag field and is stored as the keyword, for example "like" or
     * "subscribe". One row is built with server id and status "0", and it is uploaded only when
     * the insert reports a positive result.
     */
    private void sendSubscription(String flag) {
        ArrayList<VideoSubscribeLikeBean> arrayList = new ArrayList<>();
        VideoSubscribeLikeBean obj = new VideoSubscribeLikeBean();
        obj.setDate(AddCourse.getSysDate());
        obj.setVideoId(v_id);
        // A null channel is stored as an empty string; the value passes through otherwise.
        if (channelId == null) {
            obj.setChannelId("");
        } else {
            obj.setChannelId(channelId);
        }

        obj.setCreatedBy(usermobile);
        obj.setUserMobNo(usermobile);
        obj.setUserName(username);
        obj.setKeyWord(flag);
        obj.setServerId("0");
        obj.setStatus("0");
        arrayList.add(obj);

        if (dbAdapter.insertVideoLikeSubscribe(arrayList) > 0) {
            uploadToServer(flag);
        }

    }

    /**
     * Shows a non-cancellable dialog and fetches the counts for this video and user
     * asynchronously. The dialog is dismissed in both callbacks.
     */
    public void downloadLikeSubscribe() {
        try {

            final ProgressDialog progressdialog = new ProgressDialog(mContext);
            progressdialog.setCancelable(false);
            progressdialog.setTitle("Please Wait..");
            progressdialog.setMessage("Downloading Video Details ");
            progressdialog.show();

            APIInterface apiService =
                    APIClient.getClient().create(APIInterface.class);

            Call<UploadVideoSubscribeLikeResultBean> call = apiService.downloadVideoLikesCount(
                    v_id, usermobile);
            call.enqueue(new Callback<UploadVideoSubscribeLikeResultBean>() {
                @Override
                public void onResponse(Call<UploadVideoSubscribeLikeResultBean> call, Response<UploadVideoSubscribeLikeResultBean> response) {
                    progressdialog.dismiss();
                    // A null body shows nothing. Only the first element is inspected, so the list
                    // must be non-empty.
                    if (response.body() != null) {
                        List<VideoDetailCount> videoSubscribeLikeBeans = response.body().getVideoSubscribeLikeBeans();
                        // No Error and no NoData: the counts are shown and the messages
                        // downloaded. NoData "107" downloads only the messages. Error "105" shows
                        // a toast. Any other code is ignored without a message.
                        if (videoSubscribeLikeBeans.get(0).getError() == null) {
                            if (videoSubscribeLikeBeans.get(0).getNoData() == null) {
                                videoDetailCount = videoSubscribeLikeBeans.get(0);
                                updateLikeSubscribeCount(videoDetailCount);
                                subscribeLikeDownloaddedSuccessfully();
                            } else {
                                if (videoSubscribeLikeBeans.get(0).getNoData().equals("107")) {
                                    downloadAllReplyList();
                                }
                            }
                        } else {
                            if (videoSubscribeLikeBeans.get(0).getError().equals("105")) {
                                Toast.makeText(mContext, "Failed to Download", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UploadVideoSubscribeLikeResultBean> call, Throwable t) {
                    progressdialog.dismiss();
                    Toast.makeText(mContext, "Downloading Failed", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Step taken after the counts arrive: fetch the message list next.
     */
    private void subscribeLikeDownloaddedSuccessfully() {
        downloadAllReplyList();
    }

    /**
     * The key is spliced into the dialog text, so "like" reads "Uploading liked Video Record.."
     * and "subscribe" reads "Uploading subscribed Video Record..". The rows from
     * getUnSyncLikeSubscribeCount are serialised with Gson and posted in one request.
     */
    private void uploadToServer(String key) {

        final ProgressDialog progressdialog = new ProgressDialog(mContext);
        progressdialog.setCancelable(false);
        progressdialog.setTitle("Please Wait..");
        progressdialog.setMessage("Uploading " + key + "d Video Record..");
        progressdialog.show();
        ArrayList<VideoSubscribeLikeBean> jsonArray = dbAdapter.getUnSyncLikeSubscribeCount();
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(jsonArray);
        JsonArray jsonArray1 = element.getAsJsonArray();
        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);

        Call<UploadVideoSubscribeLikeResultBean> call = apiService.postVideoLikes(jsonArray1);
        call.enqueue(new Callback<UploadVideoSubscribeLikeResultBean>() {
            @Override
            public void onResponse(Call<UploadVideoSubscribeLikeResultBean> call, Response<UploadVideoSubscribeLikeResultBean> response) {
                progressdialog.dismiss();
                if (response.body() != null) {
                    List<VideoSubscribeLikeBean> videoSubscribeLikeBeans = response.body().getUploadVideoSubscribeLikeResult();
                    // An Error on the first returned row fails the whole batch, leaving the stored
                    // rows without server ids.
                    if (videoSubscribeLikeBeans.get(0).getError() == null) {
                        // Each returned row pairs a server id with a local id, and that pair is
                        // written back locally. The counts are then downloaded again so the like
                        // total includes this upload.
                        for (VideoSubscribeLikeBean obj : videoSubscribeLikeBeans) {
                            dbAdapter.updateUploadVideoSubscribeLikeStatus(obj.getServerId(), obj.getLocalId());
                        }
                        Toast.makeText(mContext, "Uploadded Successfully", Toast.LENGTH_LONG).show();
                        downloadLikeSubscribe();
                    } else {

                        Toast.makeText(mContext, "Uploading Failed", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(mContext, "Uploading Failed", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<UploadVideoSubscribeLikeResultBean> call, Throwable t) {
                progressdialog.dismiss();
                Toast.makeText(mContext, "Uploading Failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A null count object leaves the current text in place. The empty-string concatenation turns
     * the count into text, so 12 shows "12".
     */
    private void updateLikeSubscribeCount(VideoDetailCount videoDetailCount) {
        if (videoDetailCount != null) {
            txt_like_count.setText("" + videoDetailCount.getVideoLikeCount());
        }
    }

    /**
     * Empty input is ignored. The input and quoted message are cleared at once, the message is
     * stored and the list redrawn, and only then is the upload started, so the message shows
     * before the server replies.
     */
    private void sendSMS() {

        String txtmessage = edittext_chatbox.getText().toString();
        if (!txtmessage.equals("")) {
            edittext_chatbox.setText("");
            text_message_body.setVisibility(View.GONE);
            BaseMessage message = new BaseMessage();
            // In answer mode the reply goes to the long-pressed sender and carries its question
            // id. A new question goes to the creator with no question id, which sendMessage writes
            // as "0".
            if (flag_reply == 1) {
                message.setToMobileNo(answerTo);
                message.setQuestionid(q_id);
            } else {
                message.setToMobileNo(creattedby);
            }
            message.setUsrmobileno(usermobile);
            message.setName(username);
            message.setMsg(txtmessage);
            message.setVideo_Id(v_id);
            message.setDate(AddCourse.getSysDate());
            message.setTime(DateUtils.getSysTime());
            dbAdapter.insertQuestion(message);
            setAdapter();
            sendMessage();
        }
    }

    /**
     * Builds one JSON array from every stored message, not only this video's, and passes it to
     * UploadQuestion. Key names are written exactly as spelled here, so renaming one changes the
     * payload.
     */
    private void sendMessage() {
        try {
            List<BaseMessage> messageBean = dbAdapter.getAllMSgs();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < messageBean.size(); i++) {
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("CreatedBy", messageBean.get(i).getUsrmobileno());
                jsonobject.put("Id", messageBean.get(i).getId());
                // Each apostrophe gets a backslash in front, so "it's" is sent as it\'s.
                jsonobject.put("Massage", messageBean.get(i).getMsg().replace("'", "\\'"));
                jsonobject.put("UserMobileNo", messageBean.get(i).getUsrmobileno());
                jsonobject.put("UserName", messageBean.get(i).getName());
                jsonobject.put("VideoID", messageBean.get(i).getVideo_Id());
                jsonobject.put("ToMobileNo", messageBean.get(i).getToMobileNo());
                if (messageBean.get(i).getQuestionid() != null) {
                    jsonobject.put("QueshionId", messageBean.get(i).getQuestionid());
                } else {
                    jsonobject.put("QueshionId", "0");
                }

                jsonobject.put("Date", messageBean.get(i).getDate());
                jsonobject.put("Time", messageBean.get(i).getTime());
                String questionId = messageBean.get(i).getQuestionid();
                // A question id of "42" gives Reply 1. A null, empty or "0" id gives Reply 0,
                // which matches the "0" written for QueshionId when the id is null.
                jsonobject.put("Reply", (questionId != null && !questionId.equals("") && !questionId.equals("0")) ? 1 : 0);
                jsonArray.put(jsonobject);
            }

            // The handler below receives this upload's result message.
            UploadQuestion upload = new UploadQuestion(mContext, getActivity(), handler, jsonArray.toString());
            upload.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 shows "Sent" and leaves answer mode. Any other value keeps answerTo
            // and q_id, so the next send still goes to the same question.
            if (msg.what == 1) {
                Toast.makeText(mContext, "Sent", Toast.LENGTH_SHORT).show();
                flag_reply = 0;
                edittext_chatbox.setHint("Ask Question");
                text_message_body.setVisibility(View.GONE);
                text_message_body.setText("");
                answerTo = "";
                q_id = "";
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_subscribe, menu);
    }

    /**
     * Refresh downloads the counts again. The user-view and presence screens each receive the
     * video id, title and Udise_code. True is returned for every item, including unmatched ones.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_refersh:
                downloadLikeSubscribe();
                break;
            case R.id.item_subscribe:
                subscribeVideo();
                break;
            case R.id.item_video_view:
                Intent obj = new Intent(mContext, ActivityVideoUserView.class);
                obj.putExtra("VideoId", v_id);
                obj.putExtra("VideoTitle", v_name);
                obj.putExtra("Udise_code", Udise_code);
                startActivity(obj);
                break;
            case R.id.item_video_presenty:
                Intent obj2 = new Intent(mContext, ActivityVideoViewPresenty.class);
                obj2.putExtra("VideoId", v_id);
                obj2.putExtra("VideoTitle", v_name);
                obj2.putExtra("Udise_code", Udise_code);
                startActivity(obj2);
                break;
        }
        return true;
    }

    /**
     * A null or empty channel id stops with a toast. Otherwise the sign-in screen opens with the
     * channel id, and its result comes back to onActivityResult under SUBSCRIBE_WITH_RESULT.
     */
    private void subscribeVideo() {
        if (channelId == null) {
            Toast.makeText(getContext(), "Channel Id Not Available", Toast.LENGTH_SHORT).show();
        } else {
            if (channelId.equals("")) {
                Toast.makeText(getContext(), "Channel Id Not Available", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getContext(), GoogleSignInActivity.class);
                intent.putExtra("channelid", channelId);
                startActivityForResult(intent, SUBSCRIBE_WITH_RESULT);
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SUBSCRIBE_WITH_RESULT) {
            // Only a result code of exactly 1 records a subscribe row; any other code, including a
            // cancelled screen, records nothing.
            if (resultCode == 1) {
                sendSubscription("subscribe");
            }
        }
    }

    /**
     * Fetches this user's messages for the video with Ion, passing mobile number and video id as
     * query parameters. Every row is inserted locally and the list redrawn; any failed request,
     * parse error or missing key is caught and printed, leaving the stored messages as they were.
     */
    private void downloadAllReplyList() {
        Ion.with(mContext)
                .load("http://json.service.example/theoryQuestionservice.svc/DownloadVideomsgdataNew?MobileNo=" + usermobile + "&VideoId=" + v_id)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try {
                            JSONObject jsonobject = new JSONObject(result);
                            JSONArray jsonarray = jsonobject.getJSONArray("DownloadVideomsgdataNewResult");
                            // getString throws on a missing key, so the first row must carry both
                            // Error and NoData or the catch skips the whole insert.
                            String s = jsonarray.getJSONObject(0).getString("Error");
                            String s1 = jsonarray.getJSONObject(0).getString("NoData");
                            if (s != null && s1 != null) {
                                ArrayList<BaseMessage> list = new ArrayList<>();
                                // Every row, including the first, becomes a message. CreatedBy
                                // becomes the sender and Id becomes the server id that a long
                                // press later uses as q_id.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject j = jsonarray.getJSONObject(i);
                                    BaseMessage message = new BaseMessage();
                                    message.setToMobileNo(j.getString("ToMobileNo"));
                                    message.setUsrmobileno(j.getString("CreatedBy"));
                                    message.setName(j.getString("UserName"));
                                    message.setMsg(j.getString("Massage"));
                                    message.setVideo_Id(j.getString("VideoID"));
                                    message.setDate(j.getString("Date"));
                                    message.setTime(j.getString("Time"));
                                    message.setQuestionid(j.getString("QueshionId"));
                                    message.setServer_Id(j.getString("Id"));
                                    list.add(message);
                                }
                                dbAdapter.insertQuestions(list);
                                setAdapter();
                            }

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Records one view of this video by this user, with today's date, the current time, server id
     * "0" and upload status "0". It stores the row and then starts the upload with this fragment
     * as the listener.
     */
    public void uploadVideoViewPresenty() {

        List<VideoViewPresentyBean> list = new ArrayList<>();

        String groupId = dbAdapter.getGroupIdReg();
        String examId = dbAdapter.getExamIdReg();


        VideoViewPresentyBean obj = new VideoViewPresentyBean();
        obj.setVideoId(v_id);
        obj.setUserName(username);
        obj.setUserMobNo(usermobile);
        obj.setExamGroup(groupId);
        obj.setExamId(examId);
        obj.setCreatedBy(usermobile);
        obj.setServerId("0");
        obj.setCreatedDate(DateUtils.getSysCurrentDateYYYYmmdd());
        obj.setDate(DateUtils.getSysCurrentDateYYYYmmdd());
        obj.setTime(DateUtils.getSysTime());
        obj.setUpload_status("0");
        list.add(obj);
        dbAdapter.insertVideoViewPresenty(list);
        new UploadVideoViewPresenty(mContext, this).execute();


    }

    /**
     * The completed, failed and no-data outcomes all continue with the count download, so the
     * screen fills whatever the upload's outcome.
     */
    @Override
    public void uploadVideoViewPresentyCompleted() {
        downloadLikeSubscribe();
    }

    @Override
    public void uploadVideoViewPresentyFailed() {
        downloadLikeSubscribe();
    }

    @Override
    public void uploadVideoViewPresentyNoData() {
        downloadLikeSubscribe();
    }

    @Override
    public void downloadCourseRateCompleted() {

        // Re-reads the rate with the same key as setVideoDetails. This also fills courseRate on
        // the flag 0 path, so a later click gets past the null check to the purchase check.
        courseRate = dbAdapter.getCourseRate(live_video_streaming.getSubject_id(), live_video_streaming.getChapter_id(), creattedby);
        if (courseRate!=null){
            // A found rate opens the join pop-up.
            ActivityWithComment.showJoinNowPopUp(courseRate, getContext(), "0",getActivity());
        }else {
            Toast.makeText(mContext, "Course Not Added to purchase", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void downloadCourseRateNoData() {
        Toast.makeText(mContext, "Course Not Added to purchase", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed download shows nothing and leaves courseRate unchanged.
     */
    @Override
    public void downloadCourseRateFailed() {

    }

    /**
     * Downloads course rates for the creator; the result arrives through the three
     * downloadCourseRate callbacks above.
     */
    private void joinCourse() {
        DownloadCourseRate downloadcourserate = new DownloadCourseRate(getContext(), this, creattedby);
        downloadcourserate.execute();

    }
}
