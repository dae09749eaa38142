package ezee.abhinav.AllBeans;

import android.graphics.Bitmap;

public class OptionsImages {

    private Bitmap image;
    private String name;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
