/*
 * Shows a PDF file page by page in a book-flip pager and lets the user draw on pages, insert blank
 * or texted pages, then save the result or hand back a file for upload. onCreate reads the intent
 * extras and PDFConfig and opens a PdfRenderer on the configured path. It then either binds
 * PDFAdapter straight to the renderer, or, in add-page mode, renders every page into the bitmaps
 * map on a worker thread and shows that map through PDFAddMoreAdapter. The renderer, the single
 * open mCurrentPage, the bitmaps map and the static PDFAdapter.canvasViews, marks and
 * stringBuilder are shared by the adapters, the worker threads and the save path. Saving builds a
 * PDF through ActivityPaggingDrawing, deletes the whiteboard folder, sums the marks and returns
 * the path, result text and score through setResult.
 */
package ezee.abhinav.pdfviewer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.graphics.CanvasView;
import com.wajahatkarim3.easyflipviewpager.BookFlipPageTransformer;

import ezee.abhinav.AllBeans.InputTypeBitmap;
import ezee.abhinav.General.GenerateCertificate;
import ezee.abhinav.weltavio.ActivityPaggingDrawing;
import ezee.abhinav.weltavio.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;

public class PDFViewActivity extends AppCompatActivity implements IShowPage, IShowPdf {
    /**
     * Bundle key for the page index saved in onSaveInstanceState and read back in onCreate.
     */
    private final static String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    private PdfRenderer mPdfRenderer;
    /**
     * PdfRenderer allows only one open page at a time, so showPage, savePdf and closeRenderer each
     * close this page before anything else opens or closes.
     */
    private PdfRenderer.Page mCurrentPage;
    private ParcelFileDescriptor mFileDescriptor;

    private PDFConfig config;

    /**
     * isEditable selects the Save Changes menu item and the exit prompt; fileUpload selects the
     * upload flow, but only when isEditable is false.
     */
    boolean isEditable=false,fileUpload;
    /**
     * When true, pages are handled as an editable bitmap map that can grow, not read straight from
     * the renderer.
     */
    boolean AddExtraPage;
    private String title,file_code;

    /**
     * Maps page position to bitmap with keys 0 to size-1; an insert builds a new map and swaps it
     * in on the UI thread.
     */
    HashMap<Integer, Bitmap> bitmaps;

    private PDFViewPager pdfviewpager;
    private int mPageIndex;
    private String questionid,serverid;
    private PDFAdapter adapter;
    private PDFAddMoreAdapter adapter1;
    EditText edit_search;
    ImageView imgsearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        if(intent==null)
        {
            finish();
            return;
        }
        isEditable=getIntent().getBooleanExtra("PDFIsEdit",false);
        fileUpload=getIntent().getBooleanExtra("file_upload",false);
        questionid=getIntent().getStringExtra("PDFFileStoarge");
        title=getIntent().getStringExtra("PDFTitle");
        file_code=getIntent().getStringExtra("code");
        serverid=getIntent().getStringExtra("serverid");
        config=intent.getParcelableExtra("PDFConfig");
        AddExtraPage=intent.getBooleanExtra("AddExtraPage",false);
        setContentView(R.layout.activity_pdf);
        if(title==null)
        {
            setTitle("File To Upload");
        }
        else {
            setTitle(title);
        }
        pdfviewpager = findViewById(R.id.pdfviewfpager);
        edit_search=findViewById(R.id.edit_search);
        imgsearch=findViewById(R.id.imgsearch);
        pdfviewpager.setSwipeOrientation(config.getSwipeorientation());
        mPageIndex = 0;

        // The restored index is used only by setUpViewPager; add-page mode always opens at page 0.
        if (savedInstanceState != null) {
            mPageIndex = savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0);
        }
        // openRenderer must run first because both branches read mPdfRenderer's page count.
        try {
            openRenderer(this);
            if(AddExtraPage)
            {
                // The static canvas list is reset before the map is built, so canvas indices line
                // up with this document's pages.
                PDFAdapter.canvasViews = new ArrayList<>();
                setBitmaps();
            }
            else {
                setUpViewPager();
            }

        } catch (FileNotFoundException e) {
            // Thrown by ParcelFileDescriptor.open when the file at the configured path cannot be
            // opened.
            Toast.makeText(this, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();

        }

        BookFlipPageTransformer transformer = new BookFlipPageTransformer();
        transformer.setEnableScale(true);
        transformer.setScaleAmountPercent(10F);
        pdfviewpager.setPageTransformer(true, transformer);

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private void setUpViewPager() {
        adapter = new PDFAdapter(this, this, mPdfRenderer.getPageCount(),isEditable,questionid,file_code,this,serverid);
        pdfviewpager.setAdapter(adapter);
        pdfviewpager.setCurrentItem(mPageIndex);
    }
    /**
     * The adapter count follows the current map size, and position picks the page shown first,
     * such as a page just inserted.
     */
    final void setUpViewPager2(int position)
    {
        adapter1=new PDFAddMoreAdapter(this,this,bitmaps.size(),isEditable,questionid,file_code,this);
        pdfviewpager.setAdapter(adapter1);
        pdfviewpager.setCurrentItem(position);
    }

    public void setBitmaps(){
        ProgressDialog dialog = ProgressDialog.show(PDFViewActivity.this, "", "Generating PDF...");
        dialog.show();
        // Pages render on a worker thread; the pager is only touched again inside runOnUiThread,
        // because views must change on the main thread.
        Thread thread = new Thread(() -> {
            bitmaps=new HashMap<>();
            if (mPdfRenderer.getPageCount()>0){
                int count=0;
                // The page-count check guards this do-while, so a 3-page file yields keys 0, 1 and
                // 2.
                do {
                    // showPage closes the previous page before opening the next, so the pages must
                    // render one at a time in this order.
                    Bitmap bitmap = showPage(count);
                    bitmaps.put(count,bitmap);
                    count++;
                } while (count<mPdfRenderer.getPageCount());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        setUpViewPager2(0);
                    }
                });

            }
        });
        thread.start();
    }


    // Inserts a blank (optionally texted) page at the given position, shifting later pages by one
    public void setBitmaps(final int position,final String text){

        ProgressDialog dialog = ProgressDialog.show(PDFViewActivity.this, "", "Generating PDF...");
        dialog.show();
        Thread thread = new Thread(() -> {
            // A fresh map is filled so the live one stays unchanged until the swap on the UI
            // thread.
            HashMap<Integer, Bitmap> bitmapsnew=new HashMap<>();
            if (bitmaps.size()>0){
                // count walks the output slots and index counts original pages copied; the loop
                // ends once every original is copied. With 3 pages and position 1, slot 0 gets
                // page 0, slot 1 the new page, slot 2 page 1 and slot 3 page 2.
                int count=0;
                int index=0;
                do {
                    Bitmap bitmap;
                    if(position==count)
                    {
                         // The white drawable is the base of every inserted page.
                         bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_white);
                        // An empty string leaves the page blank instead of painting text on it.
                        if(!text.equals(""))
                        {
                            bitmap = getBitmapWithText(bitmap,text);
                        }
                        CanvasView canvasView=new CanvasView(this);
                        canvasView.drawBitmap(bitmap);
                        // A canvas view is inserted at the slot, shifting later views by one, so
                        // the adapter shows the new page there.
                        PDFAdapter.canvasViews.add(count, canvasView);
                    }
                    else {
                        index++;
                        // Before the insert point an output slot matches the old page index; after
                        // it the old page sits at count - 1.
                        if (count<position){
                            // An edited page comes from its canvas view, which holds the drawing.
                            // A slot with no canvas view, or a null one that PDFAddMoreAdapter
                            // leaves before a later page, falls back to the stored bitmap.
                            if (PDFAdapter.canvasViews.size()<=count || PDFAdapter.canvasViews.get(count)==null){
                                 bitmap = getBitmap(count);
                            }
                            else {
                                 bitmap = PDFAdapter.canvasViews.get(count).getBitmap();
                            }
                        }
                        else {
                            // canvasViews has already shifted at the insert point, so a canvas at
                            // index count belongs to this output slot, while the stored bitmap is
                            // still at count - 1.
                            if (PDFAdapter.canvasViews.size()<=count || PDFAdapter.canvasViews.get(count)==null){
                                 bitmap = getBitmap(count - 1);
                            }
                            else {
                                 bitmap = PDFAdapter.canvasViews.get(count).getBitmap();
                            }
                        }
                    }
                        bitmapsnew.put(count, bitmap);
                        count++;
                } while (index<bitmaps.size());
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    // The map is swapped before the adapter is rebuilt, so the new adapter reads
                    // the grown map.
                    bitmaps=bitmapsnew;
                    setUpViewPager2(position);
                }
            });

        });
        thread.start();
    }

    /**
     * Copies every canvas drawing back into the bitmaps map in place, then calls savePdf on the UI
     * thread, so the PDF includes the drawings.
     */
    public void setBitmapssave( ){
        ProgressDialog dialog = ProgressDialog.show(PDFViewActivity.this, "", "Generating PDF...");
        dialog.show();
        Thread thread = new Thread(() -> {
            if (bitmaps.size()>0){
                int idx=0;
                do {
                    Bitmap bitmap;
                    // A missing or null canvas means the page was never edited, so its stored
                    // bitmap is kept.
                    if (PDFAdapter.canvasViews.size()<=idx || PDFAdapter.canvasViews.get(idx)==null){
                        bitmap = getBitmap(idx);
                    }
                    else {
                        bitmap = PDFAdapter.canvasViews.get(idx).getBitmap();
                    }
                    bitmaps.put(idx, bitmap);
                    idx++;
                } while (idx<bitmaps.size());
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    savePdf();
                }
            });

        });
        thread.start();
    }


    /**
     * Wraps the text in one InputTypeBitmap entry and lets GenerateCertificate paint it onto the
     * bitmap at the bitmap's full height and width.
     */
    private Bitmap getBitmapWithText(Bitmap bitmap, String textbit) {
        InputTypeBitmap inputTypeBitmap=new InputTypeBitmap(textbit,
                "1","",90,90,0,0,0,60,0,0);
        ArrayList<InputTypeBitmap> typeBitmapList=new ArrayList<>();
        typeBitmapList.add(inputTypeBitmap);
        GenerateCertificate generateCertificate =new GenerateCertificate(this);
        return generateCertificate.paintImage(typeBitmapList,bitmap,bitmap.getHeight(),bitmap.getWidth());
    }

    /**
     * Returns null for a position with no entry in the map.
     */
    public Bitmap getBitmap(int position){
        return bitmaps.get(position);
    }

    @Override
    protected void onDestroy() {
        try {
            // closeRenderer catches its own exceptions, so this catch only covers the declared
            // IOException.
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the index of the page last opened by showPage; when no page is open nothing is
        // stored and onCreate falls back to 0.
        if (null != mCurrentPage) {
            outState.putInt(STATE_CURRENT_PAGE_INDEX, mCurrentPage.getIndex());
        }
    }

    private void openRenderer(Context context) throws IOException {
        // The file is opened read-only; edited output goes to a new PDF.
        mFileDescriptor = ParcelFileDescriptor.open(new File(config.getFilepath()), ParcelFileDescriptor.MODE_READ_ONLY);
        if (mFileDescriptor != null) {
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
        }
    }
    private void closeRenderer() throws IOException {
        try {
            // The page is closed before the renderer and the renderer before its descriptor,
            // because PdfRenderer cannot close while a page is still open.
            if (null != mCurrentPage)
                mCurrentPage.close();

            if (null != mPdfRenderer)
                mPdfRenderer.close();

            if (null != mFileDescriptor)
                mFileDescriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap showPage(int index) {
        // An index at or past the page count returns null instead of opening a page.
        if (mPdfRenderer.getPageCount() <= index) {
            return null;
        }
        if (null != mCurrentPage) {
            mCurrentPage.close();
        }
        mCurrentPage = mPdfRenderer.openPage(index);
        // The bitmap takes the page's own width and height, which PdfRenderer reports in points.
        Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
        mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        return bitmap;
    }



    /**
     * The typed number is 1-based, so entering 5 selects pager item 4.
     */
    public void jumptopage(View view) {
        int source;
        try {
            source=Integer.parseInt(edit_search.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Enter a valid page number", Toast.LENGTH_SHORT).show();
            return;
        }
        pdfviewpager.setCurrentItem(source-1);
    }

    @Override
    public void disablepAgging() {
        edit_search.setVisibility(View.GONE);
        imgsearch.setVisibility(View.GONE);
        // Returning true consumes every touch, so the pager can't be swiped and the search
        // controls stay hidden.
        pdfviewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void enaablepAgging() {
        edit_search.setVisibility(View.VISIBLE);
        imgsearch.setVisibility(View.VISIBLE);
        // Returning false hands touches back to the pager, so swiping works again.
        pdfviewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both modes use item id 1, and onOptionsItemSelected decides what it does from the mode
        // flags.
        if(isEditable) {
            menu.add(0, 1, 0, "Save Changes").setIcon(R.drawable.ic_save_black_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }else if(fileUpload) {
            menu.add(0, 1, 0, "Upload File").setIcon(R.drawable.ic_save_black_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // AddExtraPage takes precedence, so its canvas drawings are copied into the map before the
        // PDF is built.
        if(item.getItemId() == 1) {
                if (AddExtraPage)
                    setBitmapssave();
                else if (fileUpload)
                    uploadFile();
                else
                   savePdf();
        }
        return super.onOptionsItemSelected(item);
    }

    final void savePdf(){
        if (AddExtraPage){
            // The PDF is built from the bitmaps map; when the user saves from the menu,
            // setBitmapssave has already filled it with the drawings.
            ActivityPaggingDrawing.createPDF(this, bitmaps, this, questionid,
                    new ActivityPaggingDrawing.FileGenerated() {
                        @Override
                        public void onFileGenerated(String path) {
                            saveDialog(path);
                        }
                        @Override
                        public void onFileFailed() {

                        }
                    });
        }
        else {
            try {
                // Closing and clearing the open page frees the renderer's single page slot for
                // createPDF, which receives mPdfRenderer.
                if (null != mCurrentPage) {
                    mCurrentPage.close();
                    mCurrentPage = null;
                }
            // Each canvas bitmap is written out under its index, and createPDF then builds the
            // file using questionid and the renderer.
            for (int i = 0; i < PDFAdapter.canvasViews.size(); i++) {
                Bitmap bitmap = PDFAdapter.canvasViews.get(i).getBitmap();
                ActivityPaggingDrawing.saveBitmap(bitmap, i, questionid, this);
            }
                ActivityPaggingDrawing.createPDF(this, questionid, this, new ActivityPaggingDrawing.FileGenerated() {
                    @Override
                    public void onFileGenerated(String path) {
                        // The whiteboard folder under the app's documents directory is deleted
                        // once the PDF exists.
                        File fdelete = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard");
                        try {
                            FileUtils.deleteDirectory(fdelete);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        int totalscore=0;
                        // Per-page marks are added up; marks of 2, 3 and 5 give a total of 10.
                        for (int i=0;i<PDFAdapter.marks.size();i++)
                        {
                            totalscore=totalscore+PDFAdapter.marks.get(i);
                        }
                        showDialogForsaveAndUpload(path,PDFAdapter.stringBuilder.toString(),totalscore);
                    }

                    @Override
                    public void onFileFailed() {

                    }
                }, mPdfRenderer);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does the same cleanup and scoring as the non-add-page save path, for PDFs built from the
     * bitmap map.
     */
    private void saveDialog(String path) {
        File fdelete = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard");
        try {
            FileUtils.deleteDirectory(fdelete);

        } catch (IOException e) {
            e.printStackTrace();
        }
        int totalscore=0;
        for (int i=0;i<PDFAdapter.marks.size();i++)
        {
            totalscore=totalscore+PDFAdapter.marks.get(i);
        }
        showDialogForsaveAndUpload(path,PDFAdapter.stringBuilder.toString(),totalscore);
    }


    /**
     * Both buttons return the same file path, result text and marks and finish the activity; only
     * the upload_file flag differs.
     */
    private void showDialogForsaveAndUpload(String path,String result, int totalscore) {
        new AlertDialog.Builder(this).setTitle("Pdf save").setMessage("Save PDF to local and upload to server")
                .setPositiveButton("SAVE AND UPLOAD", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent=new Intent();
                        intent.putExtra("MARKS",totalscore);
                        intent.putExtra("result",result);
                        intent.putExtra("file_path",path);
                        intent.putExtra("upload_file",true);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }).setNegativeButton("Only Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent=new Intent();
                intent.putExtra("file_path",path);
                intent.putExtra("result",result);
                intent.putExtra("MARKS",totalscore);
                intent.putExtra("upload_file",false);
                setResult(RESULT_OK,intent);
                finish();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // An editable view asks before leaving: SAVE runs savePdf, and Exit finishes without
        // saving.
        if (isEditable) {
            new AlertDialog.Builder(this).setTitle("Pdf View Exit").setMessage("Exit PDF view without saving ?")
                    .setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            savePdf();
                        }
                    }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finish();
                }
            }).show();
        }else {
            // In upload mode, leaving goes through the upload confirmation instead of finishing at
            // once.
            if (fileUpload){

                uploadFile();
            }else {
                finish();
            }
        }
    }

    /**
     * Returns the previewed file, questionid, as file_path with the upload_file2 flag; nothing is
     * rendered or saved here.
     */
    private void uploadFile() {
        new AlertDialog.Builder(this).setTitle("Pdf View Exit").setMessage("Are You sure you want to upload this file ?")
                .setPositiveButton("UPLOAD", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent=new Intent();
                        intent.putExtra("file_path",questionid);
                        intent.putExtra("upload_file2",true);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        }).show();

    }

    /**
     * Lets PDFAddMoreAdapter read page bitmaps from the map instead of the renderer.
     */
    @Override
    public Bitmap showBitmap(int index) {
        return getBitmap(index);
    }

    @Override
    public void disablep() {
        disablepAgging();
    }

    @Override
    public void enaable() {
        enaablepAgging();
    }

    /**
     * A page-insert request from the adapter opens the text prompt for that position.
     */
    @Override
    public void setBBitmaps(int position) {
        addText(position);
    }

    /**
     * Offers three choices: insert a page with the typed text, insert a blank page, or cancel
     * without changes.
     */
    public void addText(int position){
        View dialogue=null;

        dialogue= LayoutInflater.from(this).inflate(R.layout.edit_text,null);
        EditText txtv_text=dialogue.findViewById(R.id.txtv_text);
        new android.app.AlertDialog.Builder(this).setView(dialogue)
                .setTitle(getString(R.string.add_text)).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Typed text goes to the insert method; an empty entry gives the same blank page
                // as Without text.
                setBitmaps(position,txtv_text.getText().toString());
            }
        }).setNeutralButton("Without text", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setBitmaps(position,"");
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

}
