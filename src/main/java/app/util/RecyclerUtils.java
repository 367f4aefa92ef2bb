/*
 * Creates vertical, non-reversed layout managers and adds a RecycleViewDivider decoration to a
 * RecyclerView.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priletro.baselib.utils.RecycleViewDivider;

public class RecyclerUtils {

    /**
     * span is the number of columns in the vertical grid.
     */
    public static GridLayoutManager createGridLayoutManager(Context context, int span) {
        return new GridLayoutManager(context, span, RecyclerView.VERTICAL, false);
    }

    public static LinearLayoutManager createLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    public static void addDivider(RecyclerView recyclerView, int color) {
        // Each call adds one more decoration, built with the RecyclerView's own context and the
        // given color.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                recyclerView.getContext(), LinearLayoutManager.VERTICAL, 2, color
        ));
    }

}
