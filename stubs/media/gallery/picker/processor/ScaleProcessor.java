// Stand-in for the media picker library's scale step (outside code, not served): PickerConfig only creates it.
package media.gallery.picker.processor;

public class ScaleProcessor implements ImageProcessor {
}
