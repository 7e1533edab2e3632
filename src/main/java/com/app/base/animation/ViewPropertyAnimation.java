/*
 * Keeps view-style properties (alpha, pivot, scale, rotation about three axes, translation) in
 * fields and turns them into a Transformation's matrix and alpha. initialize records the view size
 * and puts the pivot at the centre, so a subclass that moves the pivot must do so after initialize
 * has run. The matrix is built in a fixed order: rotation about the pivot, then scale about the
 * pivot, then translation.
 */
package com.app.base.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation described by view properties (translation, scale, rotation, alpha) that subclasses
 * set in applyTransformation(float, Transformation) and then apply with applyTransformation(t).
 */
public class ViewPropertyAnimation extends Animation {
    /**
     * One Camera is reused for every frame; the save and restore around each rotation keep one
     * frame's angles from carrying into the next.
     */
    private final Camera mCamera = new Camera();
    protected int mWidth;
    protected int mHeight;
    protected float mAlpha = 1.0f;
    protected float mPivotX;
    protected float mPivotY;
    protected float mScaleX = 1.0f;
    protected float mScaleY = 1.0f;
    protected float mRotationX;
    protected float mRotationY;
    protected float mRotationZ;
    protected float mTranslationX;
    protected float mTranslationY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mWidth = width;
        mHeight = height;
        // The pivot defaults to the centre, so a 200x100 view gets a pivot of (100, 50).
        mPivotX = width * 0.5f;
        mPivotY = height * 0.5f;
    }

    /** Writes the current property values into t. */
    protected void applyTransformation(Transformation t) {
        Matrix m = t.getMatrix();
        float w = mWidth;
        float h = mHeight;
        float pX = mPivotX;
        float pY = mPivotY;
        float rX = mRotationX;
        float rY = mRotationY;
        float rZ = mRotationZ;
        if (rX != 0 || rY != 0 || rZ != 0) {
            Camera camera = mCamera;
            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            // getMatrix overwrites m, so the rotation has to be the first step and the scale and
            // translation are added after it.
            camera.getMatrix(m);
            camera.restore();
            // The camera rotates about the origin, so shifting the pivot to the origin and back
            // makes the rotation turn about the pivot.
            m.preTranslate(-pX, -pY);
            m.postTranslate(pX, pY);
        }
        float sX = mScaleX;
        float sY = mScaleY;
        if (sX != 1.0f || sY != 1.0f) {
            m.postScale(sX, sY);
            // postScale scales about the origin, and this shift moves the pivot back to where it
            // was: with w=200, pX=100 and sX=1.5 the shift is -(0.5)*(300-200) = -50, and the
            // scaled pivot x of 150 lands back on 100.
            float sPX = -(pX / w) * ((sX * w) - w);
            float sPY = -(pY / h) * ((sY * h) - h);
            m.postTranslate(sPX, sPY);
        }
        m.postTranslate(mTranslationX, mTranslationY);
        t.setAlpha(mAlpha);
    }
}
