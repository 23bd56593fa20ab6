// Stand-in for the media picker library's filter step (outside code, not served): PickerConfig only creates it.
package media.gallery.picker.processor;

public class FilterProcessor implements ImageProcessor {
}
