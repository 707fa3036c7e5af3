/*
 * Holder objects that inflate one list item layout and fill it from a data entry. BaseHolder
 * inflates the layout given by getLayoutId and tags the root view with the holder, so a reused
 * view leads back to its holder. The two day holders do all their filling in updateSelection,
 * where they set the texts, colors, moon phase, fasting rule and selected background; their bind
 * does nothing. HtmlHolder works the other way round and renders localized HTML in bind.
 */
package com.zenlelor.android.orthodox_calendar_ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import com.zenlelor.android.orthodox_calendar_ui.R;


/**
 * Draws one of eight moon phases cut from a single horizontal strip image.
 */
public class MoonView extends View {
    private static Bitmap moonBitmap;
    private static Paint paint = new Paint();
    /**
     * The strip and its eight source rects are loaded once per process and shared by all
     * instances; this flag guards that load.
     */
    private static Boolean loaded = false;
    static Rect[] phaseRects;

    static {
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        phaseRects = new Rect[8];
    }

    /**
     * Phase -1 means draw nothing; values 0..7 select a strip cell.
     */
    private int phase = 3;

    public MoonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadMoonImage();
    }

    /**
     * Returns a new bitmap holding one cell of the strip at full image height. If no MoonView has
     * loaded the strip yet, it decodes it on each call. For example, an 800-pixel-wide strip gives
     * a step of 100, so phase 3 copies x 300..400.
     */
    public static Bitmap getPhaseBitmap(Context context, int phase) {
        Bitmap image = loaded ? moonBitmap : BitmapFactory.decodeResource(context.getResources(), R.drawable.moon_phases);
        int step = image.getWidth() / 8;
        return Bitmap.createBitmap(image, phase * step, 0, step, image.getHeight());
    }

    private void loadMoonImage() {
        synchronized (loaded) {
            if(!loaded) {
                moonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.moon_phases);
                int step = moonBitmap.getWidth() / 8;
                for(int i = 0; i < 8; i++)
                    phaseRects[i] = new Rect(step * i, 0, step * (i + 1), step);
                loaded = true;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The chosen cell is scaled to fill the whole view bounds.
        if(phase >= 0)
            canvas.drawBitmap(moonBitmap, phaseRects[phase], new Rect(0, 0, getWidth(), getHeight()), paint);
    }

    public void setValue(int phase) {
        // Any value outside 0..7 becomes -1, which hides the moon; for example, 8 or -3 both give
        // a blank view.
        this.phase = (phase < 0 || phase > 7) ? -1 : phase;
        invalidate();
    }
}
