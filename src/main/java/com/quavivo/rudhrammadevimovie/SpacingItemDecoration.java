package com.quavivo.rudhrammadevimovie;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given number of dp below every row but the last.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    public SpacingItemDecoration(Context context, int spacingdp) {
        spacing = Math.round(spacingdp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
