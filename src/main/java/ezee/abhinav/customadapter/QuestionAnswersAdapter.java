/*
 * Binds a list of theory questions to recycled rows, each showing a serial number, the question as
 * text or image, its marks, and four option sections that each have a text block and an image
 * block. onBindViewHolder decrypts the question, marks and type fields with EncryptDecrypt and a
 * fixed key string. It then runs the four text-section setters, then the four image-section
 * setters, and finally the holder's bind. Every tappable image view is tagged with its row
 * position and sent to the adapter's own onClick, which reads the tag back and opens
 * TheoryPaperActivity's image dialog. Whether a row's answer panel is open is kept in
 * expandedAnswers, keyed by position and shared by bind and its click handler.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.DownloadtheoryQuestionResult_;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.TheoryPaperActivity;

import java.util.ArrayList;

/**
 * One adapter instance serves as the click listener for every image view in every row, so a click
 * cannot carry the row in a closure and instead reads it from the view's TAG_POSITION tag.
 */
public class QuestionAnswersAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The constructor replaces this with the caller's list reference, and getItemCount and every
     * bind read that list directly.
     */
    ArrayList<DownloadtheoryQuestionResult_> downloadtheoryQuestionResult_s = new ArrayList<>();
    private Context mContext;
    /**
     * Values getItemViewType returns for even and odd positions; onCreateViewHolder inflates the
     * same layout whatever the type.
     */
    private final int VIEW_ITEM_1 = 1;
    private final int VIEW_ITEM_2 = 0;
    private OnItemClickListener listener;
    /**
     * Holds a key only for positions whose answer panel is open, so a missing key reads as false
     * and a row starts closed.
     */
    private final SparseBooleanArray expandedAnswers = new SparseBooleanArray();
    /**
     * The context is kept for the image dialogs opened from onClick.
     */
    public QuestionAnswersAdapter(ArrayList<DownloadtheoryQuestionResult_> downloadtheoryQuestionResult_s, Context mContext) {
        this.downloadtheoryQuestionResult_s = downloadtheoryQuestionResult_s;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout params, while RecyclerView adds the view itself.
        View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theryquestion_item, viewGroup, false);
        return new MyViewHolder(v1);
    }

    @Override
    public void onClick(View view)
    {
        // Every view that registers this listener gets its TAG_POSITION tag set just before, on
        // each bind, so a recycled view reports the row it currently shows.
        int pos=((Integer)view.getTag(R.id.TAG_POSITION));
        // The four imsSec views show the separate option image fields, and those fields go to the
        // dialog as stored, without decryption.
        if(view.getId()==R.id.imsSec1){
            TheoryPaperActivity.showImageDialog(downloadtheoryQuestionResult_s.get(pos).getImgA(),mContext);
        }
        if(view.getId()==R.id.imsSec2){
            TheoryPaperActivity.showImageDialog(downloadtheoryQuestionResult_s.get(pos).getImgB(),mContext);
        }
        if(view.getId()==R.id.imsSec3){
            TheoryPaperActivity.showImageDialog(downloadtheoryQuestionResult_s.get(pos).getImgC(),mContext);
        }
        if(view.getId()==R.id.imsSec4){
            TheoryPaperActivity.showImageDialog(downloadtheoryQuestionResult_s.get(pos).getImgD(),mContext);
        }
        // The question image is the separate question-image field when it is non-empty, else the
        // decrypted question text. If decryption throws, the dialog receives null.
        if(view.getId()==R.id.queImg){
            String queImgText=null;
            try {
                String imgQue = downloadtheoryQuestionResult_s.get(pos).getImgQue();
                // A null image-question field also ends in the catch, so the dialog again receives
                // null.
                queImgText = imgQue.equals("") ? EncryptDecrypt.Decrypt(downloadtheoryQuestionResult_s.get(pos).getQuestion(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ") : imgQue;
            } catch (Exception e) {
                e.printStackTrace();
            }

            TheoryPaperActivity.showImageDialog(queImgText,mContext);
        }
        // The option views carry the raw option field, matching the type "2" path, which keeps
        // image options undecrypted; the try only guards the list lookup and getter.
        if(view.getId()==R.id.imgtextSec1){
            String ansA=null;
            try {
                ansA=downloadtheoryQuestionResult_s.get(pos).getOptionA();
            } catch (Exception e) {
                e.printStackTrace();
            }
            TheoryPaperActivity.showImageDialog(ansA,mContext);
        }
        if(view.getId()==R.id.imgtextSec2){
            String ansB=null;
            try {
                ansB=downloadtheoryQuestionResult_s.get(pos).getOptionB();
            } catch (Exception e) {
                e.printStackTrace();
            }
            TheoryPaperActivity.showImageDialog(ansB,mContext);
        }
        if(view.getId()==R.id.imgtextSec3){
            String ansC=null;
            try {
               ansC=downloadtheoryQuestionResult_s.get(pos).getOptionC();
            } catch (Exception e) {
                e.printStackTrace();
            }
            TheoryPaperActivity.showImageDialog(ansC,mContext);
        }
        if(view.getId()==R.id.imgtextSec4){
            String ansD=null;
            try {
              ansD=downloadtheoryQuestionResult_s.get(pos).getOptionD();
            } catch (Exception e) {
                e.printStackTrace();
            }
            TheoryPaperActivity.showImageDialog(ansD,mContext);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        MyViewHolder M=(MyViewHolder)holder;
        DownloadtheoryQuestionResult_ d = downloadtheoryQuestionResult_s.get(i);
        String markQuestion="";
        String question="";
        String queType="";
        // All three decryptions share one try, so a failure skips the rest, and those values stay
        // empty. For example, if the marks field throws, the question is already set but queType
        // stays "", so the text path runs and the mark is hidden.
        try {
             question = EncryptDecrypt.Decrypt(d.getQuestion(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
             markQuestion = EncryptDecrypt.Decrypt(d.getMarksQue(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
             queType = EncryptDecrypt.Decrypt(d.getQType(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The serial number comes from the position, not the data: position 0 shows "1".
        M.txtQuestion.setText(""+(i+1));
        Bitmap b;
        // type "2": the question is an encoded image
        if(queType.equals("2")){
            M.queText.setVisibility(View.GONE);
            // With no separate question image, the decrypted question string itself is decoded as
            // the image; otherwise the question-image field is used and the question text is not
            // shown.
            if(d.getImgQue().equals("")){
                b = AddCourse.StringToBitMap(question);
            }else{
                b = AddCourse.StringToBitMap(d.getImgQue());
            }
        }else{
            // For other types, the text shows unless empty, and the question-image field is still
            // decoded, so a row can show text and an image together.
            if(question.equals(""))
                M.queText.setVisibility(View.GONE);
            else
                M.queText.setVisibility(View.VISIBLE);
            M.queText.setText(question);
            b = AddCourse.StringToBitMap(d.getImgQue());
        }
        // Visibility is set on both branches so a recycled holder never keeps the previous row's
        // image.
        if(b!=null){
            M.queImg.setImageBitmap(b);
            M.queImg.setVisibility(View.VISIBLE);
        }else{
            M.queImg.setVisibility(View.GONE);
        }

        // Both branches set visibility so a recycled row cannot show an earlier row's marks.
        if (markQuestion.equals(""))
            M.mark.setVisibility(View.GONE);
        else {
            M.mark.setVisibility(View.VISIBLE);
            M.mark.setText(markQuestion);
        }

        // The tag is refreshed on every bind because holders are reused for other positions.
        M.queImg.setTag(R.id.TAG_POSITION,i);
        M.queImg.setOnClickListener(this);

        // Order matters: each image setter sets its option's text block visible again when that
        // option has an image, overriding the GONE a text setter may have set. Running the image
        // setters first would let the text setters hide that block.
        setTextASection(M,d,i);
        setTextBSection(M,d,i);
        setTextCSection(M,d,i);
        setTextDSection(M,d,i);
        setImgASection(M,d,i);
        setImgBSection(M,d,i);
        setImgCSection(M,d,i);
        setImgDSection(M,d,i);

        // Runs last so the answer panel's open state and its toggle are set after all section
        // content.
        M.bind(i, listener);

    }


    /**
     * Decides how option A appears. Type "0" shows the decrypted option as text. Type "2" treats
     * the option as an undecrypted image string. Any other type leaves TextSec1 and imstextSec1 as
     * they were. An empty option hides the whole text block and its mark, text and image, so an
     * image section that shows the block again shows nothing left from an earlier row.
     */
    private void setTextASection(MyViewHolder M, DownloadtheoryQuestionResult_ d, int pos){
        String secText1="";
        // If the type decryption throws, the option text also stays "", so the block is hidden
        // whatever this default says.
        String atype="0";
        String markSectionText1="";
        try {
            String decAtype = EncryptDecrypt.Decrypt(d.getAType(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            if(decAtype.equals("2")){
                secText1=d.getOptionA();
            }else{
                secText1 = EncryptDecrypt.Decrypt(d.getOptionA(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            }
            // Assigned only after the option is read, so a failure in the marks decryption below
            // leaves the option shown with its correct type but no mark.
            atype=decAtype;
            markSectionText1 = EncryptDecrypt.Decrypt(d.getMarkstxtA(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An option that failed to decrypt also lands here, because secText1 keeps its "" default.
        if (secText1.equals("")) {
            M.layoutsecText1.setVisibility(View.GONE);
            M.markSecTex1.setVisibility(View.GONE);
            M.TextSec1.setVisibility(View.GONE);
            M.imstextSec1.setVisibility(View.GONE);
        }
        else {
            if (markSectionText1.equals(""))
                M.markSecTex1.setVisibility(View.GONE);
            else{
                M.markSecTex1.setVisibility(View.VISIBLE);
                M.markSecTex1.setText(markSectionText1);
            }
            M.layoutsecText1.setVisibility(View.VISIBLE);
            if (atype.equals("0")) {

                M.imstextSec1.setVisibility(View.GONE);
                M.TextSec1.setVisibility(View.VISIBLE);
                M.TextSec1.setText(secText1);
            } else if(atype.equals("2")) {
                M.TextSec1.setVisibility(View.GONE);
                M.imstextSec1.setVisibility(View.VISIBLE);
                Bitmap bitmapAnsA = AddCourse.StringToBitMap(secText1);
                // An image string that decodes to null hides the whole text block, mark included,
                // rather than showing an empty image.
                if(bitmapAnsA!=null) {
                    M.imstextSec1.setImageBitmap(bitmapAnsA);
                }else{
                    M.layoutsecText1.setVisibility(View.GONE);
                }

            }
        }
        // Tagged even when the block is hidden, so the view reports the current row if it is shown
        // again.
        M.imstextSec1.setTag(R.id.TAG_POSITION,pos);
        M.imstextSec1.setOnClickListener(this);
    }
   /**
    * Mirrors setTextASection for option B with the same type rules, defaults and hiding on empty
    * or undecodable content.
    */
   private void setTextBSection(MyViewHolder M, DownloadtheoryQuestionResult_ d, int pos){
       String secText2="";
       String btype="0";
       String markSectionText2="";
       try {
           // Decrypted into a local first, so btype changes only if the type decryption succeeds.
           String decBtype = EncryptDecrypt.Decrypt(d.getBType(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
           if(decBtype.equals("2")){
               secText2=d.getOptionB();
           }else{
               secText2 = EncryptDecrypt.Decrypt(d.getOptionB(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
           }
           btype=decBtype;
           markSectionText2 = EncryptDecrypt.Decrypt(d.getMarkstxtB(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
       } catch (Exception e) {
           e.printStackTrace();
       }
       if (secText2.equals("")) {
           M.layoutsecText2.setVisibility(View.GONE);
           M.markSecTex2.setVisibility(View.GONE);
           M.TextSec2.setVisibility(View.GONE);
           M.imstextSec2.setVisibility(View.GONE);
       }
       else {
           if (markSectionText2.equals(""))
               M.markSecTex2.setVisibility(View.GONE);
           else {
               M.markSecTex2.setVisibility(View.VISIBLE);
               M.markSecTex2.setText(markSectionText2);
           }
           M.layoutsecText2.setVisibility(View.VISIBLE);
           if (btype.equals("0")) {

               M.imstextSec2.setVisibility(View.GONE);
               M.TextSec2.setVisibility(View.VISIBLE);
               M.TextSec2.setText(secText2);
           } else if(btype.equals("2")){
               M.TextSec2.setVisibility(View.GONE);
               M.imstextSec2.setVisibility(View.VISIBLE);
               Bitmap bitmapAnsB = AddCourse.StringToBitMap(secText2);
               if (bitmapAnsB != null) {
                   M.imstextSec2.setImageBitmap(bitmapAnsB);
               }else{
                   M.layoutsecText2.setVisibility(View.GONE);
               }

           }
       }
       M.imstextSec2.setTag(R.id.TAG_POSITION,pos);
       M.imstextSec2.setOnClickListener(this);
   }

    /**
     * Same rules as option A for option C; ctype starts as "" instead of "0", but any failure that
     * leaves it "" also leaves secText3 "", so the block is hidden either way.
     */
    private void setTextCSection(MyViewHolder M, DownloadtheoryQuestionResult_ d, int pos){
        String secText3="";
        String ctype="";
        String markSectionText3="";
        try {
            ctype = EncryptDecrypt.Decrypt(d.getCType(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            if(ctype.equals("2")){
                secText3=d.getOptionC();
            }else{
                secText3 = EncryptDecrypt.Decrypt(d.getOptionC(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            }
            markSectionText3 = EncryptDecrypt.Decrypt(d.getMarkstxtC(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (secText3.equals("")) {
            M.layoutsecText3.setVisibility(View.GONE);
            M.markSecTex3.setVisibility(View.GONE);
            M.TextSec3.setVisibility(View.GONE);
            M.imstextSec3.setVisibility(View.GONE);
        }
        else {
            if (markSectionText3.equals(""))
                M.markSecTex3.setVisibility(View.GONE);
            else {
                M.markSecTex3.setVisibility(View.VISIBLE);
                M.markSecTex3.setText(markSectionText3);
            }
            M.layoutsecText3.setVisibility(View.VISIBLE);
            // A decrypted type other than "0" or "2" leaves TextSec3 and imstextSec3 as the
            // previous bind left them, as for option A.
            if (ctype.equals("0")) {

                M.imstextSec3.setVisibility(View.GONE);
                M.TextSec3.setVisibility(View.VISIBLE);
                M.TextSec3.setText(secText3);
            } else if(ctype.equals("2")){
                M.TextSec3.setVisibility(View.GONE);
                M.imstextSec3.setVisibility(View.VISIBLE);
                Bitmap bitmapAnsC = AddCourse.StringToBitMap(secText3);
                if (bitmapAnsC != null) {
                    M.imstextSec3.setImageBitmap(bitmapAnsC);
                }else{
                    M.layoutsecText3.setVisibility(View.GONE);
                }

            }
        }
        M.imstextSec3.setTag(R.id.TAG_POSITION,pos);
        M.imstextSec3.setOnClickListener(this);
    }

    /**
     * Option D with the same rules as option C, including the "" starting type.
     */
    private void setTextDSection(MyViewHolder M, DownloadtheoryQuestionResult_ d, int pos){
        String secText4="";
        String dtype="";
        String markSectionText4="";
        try {
            // If this throws, secText4 stays "" and the whole block for option D is hidden.
            dtype = EncryptDecrypt.Decrypt(d.getDType(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            if(dtype.equals("2")){
                secText4=d.getOptionD();
            }else{
                secText4 = EncryptDecrypt.Decrypt(d.getOptionD(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            }
            markSectionText4 = EncryptDecrypt.Decrypt(d.getMarkstxtD(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (secText4.equals("")) {
            M.layoutsecText4.setVisibility(View.GONE);
            M.markSecTex4.setVisibility(View.GONE);
            M.TextSec4.setVisibility(View.GONE);
            M.imstextSec4.setVisibility(View.GONE);
        }
        else {
            if (markSectionText4.equals(""))
                M.markSecTex4.setVisibility(View.GONE);
            else{
                M.markSecTex4.setVisibility(View.VISIBLE);
                M.markSecTex4.setText(markSectionText4);
            }
            M.layoutsecText4.setVisibility(View.VISIBLE);
            if (dtype.equals("0")) {

                M.imstextSec4.setVisibility(View.GONE);
                M.TextSec4.setVisibility(View.VISIBLE);
                M.TextSec4.setText(secText4);
            } else if(dtype.equals("2")) {
                M.TextSec4.setVisibility(View.GONE);
                M.imstextSec4.setVisibility(View.VISIBLE);
                Bitmap bitmapAnsD = AddCourse.StringToBitMap(secText4);
                if (bitmapAnsD != null) {
                    M.imstextSec4.setImageBitmap(bitmapAnsD);
                }else{
                    M.layoutsecText4.setVisibility(View.GONE);
                }

            }
        }
        M.imstextSec4.setTag(R.id.TAG_POSITION,pos);
        M.imstextSec4.setOnClickListener(this);
    }

    /**
     * Builds option A's image block: the image field decides whether the block shows, and its
     * marks field supplies an optional mark label.
     */
    private void setImgASection(MyViewHolder M, DownloadtheoryQuestionResult_ d, int pos){

        String markSectionImg1="";
        try {

            // Image marks are used as stored, unlike text marks, which are decrypted; the try only
            // guards the getter.
            markSectionImg1=d.getMarksImgA();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty image string hides only the image block and leaves the text block as
        // setTextASection set it.
        if ((d.getImgA()).equals("")){
            M.layoutsecImg1.setVisibility(View.GONE);
        }
        else {
            M.layoutsecImg1.setVisibility(View.VISIBLE);
            if(markSectionImg1.equals(""))
                M.markSecImg1.setVisibility(View.GONE);
            else {
                M.markSecImg1.setVisibility(View.VISIBLE);
                M.markSecImg1.setText(markSectionImg1);
            }
            // Shows the text block even when setTextASection hid it for an empty option; its mark,
            // text and image children stay GONE from that call.
            M.layoutsecText1.setVisibility(View.VISIBLE);
            Bitmap bitmapImgA = AddCourse.StringToBitMap(d.getImgA());
            M.imsSec1.setImageBitmap(bitmapImgA);
            // Tag and listener are set only when an image exists; otherwise the block is GONE and
            // the view keeps whatever tag it had.
            M.imsSec1.setTag(R.id.TAG_POSITION, pos);
            M.imsSec1.setOnClickListener(this);

        }
    }

    /**
     * Option B's image block; unlike option A, the block shows only when the image string decodes
     * to a non-null bitmap.
     */
    private void setImgBSection(MyViewHolder M, DownloadtheoryQuestionResult_ d, int pos){
        String markSectionImg2="";
        try {
            markSectionImg2=d.getMarksImgB();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((d.getImgB()).equals("")){
            M.layoutsecImg2.setVisibility(View.GONE);
        }
        else{
            // The mark label is set before decoding, so a failed decode hides it along with the
            // rest of the image block.
            if (markSectionImg2.equals("")){
                M.markSecImg2.setVisibility(View.GONE);
            }

            else {
                M.markSecImg2.setVisibility(View.VISIBLE);
                M.markSecImg2.setText(markSectionImg2);
            }
            // The text block is made visible whenever the image field is non-empty, even if the
            // decode below fails.
            M.layoutsecText2.setVisibility(View.VISIBLE);
            Bitmap bitmapImgB = AddCourse.StringToBitMap(d.getImgB());
            if (bitmapImgB != null) {
                M.layoutsecImg2.setVisibility(View.VISIBLE);
                M.imsSec2.setImageBitmap(bitmapImgB);
            }else{
                M.layoutsecImg2.setVisibility(View.GONE);
            }
            M.imsSec2.setTag(R.id.TAG_POSITION, pos);
            M.imsSec2.setOnClickListener(this);
        }
    }

    /**
     * Option C's image block, following the same rules as option B.
     */
    private void setImgCSection(MyViewHolder M, DownloadtheoryQuestionResult_ d, int pos){

        String markSectionImg3="";
        try {

            markSectionImg3=d.getMarksImgC();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the image mark, this getter is outside the try.
        if (d.getImgC().equals("")){
            M.layoutsecImg3.setVisibility(View.GONE);
        }
        else{

            if (markSectionImg3.equals(""))

                M.markSecImg3.setVisibility(View.GONE);
            else {
                M.markSecImg3.setVisibility(View.VISIBLE);
                M.markSecImg3.setText(markSectionImg3);
            }
            // Reopens option C's text block so the image block can show even when the text option
            // was empty.
            M.layoutsecText3.setVisibility(View.VISIBLE);
            Bitmap bitmapImgC = AddCourse.StringToBitMap(d.getImgC());
            if (bitmapImgC != null) {
                M.layoutsecImg3.setVisibility(View.VISIBLE);
                M.imsSec3.setImageBitmap(bitmapImgC);
            }else{
                M.layoutsecImg3.setVisibility(View.GONE);
            }

            M.imsSec3.setTag(R.id.TAG_POSITION, pos);
            M.imsSec3.setOnClickListener(this);
        }
    }

    /**
     * Option D's image block, following the same rules as option B.
     */
    private void setImgDSection(MyViewHolder M, DownloadtheoryQuestionResult_ d, int pos){

        String markSectionImg4="";
        try {

            markSectionImg4=d.getMarksImgD();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (d.getImgD().equals("")){
            M.layoutsecImg4.setVisibility(View.GONE);
        }
        else{

            if (markSectionImg4.equals(""))
                M.markSecImg4.setVisibility(View.GONE);
            else {

                M.markSecImg4.setVisibility(View.VISIBLE);
                M.markSecImg4.setText(markSectionImg4);
            }
            // Set before decoding, so option D's text block shows even if the image block ends up
            // hidden.
            M.layoutsecText4.setVisibility(View.VISIBLE);
            Bitmap bitmapImgD = AddCourse.StringToBitMap(d.getImgD());
            if (bitmapImgD != null) {
                M.layoutsecImg4.setVisibility(View.VISIBLE);
                M.imsSec4.setImageBitmap(bitmapImgD);
            }else{
                M.layoutsecImg4.setVisibility(View.GONE);
            }

            // Tag and listener are refreshed only on this branch, where the image field is
            // non-empty.
            M.imsSec4.setTag(R.id.TAG_POSITION, pos);
            M.imsSec4.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {


        // The size is read on each call, so the count follows the list the constructor received.
        return downloadtheoryQuestionResult_s.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give 1 and odd ones give 0; for example, position 4 returns 1 and
        // position 7 returns 0.
        return (position % 2 == 0 ? VIEW_ITEM_1 : VIEW_ITEM_2);
    }
    /**
     * An inner, non-static class, so bind can read and update the adapter's expandedAnswers; view
     * lookups happen once per inflated row instead of on every bind.
     */
    public class  MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView txtQuestion, queText, mark;
        TextView markSecImg1,markSecImg2,markSecImg3,markSecImg4;
        LinearLayout layoutsecText1,section_1,layoutsecText2,section_2,layoutsecText3,section_3,layoutsecText4,section_4,layoutAnswer;
        RelativeLayout layoutsecImg1,layoutsecImg2,layoutsecImg3,layoutsecImg4;
        TextView TextSec1,markSecTex1;
        ImageView imsSec1;
        ImageView imstextSec1;
        TextView TextSec2,markSecTex2;
        ImageView imsSec2;
        ImageView imstextSec2;
        TextView TextSec3,markSecTex3;
        ImageView imsSec3;
        ImageView imstextSec3;
        TextView TextSec4,markSecTex4;
        ImageView imsSec4;
        ImageView imstextSec4;
        ImageView queImg;
        public MyViewHolder(View itemView) {
            super(itemView);
            mark=itemView.findViewById(R.id.mark);
            queText=itemView.findViewById(R.id.queText);
            queImg=itemView.findViewById(R.id.queImg);

            // Field names do not always match the ids: layoutsecText1 holds secText1,
            // layoutsecImg1 holds secImg1 and imstextSec1 holds imgtextSec1, the id onClick
            // checks.
            layoutsecText1=itemView.findViewById(R.id.secText1);
            TextSec1=itemView.findViewById(R.id.TextSec1);
            imsSec1=itemView.findViewById(R.id.imsSec1);
            markSecTex1=itemView.findViewById(R.id.markSecTex1);
            section_1=itemView.findViewById(R.id.section_1);
            layoutsecImg1=itemView.findViewById(R.id.secImg1);
            imstextSec1=itemView.findViewById(R.id.imgtextSec1);
            txtQuestion=itemView.findViewById(R.id.txtQuestion);

            layoutsecText2=itemView.findViewById(R.id.secText2);
            TextSec2=itemView.findViewById(R.id.TextSec2);
            imsSec2=itemView.findViewById(R.id.imsSec2);
            markSecTex2=itemView.findViewById(R.id.markSecTex2);
            section_2=itemView.findViewById(R.id.section_2);
            layoutsecImg2=itemView.findViewById(R.id.secImg2);
            imstextSec2=itemView.findViewById(R.id.imgtextSec2);

            layoutsecText3=itemView.findViewById(R.id.secText3);
            TextSec3=itemView.findViewById(R.id.TextSec3);
            imsSec3=itemView.findViewById(R.id.imsSec3);
            markSecTex3=itemView.findViewById(R.id.markSecTex3);
            section_3=itemView.findViewById(R.id.section_3);
            layoutsecImg3=itemView.findViewById(R.id.secImg3);
            imstextSec3=itemView.findViewById(R.id.imgtextSec3);

            layoutsecText4=itemView.findViewById(R.id.secText4);
            TextSec4=itemView.findViewById(R.id.TextSec4);
            imsSec4=itemView.findViewById(R.id.imsSec4);
            markSecTex4=itemView.findViewById(R.id.markSecTex4);
            section_4=itemView.findViewById(R.id.section_4);
            layoutsecImg4=itemView.findViewById(R.id.secImg4);
            imstextSec4=itemView.findViewById(R.id.imgtextSec4);

            markSecImg1=itemView.findViewById(R.id.markSecImg1);
            markSecImg2=itemView.findViewById(R.id.markSecImg2);
            markSecImg3=itemView.findViewById(R.id.markSecImg3);
            markSecImg4=itemView.findViewById(R.id.markSecImg4);
            // The answer panel whose visibility bind restores and the row tap toggles.
            layoutAnswer=itemView.findViewById(R.id.layoutAnswer);

        }

        /**
         * pos is captured by the click handler made here; a fresh handler replaces the old one on
         * every bind, so it always refers to the current row.
         */
        public void bind(final int pos, final OnItemClickListener listener) {
            // Reading the saved state here stops a recycled holder from carrying another row's
            // open panel.
            layoutAnswer.setVisibility(expandedAnswers.get(pos) ? View.VISIBLE : View.GONE);
            // tapping the item toggles the answer section
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Whether the answer section is open is stored per position in the adapter,
                    // and bind restores it on a recycled holder.
                    if(layoutAnswer.getVisibility()==View.GONE){
                        layoutAnswer.setVisibility(View.VISIBLE);
                        // Open rows are stored as true and closed rows are deleted rather than set
                        // false, since a missing key already reads as closed.
                        expandedAnswers.put(pos, true);
                    }else{
                        layoutAnswer.setVisibility(View.GONE);
                        expandedAnswers.delete(pos);
                    }
                }
            });
        }
    }
}
