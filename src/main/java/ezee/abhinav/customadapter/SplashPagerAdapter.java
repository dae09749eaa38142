/*
 * Supplies pages to a ViewPager: the list only sets the page count, and each page is the same
 * inflated splash_pager_item layout. The inflated view is returned as the page key, which is why
 * isViewFromObject compares it by equality and destroyItem removes it directly.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class SplashPagerAdapter extends PagerAdapter {
	private Context context;
	private LayoutInflater inflater;
	ArrayList<String> al_texts;
	public SplashPagerAdapter(Context context, ArrayList<String> al_texts) {
		this.context = context;
		this.al_texts=al_texts;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		view.removeView((View) object);
	}

	@Override
	public int getCount() {
		return al_texts.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View myImageLayout = inflater.inflate(R.layout.splash_pager_item, view,	false);
		// Adding at index 0 places the page first among the container's children before it is
		// returned as its own key.
		view.addView(myImageLayout, 0);
		return myImageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}
}
