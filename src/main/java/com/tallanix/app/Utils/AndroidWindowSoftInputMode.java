package com.tallanix.app.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a screen's content above the soft keyboard: whenever the layout changes, the content view
 * is resized to the part of the window that is still visible.
 */
public class AndroidWindowSoftInputMode {

    private final View content;
    private int visibleHeight;

    private AndroidWindowSoftInputMode(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeToVisibleFrame();
            }
        });
    }

    public static void assistActivity(Activity activity) {
        new AndroidWindowSoftInputMode(activity);
    }

    private void resizeToVisibleFrame() {
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        int height = frame.bottom - frame.top;
        if (height != visibleHeight) {
            content.getLayoutParams().height = height;
            content.requestLayout();
            visibleHeight = height;
        }
    }
}
