/*
 * Builds one ViewPager page per PDF page, each showing a page bitmap, a page counter and buttons
 * that switch between viewing, editing and marking. Page bitmaps come from the IShowPdf listener
 * unless the shared static PDFAdapter.canvasViews list already holds a CanvasView for that
 * position, whose bitmap is then reused so earlier drawings stay. In edit mode a CanvasView is
 * laid over the page, loaded with its bitmap after layout, and stored back into that list. The
 * constructor resets PDFAdapter's shared builder and marks, so it must run before any page is
 * built. Mode buttons flip isEditable and call notifyDataSetChanged, and getItemPosition forces
 * every page to be rebuilt.
 */
package ezee.abhinav.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.graphics.CanvasView;

import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class PDFAddMoreAdapter extends PagerAdapter {

    private Context context;
    private IShowPdf listener;

    private int page_count;
    /**
     * isViewOnly is copied from isEditable once in the constructor and never changed, while
     * isEditable is toggled by the view and edit buttons.
     */
    boolean isEditable, isViewOnly;

    public PDFAddMoreAdapter(Context context, IShowPdf listener, int page_count, boolean isEditable, final String questionid, final String filecode, Activity activity) {

        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.page_count = page_count;
        this.questionid = questionid;
        this.isEditable = isEditable;
        this.isViewOnly = isEditable;
        this.filecode = filecode;
        // Replaces the static state shared with PDFAdapter; marks gets one zero per page, so
        // page_count 3 gives [0, 0, 0].
        PDFAdapter.stringBuilder = new StringBuilder();
        PDFAdapter.marks= new ArrayList<>();
        for (int i = 0; i < page_count; i++) {
            PDFAdapter.marks.add(i, 0);
        }
    }

    Activity activity;

    @Override
    public int getCount() {
        return page_count;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    // This method should create the page for the given position passed to it as an argument.
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.each_page, container, false);
        final PDFZoomImageView imageView = view.findViewById(R.id.image);
        final TextView pageNumberTextView = view.findViewById(R.id.pagenumber);
        final TextView img_view = view.findViewById(R.id.img_view);
        final TextView img_edit = view.findViewById(R.id.img_edit);
        final TextView img_add_marks = view.findViewById(R.id.img_add_marks);
        final TextView img_add = view.findViewById(R.id.img_add);
        final RelativeLayout linearLayout = view.findViewById(R.id.linearlayout2);
        img_add_marks.setVisibility(View.GONE);
        Bitmap bitmap;
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the page number counted from one, so position 0 reports page 1.
                listener.setBBitmaps(position + 1);
            }
        });
        // A stored entry can be null padding, and getBitmap on null throws, which the catch turns
        // into a fresh bitmap from the listener.
        if (PDFAdapter.canvasViews.size() <= position) {
            bitmap = listener.showBitmap(position);
        } else {
            try {
                bitmap = PDFAdapter.canvasViews.get(position).getBitmap();
            } catch (Exception e) {
                bitmap = listener.showBitmap(position);

            }
        }
        imageView.setImageBitmap(bitmap);
        // Shows the one-based page over the total, e.g. position 0 of 5 gives "1/5".
        pageNumberTextView.setText((position + 1) + "/" + page_count);
        container.addView(view);
        // View mode shows the plain image and hides the drawing layer; edit mode does the reverse,
        // and each branch sets the button enabled states and backgrounds to match.
        if (!isEditable) {
            linearLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            img_edit.setBackgroundResource(R.drawable.btn_background);

            img_view.setBackgroundResource(R.drawable.background_gray);
            img_add_marks.setBackgroundResource(R.drawable.background_gray);
            img_edit.setEnabled(true);
            img_add_marks.setEnabled(false);
            img_view.setEnabled(false);
            listener.disablep();
        } else {
            img_edit.setEnabled(false);
            img_add_marks.setEnabled(true);
            img_view.setEnabled(true);
            linearLayout.setVisibility(View.VISIBLE);
            img_edit.setBackgroundResource(R.drawable.background_gray);
            img_view.setBackgroundResource(R.drawable.btn_background);
            img_add_marks.setBackgroundResource(R.drawable.btn_background);
            imageView.setVisibility(View.GONE);
            listener.enaable();
        }
        // When the adapter was built non-editable, the mode buttons are hidden and enaable is
        // called, even though the branch above has just called disablep.
        if (!isViewOnly) {
            listener.enaable();
            img_edit.setVisibility(View.GONE);
            img_view.setVisibility(View.GONE);
            img_add_marks.setVisibility(View.GONE);
        }
        if (isEditable) {
            final CanvasView canvasView = new CanvasView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            canvasView.setLayoutParams(layoutParams);
            // Posting defers the work until after layout, so getWidth and getHeight give the real
            // size used for scaling. If scaling still fails, for instance on a zero size that
            // createScaledBitmap rejects, the catch falls back to the bitmap at its own size.
            canvasView.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap1;
                    if (PDFAdapter.canvasViews.size() <= position) {
                        try {
                            bitmap1 = Bitmap.createScaledBitmap(listener.showBitmap(position), canvasView.getWidth(), canvasView.getHeight(), false);
                        } catch (Exception e) {
                            bitmap1 = listener.showBitmap(position);
                            bitmap1 = Bitmap.createScaledBitmap(bitmap1, bitmap1.getWidth(), bitmap1.getHeight(), false);
                        }
                    } else {
                        try {
                            bitmap1 = PDFAdapter.canvasViews.get(position).getBitmap();
                        } catch (Exception e) {
                            bitmap1 = listener.showBitmap(position);
                        }
                    }
                    canvasView.drawBitmap(bitmap1);
                    canvasView.setPaintStyle(Paint.Style.STROKE);
                    canvasView.setMode(CanvasView.Mode.DRAW);
                    canvasView.setPaintStrokeColor(Color.BLUE);
                    canvasView.setPaintStrokeWidth(20);
                    // Replaces an existing entry, or pads with nulls so that inserting at position
                    // is legal; with size 1 and position 3, nulls go in at 1 and 2 and the canvas
                    // lands at 3.
                    if (PDFAdapter.canvasViews.size() > position) {
                        PDFAdapter.canvasViews.set(position, canvasView);
                    } else {
                        while (PDFAdapter.canvasViews.size() < position) {
                            PDFAdapter.canvasViews.add(null);
                        }
                        PDFAdapter.canvasViews.add(position, canvasView);
                    }

                }
            });
            linearLayout.addView(canvasView);
        }
        // Switches to view mode; because getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged rebuilds every page with the new flag.
        img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEditable = false;
                notifyDataSetChanged();
            }
        });
        // Shows the marks button before the rebuild, but the rebuilt page starts with it hidden
        // again.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEditable = true;
                img_add_marks.setVisibility(View.VISIBLE);
                img_edit.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        });

        // Only changes button enabled states and backgrounds; no data or mode flag is touched.
        img_add_marks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_edit.setEnabled(true);
                img_add_marks.setEnabled(false);
                img_view.setEnabled(true);

                img_edit.setBackgroundResource(R.drawable.btn_background);

                img_view.setBackgroundResource(R.drawable.btn_background);
                img_add_marks.setBackgroundResource(R.drawable.background_gray);
            }
        });
        return view;
    }
    String questionid;
    String filecode;

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {

        // The cast requires the root of each_page to be a RelativeLayout, or it throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(final Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and re-create all pages
        // on each notifyDataSetChanged call.
        return POSITION_NONE;
    }


}
