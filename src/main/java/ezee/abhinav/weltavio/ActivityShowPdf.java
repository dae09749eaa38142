/*
 * Shows a layout and defines a pager adapter that displays a list of bitmaps, one page each, by
 * inflating pager_item and setting its ImageView. Each page is keyed by its own root view:
 * instantiateItem adds and returns the view, isViewFromObject compares identity, and destroyItem
 * removes it.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityShowPdf extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);


    }

    class ViewPagerAdapter extends PagerAdapter {

        private List<Bitmap> bitmapArrayList = new ArrayList<>();
        Context context;
        LayoutInflater mLayoutInflater;

        ViewPagerAdapter(Context context, List<Bitmap> bitmapArrayList) {
            this.context = context;
            // The empty default list is overwritten by the caller's list reference.
            this.bitmapArrayList = bitmapArrayList;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return bitmapArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The cast needs pager_item's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            imageView.setImageBitmap(bitmapArrayList.get(position));
            // Adding the view here is required; the pager only shows pages that the adapter places
            // in the container.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }

}
