/*
 * Serves as the listener of the first flip animation. When that animation ends, it posts a
 * runnable that swaps which of the two views is visible and starts a Flip3dAnimation on the one
 * now shown, from an edge angle back to 0 over 500 ms with deceleration. mIsFirstImage tells which
 * face was showing: true hides image1 and brings in image2, and false does the reverse.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * Second half of the card flip: when the first quarter turn ends, the face turned away is hidden,
 * the other face is shown and turned in from the edge.
 */
public class DisplayNextView implements Animation.AnimationListener {

	private final boolean mIsFirstImage;
	private final ImageView image1;
	private final ImageView image2;

	public DisplayNextView(boolean isFirstImage, ImageView image1, ImageView image2) {
		mIsFirstImage = isFirstImage;
		this.image1 = image1;
		this.image2 = image2;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// Posting defers the swap until after the current animation callback has returned, so the
		// views are not changed inside it.
		image1.post(new Runnable() {
			public void run() {
				// Both faces turn about the centre of image1; for example, a 300 by 200 pixel view
				// gives a pivot of 150, 100.
				final float centerX = image1.getWidth() / 2.0f;
				final float centerY = image1.getHeight() / 2.0f;
				Flip3dAnimation rotation;

				if (mIsFirstImage) {
					image1.setVisibility(View.GONE);
					image2.setVisibility(View.VISIBLE);
					image2.requestFocus();
					// This branch starts the turn at -90 degrees and the other branch at 90; both
					// end at 0.
					rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
				} else {
					image2.setVisibility(View.GONE);
					image1.setVisibility(View.VISIBLE);
					image1.requestFocus();
					rotation = new Flip3dAnimation(90, 0, centerX, centerY);
				}
				rotation.setDuration(500);
				// Keeps the view at its final 0-degree pose after the animation ends.
				rotation.setFillAfter(true);
				rotation.setInterpolator(new DecelerateInterpolator());

				if (mIsFirstImage) {
					image2.startAnimation(rotation);
				} else {
					image1.startAnimation(rotation);
				}
			}
		});
	}

	public void onAnimationRepeat(Animation animation) {
	}

}
