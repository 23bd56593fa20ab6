// Stand-in for the media picker library's selected item (outside code, not served): only what app.picker.PickerConfig uses.
package media.gallery.picker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {
    public final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    protected MediaItem(Parcel in) {
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
