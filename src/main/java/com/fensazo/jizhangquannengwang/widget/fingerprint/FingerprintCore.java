package com.fensazo.jizhangquannengwang.widget.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/** One fingerprint authentication at a time over Android's FingerprintManager, reported to an AuthCallback. */
@SuppressLint("MissingPermission")
public class FingerprintCore {
    public interface AuthCallback {
        /** A finger that did not match; number counts the failures of this authentication. */
        void onFailed(int number);

        /** The sensor gave up (e.g. locked out after too many failures); code is FingerprintManager's error. */
        void onError(int code);

        void onSuccess();

        /** cooling: the sensor is locked out for a while. */
        void onStatusChanged(boolean cooling);
    }

    private final FingerprintManager manager;
    private AuthCallback callback;
    private CancellationSignal cancel;
    private int failures;

    public FingerprintCore(Activity activity) {
        manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE) : null;
    }

    public void setAuthCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public boolean isHardwareDetected() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public boolean isAuthenticating() {
        return cancel != null;
    }

    public void startAuthenticate() {
        if (!isHardwareDetected() || isAuthenticating()) return;
        failures = 0;
        final CancellationSignal signal = cancel = new CancellationSignal();
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (cancel == signal) cancel = null;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                if (callback != null) callback.onFailed(++failures);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (cancel == signal) cancel = null;
                if (callback == null || signal.isCanceled()) return;
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) callback.onStatusChanged(true);
                callback.onError(errorCode);
            }
        }, null);
    }

    /** Stops a running authentication; nothing is reported after this. */
    public void release() {
        callback = null;
        if (cancel != null) cancel.cancel();
        cancel = null;
    }
}
