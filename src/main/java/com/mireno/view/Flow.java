/*
 * Turns and pushes back each gallery child by its distance from the gallery centre, in child
 * widths clamped to -1..1. Enabling static transformations in the constructors is what makes the
 * gallery ask for this per-child matrix.
 */
package com.mireno.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/** A cover flow: the pictures beside the centre one turn away and recede. */
@SuppressWarnings("deprecation")
public class Flow extends Gallery {

	private static final int MAX_ROTATION = 60;
	private static final int MAX_ZOOM = -120;

	private final Camera mCamera = new Camera();

	public Flow(Context context) {
		super(context);
		setStaticTransformationsEnabled(true);
	}

	public Flow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int centre = getWidth() / 2;
		int childCentre = child.getLeft() + child.getWidth() / 2;
		// Example: gallery 400 wide, child 100 wide at left 250: offset (200 - 300) / 100 = -1, so
		// the child turns -60 degrees and goes 120 deep.
		float offset = child.getWidth() == 0 ? 0 : (float) (centre - childCentre) / child.getWidth();
		offset = Math.max(-1f, Math.min(1f, offset));
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		mCamera.save();
		mCamera.translate(0f, 0f, Math.abs(offset) * -MAX_ZOOM);
		mCamera.rotateY(offset * MAX_ROTATION);
		mCamera.getMatrix(matrix);
		mCamera.restore();
		int w = child.getWidth() / 2;
		int h = child.getHeight() / 2;
		// Moves the child's centre to the origin first and back after, so it turns about its
		// centre rather than its corner.
		matrix.preTranslate(-w, -h);
		matrix.postTranslate(w, h);
		return true;
	}
}
