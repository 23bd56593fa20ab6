/*
 * Wraps a DecoratedBarcodeView in a CaptureManager that does the scanning and delivers the result.
 * onCreate keeps the saved state so that initViews, which builds the manager, can restore it.
 * initViews then turns the torch on if the intent asks for it and starts decoding. Each lifecycle,
 * permission and save-state callback shown is passed on to the manager after the base call, and
 * key presses go to the barcode view first.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sm.jz.cy.R;

import lib.scan.qrcode.decode.helper.ScanHelper;

/**
 * The QR scanner's capture screen (ScanHelper starts it, BookListAdapter's "join"): zxing's CaptureManager reads
 * the scan intent's options (and ScanHelper's torch extra) and returns the decoded text as zxing's scan intent
 * does (SCAN_RESULT). Nothing reads that result.
 */
public class ScanActivity extends BaseActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept in a field before super.onCreate so initViews can pass it to initializeFromIntent.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_scan);
        barcodeView = findViewById(R.id.scan_barcode_view);
        findViewById(R.id.scan_iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(ScanActivity.this).playBulingSound();
                finish();
            }
        });
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedState);
        // The torch extra defaults to false, so the light stays off unless ScanHelper sets it.
        if (getIntent().getBooleanExtra(ScanHelper.EXTRA_FLASH_ENABLED, false)) barcodeView.setTorchOn();
        // Decoding starts only after the manager has read the intent and saved state.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager's onResume and onPause follow the activity's, so scanning runs only while
        // the screen is in front.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the manager add its own state to the bundle that initializeFromIntent reads back
        // after a restart.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view handles the key first; if it does not consume it, the default handling
        // runs.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
