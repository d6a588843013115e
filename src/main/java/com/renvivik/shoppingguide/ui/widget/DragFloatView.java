/*
 * Moves itself with the finger: each move event shifts the view by how far the finger went since
 * the previous event.
 */
package com.renvivik.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮布局：follows the finger while dragged.
 */
public class DragFloatView extends FrameLayout {

    private float lastX;
    private float lastY;

    public DragFloatView(Context context) {
        super(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates are used because they stay fixed while the view itself moves
                // under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // E.g. a finger going from raw x 200 to 215 moves the view 15 pixels right.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        // Claiming every event, the down included, keeps the following move events coming to this
        // view.
        return true;
    }
}
