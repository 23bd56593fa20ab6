// Stand-in for the media picker library's processor type (outside code, not served): PickerConfig only returns it.
package media.gallery.picker.processor;

public interface ImageProcessor {
}
