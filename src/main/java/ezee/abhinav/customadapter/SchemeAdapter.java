/*
 * Lists subscription schemes in a ListView, showing for each its category, a per-month price, the
 * total price and the month it would run until if taken now. The selected flag on each bean
 * chooses a highlight around the whole row. The backgroundStyle given at construction picks one of
 * two header drawables for every row. The adapter itself is the click listener for each row's
 * "more details" text and reads the row position back from a keyed view tag.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ezee.abhinav.AllBeans.licenceTableViewBeen;
import ezee.abhinav.weltavio.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SchemeAdapter extends ArrayAdapter<licenceTableViewBeen> implements View.OnClickListener {
    List<licenceTableViewBeen> list;
    Context context;
    /**
     * 1 selects scheme_backround for the header; any other value selects the green variant.
     */
    int backgroundStyle;
    public SchemeAdapter(Context context, int textViewResourceId, ArrayList<licenceTableViewBeen> list, int backgroundStyle){
        super(context,textViewResourceId,list);
        this.list=list;
        this.context=context;
        this.backgroundStyle=backgroundStyle;
    }
    /**
     * The size comes from the list field, the same object passed to the superclass constructor.
     */
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public void onClick(View view) {
        int position=(Integer) view.getTag(R.id.TAG_POSITION);

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflator= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        viewHolder viewHolder;
        if (convertView == null){

            viewHolder=new viewHolder();
            convertView = inflator.inflate(R.layout.scheme_item, null);
            viewHolder.textViewSchemeTitle=(TextView)convertView.findViewById(R.id.textViewSchemeTitle);
            viewHolder.textViewSchemeContaint=(TextView)convertView.findViewById(R.id.textViewSchemeContaint);
            viewHolder.textViewSchemeMounthAndRate=(TextView)convertView.findViewById(R.id.textViewSchemeMounthAndRate);
            viewHolder.textViewSchemeAvailablity=(TextView)convertView.findViewById(R.id.textViewSchemeAvailablity);
            viewHolder.textViewSchemeAvailablity=(TextView)convertView.findViewById(R.id.textViewSchemeAvailablity);
            viewHolder.wholeLayout=(LinearLayout)convertView.findViewById(R.id.wholeLayout);
            viewHolder.upperLayout=(LinearLayout)convertView.findViewById(R.id.upperLayout);
            viewHolder.onclickMoreDetails=(TextView)convertView.findViewById(R.id.onclickMoreDetails);

            convertView.setTag(viewHolder);

        }else {
            viewHolder=(viewHolder)convertView.getTag();
        }
        licenceTableViewBeen scheme=list.get(position);
        viewHolder.textViewSchemeTitle.setText(scheme.getCategory());
        // The per-month price is the parsed amount divided by getMounths() in integer division:
        // "1200" over 12 gives 100, and "1000" over 3 gives 333 with the remainder dropped. The
        // amount must be a decimal string and the months non-zero, or parseInt or the division
        // throws.
        viewHolder.textViewSchemeContaint.setText(Html.fromHtml("<b>₹ "+ Integer.parseInt(scheme.getAmount())/scheme.getMounths()+"</b> /month"));

        viewHolder.textViewSchemeMounthAndRate.setText(Html.fromHtml("₹ "+ Integer.parseInt(scheme.getAmount())));

        // The end month is the current month plus getMounths(), formatted as a short month name
        // and a four-digit year in the default locale; Calendar rolls into later years as needed,
        // so 14 months ahead lands in the year after next or the next one depending on the current
        // month.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, scheme.getMounths());
        String formatted = sdf.format(cal.getTime());
        viewHolder.textViewSchemeAvailablity.setText("For "+scheme.getMounths()+" months upto "+formatted);

        // Only selected 1 gets the highlight; any other value clears the background with resource
        // 0, which a recycled row needs to lose an earlier highlight.
        if (scheme.getSelected()==1) {
            // setBackground exists from API 16; older releases use setBackgroundDrawable instead.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
                viewHolder.wholeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scheme_selected));
            else
                viewHolder.wholeLayout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scheme_selected));}
        else viewHolder.wholeLayout.setBackgroundResource(0);
        if(backgroundStyle==1){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
                viewHolder.upperLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scheme_backround));
            else
                viewHolder.upperLayout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scheme_backround));
        }else{
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
                viewHolder.upperLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.scheme_backgrond_green) );
            else
                viewHolder.upperLayout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scheme_backgrond_green) );
        }
        // The position goes in a keyed tag because the plain tag of the row holds the viewHolder,
        // and the single shared listener needs the position to tell rows apart.
        viewHolder.onclickMoreDetails.setTag(R.id.TAG_POSITION,position);
        viewHolder.onclickMoreDetails.setOnClickListener(this);
        return convertView;
    }

    /**
     * Item ids are just positions, so they change meaning when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row's views, found once at inflation and kept in the row's tag.
     */
    public static class viewHolder {
        public LinearLayout wholeLayout,upperLayout;
        public TextView textViewSchemeTitle,textViewSchemeContaint,textViewSchemeMounthAndRate,textViewSchemeAvailablity,onclickMoreDetails;
    }

}
