/*
 * Checks one round trip of the barcode scan screen. A plain host activity configures ScanHelper
 * and starts the scan, and the intent it sends opens ScanActivity once camera access is granted. A
 * decode-success message is then posted straight to the barcode view's result handler. The screen
 * must finish with a result that IntentIntegrator parses back into the same text and format.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sm.jz.cy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import lib.scan.qrcode.decode.helper.ScanHelper;

/** The scanner started as BookListAdapter's "join" starts it (beep aside) returns what the camera decoded as zxing's scan intent does. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Test
    public void aDecodedCodeIsReturnedAsTheScanResult() {
        // A bare Activity that is fully set up serves as the caller, so its shadow records the
        // intent that startScan sends for a result.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanHelper scanTools = new ScanHelper(host);
        scanTools.setDecodeType(ScanHelper.QR_CODE);
        scanTools.setCaptureActivity(ScanActivity.class);
        scanTools.setPrompt("请扫描二维码");
        scanTools.setCameraId(0);
        scanTools.setFlashEnabled(true);
        // The beep is a device (the speaker): left off here, since Robolectric on JDK 17 cannot close its sound file without --add-opens java.base/java.io.
        scanTools.setBeepEnabled(false);
        // startScan only sends an intent for a result. The next line takes it from the host's
        // shadow and checks that it names ScanActivity, the class given to setCaptureActivity.
        scanTools.startScan();
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());

        // The scan screen opens camera 0, as chosen by setCameraId(0). It needs the CAMERA
        // permission and a registered CameraInfo for that id before setup will reach the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        DecoratedBarcodeView view = scan.findViewById(R.id.scan_barcode_view);
        // The prompt travels in the intent and appears as the status text under the barcode view.
        assertEquals("请扫描二维码", view.getStatusView().getText().toString());

        // What the decoder thread posts when the camera's frame holds a QR code.
        String text = "bo$ok55k@eepi%n15g*vj564dns#dvbb@1241v%4815&1001";
        // resultHandler is a private field of the barcode view, read by reflection. A message with
        // zxing_decode_succeeded and a BarcodeResult sent to it follows the same path as a real
        // decoded frame.
        Handler results = ReflectionHelpers.getField(view.getBarcodeView(), "resultHandler");
        results.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        // Runs the posted message on the main looper, so the screen can set its result and finish
        // before the assertions.
        AppDriver.pump(500);

        assertTrue(scan.isFinishing());
        // The screen's result code and intent are decoded as a reply to
        // IntentIntegrator.REQUEST_CODE, giving back the contents and the format name.
        IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals(text, result.getContents());
        assertEquals("QR_CODE", result.getFormatName());
    }
}
