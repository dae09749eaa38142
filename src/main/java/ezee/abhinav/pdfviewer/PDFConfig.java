package ezee.abhinav.pdfviewer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What PDFViewActivity opens: the file's path and the pager's swipe orientation. PDFView builds it
 * and passes it in the intent extra "PDFConfig".
 */
public class PDFConfig implements Parcelable {

    private String filepath;
    private int swipeorientation;

    public PDFConfig() {
    }

    protected PDFConfig(Parcel in) {
        filepath = in.readString();
        swipeorientation = in.readInt();
    }

    public static final Creator<PDFConfig> CREATOR = new Creator<PDFConfig>() {
        @Override
        public PDFConfig createFromParcel(Parcel source) {
            return new PDFConfig(source);
        }

        @Override
        public PDFConfig[] newArray(int size) {
            return new PDFConfig[size];
        }
    };

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public int getSwipeorientation() {
        return swipeorientation;
    }

    public void setSwipeorientation(int swipeorientation) {
        this.swipeorientation = swipeorientation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filepath);
        dest.writeInt(swipeorientation);
    }
}
