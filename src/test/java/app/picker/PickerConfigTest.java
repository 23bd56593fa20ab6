/*
 * Checks that PickerConfig's Parcelable form reads a hand-written parcel, and that writing the
 * result back and reading it again keeps the checked values. A parcel carries no field names, so
 * the sequence of writes here must match the order and types that CREATOR reads, and it must
 * change whenever that layout does.
 */
package app.picker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Parcel;

import java.util.Collections;

import editor.library.core.model.ImageFilter;
import media.gallery.picker.model.MediaItem;
import media.gallery.picker.processor.RotateProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric gives real Parcel behaviour on the JVM, and the plain Application keeps the app's
 * own start-up out of the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickerConfigTest {

    /**
     * Writes a config and reads it back. Writing leaves the position at the end, so
     * setDataPosition(0) must come before the read.
     */
    private static PickerConfig roundTrip(PickerConfig config) {
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PickerConfig copy = PickerConfig.CREATOR.createFromParcel(parcel);
        // The copy is fully built before recycle returns the parcel to the pool.
        parcel.recycle();
        return copy;
    }

    @Test
    public void aConfigWrittenToAParcelReadsBackWithTheSameValues() {
        Parcel source = Parcel.obtain();
        source.writeByte((byte) 0);                       // enableCamera
        source.writeTypedList(Collections.singletonList(new MediaItem("/sdcard/a.jpg")));
        source.writeByte((byte) 1);                       // showCropGrid
        source.writeByte((byte) 0);                       // showGrid
        source.writeInt(9);                               // maxSelect
        source.writeByte((byte) 1);                       // cropLockAspect
        source.writeInt(180);                             // rotationAngle
        source.writeIntArray(new int[]{4, 3});            // cropDimensions
        source.writeInt(77);                              // compressQuality
        source.writeFloat(2.5f);                          // scaleFactor
        source.writeFloat(1.25f);                         // contrast
        source.writeFloat(0.5f);                          // saturation
        source.writeInt(1080);                            // maxResultWidth
        source.writeTypedArray(new ImageFilter[]{new ImageFilter("mono")}, 0);
        source.writeByte((byte) 1);                       // freeStyleCrop
        source.writeByte((byte) 1);                       // rotateEnabled
        source.writeInt(640);                             // maxBitmapHeight
        source.writeInt(480);                             // maxBitmapWidth
        source.writeInt(2);                               // processorType
        source.writeInt(4);                               // bitmapFormat
        source.writeByte((byte) 1);                       // hideBottomControls
        source.writeByte((byte) 0);                       // circleCrop
        source.writeByte((byte) 1);                       // dimmedLayer
        source.writeByte((byte) 0);                       // showCropFrame
        source.setDataPosition(0);
        PickerConfig read = PickerConfig.CREATOR.createFromParcel(source);
        source.recycle();

        // This second pass checks that writeToParcel produces what CREATOR reads. A mismatch in
        // order or type would shift every later field and break the asserts.
        PickerConfig copy = roundTrip(read);

        for (PickerConfig c : new PickerConfig[]{read, copy}) {
            assertEquals(false, c.isEnableCamera());
            assertEquals("/sdcard/a.jpg", c.getSelectedItems().get(0).path);
            assertEquals(true, c.isShowCropGrid());
            assertEquals(9, c.getMaxSelect());
            assertEquals(180, c.getRotationAngle());
            assertArrayEquals(new int[]{4, 3}, c.getCropDimensions());
            assertEquals(77, c.getCompressQuality());
            assertEquals(2.5f, c.getScaleFactor(), 0f);
            assertEquals(0.5f, c.getSaturation(), 0f);
            // Items and filters travel through writeTypedList and writeTypedArray, so MediaItem
            // and ImageFilter must themselves be Parcelable with matching forms.
            assertEquals("mono", c.getFilters()[0].name);
            assertEquals(640, c.getMaxBitmapHeight());
            assertEquals(480, c.getMaxBitmapWidth());
            // processorType 2 and bitmapFormat 4 are checked only through what they map to,
            // RGB_565 and a RotateProcessor, which ties those codes to that mapping.
            assertEquals(Bitmap.Config.RGB_565, c.getBitmapConfig());
            assertTrue(c.createProcessor() instanceof RotateProcessor);
            assertEquals(true, c.isDimmedLayer());
            assertEquals(false, c.isShowCropFrame());
        }
    }
}
