/*
 * Draws a horizontal line under each attached child of a RecyclerView, using either the theme's
 * list divider or a given drawable resource. Both constructors set the one drawable that onDraw
 * then positions and paints for every child.
 */
package com.ralleria.prophetekacou.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final static int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable divider;

    // Use default divider
    public DividerItemDecoration(Context context) {
        // Index 0 matches the single attribute in ATTRS. recycle must come after the drawable has
        // been read.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    // Specify divider manually
    public DividerItemDecoration(Context context, @DrawableRes int drawableResId) {
        divider = ContextCompat.getDrawable(context, drawableResId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the list's inner width, from the left padding to the width minus the
        // right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top;
        int bottom;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Add divider below child view
            top = child.getBottom() + params.bottomMargin;
            // Example: a child whose bottom is at 200 px, with a bottomMargin of 8 and a 2 px
            // drawable, gives a top of 208 and a bottom of 210.
            bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
