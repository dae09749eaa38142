/*
 * Fills a ListView row for each referral record with the referred person's name, a discount line,
 * a free-or-paid label and a role name. getView turns each code field of the record into display
 * text inline and recycles rows through a ViewHolder stored in the view's tag.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ezee.abhinav.weltavio.R;
import ezee.app.model.RefferalTable;

import java.util.List;

public class RefferalAdapter extends ArrayAdapter<RefferalTable> {
	List<RefferalTable> refferalList;

	private Context context;

	public RefferalAdapter(Context context, int textViewResourceId, List<RefferalTable> refferalList){
		super(context,textViewResourceId,refferalList);

		this.refferalList=refferalList;

		this.context=context;
	}


	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RefferalTable RefferalTable=refferalList.get(position);
		LayoutInflater inflator= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
		// A new row looks up its four TextViews once and keeps them in the tag; a recycled
		// convertView reuses that holder, so every field below must be set on each call.
		if (convertView == null){

			viewHolder=new ViewHolder();
			View rowView= inflator.inflate(R.layout.refferal_item, null);

            viewHolder.textViewNAme = (TextView) rowView.findViewById(R.id.textViewNAme);
            viewHolder.textViewRole = (TextView) rowView.findViewById(R.id.textViewRole);
            viewHolder.textViewDiscount = (TextView) rowView.findViewById(R.id.textViewDiscount);
            viewHolder.textViewUserType = (TextView) rowView.findViewById(R.id.textViewUserType);

			rowView.setTag(viewHolder);

			convertView = rowView;
		}else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        viewHolder.textViewNAme.setText(RefferalTable.getChildName());
        // textViewRole receives the discount: status "0" gives "  Discount Rs. 50 /", and any
        // other status gives "  Discount Rs.  0 /". getStatus() must not be null.
        viewHolder.textViewRole.setText("  Discount Rs. " + (RefferalTable.getStatus().equals("0")?"50 /":" 0 /") );


        // An empty or "0" child type reads as a free user and anything else as paid; this label
        // goes into textViewDiscount.
        String discounttypeString = (RefferalTable.getChildtype().equals("")||RefferalTable.getChildtype().equals("0"))?"FREE user":"PAID user";
        String TypeString="";
        // Role codes "1" to "5" map to names; any other code leaves the empty string, so the
        // user-type text is blank. A null role throws, because a switch on a String calls
        // hashCode.
        switch (RefferalTable.getChildrole()){
            case "4":
                TypeString="Student";
                break;
            case "1":
                TypeString="School HM";
                break;
            case "2":
                TypeString="Teacher";
                break;
            case "3":
                TypeString="Parent";
                break;
            case "5":
                TypeString="weltaVio Representative";
                break;

        }

        viewHolder.textViewDiscount.setText(discounttypeString);
        viewHolder.textViewUserType.setText(TypeString );

		return convertView;
	}


	public static class ViewHolder {

        TextView textViewNAme,textViewRole,textViewDiscount,textViewUserType;
	}


}
