/*
 * Freehand drawing surface: each touch gesture becomes a smoothed Path, stored as a PaintStroke
 * with the colour, width, blur and emboss settings current when the gesture began. onDraw clears
 * an offscreen bitmap to the background colour, replays every stored stroke onto it and copies the
 * bitmap to the screen. init must run before the first draw, because the offscreen bitmap and its
 * canvas are only created there.
 */
package com.alreria.aofplus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.PaintStroke;

public class PaintView extends View {

    public Paint bitmapPaint;
    public Bitmap bitmap;
    public Canvas canvas;

    public Path path;
    /**
     * Every stroke drawn so far, in order. onDraw replays all of them each frame, so this list is
     * the drawing's only record.
     */
    public ArrayList<PaintStroke> strokes = new ArrayList<>();
    public int strokeColor;
    public boolean blurOn;
    public boolean embossOn;
    public int backgroundColor = Color.WHITE;
    /**
     * Last point accepted into the current path; the next curve uses it as its control point.
     */
    public float lastX, lastY;

    public MaskFilter blurFilter, embossFilter;
    public static int defaultStrokeWidth = 5;
    public int strokeWidth;

    public Paint brushPaint;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        brushPaint = new Paint();
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setColor(Color.RED);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setXfermode(null);
        brushPaint.setAlpha(0xFF);

        embossFilter = new EmbossMaskFilter(new float[] {1f, 1f, 1f}, 0.4f, 6, 3.5f);
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves under 4 px on both axes are ignored. Otherwise the curve uses the previous point
        // as control and ends at the midpoint: last (10,10) and new (20,12) give
        // quadTo(10,10,15,11), which smooths the line.
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    private void touchUp() {
        // Extends the path from the last midpoint to the last accepted point, so the stroke ends
        // where the finger last registered.
        path.lineTo(lastX, lastY);
    }

    private void touchStart(float x, float y) {
        path = new Path();

        // The stroke holds this same Path object, so later quadTo and lineTo calls grow the stored
        // stroke directly.
        PaintStroke paintStroke = new PaintStroke(
                strokeColor, blurOn, embossOn, strokeWidth, path);
        strokes.add(paintStroke);

        path.reset();

        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    public void init(DisplayMetrics metrics) {
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        strokeColor = Color.RED;
        strokeWidth = defaultStrokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        this.canvas.drawColor(backgroundColor);

        for (PaintStroke fp : strokes) {
            brushPaint.setColor(fp.color);
            brushPaint.setStrokeWidth(fp.width);
            // Clearing the filter first keeps one stroke's blur or emboss from carrying into the
            // next; emboss wins when both flags are set.
            brushPaint.setMaskFilter(null);

            if (fp.emboss)
                brushPaint.setMaskFilter(embossFilter);
            else if (fp.blur)
                brushPaint.setMaskFilter(blurFilter);

            this.canvas.drawPath(fp.path, brushPaint);

        }
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                break;
        }
        return true;
    }


    /**
     * True restores the thin red pen. False gives a 50 px white stroke that paints over earlier
     * strokes on the default white background. Only strokes started afterwards are affected.
     */
    public void setDefaultColor(boolean red) {
        if (red) {
            strokeColor = Color.RED;
            strokeWidth = 5;
        } else {
            strokeColor = Color.WHITE;
            strokeWidth = 50;
        }
    }
}
