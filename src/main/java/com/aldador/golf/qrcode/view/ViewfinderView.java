/*
 * Draws the scanner overlay over the camera preview: a mask around the framing rectangle from
 * CameraManager, four corner bitmaps, and a scan-line bitmap that bounces inside the frame. Sizes
 * that depend on the frame are worked out on the first draw and cached. Each animated draw reposts
 * a delayed invalidate, so the animation keeps itself running. drawResultBitmap switches onDraw to
 * a still image, which stops the animation, and drawViewfinder resumes it.
 */
package com.aldador.golf.qrcode.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.aldador.golf.R;
import com.aldador.golf.qrcode.camera.CameraManager;
import com.aldador.golf.qrcode.activity.CaptureActivity;
import com.aldador.golf.util.GolfUtils;

public final class ViewfinderView extends View
{
	  /**
	   * -1 marks a value not yet computed; scanLineWidth and scanLineLeft are filled on the first
	   * draw and scanRange on the first animated draw, while scanStep is set in the constructor.
	   */
	  private int scanLineWidth;
	  private int scanLineLeft;
	  private int scanRange;
	  private int scanStep;

	  private int frameLeft;
	  private int frameRightGap;
	  private final int cornerSize = 5;
	  private final Paint paint;
	  private final int frameColor;
	  private final int laserColor;
	  private final int maskColor;
	  private final float scaleFactor = 4.0F;

	  private Bitmap resultBitmap;
	  private final int resultColor;
	  private Bitmap cornerTopLeft = null;
	  private Bitmap cornerTopRight = null;
	  private Bitmap cornerBottomLeft = null;
	  private Bitmap cornerBottomRight = null;
	  private Bitmap scanLine = null;
	  private int scanDirection = 1;
	  private int scanOffset = 5;
	  private Context context = null;

	  public ViewfinderView(Context context, AttributeSet attrs)
	  {
		super(context, attrs);
		this.context = context;
	    this.scanLineWidth = -1;
	    this.scanLineLeft = -1;
	    this.scanRange = -1;
	    this.scanStep = -1;
	    this.frameLeft = -1;
	    this.frameRightGap = -1;
	    this.paint = new Paint();
	    Resources resources = getResources();
	    this.maskColor = resources.getColor(R.color.viewfinder_mask);
	    this.resultColor = resources.getColor(R.color.result_view);
	    this.frameColor = resources.getColor(R.color.viewfinder_frame);
	    this.laserColor = resources.getColor(R.color.viewfinder_laser);
	    this.cornerTopLeft = BitmapFactory.decodeResource(resources, R.drawable.qr_focuser1);
	    this.cornerTopRight = BitmapFactory.decodeResource(resources, R.drawable.qr_focuser2);
	    this.cornerBottomLeft = BitmapFactory.decodeResource(resources, R.drawable.qr_focuser3);
	    this.cornerBottomRight = BitmapFactory.decodeResource(resources, R.drawable.qr_focuser4);
	    this.scanLine = BitmapFactory.decodeResource(resources, R.drawable.qr_scan_line);
	    this.scanStep = GolfUtils.dip2px(context, 4.0F);
	  }

	  public void addPossibleResultPoint(ResultPoint point)
	  {
	  }

	  /**
	   * Replaces the animation with a still bitmap; the next onDraw paints it and returns without
	   * reposting an invalidate, so the scan line stops moving.
	   */
	  public void drawResultBitmap(Bitmap bitmap)
	  {
	    this.resultBitmap = bitmap;
	    invalidate();
	  }

	  /**
	   * Clearing the still bitmap sends onDraw back down the animated path, which reposts itself
	   * and restarts the scan line.
	   */
	  public void drawViewfinder()
	  {
	    this.resultBitmap = null;
	    invalidate();
	  }

	  @Override
	  public void onDraw(Canvas canvas)
	  {
	    if (CameraManager.get() == null)
	      return;
	    Rect framingRect = CameraManager.get().getFramingRect();
	    if (framingRect == null)
	      return;
	    int width = canvas.getWidth();
	    int height = canvas.getHeight();
	    this.paint.setColor(this.resultBitmap != null ? this.resultColor : this.maskColor);
	    // scale the scan line to the frame once the frame size is known
	    if (this.scanLineWidth == -1)
	    {
	      // Leaves a 5 px margin on each side: a frame from x=100 to x=600 gives a 490 px line
	      // drawn from x=105 to 595. These values are kept, so a later change of the framing
	      // rectangle does not resize the line.
	      this.scanLineWidth = (-10 + (framingRect.right - framingRect.left));
	      this.scanLine = Bitmap.createScaledBitmap(this.scanLine, this.scanLineWidth, this.scanLine.getHeight(), true);
	      this.scanLineLeft = (5 + framingRect.left);
	      this.frameLeft = framingRect.left;
	      this.frameRightGap = (width - framingRect.right);
	    }
	    // Four bands cover everything outside the frame: above it, to its left, to its right and
	    // below it, with the right and bottom bands starting one pixel past frame.right and
	    // frame.bottom.
	    canvas.drawRect(0.0F, 0.0F, width, framingRect.top, this.paint);
	    canvas.drawRect(0.0F, framingRect.top, framingRect.left, 1 + framingRect.bottom, this.paint);
	    canvas.drawRect(1 + framingRect.right, framingRect.top, width, 1 + framingRect.bottom, this.paint);
	    canvas.drawRect(0.0F, 1 + framingRect.bottom, width, height, this.paint);
	    if (this.resultBitmap != null)
	    {
	      // Alpha is set to opaque before the still bitmap is drawn; returning here skips the
	      // corners, the scan line and the delayed invalidate.
	      this.paint.setAlpha(255);
	      canvas.drawBitmap(this.resultBitmap, framingRect.left, framingRect.top, this.paint);
	      return;
	    }
	    // A CaptureActivity host is told where to place its text: frame top plus bottom minus the
	    // corner bitmap height, along with the frame's left gap and right gap cached on the first
	    // draw.
	    if ((this.context instanceof CaptureActivity))
	    {
	      ((CaptureActivity)this.context).changeTextResultLocation(-this.cornerBottomLeft.getHeight() + (framingRect.top + framingRect.bottom), this.frameLeft, this.frameRightGap);
	    }
	    this.paint.setColor(this.frameColor);
	    canvas.drawBitmap(this.cornerTopLeft, framingRect.left, framingRect.top, this.paint);
	    canvas.drawBitmap(this.cornerTopRight, -this.cornerTopRight.getWidth() + framingRect.right, framingRect.top, this.paint);
	    canvas.drawBitmap(this.cornerBottomLeft, framingRect.left, -this.cornerBottomLeft.getHeight() + framingRect.bottom, this.paint);
	    canvas.drawBitmap(this.cornerBottomRight, -this.cornerBottomRight.getWidth() + framingRect.right, -this.cornerBottomRight.getHeight() + framingRect.bottom, this.paint);
	    this.paint.setColor(this.laserColor);
	    if (this.scanRange == -1)
	    {
	      this.scanRange = (-16 + framingRect.height());
	    }
	    // bounce the scan line between the top and the bottom of the frame
	    if ((this.scanOffset <= 0) || (this.scanOffset >= this.scanRange))
	    {
	      // The direction flips before the step once the offset reaches either bound, so the line
	      // can overshoot by less than one step. With step 8 and range 484 the offsets run 5, 13,
	      // … 485, and 485 flips to 477; going up they run 13, 5, -3, and -3 flips back to 5.
	      this.scanDirection = (-this.scanDirection);
	    }
	    this.scanOffset = (this.scanOffset + this.scanDirection * this.scanStep);
	    canvas.drawBitmap(this.scanLine, this.scanLineLeft, framingRect.top + this.scanOffset, this.paint);
	    // Only the frame area is repainted, every 25 ms, which keeps the animation going without
	    // redrawing the mask.
	    postInvalidateDelayed(25L, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
	  }
}
