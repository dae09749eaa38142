package ezee.abhinav.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.ConferenceData;
import com.google.api.services.calendar.model.ConferenceSolutionKey;
import com.google.api.services.calendar.model.CreateConferenceRequest;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventAttendee;
import com.google.api.services.calendar.model.EventDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates, updates and deletes the Google Calendar events of meetings and tells the view the
 * outcome on the main thread. Meeting type 1 (and 0) asks Calendar for a Meet link; Zoom (2) and
 * Teams (3) meetings only get the calendar event, whose id is handed to EventCreatingforZoom.
 * Dates come as yyyy-MM-dd and times as HH:mm:ss; a recurring event repeats weekly on the given
 * two-letter days until the event date (dd-MM-yyyy).
 */
public class AssignMeetPresenter {

    private static final String TAG = AssignMeetPresenter.class.getSimpleName();
    private static final String TIME_ZONE = "Asia/Kolkata";
    private static final String CALENDAR_ID = "primary";

    private Activity activity;
    private Context context;
    private Object view;

    public AssignMeetPresenter(Activity activity, Context context, Activity view) {
        this.activity = activity;
        this.context = context;
        this.view = view;
    }

    public interface EventCreated {
        void EventCreatedSuccessFully(Event event);

        void EventCreatingFailed();

        void EventCreatingforZoom(String meeturl);
    }

    public interface EventUpodated {
        void EventUpdatedSuccessFully(Event event);

        void EventUpdatedFailed();
    }

    public interface EventDeleted {
        void EventDeletedSuccessFully();

        void EventDeletedFailed();
    }

    private Calendar calendar(GoogleAccountCredential credential) {
        return new Calendar.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setApplicationName(context.getPackageName())
                .build();
    }

    private void fillEvent(Event event, String startTime, String endTime, String title, String days, String eventDate,
                           boolean single, String ownerName, boolean canSee, String startDate) {
        event.setSummary(title);
        event.setDescription(ownerName);
        event.setGuestsCanSeeOtherGuests(canSee);
        event.setStart(new EventDateTime().setDateTime(new com.google.api.client.util.DateTime(startDate + "T" + startTime + "+05:30")).setTimeZone(TIME_ZONE));
        event.setEnd(new EventDateTime().setDateTime(new com.google.api.client.util.DateTime(startDate + "T" + endTime + "+05:30")).setTimeZone(TIME_ZONE));
        if (!single) {
            String[] d = eventDate.split("-");
            event.setRecurrence(Collections.singletonList("RRULE:FREQ=WEEKLY;BYDAY=" + days + ";UNTIL=" + d[2] + d[1] + d[0] + "T235959Z"));
        } else {
            event.setRecurrence(null);
        }
    }

    private void addMeet(Event event, int meetingType) {
        if (meetingType != 2 && meetingType != 3) {
            CreateConferenceRequest request = new CreateConferenceRequest()
                    .setRequestId(String.valueOf(System.currentTimeMillis()))
                    .setConferenceSolutionKey(new ConferenceSolutionKey().setType("hangoutsMeet"));
            event.setConferenceData(new ConferenceData().setCreateRequest(request));
        }
    }

    public void AssignMeet(final GoogleAccountCredential credential, final String startTime, final String endTime, final String title,
                           final String days, final String eventDate, final boolean single, final String ownerName,
                           final boolean canSee, final String creatorMailId, final String startDate, final int meetingType) {
        final EventCreated listener = (EventCreated) view;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Event event = new Event();
                    fillEvent(event, startTime, endTime, title, days, eventDate, single, ownerName, canSee, startDate);
                    if (!creatorMailId.equals("")) {
                        event.setAttendees(new ArrayList<>(Collections.singletonList(new EventAttendee().setEmail(creatorMailId))));
                    }
                    addMeet(event, meetingType);
                    final Event created = calendar(credential).events().insert(CALENDAR_ID, event).setConferenceDataVersion(1).execute();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (meetingType == 2 || meetingType == 3) {
                                listener.EventCreatingforZoom(created.getId());
                            } else {
                                listener.EventCreatedSuccessFully(created);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "event not created", e);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.EventCreatingFailed();
                        }
                    });
                }
            }
        }).start();
    }

    public void UpdateExistMeet(final GoogleAccountCredential credential, final String eventId, final String startTime, final String endTime,
                                final String title, final String days, final String eventDate, Activity activity, final boolean single,
                                final String ownerName, final boolean canSee, final String startDate, final int meetingType) {
        final EventUpodated listener = (EventUpodated) view;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Calendar service = calendar(credential);
                    Event event = service.events().get(CALENDAR_ID, eventId).execute();
                    fillEvent(event, startTime, endTime, title, days, eventDate, single, ownerName, canSee, startDate);
                    final Event updated = service.events().update(CALENDAR_ID, eventId, event).execute();
                    onUpdated(listener, updated);
                } catch (Exception e) {
                    Log.e(TAG, "event not updated", e);
                    onUpdated(listener, null);
                }
            }
        }).start();
    }

    /**
     * Adds the emails to the event's attendees, or removes them when actionFlag is 4.
     */
    public void UpdateMeet(final GoogleAccountCredential credential, final String eventId, final ArrayList<String> emails,
                           Activity activity, final int actionFlag) {
        final EventUpodated listener = (EventUpodated) view;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Calendar service = calendar(credential);
                    Event event = service.events().get(CALENDAR_ID, eventId).execute();
                    List<EventAttendee> attendees = event.getAttendees() == null ? new ArrayList<EventAttendee>() : new ArrayList<>(event.getAttendees());
                    if (actionFlag == 4) {
                        List<EventAttendee> kept = new ArrayList<>();
                        for (EventAttendee attendee : attendees) {
                            if (!emails.contains(attendee.getEmail())) {
                                kept.add(attendee);
                            }
                        }
                        attendees = kept;
                    } else {
                        for (String email : emails) {
                            if (!email.equals("")) {
                                attendees.add(new EventAttendee().setEmail(email));
                            }
                        }
                    }
                    event.setAttendees(attendees);
                    final Event updated = service.events().update(CALENDAR_ID, eventId, event).setSendNotifications(true).execute();
                    onUpdated(listener, updated);
                } catch (Exception e) {
                    Log.e(TAG, "attendees not updated", e);
                    onUpdated(listener, null);
                }
            }
        }).start();
    }

    private void onUpdated(final EventUpodated listener, final Event event) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event != null) {
                    listener.EventUpdatedSuccessFully(event);
                } else {
                    listener.EventUpdatedFailed();
                }
            }
        });
    }

    public void deleteEvent(final GoogleAccountCredential credential, final String eventId, Activity activity) {
        final EventDeleted listener = (EventDeleted) view;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean deleted;
                try {
                    calendar(credential).events().delete(CALENDAR_ID, eventId).execute();
                    deleted = true;
                } catch (Exception e) {
                    Log.e(TAG, "event not deleted", e);
                    deleted = false;
                }
                final boolean ok = deleted;
                AssignMeetPresenter.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.EventDeletedSuccessFully();
                        } else {
                            listener.EventDeletedFailed();
                        }
                    }
                });
            }
        }).start();
    }
}
