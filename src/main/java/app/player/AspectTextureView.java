/*
 * Sizes a TextureView from the video's pixel size, its rotation and an aspect mode, so video can
 * be fitted, filled, shown at natural size or forced to 16:9 or 4:3. Callers set videoWidth and
 * videoHeight; while either is zero, onMeasure keeps the default size taken from the specs.
 * setAspectRatio stores the mode and triggers a new measure. setVideoRotation stores the angle
 * that onMeasure reads and turns the drawn view.
 */
package app.player;

import android.content.Context;
import android.view.TextureView;

public final class AspectTextureView extends TextureView {
	public int aspectMode = 0;
	public int videoWidth;
	public int videoHeight;
	public int rotation;

	public AspectTextureView(Context context) {
		super(context);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For a quarter turn the view is drawn rotated, so its own width lies along the parent's
		// height; the specs are swapped to match.
		if (rotation == 90 || rotation == 270) {
			final int temp = widthMeasureSpec;
			widthMeasureSpec = heightMeasureSpec;
			heightMeasureSpec = temp;
		}
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);
		// mode 3 takes the measure specs as they are
		if (aspectMode == 3) {
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		if (videoWidth > 0 && videoHeight > 0) {
			int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
			if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
				// Example: AT_MOST specs of 1080 by 1920 give 1080 / 1920 = 0.5625.
				float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
				float displayAspectRatio;
				switch (aspectMode) {
					case 4: {
						// 16:9
						if (rotation == 90 || rotation == 270) {
							// The ratio is inverted to 9:16 for a quarter turn, to match the
							// swapped specs.
							displayAspectRatio = 0.5625f;
						} else {
							displayAspectRatio = 1.7777778f;
						}
						break;
					}
					case 5: {
						// 4:3
						if (rotation == 90 || rotation == 270) {
							displayAspectRatio = 0.75f;
						} else {
							displayAspectRatio = 1.3333334f;
						}
						break;
					}
					default: {
						displayAspectRatio = (float) videoWidth / (float) videoHeight;
						break;
					}
				}
				// True when the picture is relatively wider than the space, so width is the
				// limiting side when fitting.
				boolean shouldBeWider = displayAspectRatio > specAspectRatio;
				switch (aspectMode) {
					case 0:
					case 4:
					case 5:
						// Fit modes keep the whole picture inside the space. Example: ratio 1.7778
						// in 1080 by 1920 is wider, so width 1080 and height 1080 / 1.7778 = 607.
						if (shouldBeWider) {
							width = widthSpecSize;
							height = (int) (widthSpecSize / displayAspectRatio);
						} else {
							width = (int) (heightSpecSize * displayAspectRatio);
							height = heightSpecSize;
						}
						break;
					case 1: {
						// Fill mode takes the opposite side, so the picture covers the space and
						// overflows the other axis. With the same numbers: height 1920, width 1920
						// * 1.7778 = 3413.
						if (shouldBeWider) {
							width = (int) (heightSpecSize * displayAspectRatio);
							height = heightSpecSize;
						} else {
							width = widthSpecSize;
							height = (int) (widthSpecSize / displayAspectRatio);
						}
						break;
					}
					default:
						// Any other mode is capped at the video's own size on the limiting side,
						// and the other side follows the ratio.
						if (shouldBeWider) {
							width = Math.min(videoWidth, widthSpecSize);
							height = (int) (width / displayAspectRatio);
						} else {
							height = Math.min(videoHeight, heightSpecSize);
							width = (int) (height * displayAspectRatio);
						}
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
				// Ratios are compared by cross-multiplying integers. Example: video 1920x1080 in
				// exactly 1080x1080 gives 2073600 > 1166400, so width 1080 and height 1080 * 1080
				// / 1920 = 607.
				if (videoWidth * heightSpecSize < widthSpecSize * videoHeight) {
					width = videoWidth * heightSpecSize / videoHeight;
					height = heightSpecSize;
				} else if (videoWidth * heightSpecSize > widthSpecSize * videoHeight) {
					width = widthSpecSize;
					height = widthSpecSize * videoHeight / videoWidth;
				} else {
					width = widthSpecSize;
					height = heightSpecSize;
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY) {
				width = widthSpecSize;
				// Height follows the exact width by the video ratio and is clipped only when the
				// height spec is AT_MOST.
				height = videoHeight * width / videoWidth;
				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
					height = heightSpecSize;
				}
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				height = heightSpecSize;
				width = videoWidth * height / videoHeight;
				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
					width = widthSpecSize;
				}
			} else {
				// With neither side exact, the natural video size is shrunk first to the height
				// limit, then to the width limit, keeping the ratio each time.
				int widthToStretch = videoWidth;
				int heightToStretch = videoHeight;
				if (heightSpecMode == MeasureSpec.AT_MOST && videoHeight > heightSpecSize) {
					heightToStretch = heightSpecSize;
					widthToStretch = heightSpecSize * videoWidth / videoHeight;
				}
				if (widthSpecMode == MeasureSpec.AT_MOST && widthToStretch > widthSpecSize) {
					heightToStretch = widthSpecSize * videoHeight / videoWidth;
					widthToStretch = widthSpecSize;
				}
				width = widthToStretch;
				height = heightToStretch;
			}
		}
		setMeasuredDimension(width, height);
	}

	public void setAspectRatio(int aspectMode) {
		// requestLayout makes onMeasure run again with the new mode.
		this.aspectMode = aspectMode;
		requestLayout();
	}

	public void setVideoRotation(int degree) {
		rotation = degree;
		setRotation(degree);
	}
}
