package ezee.abhinav.AllBeans;

/**
 * One item that GenerateCertificate paints on a bitmap: the text (type "1") at x, y with its size.
 */
public class InputTypeBitmap {

    private String text;
    private String type;
    private String imagePath;
    private int x;
    private int y;
    private int width;
    private int height;
    private int maxWidth;
    private int textSize;
    private int color;
    private int style;

    public InputTypeBitmap(String text, String type, String imagePath, int x, int y, int width, int height,
                           int maxWidth, int textSize, int color, int style) {
        this.text = text;
        this.type = type;
        this.imagePath = imagePath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.textSize = textSize;
        this.color = color;
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getColor() {
        return color;
    }

    public int getStyle() {
        return style;
    }
}
