/*
 * Checks that LuaRecyclerAdapter forwards RecyclerView's calls to an AdapterCreator. Creator
 * records each create and bind call, and a real layout pass shows the adapter's effect on what
 * appears on screen.
 */
package com;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaRecyclerAdapterTest {

    /** The Lua side: three items of height 100, view types alternating 0 and 1. */
    static class Creator implements AdapterCreator {
        /**
         * Each list logs, in call order, the view type or position the adapter passed in, so the
         * test can compare whole sequences.
         */
        final List<Integer> createdTypes = new ArrayList<>();
        final List<Integer> boundPositions = new ArrayList<>();
        final List<Integer> boundTypes = new ArrayList<>();

        public long getItemCount() { return 3; }
        /**
         * Offsetting ids by 100 makes a forwarded id distinguishable from the raw position;
         * position 2 gives 102.
         */
        public long getItemId(int position) { return 100L + position; }
        /**
         * The counts, ids and types come back as long, so the adapter must narrow them to int for
         * RecyclerView; positions 0, 1, 2 give types 0, 1, 0.
         */
        public long getItemViewType(int position) { return position % 2; }
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            boundPositions.add(position);
            // Records the type RecyclerView stored on the holder, which shows the adapter's
            // narrowed type reached the holder.
            boundTypes.add(holder.getItemViewType());
        }
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            createdTypes.add(viewType);
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new LuaRecyclerHolder(view);
        }
        /**
         * These two callbacks are no-ops because nothing here checks them.
         */
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) { }
        public void onViewRecycled(RecyclerView.ViewHolder holder) { }
    }

    @Test
    public void createsAndBindsHolderPerVisibleItemFromCreator() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Creator creator = new Creator();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        LuaRecyclerAdapter adapter = new LuaRecyclerAdapter(creator);
        recyclerView.setAdapter(adapter);

        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // The view is 1000 px tall and each item is 100 px, so all three items fit, and each needs
        // its own freshly created holder.
        recyclerView.layout(0, 0, 200, 1000);

        assertEquals(3, recyclerView.getChildCount());
        // Type 0 is created twice because both type-0 items are on screen at once, so no recycled
        // holder is available for reuse.
        assertEquals(Arrays.asList(0, 1, 0), creator.createdTypes);
        assertEquals(Arrays.asList(0, 1, 2), creator.boundPositions);
        assertEquals(Arrays.asList(0, 1, 0), creator.boundTypes);
        assertEquals(102L, adapter.getItemId(2));
    }
}
