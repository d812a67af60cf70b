/*
 * Frame view that wraps one TextView, with margins of half a handle on every side, and puts a
 * round handle in the bottom-right corner. Touches on the body drag the whole view by translation.
 * Touches on the handle go to rotateAndScale, which turns and resizes the view by how the finger
 * moves relative to the view's centre. Both paths share lastX and lastY, the previous raw screen
 * position, and both make this view AddTextQuotesActivity.pendingEdit on touch down.
 */
package com.dorvinia.texto.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvinia.texto.AddTextQuotesActivity;
import com.dorvinia.texto.Vector2D;
import com.dorvinia.texto.sizing.ScaleUtils;

/**
 * A text on the picture. Dragging the text moves the view; dragging the corner handle rotates
 * and scales it around its centre. A touch makes it the text that colours apply to.
 */
public class TextControlView extends FrameLayout {

    TextView textView;
    View handle;
    float lastX, lastY;

    public TextControlView(Context context) {
        super(context);
        int handleSize = (int) ScaleUtils.scaleByDensity(context, 90);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleUtils.scaleWidth(70));
        textView.setTextColor(Color.WHITE);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Half-handle margins put the handle's centre, pinned to the bottom-right corner, exactly
        // on the text area's corner.
        textParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(textView, textParams);

        handle = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xccffffff);
        circle.setStroke(2, 0xff333333);
        handle.setBackground(circle);
        LayoutParams handleParams = new LayoutParams(handleSize, handleSize, Gravity.RIGHT | Gravity.BOTTOM);
        addView(handle, handleParams);

        handle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The handle's listener consumes its events, so a touch on it never reaches
                // onTouchEvent and never drags the view.
                return rotateAndScale(event);
            }
        });
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setControlItemsHidden(boolean hidden) {
        // Only the handle is hidden; the text itself stays visible.
        handle.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    // The TextView does not take touches, so a drag anywhere but on the handle lands here.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touch down makes this view the colour target and brings its handle back if it
                // was hidden.
                AddTextQuotesActivity.pendingEdit = this;
                setControlItemsHidden(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the last event. Raw screen coordinates are used
                // because the view moves under the finger, so coordinates relative to the view
                // would shift.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                break;
        }
        // Stored on every event, including down, so the first move is measured from where the
        // finger landed.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    boolean rotateAndScale(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int[] parentLocation = new int[2];
            ((View) getParent()).getLocationOnScreen(parentLocation);
            // The centre on screen is the parent's screen position plus the layout position, the
            // translation and half the size. Scale and rotation pivot on the centre by default, so
            // the unscaled getWidth still gives that point.
            float centreX = parentLocation[0] + getLeft() + getTranslationX() + getWidth() / 2f;
            float centreY = parentLocation[1] + getTop() + getTranslationY() + getHeight() / 2f;
            Vector2D previous = new Vector2D();
            previous.set(lastX - centreX, lastY - centreY);
            Vector2D current = new Vector2D();
            current.set(event.getRawX() - centreX, event.getRawY() - centreY);
            float previousLength = previous.length();
            float currentLength = current.length();
            // A zero length, with the finger exactly on the centre, would divide by zero and give
            // no angle, so such a move is skipped and only the stored position updates.
            if (previousLength > 0 && currentLength > 0) {
                // The scale follows the ratio of distances from the centre: moving the finger from
                // 100 px to 150 px away multiplies the scale by 1.5.
                float scale = getScaleX() * currentLength / previousLength;
                setScaleX(scale);
                setScaleY(scale);
                // The angle between the old and new vectors is added to the rotation, so circling
                // the finger around the centre turns the text with it.
                setRotation(getRotation() + Vector2D.angleBetween(previous, current));
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            AddTextQuotesActivity.pendingEdit = this;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
