package ezee.abhinav.pdfviewer;

public class PDFConfig {

    private String swipeorientation;
    private String filepath;

    public String getSwipeorientation() {
        return swipeorientation;
    }

    public String getFilepath() {
        return filepath;
    }
}
