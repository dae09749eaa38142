/*
 * Lists discount deductions in a RecyclerView, each card showing a reason, the amount, a
 * reformatted creation date and how much of a 30-day period is left. onBindViewHolder chooses the
 * reason text and card visibility from the payment id, then passes the creation date string to
 * freeTrial for elapsed days and to getDate for display. Both helpers cut the string at the first
 * space, split the date on slashes, and fall back when it does not have three parts.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterDiscount extends RecyclerView.Adapter<AdapterDiscount.MyViewHolder> {
    ArrayList<DiscountDeductionResult_> discountResult;
    Context context;

    public AdapterDiscount(ArrayList<DiscountDeductionResult_> discountResult, Context context)
    {
        this.discountResult=discountResult;
        this.context=context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_discount, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        DiscountDeductionResult_ discount=discountResult.get(position);

        // Only the payment id "ss_5" shows the free-trial text and the cardv_joinMeet card; every
        // other id sets the card to GONE, so a recycled holder does not keep it visible.
        if(discount.getPaymentId().equals("ss_5"))
        {
            holder.txtv_reason.setText("30 days Free Trial of Child Safety has been used");
            holder.cardv_joinMeet.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.txtv_reason.setText("Used For User Upgrade");
            holder.cardv_joinMeet.setVisibility(View.GONE);
        }

       // The limit is inclusive: 12 elapsed days shows "18 Days Remaining", 30 shows "0 Days
       // Remaining", and 31 or more shows the expired text. An unparsable date makes freeTrial
       // return 0, which reads as 30 days remaining.
       if(freeTrial(discount.getCreatedDate())<=30)
       {
         holder.txt_daysRemaining.setText((30-freeTrial(discount.getCreatedDate()))+" Days Remaining");
       }
       else
       {
         holder.txt_daysRemaining.setText("30 days Expired");
       }



        // The amount is prefixed with the R.string.rs label and a space.
        holder.txtv_deducted_amount.setText(context.getString(R.string.rs)+" "+discount.getDiscountAmount());
        holder.txtv_date.setText(getDate(discount.getCreatedDate()));

    }

    // Days elapsed since the given "M/d/yyyy ..." date, or 0 if it cannot be parsed
    private int freeTrial(String regDate)
    {
        try
        {
            new DBAdapter(context).open();
            String date2dOrMM = "";
            String regArr[];
            regArr=regDate.split(" ");
            regArr=regArr[0].split("/");

            // Three slash parts are read as month/day/year; the month is zero-padded and the parts
            // reordered to year-month-day, so "5/12/yyyy" becomes "yyyy-05-12" before the day
            // difference against today's date is taken.
            if(regArr.length==3)
            {
                if(regArr[0].length()==1)
                {
                    regArr[0]="0"+regArr[0];
                }
                date2dOrMM=regArr[2]+"-"+regArr[0]+"-"+regArr[1];
                return (int)DateUtils.parseDayDiff(date2dOrMM, DateUtils.getSysCurrentDateYYYYmmdd());
            }
            else
            {
                // Any other shape is passed whole to parseDayDiff; if that call throws, the catch
                // returns 0.
                date2dOrMM = regDate;
                return (int)DateUtils.parseDayDiff(date2dOrMM, DateUtils.getSysCurrentDateYYYYmmdd());
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            return 0;

        }

    }

    /**
     * Builds the display date from the same string: three slash parts keep their order, are joined
     * by hyphens, and the first part is zero-padded, so "5/12/yyyy 10:00" gives "05-12-yyyy". Any
     * other shape is returned unchanged, and a null input throws inside the try and returns null.
     */
    private String getDate(String regDate)
    {
        try
        {
            new DBAdapter(context).open();
            String date2dOrMM = "";
            String regArr[];
            regArr=regDate.split(" ");
            regArr=regArr[0].split("/");

            if(regArr.length==3)
            {
                if(regArr[0].length()==1)
                {
                    regArr[0]="0"+regArr[0];
                }
                date2dOrMM=regArr[0]+"-"+regArr[1]+"-"+regArr[2];
            }
            else
            {
                date2dOrMM = regDate;
            }
            return date2dOrMM;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;

        }

    }



    @Override
    public int getItemCount() {
        return discountResult.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {


        TextView  txt_daysRemaining,txtv_reason,txtv_deducted_amount,txtv_date;
        CardView cardv_joinMeet;

        public MyViewHolder(View view) {
            super(view);

          txtv_deducted_amount=view.findViewById(R.id.txtv_deducted_amount);
          txtv_reason=view.findViewById(R.id.txtv_reason);
          txt_daysRemaining=view.findViewById(R.id.txt_daysRemaining);
          cardv_joinMeet=view.findViewById(R.id.cardv_joinMeet);
          txtv_date=view.findViewById(R.id.txtv_date);
        }
    }
}
