// Stand-in for the media picker library's crop step (outside code, not served): PickerConfig only creates it.
package media.gallery.picker.processor;

public class CropProcessor implements ImageProcessor {
}
