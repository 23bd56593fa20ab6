// Stands in for a QR-scan helper library: configures and starts a scan through zxing-android-embedded's IntentIntegrator.
package lib.scan.qrcode.decode.helper;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

public class ScanHelper {
    public static final String QR_CODE = IntentIntegrator.QR_CODE;
    /** Intent extra for the capture activity: turn the torch on (the integrator has no torch setting). */
    public static final String EXTRA_FLASH_ENABLED = "SCAN_FLASH_ENABLED";
    private final IntentIntegrator integrator;

    public ScanHelper(Activity activity) { integrator = new IntentIntegrator(activity); }

    public void setDecodeType(String... formats) { integrator.setDesiredBarcodeFormats(formats); }

    public void setCaptureActivity(Class<?> captureActivity) { integrator.setCaptureActivity(captureActivity); }

    public void setPrompt(String prompt) { integrator.setPrompt(prompt); }

    public void setCameraId(int cameraId) { integrator.setCameraId(cameraId); }

    public void setFlashEnabled(boolean enabled) { integrator.addExtra(EXTRA_FLASH_ENABLED, enabled); }

    public void setBeepEnabled(boolean enabled) { integrator.setBeepEnabled(enabled); }

    public void startScan() { integrator.initiateScan(); }
}
