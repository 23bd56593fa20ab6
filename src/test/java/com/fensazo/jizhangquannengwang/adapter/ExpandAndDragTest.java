/*
 * These tests check two adapter behaviours under Robolectric. The first builds ReportAdapter over
 * ReportFragment01Bean rows that carry ReportFragment02Bean children. It shows that expand and
 * collapse edit that same list in place and return how many children they moved. The second wires
 * CategoryHideAdapter to a RecyclerView with an ItemTouchHelper and drives
 * ItemDragAndSwipeCallback by hand instead of through touch events. It then checks the reordered
 * list and the start and end positions the drag listener received.
 */
package com.fensazo.jizhangquannengwang.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.fensazo.jizhangquannengwang.bean.ReportFragment02Bean;
import com.sm.jz.cy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpandAndDragTest {

    /**
     * Builds a row with the given number of child records, so row(2) is a row whose expand adds
     * two entries right after it.
     */
    private static ReportFragment01Bean row(int records) {
        ReportFragment01Bean row = new ReportFragment01Bean();
        for (int i = 0; i < records; i++) row.addSubItem(new ReportFragment02Bean());
        return row;
    }

    /**
     * Forces a measure and layout pass on a fixed size so the RecyclerView has view holders to
     * return from findViewHolderForAdapterPosition.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
    }

    /** The report fragments hand ReportAdapter their own list: expand inserts the records into it, collapse takes them out. */
    @Test
    public void expandInsertsRecordsIntoTheFragmentsListAndCollapseRemovesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportFragment01Bean a = row(2), b = row(1);
        ArrayList<MultiItemEntity> items = new ArrayList<>(Arrays.asList(a, b));
        // ReportAdapter gets the very list the test keeps, so every assertion on items also checks
        // the adapter's data.
        ReportAdapter adapter = new ReportAdapter(items, activity);

        // Expanding row a at position 0 inserts its two records at positions 1 and 2 and returns
        // 2.
        assertEquals(2, adapter.expand(0));
        assertEquals(Arrays.asList(a, a.getSubItems().get(0), a.getSubItems().get(1), b), items);
        assertSame(items, adapter.getData());
        // Expanding a row that is already expanded changes nothing and returns 0.
        assertEquals(0, adapter.expand(0));
        // The two inserts pushed row b from position 1 to 3, so it must be expanded at its new
        // index; the list is then a, two records, b, one record.
        assertEquals(1, adapter.expand(3));
        assertEquals(5, adapter.getItemCount());
        // Position 4 holds b's record, which the adapter reports as view type 1.
        assertEquals(1, adapter.getItemViewType(4));

        // Collapsing a removes only its own two records; b stays expanded and slides back to
        // position 1 with its record after it.
        assertEquals(2, adapter.collapse(0));
        assertFalse(a.isExpanded());
        assertTrue(b.isExpanded());
        assertEquals(Arrays.asList(a, b, b.getSubItems().get(0)), items);
        // A second collapse of the same row is a no-op that returns 0.
        assertEquals(0, adapter.collapse(0));
    }

    /** As CategoryManagementActivity sets it up: dragging D over C, B, A leaves D,A,B,C and reports 3 at the start, 0 at the end. */
    @Test
    public void dragMovesTheCategoryInTheListAndReportsStartAndEndPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CategoryBeanEA> data = new ArrayList<>();
        for (String name : new String[]{"A", "B", "C", "D"}) {
            CategoryBeanEA bean = new CategoryBeanEA();
            bean.setCategory_name(name);
            data.add(bean);
        }
        // Copy of the starting order, kept to compare the final order against.
        List<CategoryBeanEA> before = new ArrayList<>(data);
        CategoryHideAdapter adapter = new CategoryHideAdapter(R.layout.category_management_item, data);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rv);
        adapter.enableDragItem(helper, R.id.cm_itemView, true);
        // An array lets the anonymous listener write both positions; a value of -1 would show that
        // hook never fired.
        int[] startEnd = {-1, -1};
        adapter.setOnItemDragListener(new OnItemDragListener() {
            public void onItemDragStart(RecyclerView.ViewHolder h, int pos) { startEnd[0] = pos; }
            public void onItemDragMoving(RecyclerView.ViewHolder s, int from, RecyclerView.ViewHolder t, int to) { }
            public void onItemDragEnd(RecyclerView.ViewHolder h, int pos) { startEnd[1] = pos; }
        });
        layout(rv);

        // D sits at position 3, and switching the callback into drag state is what reports 3 to
        // onItemDragStart.
        RecyclerView.ViewHolder d = rv.findViewHolderForAdapterPosition(3);
        callback.onSelectedChanged(d, ItemTouchHelper.ACTION_STATE_DRAG);
        // Moves D up one step at a time, 3 to 2, 2 to 1 and 1 to 0, each step through onMove
        // (which must accept) and then onMoved, as ItemTouchHelper would.
        for (int to = 2; to >= 0; to--) {
            RecyclerView.ViewHolder target = rv.findViewHolderForAdapterPosition(to);
            assertTrue(callback.onMove(rv, d, target));
            // from is to + 1 because before this step D sat one place below the target.
            callback.onMoved(rv, d, to + 1, target, to, 0, 0);
            // Lays out again so the holder looked up for the next target reflects the order after
            // this swap.
            layout(rv);
        }
        // Ending the drag reports D's final position, 0, to onItemDragEnd.
        callback.clearView(rv, d);

        assertEquals(Arrays.asList(before.get(3), before.get(0), before.get(1), before.get(2)), data);
        assertEquals(3, startEnd[0]);
        assertEquals(0, startEnd[1]);
    }
}
