// Stand-in for the media picker library's rotate step (outside code, not served): PickerConfig only creates it.
package media.gallery.picker.processor;

public class RotateProcessor implements ImageProcessor {
}
