/*
 * Shows a small untitled pop-up near the top of the screen for today's day special. When created,
 * it plays the default notification sound. It then asks the database for a random list of day
 * specials for today's day and month, and shows the year and text of the first one. Tapping the
 * pop-up opens DaySpecial and finishes the host activity.
 */
package ezee.abhinav.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DaySpecialBean;
import ezee.abhinav.weltavio.DaySpecial;
import ezee.abhinav.weltavio.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BackgroudDialogPopUp extends Dialog implements
		android.view.View.OnClickListener {
	public Activity activity;
	public Context mContext;
	public LinearLayout linear_layout_row_container;
	TextView text_pop_text;

	public BackgroudDialogPopUp(Activity a) {
		super(a);
		this.activity = a;
		getWindow().setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		// Requested in the constructor because window features must be set before onCreate calls
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP;
		wmlp.y = 100;   //y position
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_pop);
		linear_layout_row_container = findViewById(R.id.linear_layout_row_container);
		text_pop_text = findViewById(R.id.text_pop_text);
		linear_layout_row_container.setBackgroundResource(R.drawable.img_day_special);
		mContext=getContext();
		DBAdapter dbAdapter = new DBAdapter(mContext);
		// The database is opened only for the single query below and closed right after it.
		dbAdapter.open();
		String date = getDate();

		// Any error from the sound, such as getRingtone returning null, is caught and printed so
		// the pop-up still shows.
		try {
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone r = RingtoneManager.getRingtone(activity, notification);
			r.play();
		}catch (Exception e)
		{e.printStackTrace();}

		ArrayList<DaySpecialBean> daySpecialBeans = dbAdapter.getRandomTodayDaySpecialList(date);
		dbAdapter.close();

		// When nothing matches today, the text keeps whatever the layout sets.
		if(daySpecialBeans.size()>0)
		{
			// The text is the year, a spaced dash, then the special's text, taken from the first
			// entry in the list.
			text_pop_text.setText(daySpecialBeans.get(0).getYear()+" - "+daySpecialBeans.get(0).getDay_special());
		}

		linear_layout_row_container.setOnClickListener(this);

	}


	// today's date as "dd-MM"
	public static String getDate() {
		Date date = Calendar.getInstance().getTime();
		System.out.println("Current time => " + date);
		// The pattern uses the device's default time zone and locale.
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = df.format(date);
		// With a two-digit day and month, the first five characters are "dd-MM", which drops the
		// second dash and the year.
		formattedDate = formattedDate.substring(0, 5);
		return formattedDate;
	}

	@Override
	public void onClick(View v) {
		// mContext is set in onCreate, so this only works after the dialog has been shown.
		Intent main3=new Intent(mContext, DaySpecial.class);
		mContext.startActivity(main3);
		activity.finish();
	}
}
