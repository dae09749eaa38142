/*
 * Shows a two-step sequence of images chosen from the launch extras, then moves on to
 * SelectExamType. onCreate reads six intent extras and picks the first image from testId, classId
 * and activeExam. A swipe delivered to onSwipe by SimpleGestureFilter, or a tap on the image
 * delivered to onClick, advances the static swipeCount. At step 1 each matching branch swaps in a
 * second image. At step 2 a matching branch starts SelectExamType with the same six extras,
 * finishes this screen and resets the count; dispatchTouchEvent hands every touch event to the
 * filter before normal dispatch.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity implements both listener interfaces itself. onCreate passes it as the listener to
 * SimpleGestureFilter and also sets it as the image's click listener, so swipes and taps arrive in
 * this one object and share its fields and the static counter.
 */
public class SwipeScreen extends AppCompatActivity implements SimpleGestureFilter.SimpleGestureListener, View.OnClickListener {
    /**
     * The only view this screen changes. onCreate sets the first image and each step-1 branch
     * replaces it. Several branches can match the same extras, and each is a separate if, so the
     * last match in source order decides what is finally shown.
     */
    ImageView imageView1;
    String type = "";
    /**
     * Built in onCreate with this activity as both context and listener. dispatchTouchEvent calls
     * it on every event, and onCreate runs before any touch can reach the activity.
     */
    private SimpleGestureFilter detector;
    /**
     * Static, so every SwipeScreen instance shares this count. onCreate sets it back to 0, so each
     * new or recreated screen starts at the first image. It also returns to 0 when a matching
     * branch reaches step 2. If the extras match no branch, each gesture keeps incrementing it.
     */
    static int swipeCount = 0;
    /**
     * Read from the "activeTestId" extra, with 0 when the extra is absent. Only the value 10
     * selects a branch. It is passed on to SelectExamType as an int under the same key.
     */
    int testId;
    /**
     * Holds the same string as the literal key that onCreate reads and that each launch writes
     * back, so both spellings must stay identical.
     */
    public static final String ACTIVE_EXAM = "activeExam";
    /**
     * Same text as the literal "activeTestId" used with getIntExtra and putExtra below; a change
     * to one spelling without the other would split the key.
     */
    public static final String ACTIVE_TEST_ID = "activeTestId";
    /**
     * Read with default 0 and never examined in this class. It exists here only to be handed to
     * SelectExamType unchanged, as an int under the same key.
     */
    int refreshTestList;
    /**
     * Kept as the raw string from getStringExtra, so it is null when the extra is absent. It is
     * forwarded as it is and takes no part in choosing images.
     */
    String activeExamGroup;
    /**
     * Stored as a string so it can be forwarded in the same form it arrived in. Every comparison
     * parses it again with Integer.parseInt, so it must hold a decimal integer; a null or
     * non-numeric value makes each parse throw NumberFormatException.
     */
    String classId;
    /**
     * Same rules as classId: kept as text for forwarding and parsed anew at each check. Most
     * branches in onCreate, onSwipe and onClick test this value, so it is needed for nearly every
     * image choice.
     */
    String activeExam;
    /**
     * Read from the key "MobileNo" with a capital M. The outgoing intent uses the same spelling,
     * so the key must match on both the sending and receiving side.
     */
    String mobileNo;


    /**
     * Reads the launch extras and shows the first image of the sequence. The checks are
     * independent ifs with no else, so when several match, the later assignment wins. For example,
     * testId 10 with classId "9" first sets social_welfare_1, then fifthmarathi replaces it. If
     * nothing matches, the ImageView keeps whatever drawable the socialwelswipimage layout gives
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById below, which looks up imageView1 in this layout; without it
        // the lookup has no view tree to search.
        setContentView(R.layout.socialwelswipimage);

        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow in the action bar. Pressing it reaches onOptionsItemSelected with the
        // id android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        imageView1 = findViewById(R.id.imageView1);
        detector = new SimpleGestureFilter(this, this);
        // Runs before the extras are read and before any gesture can arrive, so the first swipe or
        // tap on this instance always sees the count go from 0 to 1.
        swipeCount = 0;
        Intent intent = getIntent();
        activeExamGroup = intent.getStringExtra("activeExamGroup");
        classId = intent.getStringExtra("classId");
        // getIntExtra falls back to 0 when the key is missing, so a launch without refreshTestList
        // still forwards a value, namely 0.
        refreshTestList = intent.getIntExtra("refreshTestList", 0);
        activeExam = intent.getStringExtra("activeExam");
        // A missing test id reads as 0, which is not 10, so only the classId and activeExam checks
        // can then pick images.
        testId = intent.getIntExtra("activeTestId", 0);
        mobileNo = intent.getStringExtra("MobileNo");
        // Taps on the image are routed to onClick, which advances the same static swipeCount as
        // onSwipe.
        imageView1.setOnClickListener(this);
        // testId 10 is checked first, so any classId or activeExam match further down replaces
        // social_welfare_1 on screen.
        if (testId == 10) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.social_welfare_1));
        }
        // From here on each check calls Integer.parseInt on classId or activeExam. If either extra
        // is missing or not a decimal integer, NumberFormatException is thrown from onCreate
        // before the first image is shown.
        if (Integer.parseInt(classId) == 9) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.fifthmarathi));
        }
        // classId 9, 12, 188 and 189 each get their own first image here. In onSwipe and onClick
        // all four share the same step-1 image.
        if (Integer.parseInt(classId) == 12) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.eigthmarathi));
        }
        if (Integer.parseInt(classId) == 188) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.fifthenglish));
        }
        if (Integer.parseInt(classId) == 189) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.eigthenglish));
        }
        // activeExam 224 shares fifthmarathi with classId 9. Because this check comes after the
        // classId checks, it decides the image whenever both kinds of value match.
        if (Integer.parseInt(activeExam) == 224) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.fifthmarathi));
        }
        // Both 98 and 99 also require classId 16. For example, activeExam "98" with classId "15"
        // matches neither check, and the layout image stays.
        if (Integer.parseInt(activeExam) == 98 && Integer.parseInt(classId) == 16) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.jeemain));
        }
        if (Integer.parseInt(activeExam) == 99 && Integer.parseInt(classId) == 16) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mhcet));
        }
        // Each single-value check from here on compares only activeExam. classId no longer matters
        // for these, except that it must still parse as an integer in the checks above.
        if (Integer.parseInt(activeExam) == 176) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.policebharati));
        }
        if (Integer.parseInt(activeExam) == 193) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.talathi));
        }
        if (Integer.parseInt(activeExam) == 95) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mpsc));
        }
        if (Integer.parseInt(activeExam) == 191) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.post2));
        }
        // 179, 230 and 94 all start on skilltest. At step 1 they also share one image,
        // skilltestfirst, so these three look the same on this screen. Only the forwarded
        // activeExam tells them apart.
        if (Integer.parseInt(activeExam) == 179) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltest));
        }
        if (Integer.parseInt(activeExam) == 230) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltest));
        }
        if (Integer.parseInt(activeExam) == 94) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltest));
        }
        // 200 through 207, 248 and 254 all share the competitive first image. The step-1 image
        // differs by value in onSwipe, but in onClick every one of them shows download.
        if (Integer.parseInt(activeExam) == 200) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 201) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 202) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 203) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 204) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 205) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 206) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 207) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 248) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        if (Integer.parseInt(activeExam) == 254) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.competitive));
        }
        // 209 to 212 each have their own pair of images across the two steps: physicsone then
        // physicstwo, chemistryone then chemistrytwo, mathone then mathtwo, bioone then biotwo.
        // Both gesture paths use these pairs.
        if (Integer.parseInt(activeExam) == 209) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.physicsone));
        }
        if (Integer.parseInt(activeExam) == 210) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.chemistryone));
        }
        if (Integer.parseInt(activeExam) == 211) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mathone));
        }
        if (Integer.parseInt(activeExam) == 212) {
            imageView1.setImageDrawable(getResources().getDrawable(R.drawable.bioone));
        }
    }


    /**
     * Overriding dispatch rather than onTouchEvent lets the filter see each event before any child
     * view can consume it, including the clickable imageView1. Without this, touches that land on
     * the image could be taken by its click handling and never reach the filter.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Call onTouchEvent of SimpleGestureFilter class
        this.detector.onTouchEvent(me);
        // The filter's return value is ignored and the normal dispatch always runs. The activity's
        // usual touch handling stays intact, so a tap on the image still reaches onClick.
        return super.dispatchTouchEvent(me);
    }

    /**
     * Maps the action-bar up arrow onto the same path as the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After going back, control still falls through to super. Its result is returned for
            // the home item and for every other item.
            onBackPressed();
        }
        // Items other than home get only the superclass handling, since this activity adds no
        // options menu of its own here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, so a double tap reported by the filter neither advances swipeCount nor changes
     * the image.
     */
    @Override
    public void onDoubleTap() {

    }

    /**
     * Advances the two-step sequence on a swipe. Only direction value 3 is acted on; any other
     * value leaves swipeCount and the image unchanged, because the switch has no other case and no
     * default. The counter is incremented once, and then every branch below tests that same value,
     * so one gesture can pass through several matching branches.
     */
    @Override
    public void onSwipe(int direction) {
        switch (direction) {

            case 3:
                // Incremented before any branch is tested. The first qualifying swipe after
                // onCreate therefore sees 1 and the second sees 2, whichever branch matches.
                swipeCount += 1;
                // This branch starts SelectExamType and then calls finish(), like every other
                // branch and the tap path for testId 10.
                if (testId == 10) {
                    // With testId 10 the full sequence is social_welfare_1 from onCreate,
                    // social_welfare_2 at the first swipe, then the launch at the second.
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.social_welfare_2));
                    }
                    if (swipeCount == 2) {
                        // The outgoing intent carries all six values under the keys they were read
                        // from. classId and activeExam stay strings, while refreshTestList and
                        // testId stay ints. SelectExamType therefore receives exactly what this
                        // screen was started with.
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);

                        startActivity(intent);
                        // finish() does not return from onSwipe. The method keeps running, so the
                        // reset below and all the remaining branch tests still execute on this
                        // gesture.
                        finish();

                        // This reset stops a later branch from launching a second SelectExamType
                        // on the same gesture, because every following swipeCount == 2 test is
                        // then false. Example: with testId 10 and classId "9", the second swipe
                        // launches here, and the classId check below then sees 0.
                        swipeCount = 0;
                    }
                }
                // classId 9, 12, 188 and 189 share one step-1 image, scholership1, although
                // onCreate gave each of them its own first image. The four parses in this
                // condition run on every direction-3 swipe, whatever testId is.
                if (Integer.parseInt(classId) == 9 || Integer.parseInt(classId) == 12 || Integer.parseInt(classId) == 188 || Integer.parseInt(classId) == 189) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.scholership1));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // 224 uses scholership1 at step 1, the same image as the classId group above. If
                // both kinds of value match, the second setImageDrawable shows the same picture
                // again, and at step 2 only the classId branch launches because of its reset.
                if (Integer.parseInt(activeExam) == 224) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.scholership1));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // As in onCreate, 98 and 99 act only together with classId 16. jee here follows
                // jeemain from onCreate.
                if (Integer.parseInt(activeExam) == 98 && Integer.parseInt(classId) == 16) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.jee));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // Example: activeExam "99" with classId "16" shows mhcet, then mhtcet after one
                // swipe, then launches on the second swipe.
                if (Integer.parseInt(activeExam) == 99 && Integer.parseInt(classId) == 16) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mhtcet));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // 176 moves from policebharati to maharashtra. The tap path uses the same pair, so
                // the gesture type does not change what this exam shows.
                if (Integer.parseInt(activeExam) == 176) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.maharashtra));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // 193 keeps talathi at step 1, the same drawable onCreate already set. The first
                // swipe therefore changes nothing visible, and only the second has an effect, the
                // launch.
                if (Integer.parseInt(activeExam) == 193) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.talathi));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // 95 pairs mpsc from onCreate with mpsc2 here. onClick uses the same pair.
                if (Integer.parseInt(activeExam) == 95) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mpsc2));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // 191 goes from post2 to postman at step 1, in both gesture paths.
                if (Integer.parseInt(activeExam) == 191) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.postman));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // 179, 230 and 94 all move from skilltest to skilltestfirst. Only one of these
                // three branches can match, since activeExam holds a single value.
                if (Integer.parseInt(activeExam) == 179) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltestfirst));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 230) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltestfirst));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 94) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltestfirst));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // In the swipe path, 200 to 207 each get a distinct step-1 image. The tap path
                // shows download for all of them. The picture after step 1 therefore depends on
                // whether the user swiped or tapped.
                if (Integer.parseInt(activeExam) == 200) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.salestaxinspectorexam));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 201) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.assistantdepartmentalexam));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 202) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.salestaxinspectordepartmentalexam));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 203) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.assistantexamination));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // Example: activeExam "204" shows competitive, then technicalassistantexam after
                // one swipe. If the user taps instead, it shows download. The second gesture of
                // either kind launches.
                if (Integer.parseInt(activeExam) == 204) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.technicalassistantexam));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 205) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.policesubinspectorexamination));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 206) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.stateservicesexamination));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 207) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.jilhamahilavabalvikas));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // 248 and 254 show download at step 1 whether the user swipes or taps. They share
                // competitive as their first image with 200 to 207.
                if (Integer.parseInt(activeExam) == 248) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 254) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // 209 to 212 reach the second image of their pair here, the same images onClick
                // uses.
                if (Integer.parseInt(activeExam) == 209) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.physicstwo));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 210) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.chemistrytwo));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                if (Integer.parseInt(activeExam) == 211) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mathtwo));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // The last branch in the list. If it launches, swipeCount is already 0 by the time
                // the switch ends, ready for a new sequence.
                if (Integer.parseInt(activeExam) == 212) {
                    if (swipeCount == 1) {
                        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.biotwo));
                    }
                    if (swipeCount == 2) {
                        Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", refreshTestList);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", testId);
                        intent.putExtra("MobileNo", mobileNo);
                        startActivity(intent);
                        finish();
                        swipeCount = 0;
                    }
                }
                // Ends case 3. No code follows the switch, so the method has no effect for any
                // other direction.
                break;
        }
    }

    /**
     * Tap counterpart of onSwipe. It is registered only on imageView1, so taps elsewhere on the
     * screen do not advance the sequence. It increments the same static counter and repeats the
     * branch list, so taps and swipes combine: one swipe followed by one tap reaches step 2 and
     * launches.
     */
    @Override
    public void onClick(View v) {

        // There is no direction test here, so every tap on the image counts. onSwipe, by contrast,
        // ignores every direction other than 3.
        swipeCount = swipeCount + 1;
        // Like the swipe path for testId 10, this branch finishes the screen after launching.
        if (testId == 10) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.social_welfare_2));
            }
            // Like the swipe path, this launch resets the counter after finish(). The classId and
            // activeExam tests further down then see 0 and cannot start a second SelectExamType.
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // Same classId group as in onSwipe. Example: with classId "12" the first tap replaces
        // eigthmarathi with scholership1, and the second tap launches.
        if (Integer.parseInt(classId) == 9 || Integer.parseInt(classId) == 12 || Integer.parseInt(classId) == 188 || Integer.parseInt(classId) == 189) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.scholership1));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }

        }
        // 224 shares scholership1 with the classId group above. If both match, a second tap
        // launches only once, through the earlier classId branch.
        if (Integer.parseInt(activeExam) == 224) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.scholership1));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // Requires classId 16 just as onSwipe does. A tap with activeExam "98" and classId "15"
        // only increments the counter and shows no change.
        if (Integer.parseInt(activeExam) == 98 && Integer.parseInt(classId) == 16) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.jee));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }

        if (Integer.parseInt(activeExam) == 99 && Integer.parseInt(classId) == 16) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mhtcet));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }

        // 176 uses the same policebharati to maharashtra pair as the swipe path.
        if (Integer.parseInt(activeExam) == 176) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.maharashtra));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // As in onSwipe, 193 sets talathi again at step 1, so the first tap shows no visible
        // change.
        if (Integer.parseInt(activeExam) == 193) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.talathi));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // 95 goes from mpsc to mpsc2, matching the swipe path.
        if (Integer.parseInt(activeExam) == 95) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mpsc2));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 191) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.postman));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // 179, 230 and 94 repeat the swipe path's skilltestfirst image at step 1.
        if (Integer.parseInt(activeExam) == 179) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltestfirst));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 230) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltestfirst));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 94) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.skilltestfirst));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // From 200 to 207, every tap branch shows download at step 1, where onSwipe uses a
        // separate image for each value. When changing either list, the other gesture path must be
        // updated to match if the two are meant to agree.
        if (Integer.parseInt(activeExam) == 200) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 201) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 202) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 203) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // Example: activeExam "204" with two taps shows competitive, then download, then launches,
        // while the same exam with two swipes shows technicalassistantexam in between.
        if (Integer.parseInt(activeExam) == 204) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 205) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 206) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 207) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }

        // 248 and 254 are the only values in the competitive group whose step-1 image is the same
        // in both gesture paths.
        if (Integer.parseInt(activeExam) == 248) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }

        if (Integer.parseInt(activeExam) == 254) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.download));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // The subject values 209 to 212 use the same second images here as in onSwipe.
        if (Integer.parseInt(activeExam) == 209) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.physicstwo));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 210) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.chemistrytwo));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        if (Integer.parseInt(activeExam) == 211) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.mathtwo));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }
        // If this last branch launches, onClick returns with swipeCount at 0 and the activity
        // already finishing. For extras that matched no branch, the method returns with the
        // counter one higher than before.
        if (Integer.parseInt(activeExam) == 212) {
            if (swipeCount == 1) {
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.biotwo));
            }
            if (swipeCount == 2) {
                Intent intent = new Intent(SwipeScreen.this, SelectExamType.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
                finish();
                swipeCount = 0;
            }
        }

    }

    /**
     * Delegates to the platform back handling with nothing added. swipeCount is not reset here;
     * the next onCreate of any SwipeScreen clears it instead.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
