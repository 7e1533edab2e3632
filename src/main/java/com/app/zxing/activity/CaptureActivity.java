/*
 * Camera use follows the preview surface and the activity lifecycle. surfaceCreated keeps the
 * holder and opens the camera once the CAMERA permission is held, otherwise it asks for it.
 * onResume reopens a camera that onPause released while the surface still exists, and
 * surfaceDestroyed and onPause release it. Each preview frame reaches onPreviewFrame, which
 * decodes it with a single reused QRCodeReader. The first decoded text ends the activity with the
 * result.
 */
package com.app.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityCaptureBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * QR scanner for binding a TV: shows the camera preview and decodes its frames (zxing) until a QR
 * code is read, then returns it as extra "result" with result code 999, which is what
 * MyDeviceActivity and the projection panel (request code 999) check.
 */
public class CaptureActivity extends StatusActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final int RESULT_CODE_SCANNED = 999;
    public static final String RESULT = "result";
    private static final int REQ_CAMERA = 1;

    private ActivityCaptureBinding mBinding;
    private final QRCodeReader mReader = new QRCodeReader();
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Set once a code is delivered; frames that still arrive before the camera is released are
     * ignored, so the result is set only once.
     */
    private boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.header.title.setText("扫描二维码");
        mBinding.header.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.capturePreview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // No camera yet; startCamera runs from onRequestPermissionsResult instead.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA);
            return;
        }
        startCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_CAMERA) {
            // A denial, an empty result from a cancelled request, or a surface destroyed while the
            // dialog was showing all close the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && mHolder != null) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    private void startCamera() {
        try {
            // Camera.open returns null on a device without a back-facing camera.
            mCamera = Camera.open();
            if (mCamera == null) {
                finish();
                return;
            }
            // Turns only the on-screen preview to portrait; the frame bytes given to
            // onPreviewFrame keep the sensor orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure, such as a camera held by another app, releases whatever was opened and
            // leaves the screen.
            releaseCamera();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDone || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the crop area, not mirrored; only the luminance bytes at the start of
        // data are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            deliver(result.getText());
        } catch (ReaderException e) {
            // no QR code in this frame; keep scanning
        } finally {
            // Clears the reader's state after every frame, decoded or not, so each frame is
            // decoded on its own.
            mReader.reset();
        }
    }

    private void deliver(String text) {
        mDone = true;
        Intent data = new Intent();
        data.putExtra(RESULT, text);
        setResult(RESULT_CODE_SCANNED, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens only when the surface is alive, the camera was released, and the permission is
        // already held, so no second permission request starts here.
        if (mHolder != null && mCamera == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame, which reads the
            // camera's parameters, after release.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Null marks the camera closed for onResume and makes this call harmless when repeated
            // from onPause, surfaceDestroyed and the startCamera failure path.
            mCamera = null;
        }
    }
}
