/*
 * Supplies ViewPager pages, one per entry in the MCQ list, each a freshly inflated mcq_item
 * layout. The list sets only the page count. The page view itself is the key object, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import ezee.abhinav.AllBeans.DownloadMCQQuesTestDetailsResult;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<DownloadMCQQuesTestDetailsResult> mcqs = new ArrayList<>();

    public CustomPagerAdapter(Context context,ArrayList<DownloadMCQQuesTestDetailsResult> mcqs) {
        mContext = context;
        this.mcqs = mcqs;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.mcq_item, collection, false);
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mcqs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page has the same title, whatever its position.
        return "MCQ";
    }

}
