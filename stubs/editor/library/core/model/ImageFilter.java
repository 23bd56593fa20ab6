// Stand-in for the image editor library's filter (outside code, not served): only what app.picker.PickerConfig uses.
package editor.library.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageFilter implements Parcelable {
    public final String name;

    public ImageFilter(String name) {
        this.name = name;
    }

    protected ImageFilter(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageFilter> CREATOR = new Creator<ImageFilter>() {
        @Override
        public ImageFilter createFromParcel(Parcel in) {
            return new ImageFilter(in);
        }

        @Override
        public ImageFilter[] newArray(int size) {
            return new ImageFilter[size];
        }
    };
}
