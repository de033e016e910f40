/*
 * Draws 27 index labels evenly down the view's height and turns a touch position into one of them.
 * Drawing and touch both use cellHeight, the height split into 27 equal cells, so the label drawn
 * in a cell is the one reported for a touch there. touchIndex remembers the last reported cell, so
 * a slide reports only changes. It resets when the gesture ends.
 */
package com.lc.whpskjapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar at the side of a list: "#" and A to Z from top to bottom. Touching or sliding
 * over it reports the letter under the finger, once each time it changes.
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener onLetterChangeListener;
    /**
     * -1 means no cell has been reported in the current gesture, so the first touch always
     * reports.
     */
    private int touchIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    private float cellHeight() {
        return (float) getHeight() / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            // Centres each label vertically in its cell: ascent is negative, so subtracting half
            // of descent plus ascent moves the baseline down to the text's middle.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Finds the cell from the finger's y. On a 540 px bar each cell is 20 px, so y =
                // 65 gives index 3, "C". A y between -20 and 0 truncates to 0, which is "#".
                int index = (int) (event.getY() / cellHeight());
                // Positions below the bar, and the cell already reported, send nothing.
                if (index >= 0 && index < LETTERS.length && index != touchIndex) {
                    touchIndex = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(LETTERS[index]);
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the gesture, so the next touch reports again
                // even if it lands on the same letter.
                touchIndex = -1;
                break;
        }
        // Always consumes the event, so the view keeps receiving the moves of a gesture that
        // starts on it.
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
