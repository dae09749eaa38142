/*
 * Shows yearly plan rows kept in a local database through DBAdapter and lets the user narrow them
 * by date, class and medium. onCreate opens the database and checks calendar permissions. Only
 * when getCheckRecordAvailable reports false does downloadData fetch the plan as JSON with Ion,
 * replace the stored rows and call setAdapter. setAdapter fills both spinners and the list, and
 * onClick rebuilds the list from a condition string built from the spinner positions and
 * currentDate, where position 0 and an empty currentDate mean no filter. Helpers built on
 * CalendarContract add, look up, list and delete calendar events, and an intent extra can stop
 * RingTonePlayService.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.YearlyPlan;
import ezee.abhinav.Services.RingTonePlayService;
import ezee.abhinav.customadapter.YearlyPlanAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the search and date buttons and implements the search
 * view callbacks; the focus callback does nothing.
 */
public class ActivityYearlyPlan extends AppCompatActivity implements View.OnFocusChangeListener, SearchView.OnQueryTextListener, View.OnClickListener {

    Context mContext;
    /**
     * Rows shown in the list; each reload replaces the whole list and builds a new adapter around
     * it.
     */
    ArrayList<YearlyPlan> yearlyPlanArrayList = new ArrayList<>();
    private YearlyPlanAdapter adapter;
    ListView listviewPlan;
    DBAdapter dbAdapter;
    private SearchView searchView;

    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult; both calendar
     * permissions are asked for under this one code.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CALENDER = 12;
    /**
     * Holds the last picked date, starting at the current time, so the picker reopens on that
     * date.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Empty means no date filter; otherwise it holds the picked day as dd-MM-yyyy, placed inside a
     * LIKE '%...%' pattern in onClick.
     */
    private String currentDate;
    private Button Edit_date;

    /**
     * Copies the picked day into myCalendar, then updateLabel derives currentDate and the button
     * text from it. The picker's month is zero-based, the same base Calendar.MONTH uses, so no
     * offset is needed.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();
        }

    };
    Spinner spinner_selectMedium;
    Spinner spinner_selectclass;
    private ImageView onSearchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearly_plan);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spinner_selectMedium = findViewById(R.id.spinner_selectMedium);
        spinner_selectclass = findViewById(R.id.spinner_selectclass);
        onSearchBtn = findViewById(R.id.onSearchBtn);
        Edit_date = findViewById(R.id.Edit_date);
        // Handles a STOP_ALARM extra on first launch; onNewIntent covers intents delivered to an
        // instance that is already running.
        stopAlarm(getIntent());
        currentDate = "";
        Edit_date.setText("Select Date");
        Edit_date.setOnClickListener(ActivityYearlyPlan.this);
        onSearchBtn.setOnClickListener(ActivityYearlyPlan.this);
        mContext = ActivityYearlyPlan.this;
        // The adapter must be open before checkPermissionForReadAndWriteCalender, which queries it
        // to decide whether to download.
        dbAdapter = new DBAdapter(ActivityYearlyPlan.this);
        dbAdapter.open();
        checkPermissionForReadAndWriteCalender();
        // listviewPlan is assigned here and setAdapter needs it, so initIds has to run before the
        // setAdapter call below.
        initIds();

        // With stored rows the screen is filled at once; otherwise it stays empty until a download
        // succeeds and its callback calls setAdapter.
        if (dbAdapter.getCheckRecordAvailable()) {
            setAdapter();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate before the activity goes away.
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        stopAlarm(intent);
    }

    /**
     * Stops RingTonePlayService only when the action extra equals STOP_ALARM; an intent without
     * the extra is ignored.
     */
    private void stopAlarm(Intent intent) {
        String dataString = intent.getStringExtra("action");
        if (dataString != null) {
            if (dataString.equals("STOP_ALARM")) {
                stopService(new Intent(ActivityYearlyPlan.this, RingTonePlayService.class));
            }
        }
    }

    /**
     * Rebuilds both spinners and the list. The class spinner takes its entries from the database
     * and the medium spinner takes them from a string array resource; onClick treats position 0 of
     * either as no selection. The list gets the rows returned for an empty condition.
     */
    private void setAdapter() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList = dbAdapter.getClassYearPlan();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext,
                R.layout.spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_selectclass.setAdapter(arrayAdapter);
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(mContext,
                R.layout.spinner_item, mContext.getResources().getStringArray(R.array.medium2));
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_selectMedium.setAdapter(arrayAdapter1);

        yearlyPlanArrayList = dbAdapter.getAllDownloadedYearlyPlan("");
        adapter = new YearlyPlanAdapter(mContext, R.layout.item_yearly_plan, yearlyPlanArrayList);
        listviewPlan.setAdapter(adapter);
    }

    /**
     * Shows a progress dialog that cannot be cancelled and loads the plan asynchronously. Each
     * path through the callback dismisses the dialog, and only a response whose Error and NoData
     * fields both read null replaces the stored rows.
     */
    private void downloadData() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Ion.with(ActivityYearlyPlan.this)
                .load("http://json.yearplan-service.example/EZEEService.svc/DownloadGetYearplanNew?Session=2019-20")
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try {
                            ArrayList<YearlyPlan> yearlyPlanArrayList1 = new ArrayList<>();
                            if (result != null) {
                                // Checks for the result key before parsing, so a body without it
                                // goes to the Try again later branch instead of raising a
                                // JSONException.
                                if (result.contains("DownloadGetYearplanNewResult")) {
                                    JSONObject jsonObject = new JSONObject(result);
                                    JSONArray jsonArray = jsonObject.getJSONArray("DownloadGetYearplanNewResult");
                                    String error = "";
                                    String nodata = "";
                                    // Error and NoData are overwritten on each pass, so the check
                                    // after the loop sees only the values of the last element.
                                    // With an empty array both stay empty strings: neither toast
                                    // shows and the dialog is just dismissed.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        YearlyPlan yearlyPlan = new YearlyPlan();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        error = jsonObject1.getString("Error");
                                        nodata = jsonObject1.getString("NoData");
                                        yearlyPlan.setCHAPTER(jsonObject1.getString("Chapter"));
                                        yearlyPlan.setTOPIC(jsonObject1.getString("Topic"));
                                        yearlyPlan.setYEAR(jsonObject1.getString("Year"));
                                        yearlyPlan.setMEDIUM(jsonObject1.getString("Medium"));
                                        // Only the class value is trimmed before storing; the
                                        // other fields are stored as received.
                                        yearlyPlan.setCLASS(jsonObject1.getString("Class").trim());
                                        yearlyPlan.setSERVERID(jsonObject1.getString("ServerId"));
                                        yearlyPlan.setSUBJECT(jsonObject1.getString("Subject"));
                                        yearlyPlan.setDATE(jsonObject1.getString("Date"));
                                        yearlyPlanArrayList1.add(yearlyPlan);
                                    }

                                    // getString returns the text null for a JSON null, so both
                                    // fields must literally read null for the data to be accepted.
                                    // The old rows are deleted before the new ones are inserted,
                                    // so the table holds only the latest download.
                                    if (error.equals("null") && nodata.equals("null")) {
                                        dbAdapter.deleteYearPlanData();
                                        dbAdapter.insertDownloadedYearlyPlan(yearlyPlanArrayList1);
                                        setAdapter();
                                        progressDialog.dismiss();
                                    } else {
                                        progressDialog.dismiss();
                                        // An Error of 105 shows Try again later and a NoData of
                                        // 107 shows No Data; any other non-null value closes the
                                        // dialog without a message.
                                        if (error.equals("105")) {
                                            Toast.makeText(mContext, "Try again later", Toast.LENGTH_SHORT).show();
                                        } else if (nodata.equals("107")) {
                                            Toast.makeText(mContext, "No Data", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    Toast.makeText(mContext, "Try again later", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A null result means the request produced no body, so the user is
                                // told to check the connection.
                                progressDialog.dismiss();
                                Toast.makeText(mContext, "Something went wrong..please check internet connection", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e1) {
                            // A malformed body, or an element missing one of the fields read
                            // above, ends here before the stored rows are deleted.
                            progressDialog.dismiss();
                            e1.printStackTrace();
                            Toast.makeText(mContext, "Try again later", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initIds() {
        listviewPlan = findViewById(R.id.listviewPlan);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, the one for READ_CALENDAR, is checked. If it was granted and
        // nothing is stored yet, the download starts; on denial nothing is fetched and the list
        // stays empty.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CALENDER:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!dbAdapter.getCheckRecordAvailable()) {
                        downloadData();
                    }
                }
            default:
                break;
        }
    }

    /**
     * Below Android M permissions are granted at install, so the download check runs directly.
     * From M on, if either calendar permission is missing, both are requested and the method
     * returns; the decision to download then moves to onRequestPermissionsResult.
     */
    public void checkPermissionForReadAndWriteCalender() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityYearlyPlan.this.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                    ActivityYearlyPlan.this.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                }
                requestPermissions(new String[]{Manifest.permission.READ_CALENDAR,
                                Manifest.permission.WRITE_CALENDAR},
                        MY_PERMISSIONS_REQUEST_READ_CALENDER);
                return;
            }
            if (!dbAdapter.getCheckRecordAvailable()) {
                downloadData();
            }
        } else {
            if (!dbAdapter.getCheckRecordAvailable()) {
                downloadData();
            }
        }
    }

    /**
     * Returns true below M, or when both READ_CALENDAR and WRITE_CALENDAR are granted; a single
     * missing one gives false.
     */
    public boolean checkCalenderPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityYearlyPlan.this.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                    ActivityYearlyPlan.this.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Adds a calendar event from 08:00 to 10:00 on the given day, plus a reminder, unless an event
     * whose _ID is serverId already exists. The parameters come in the order year, day, month,
     * while Calendar.set takes year, month, day. Month is zero-based, so day 15 and month 2 mean
     * 15 March.
     */
    private void insertEvent(int year, int day, int month, String message, String yearlyPlanTopic, String serverId) {
        ContentResolver cr = getContentResolver();
        Calendar cal1, cal2;
        cal1 = Calendar.getInstance();
        cal1.set(year, month, day, 8, 0);
        cal2 = Calendar.getInstance();
        cal2.set(year, month, day, 10, 0);

        ContentValues cv = new ContentValues();
        cv.put(CalendarContract.Events.DTSTART, cal1.getTimeInMillis());
        // Storing serverId as the event _ID lets isEventInCal find this event again by the same id
        // and skip a second insert.
        cv.put(CalendarContract.Events._ID, serverId);
        cv.put(CalendarContract.Events.DTEND, cal2.getTimeInMillis());
        cv.put(CalendarContract.Events.TITLE, message);
        cv.put(CalendarContract.Events.DESCRIPTION, yearlyPlanTopic);
        cv.put(CalendarContract.Events.CALENDAR_ID, 2);
        cv.put(CalendarContract.Events.EVENT_TIMEZONE, "Europe/London");
        cv.put(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS, "1");
        cv.put(CalendarContract.Events.GUESTS_CAN_SEE_GUESTS, "1");
        if (isEventInCal(ActivityYearlyPlan.this, serverId)) {
            Log.d(MainActivity.class.getName(), "Remider Already Exist");
        } else {
            Uri newEvent = cr.insert(CalendarContract.Events.CONTENT_URI, cv);
            // The new event's row id is the last segment of the returned URI, and it links the
            // reminder to the event.
            int eventID = Integer.parseInt(newEvent.getLastPathSegment());
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_DEFAULT);
            // 24 * 60 = 1440 minutes, so the reminder fires one day before the 08:00 start.
            values.put(CalendarContract.Reminders.MINUTES, 24 * 60);

            Uri uri = cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
            // A positive row id in the returned URI counts as the reminder being created;
            // otherwise nothing is logged.
            if (Integer.parseInt(uri.getLastPathSegment()) > 0) {
                Log.d(MainActivity.class.getName(), "Remider Created Successfully");
            }
        }
    }

    public boolean isEventInCal(Context context, String uniqueIdentifier) {
        return checkAvailability(context, uniqueIdentifier);
    }

    /**
     * Deletes the single event with the given row id by appending that id to the events URI.
     */
    public void deleteEvents(int id) {
        String uriCalendar = "content://com.android.calendar/events";
        // Returns an Uri for the table specified
        Uri calendars = Uri.parse(uriCalendar);
        // Calls the method to delete
        deleteEvent(getContentResolver(), calendars, id);
    }

    private void deleteEvent(ContentResolver cr, Uri calendars, int id) {
        // Gets the id on the table specified
        calendars = ContentUris.withAppendedId(calendars, id);
        // Delete the event filtered by id
        cr.delete(calendars, null, null);
    }

    /**
     * Queries only the _id column, with the given value bound as a selection argument, and returns
     * true when at least one row matches. The parameter holds an id, not message text.
     */
    private boolean checkAvailability(Context context, String message) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.parse("content://com.android.calendar/events");
        String selection = " _id = ? ";
        String[] selectionArgs = new String[]{message};
        Cursor value = cr.query(uri, new String[]{CalendarContract.Events._ID}, selection, selectionArgs, null);
        return value.moveToFirst();
    }

    /**
     * Collects the title of every event row the provider returns, in cursor order; an empty cursor
     * gives an empty list.
     */
    private ArrayList<String> ReadEvents(Context context) {
        ArrayList<String> listItems = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.parse("content://com.android.calendar/events");
        Cursor value = cr.query(uri, null, null, null, null);
        if (value.moveToFirst()) {
            do {
                listItems.add(value.getString(value.getColumnIndex(CalendarContract.Events.TITLE)));
            } while (value.moveToNext());
        }
        return listItems;
    }

    /**
     * Opens a dialog with a class spinner filled from the database and three radio buttons;
     * pressing its button reloads the rows for an empty condition into the list.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_for_yearly_plan);
        dialog.setTitle("Select Criteria for show yearly plan");
        dialog.show();
        final Spinner spinner = dialog.findViewById(R.id.classSpinner);
        final RadioButton hiRadioButton = dialog.findViewById(R.id.level2RadioButton);
        final RadioButton maRadioButton = dialog.findViewById(R.id.level1RadioButton);
        final RadioButton enRadioButton = dialog.findViewById(R.id.level3RadioButton);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                (this, android.R.layout.activity_list_item, android.R.id.text1, dbAdapter.getClassList());
        spinner.setAdapter(arrayAdapter);
        final Button getButton = dialog.findViewById(R.id.getButton);
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.getSelectedItem().toString();
                if (!hiRadioButton.isChecked() && !maRadioButton.isChecked()) {
                    enRadioButton.isChecked();
                }
                yearlyPlanArrayList = dbAdapter.getAllDownloadedYearlyPlan("");
                adapter = new YearlyPlanAdapter(mContext, R.layout.item_yearly_plan, yearlyPlanArrayList);
                listviewPlan.setAdapter(adapter);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_yearly_plan_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Refresh downloads even when rows are already stored; a successful download replaces
        // them.
        if (id == R.id.action_refersh) {
            downloadData();
        } else {
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
        }

        // Refresh also reaches this line, so its result comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Non-empty text filters the adapter currently on the list. Clearing the text rebuilds the
     * list from the rows for an empty condition, which drops any earlier filter, including one
     * from the search button.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (!newText.equals("")) {
            adapter.getFilter().filter(newText);
        } else {
            yearlyPlanArrayList = dbAdapter.getAllDownloadedYearlyPlan("");
            adapter = new YearlyPlanAdapter(mContext, R.layout.item_yearly_plan, yearlyPlanArrayList);
            listviewPlan.setAdapter(adapter);
        }

        return true;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onClick(View view) {
        // Search combines three filters, and position 0 of a spinner counts as no selection. With
        // nothing chosen a toast asks for input. With both spinners set, date, class and medium
        // must all match; otherwise the condition uses the date plus whichever spinner is set.
        // Class and medium values pass through sqlEscapeString. An empty currentDate makes the
        // pattern '%%', which matches any non-null date, so class at position 3 with no date
        // picked filters by class alone.
        if (view.getId() == R.id.onSearchBtn) {
            // Any exception from building or running the query is caught, so the list keeps
            // showing its previous rows.
            try {
                if (spinner_selectclass.getSelectedItemPosition() == 0 && spinner_selectMedium.getSelectedItemPosition() == 0 && currentDate.equals("")) {
                    Toast.makeText(mContext, "Please Select Date or Medium or Class for search", Toast.LENGTH_SHORT).show();
                } else if (spinner_selectclass.getSelectedItemPosition() != 0 && spinner_selectMedium.getSelectedItemPosition() != 0) {
                    yearlyPlanArrayList = dbAdapter.getAllDownloadedYearlyPlan("date like '%" + currentDate + "%' AND class like " + DatabaseUtils.sqlEscapeString(spinner_selectclass.getSelectedItem().toString()) + " AND medium like " + DatabaseUtils.sqlEscapeString(spinner_selectMedium.getSelectedItem().toString()));
                } else {
                    // Reached only when a date is picked, because the case with nothing chosen was
                    // handled above.
                    if (spinner_selectclass.getSelectedItemPosition() == 0 && spinner_selectMedium.getSelectedItemPosition() == 0) {
                        yearlyPlanArrayList = dbAdapter.getAllDownloadedYearlyPlan("date like '%" + currentDate + "%'");
                    } else if (spinner_selectclass.getSelectedItemPosition() == 0) {
                        yearlyPlanArrayList = dbAdapter.getAllDownloadedYearlyPlan("date like '%" + currentDate + "%' AND medium like " + DatabaseUtils.sqlEscapeString(spinner_selectMedium.getSelectedItem().toString()));
                    } else if (spinner_selectMedium.getSelectedItemPosition() == 0) {
                        yearlyPlanArrayList = dbAdapter.getAllDownloadedYearlyPlan("date like '%" + currentDate + "%' AND class like " + DatabaseUtils.sqlEscapeString(spinner_selectclass.getSelectedItem().toString()));
                    }
                }
                // Runs after each branch, including the toast case, where the adapter is rebuilt
                // from the unchanged yearlyPlanArrayList.
                adapter = new YearlyPlanAdapter(mContext, R.layout.item_yearly_plan, yearlyPlanArrayList);
                listviewPlan.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.Edit_date) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityYearlyPlan.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Cancelling the picker clears the date filter and the label, while myCalendar keeps
            // the old day for the next time the picker opens.
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    currentDate = "";
                    Edit_date.setText("Select Date");
                }
            });
            datePickerDialog.show();
        }
    }

    /**
     * HIDE_IMPLICIT_ONLY hides the keyboard only if the user did not open it explicitly.
     */
    public static void hideSoftKeyboard(View view, Context mContext) {
        InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Keeps two forms of the same day: 5 March 2020 becomes currentDate 05-03-2020 for the query
     * and the label Mar-05-20. Locale.US keeps the month abbreviation in English whatever the
     * device locale is.
     */
    private void updateLabel() {
        String myFormat = "MMM-dd-yy";
        String myFormat1 = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
        currentDate = sdf1.format(myCalendar.getTime());
        Edit_date.setText(sdf.format(myCalendar.getTime()));
    }
}
