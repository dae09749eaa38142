/*
 * Lists the files of a whiteboard folder in the app's external Documents directory as a grid of
 * thumbnails and lets the user view or delete one. getFromSdcard fills imagePaths and listFile
 * from the same directory listing and attaches a new ImageAdapter. The adapter draws from
 * imagePaths while openBottomSheet acts on listFile; the indexes match because both come from that
 * one listing in the same order. Ticking a thumbnail's checkbox opens a bottom sheet with view and
 * delete actions, and a delete reruns getFromSdcard so both lists and the adapter are rebuilt.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

public class ActivityViewAllImages extends AppCompatActivity {
    private Bitmap[] thumbnails;
    private boolean[] thumbnailsselection;
    private String[] arrPath;
    private ImageAdapter imageAdapter;
    private int count;
    private GridView imagegrid;
    RelativeLayout gridParent;
    /**
     * Absolute paths of the listed files, in listFile order; cleared and refilled on each
     * getFromSdcard call and read by the adapter for its count and thumbnails.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Result of the last directory listing; openBottomSheet indexes it by grid position, so it
     * must stay in step with imagePaths.
     */
    File[] listFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_images);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("WhiteBoard Images");

        imagegrid = findViewById(R.id.PhoneImageGrid);
        gridParent = findViewById(R.id.gridParent);
        getFromSdcard();

    }

    public void getFromSdcard() {
         // The default folder is whiteboard under the app-specific Documents directory; an
         // optional "Folder_name" extra selects a subfolder, e.g. "abc" gives .../whiteboard/abc.
         File   file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard");
        if (getIntent().getStringExtra("Folder_name") !=null) {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard/" + getIntent().getStringExtra("Folder_name"));
        }

        // When the path is missing or is not a directory, nothing is listed, no adapter is set and
        // no snackbar is shown.
        if (file.isDirectory()) {
            listFile = file.listFiles();
            imagePaths.clear();
            for (int i = 0; i < listFile.length; i++) {
                imagePaths.add(listFile[i].getAbsolutePath());
            }

            // A new adapter is attached on every call instead of notifying the old one, and this
            // is how the grid refreshes after a deletion.
            imageAdapter = new ImageAdapter();
            imagegrid.setAdapter(imageAdapter);
            // The hint depends on the listing size: one or more files give the checkbox hint, and
            // an empty folder gives "No Images to view".
            if (listFile.length > 0) {
                Snackbar.make(gridParent, "Click on checkbox to view image", Snackbar.LENGTH_LONG).show();
            } else {
                Snackbar.make(gridParent, "No Images to view", Snackbar.LENGTH_LONG).show();

            }
        }

    }

    /**
     * Holds a galleryitem row's image and checkbox so a recycled row skips the findViewById
     * lookups; it is stored as the row's tag.
     */
    class ViewHolder {
        ImageView imageview;
        CheckBox itemCheckBox;
    }

    public class ImageAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ImageAdapter() {
            mInflater = (LayoutInflater) ActivityViewAllImages.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One cell per listed file, whatever its type; a file BitmapFactory cannot decode
            // yields a null bitmap and an empty cell.
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.galleryitem, null);
                holder.imageview = (ImageView) convertView
                        .findViewById(R.id.thumbImage);
                holder.itemCheckBox = (CheckBox) convertView.findViewById(R.id.itemCheckBox);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Bitmap bmp = BitmapFactory.decodeFile(imagePaths.get(position));
            holder.imageview.setImageBitmap(bmp);

            // The listener is replaced on every bind, so a recycled row opens the sheet for its
            // current position rather than an earlier one.
            holder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The box is unchecked at once so it works like a button; that change
                        // re-enters this listener with isChecked false, which does nothing.
                        holder.itemCheckBox.setChecked(false);
                        openBottomSheet(position);
                    }

                }
            });

            return convertView;

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * position indexes listFile, which holds the files in the same order as the grid cells built
     * by getFromSdcard.
     */
    public void openBottomSheet(final int position) {

        new BottomSheetBuilder(this, R.style.AppTheme_BottomSheetDialog)
                .setMode(1)
                .setMenu(R.menu.menu_view)
                .setItemClickListener(new BottomSheetItemClickListener() {
                    @Override
                    public void onBottomSheetItemClick(MenuItem item) {

                        if (item.getItemId() == R.id.item_view) {

                            File file = new File(listFile[position].getAbsolutePath());
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(ActivityViewAllImages.this,
                                        getPackageName() + ".provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW)
                                    .setDataAndType(uri, "image/*")
                                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);

                        }

                        if (item.getItemId() == R.id.item_delete) {

                            final File direct = new File(listFile[position].getAbsolutePath());

                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityViewAllImages.this);
                            builder.setTitle("Delete " + direct.getName());

                            builder.setCancelable(true);
                            builder.setMessage("Are you sure you want to delete this file?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {

                                    // getFromSdcard relists the folder right after, so the grid
                                    // shows what is on disk after the delete and earlier positions
                                    // are discarded.
                                    direct.delete();
                                    getFromSdcard();

                                    Toast.makeText(ActivityViewAllImages.this, "Deleted", Toast.LENGTH_SHORT).show();
                                    arg0.dismiss();
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();


                        }
                    }
                })
                .createDialog()
                .show();

    }


}
