/*
 * Crops the view's drawable to a circle centred in the view and draws border rings around it.
 * onDraw first turns the drawable into a bitmap. It then takes each ring off the radius from the
 * outside in and passes the remaining diameter to getCroppedRoundBitmap.
 */
package common.net.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.aldador.golf.RoundedImageViewAttrs;

/**
 * ImageView drawing its image cropped to the largest centred circle, inside up to two rings of the
 * border thickness: the inside colour next to the image, the outside colour around it. A ring
 * whose colour is not set (or is transparent) is left out.
 */
public class RoundImageView extends ImageView {
	private final int borderThickness;
	private final int insideColor;
	private final int outsideColor;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Missing attributes default to 0, which means no border thickness and no ring colour.
		TypedArray a = context.obtainStyledAttributes(attrs, RoundedImageViewAttrs.roundedimageview);
		borderThickness = a.getDimensionPixelSize(RoundedImageViewAttrs.roundedimageview_border_thickness, 0);
		insideColor = a.getColor(RoundedImageViewAttrs.roundedimageview_border_inside_color, 0);
		outsideColor = a.getColor(RoundedImageViewAttrs.roundedimageview_border_outside_color, 0);
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderThickness);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		if (drawable == null || width == 0 || height == 0) {
			return;
		}
		Bitmap bitmap;
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			// A drawable that is not a bitmap, such as a colour or shape, is painted into a new
			// bitmap at its intrinsic size, or at the view's size when it reports none.
			int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
			int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas bitmapCanvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(bitmapCanvas);
		}
		if (bitmap == null) {
			return;
		}
		float centerX = width / 2f;
		float centerY = height / 2f;
		int radius = Math.min(width, height) / 2;
		if (outsideColor != 0) {
			borderPaint.setColor(outsideColor);
			// A stroke is centred on its path, so a circle at radius minus half the thickness
			// fills the band from radius − thickness to radius. In a 100 × 80 view with 4 px rings
			// of both colours, the radius is 40, the outer ring spans 36–40 and the inner ring
			// 32–36, leaving a 64 px image at (18, 8).
			canvas.drawCircle(centerX, centerY, radius - borderThickness / 2f, borderPaint);
			radius -= borderThickness;
		}
		if (insideColor != 0) {
			borderPaint.setColor(insideColor);
			canvas.drawCircle(centerX, centerY, radius - borderThickness / 2f, borderPaint);
			radius -= borderThickness;
		}
		// Rings as thick as the radius leave nothing, and the image is then skipped.
		if (radius > 0) {
			canvas.drawBitmap(getCroppedRoundBitmap(bitmap, radius * 2), centerX - radius, centerY - radius, null);
		}
	}

	/**
	 * The centred square of bmp scaled to size × size pixels, with everything outside the circle
	 * inscribed in it transparent.
	 */
	public static Bitmap getCroppedRoundBitmap(Bitmap bmp, int size) {
		int side = Math.min(bmp.getWidth(), bmp.getHeight());
		// A 300 × 200 bitmap gives side 200, taken from x 50, y 0.
		Bitmap square = Bitmap.createBitmap(bmp, (bmp.getWidth() - side) / 2, (bmp.getHeight() - side) / 2, side, side);
		Bitmap scaled = side == size ? square : Bitmap.createScaledBitmap(square, size, size, true);
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The new ARGB_8888 bitmap starts transparent and the clamped shader paints only the
		// circle, so the corners stay transparent.
		new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return output;
	}
}
