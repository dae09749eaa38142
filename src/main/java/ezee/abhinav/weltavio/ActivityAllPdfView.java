/*
 * Lists the PDF files in the eBalBharti folder under the public Download directory. Each file can
 * be viewed, opened through PDFView with its name as title, or deleted. getFromSdcard fills the
 * parallel lists fileNames and path and sets a new ListView adapter over them. It runs on create
 * and on every resume, so files added or removed elsewhere appear on return. A row tap opens a
 * bottom sheet whose actions read both lists at the tapped position, and the floating button opens
 * WebViewActivity on the ebook site.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import ezee.abhinav.pdfviewer.PDFView;

import java.io.File;
import java.util.ArrayList;

public class ActivityAllPdfView extends AppCompatActivity {
    private int count;
    private Bitmap[] thumbnails;
    private boolean[] thumbnailsselection;
    private String[] arrPath;
    private ImageAdapter imageAdapter;
    private ListView imagegrid;
    FloatingActionButton fab_download;
    File[] listFile;
    RelativeLayout gridParent;
    /**
     * fileNames and path are filled together, so one index gives both a file's name and its
     * absolute path.
     */
    ArrayList<String> fileNames=new ArrayList<>();
    ArrayList<String> path=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_pdf_view);
        // The up arrow shown here is handled in onOptionsItemSelected by going back.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("eBalBharti Pdf");
        imagegrid = findViewById(R.id.PhoneImageGrid);
        gridParent=findViewById(R.id.gridParent);
        fab_download=findViewById(R.id.fab_download);
        getFromSdcard();
        // The button passes a url and a title extra to WebViewActivity.
        fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(ActivityAllPdfView.this, WebViewActivity.class);
                intent.putExtra("url","http://cart.ebalbharati.in/BalBooks/ebook.aspx");
                intent.putExtra("title","Directed to ebalbharti.in");
                startActivity(intent);

            }
        });
    }


    @Override
    protected void onResume() {
        // Rescanning here picks up files downloaded or deleted while the screen was away. On first
        // launch, the list is therefore built both in onCreate and here.
        super.onResume();
        getFromSdcard();
    }

    public void getFromSdcard()
    {
        // Folder under the public Download directory. If it is not a directory, nothing is reloaded and
        // the previous list stays.
        File file= new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "eBalBharti");

        if (file.isDirectory())
        {

            listFile = file.listFiles();
            // Both lists are cleared before the scan so that a rescan does not duplicate entries.
            fileNames.clear();
            path.clear();
            // listFiles returns null when the folder cannot be read; then the lists stay empty and
            // no new adapter is set.
            if(listFile!=null) {
                for (int i = 0; i < listFile.length; i++) {
                    // Matches only names ending in ".pdf", so "book.pdf.part" is not listed.
                    if(listFile[i].getName().endsWith(".pdf"))
                    {
                        fileNames.add(listFile[i].getName());
                        path.add(listFile[i].getAbsolutePath());
                    }
                }
                // A new adapter is set on each scan so the ListView shows the rebuilt lists.
                imageAdapter = new ImageAdapter();
                imagegrid.setAdapter(imageAdapter);
               imagegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                    AdapterView<?> parent, View v, int position, long id) {
                        // The row position also indexes fileNames and path.
                        openBottomSheet(position);

                    }

                   });

                // The message depends on how many PDFs were kept.
                if(fileNames.size()>0)
                    Snackbar.make(gridParent,"Click on checkbox to view image",Snackbar.LENGTH_LONG).show();
                else
                    Snackbar.make(gridParent,"No Images to view",Snackbar.LENGTH_LONG).show();
            }
        }
    }

    public class ImageAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ImageAdapter() {
            mInflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The row count follows fileNames as filled by getFromSdcard.
            return fileNames.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the file name.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its views stored in a ViewHolder tag
            // only when no convertView is offered.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.pdfitem, null);
                holder.imageview = (TextView) convertView.findViewById(
                        R.id.thumbImage);

                holder.img=(ImageView)convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every row gets the same PDF icon, and only the text changes per file.
            holder.img.setImageResource(R.drawable.ic_picture_as_pdfcolored_24dp);
            holder.imageview.setText(fileNames.get(position));
            return convertView;
        }
    }

    class ViewHolder {
        TextView imageview;
        ImageView img;
    }

    /**
     * Renders page 0 at a scale of densityDpi / 72 in integer arithmetic. At 420 dpi the factor is
     * 5, so a page 612 points wide becomes 3060 pixels. Any exception, such as a file that cannot
     * be opened or has no pages, makes the method return null.
     */
    private Bitmap pdfToBitmap(File pdfFile) {
        Bitmap bitmap = null;
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            int pageCount = renderer.getPageCount();
            PdfRenderer.Page page = renderer.openPage(0);
            int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
            int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();

            renderer.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int pos = item.getItemId();
        if (pos == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void openBottomSheet(final int position)
    {
        // Items come from menu_view. The listener checks the item id for view, edit or delete, and
        // each action uses the row position captured here.
        new BottomSheetBuilder(this, R.style.AppTheme_BottomSheetDialog)
                .setMode(1)
                .setMenu(R.menu.menu_view)
                .setItemClickListener(new BottomSheetItemClickListener() {
                    @Override
                    public void onBottomSheetItemClick(MenuItem item) {
                if(item.getItemId()==R.id.item_view)
                {

                    // Opens the file path in PDFView with horizontal swiping. Any exception is
                    // caught and shown as a toast.
                    File file=new File(path.get(position));
                    try {

                        PDFView.with(ActivityAllPdfView.this)
                                .fromfilepath(file.getAbsolutePath())
                                .swipeHorizontal(true)
                                .start();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        Toast.makeText(ActivityAllPdfView.this,"File Not Ready to download",Toast.LENGTH_SHORT).show();
                    }
                }

                if(item.getItemId()==R.id.item_edit)
                {
                    String file_name=fileNames.get(position);
                    File file=new File(path.get(position));
                    try {

                        // The name with ".pdf" removed is passed alongside the full name, so
                        // "unit1.pdf" gives "unit1". replace drops every ".pdf" in the name, not
                        // only the one at the end.
                        PDFView.with(ActivityAllPdfView.this, true, file_name.replace(".pdf", ""),
                                file_name, "", false, null)
                                .fromfilepath(file.getAbsolutePath())
                                .swipeHorizontal(true)
                                .start();

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        Toast.makeText(ActivityAllPdfView.this,"File Not Ready to download",Toast.LENGTH_SHORT).show();
                    }
                }


                        if(item.getItemId()==R.id.item_delete)
                        {

                            // Deleting asks for confirmation first, and nothing is removed on
                            // Cancel or when the dialog is dismissed.
                            final File direct = new File(path.get(position));
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityAllPdfView.this);
                            builder.setTitle("Delete "+direct.getName());
                            builder.setCancelable(true);
                            builder.setMessage("Are you sure you want to delete this file?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The folder is rescanned whether or not the delete worked,
                                    // and the toast reports which happened.
                                    boolean deleted = direct.delete();
                                    getFromSdcard();
                                    Toast.makeText(ActivityAllPdfView.this, deleted ? "Deleted" : "Could not delete file", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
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
