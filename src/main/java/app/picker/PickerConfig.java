/*
 * Carries the picker's settings for selection, crop, rotation, scaling, filtering and bitmap
 * output between components by flattening them into a Parcel and rebuilding them through CREATOR.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types, since a Parcel stores no field names. Consumers read values through getters; two
 * of them, getBitmapConfig and createProcessor, turn stored int codes into a Bitmap.Config or a
 * new processor instance.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import media.gallery.picker.model.MediaItem;
import editor.library.core.model.ImageFilter;
import media.gallery.picker.processor.CropProcessor;
import media.gallery.picker.processor.FilterProcessor;
import media.gallery.picker.processor.ImageProcessor;
import media.gallery.picker.processor.RotateProcessor;
import media.gallery.picker.processor.ScaleProcessor;

public class PickerConfig implements Parcelable {

    /**
     * Never written to or read from the parcel, so a config rebuilt through CREATOR carries no
     * context.
     */
    private Context context;
    private boolean cropLockAspect;
    private int[] cropDimensions;
    private int compressQuality;
    private float contrast;
    private float saturation;
    private List<MediaItem> selectedItems;
    private ImageFilter[] filters;
    private boolean showGrid;
    private boolean showCropFrame;
    private boolean showCropGrid;
    private boolean freeStyleCrop;
    /**
     * These defaults (camera on, maxSelect 1, scaleFactor 10, rotationAngle 90) apply only to the
     * no-argument constructor; the Parcel constructor overwrites every one of them with whatever
     * was written.
     */
    private boolean enableCamera = true;
    private boolean circleCrop;
    private int maxSelect = 1;
    private float scaleFactor = 10;
    private int maxResultWidth;
    private boolean rotateEnabled;
    private int rotationAngle = 90;
    private int maxBitmapHeight;
    private int maxBitmapWidth;
    /**
     * Code read by createProcessor: 1 crop, 2 rotate, 3 scale, 4 filter; any other value gives
     * null.
     */
    private int processorType;
    /**
     * Code read by getBitmapConfig; 1 to 4 pick a format, and every other value, including the
     * unset 0, falls back to ARGB_8888.
     */
    private int bitmapFormat;
    private boolean hideBottomControls;
    private boolean dimmedLayer;

    /**
     * Protected, so outside this package and its subclasses instances come from CREATOR.
     */
    protected PickerConfig() {
    }

    /**
     * Each read must sit at the same position as its write in writeToParcel; swapping two int
     * reads would silently load, say, rotationAngle into maxSelect with no error raised.
     */
    protected PickerConfig(Parcel in) {
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        enableCamera = in.readByte() != 0;
        selectedItems = in.createTypedArrayList(MediaItem.CREATOR);
        showCropGrid = in.readByte() != 0;
        showGrid = in.readByte() != 0;
        maxSelect = in.readInt();

        cropLockAspect = in.readByte() != 0;
        rotationAngle = in.readInt();
        cropDimensions = in.createIntArray();
        compressQuality = in.readInt();

        scaleFactor = in.readFloat();
        contrast = in.readFloat();
        saturation = in.readFloat();

        maxResultWidth = in.readInt();
        filters = in.createTypedArray(ImageFilter.CREATOR);

        freeStyleCrop = in.readByte() != 0;
        rotateEnabled = in.readByte() != 0;

        maxBitmapHeight = in.readInt();
        maxBitmapWidth = in.readInt();
        processorType = in.readInt();
        bitmapFormat = in.readInt();

        hideBottomControls = in.readByte() != 0;
        circleCrop = in.readByte() != 0;
        dimmedLayer = in.readByte() != 0;
        showCropFrame = in.readByte() != 0;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public int[] getCropDimensions() {
        return cropDimensions;
    }

    public ImageFilter[] getFilters() {
        return filters;
    }

    public float getContrast() {
        return contrast;
    }

    public float getSaturation() {
        return saturation;
    }

    public Bitmap.Config getBitmapConfig() {
        // Example: bitmapFormat 4 yields RGB_565, while 0 or 7 hit the default and yield
        // ARGB_8888, the same result as code 3.
        switch (bitmapFormat) {
            case 1:
                return Bitmap.Config.ALPHA_8;
            case 2:
                return Bitmap.Config.ARGB_4444;
            case 3:
                return Bitmap.Config.ARGB_8888;
            case 4:
                return Bitmap.Config.RGB_565;
            default:
                return Bitmap.Config.ARGB_8888;
        }
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public ImageProcessor createProcessor() {
        // Each call builds a fresh processor; with processorType still 0 the caller gets null and
        // has to check for it.
        switch (processorType) {
            case 1:
                return new CropProcessor();
            case 2:
                return new RotateProcessor();
            case 3:
                return new ScaleProcessor();
            case 4:
                return new FilterProcessor();
            default:
                return null;
        }

    }

    public int getProcessorType() {
        return processorType;
    }

    public int getMaxBitmapWidth() {
        return maxBitmapWidth;
    }

    public int getMaxBitmapHeight() {
        return maxBitmapHeight;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public int getMaxResultWidth() {
        return maxResultWidth;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public List<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public boolean isCropLockAspect() {
        return cropLockAspect;
    }

    public boolean isFreeStyleCrop() {
        return freeStyleCrop;
    }

    public boolean isHideBottomControls() {
        return hideBottomControls;
    }

    public boolean isShowCropFrame() {
        return showCropFrame;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isDimmedLayer() {
        return dimmedLayer;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isShowCropGrid() {
        return showCropGrid;
    }


    @Override
    public int describeContents() {
        // Zero states that the flattened data holds no file descriptors.
        return 0;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enableCamera ? 1 : 0));
        dest.writeTypedList(selectedItems);
        dest.writeByte((byte) (showCropGrid ? 1 : 0));
        dest.writeByte((byte) (showGrid ? 1 : 0));
        dest.writeInt(maxSelect);

        dest.writeByte((byte) (cropLockAspect ? 1 : 0));
        dest.writeInt(rotationAngle);
        dest.writeIntArray(cropDimensions);
        dest.writeInt(compressQuality);

        dest.writeFloat(scaleFactor);
        dest.writeFloat(contrast);
        dest.writeFloat(saturation);

        dest.writeInt(maxResultWidth);
        // The flags are passed on so each nested ImageFilter is written with the same flags as
        // this object.
        dest.writeTypedArray(filters, flags);

        dest.writeByte((byte) (freeStyleCrop ? 1 : 0));
        dest.writeByte((byte) (rotateEnabled ? 1 : 0));

        dest.writeInt(maxBitmapHeight);
        dest.writeInt(maxBitmapWidth);
        dest.writeInt(processorType);
        dest.writeInt(bitmapFormat);

        dest.writeByte((byte) (hideBottomControls ? 1 : 0));
        dest.writeByte((byte) (circleCrop ? 1 : 0));
        dest.writeByte((byte) (dimmedLayer ? 1 : 0));
        dest.writeByte((byte) (showCropFrame ? 1 : 0));
    }

    /**
     * Required by the Parcelable contract; newArray only allocates, leaving every slot null.
     */
    public static final Creator<PickerConfig> CREATOR = new Creator<PickerConfig>() {
        @Override
        public PickerConfig createFromParcel(Parcel in) {
            return new PickerConfig(in);
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    };
}
