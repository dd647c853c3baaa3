/*
 * Relative layout that clips its background and children to rounded corners. The radius comes from
 * a layout attribute, otherwise 50 pixels. Each draw renders the whole view into an offscreen
 * bitmap, punches out the corner areas with an alpha mask, and copies the result to the real
 * canvas. The mask is cached and rebuilt only when the canvas size changes.
 */
package com.galrivan.CamThachCompany.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galrivan.CamThachCompany.R;

public class RoundLayoutGroup extends RelativeLayout {

    private float cornerRadius;
    private Bitmap maskBitmap;
    private Paint paint, maskPaint;
    /**
     * Overwritten in init by the attribute value or its default, so the 50 here never reaches the
     * mask.
     */
    private float CORNER_RADIUS = 50;

    public RoundLayoutGroup(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundLayoutGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.round_layout);
        CORNER_RADIUS = typedArray.getDimensionPixelSize(R.styleable.round_layout_round_radius, 50);
        typedArray.recycle();
        // The attribute is already converted to pixels, and the default of 50 is taken as pixels.
        cornerRadius = CORNER_RADIUS;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // CLEAR wipes every destination pixel that is covered by the mask's opaque areas.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A view group normally skips its own draw pass; without this call the overridden draw may
        // never run and the corners would stay square.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // A full-size bitmap is allocated on every draw, so its cost grows with the view's area
        // and frame rate.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        // Background and children are drawn offscreen first, so the mask can clear their corners
        // before anything reaches the screen.
        super.draw(offscreenCanvas);
        // The mask is built at the size of the first draw and rebuilt whenever that size changes.
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth() || maskBitmap.getHeight() != canvas.getHeight()) {
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }
        // Because of the CLEAR mode, only the opaque corner areas of the mask change the image,
        // turning them transparent.
        offscreenCanvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint);
    }


    private Bitmap createMask(int width, int height) {
        // The whole area is first made opaque, and then the rounded rectangle is cleared, so only
        // the four corner regions outside the curves stay opaque. For a 200 by 100 view with
        // radius 50, each opaque region is bounded by a 50-pixel quarter arc and the view's
        // corner.
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        return mask;
    }
}
