/*
 * Binds a list of date strings into rows and marks the row at selectedPosition as selected by
 * swapping two label and indicator pairs between visible and gone. Tapping another row updates the
 * old and new holders directly, records the new selection, animates the list so the tapped row
 * moves toward the screen's center, and then notifies the DateSelectListener. Binding, clicks and
 * scrollToSelected all share selectedPosition and selectedView. setDates replaces the list and the
 * selection together. Centering needs a LinearLayoutManager and does nothing otherwise.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    /**
     * Replaced as a whole by setDates; getItemCount and binding read it directly.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Index into dates of the highlighted row; starts at 0 and changes only through setDates or a
     * tap.
     */
    private int selectedPosition = 0;
    private RecyclerView recyclerView;
    /**
     * Item view of the selected row as last bound or tapped; it stays null until that row is
     * bound, so scrollToSelected does nothing before then.
     */
    private View selectedView;
    private DateSelectListener listener;
    private Context context;

    public DateAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView=recyclerView;
        this.context=context;
    }

    /**
     * Animates a scroll so the item at position slides from its current on-screen left x to the x
     * that centers it on the screen width, re-anchoring position at the animated offset on each
     * frame.
     */
    private void centerItem(View itemView, RecyclerView recyclerView, int position) {
        if (itemView==null||recyclerView==null){
            return;
        }
        // Position 0 and out-of-range positions are never animated, so selecting the first row
        // leaves the list where it is.
        if (position<=0||position>=dates.size()){
            return;
        }
        // Example: screen 1080 px wide, item 200 px wide with its left edge at 700. Then start is
        // 700, end is 440, and the offset animates from 700 to 440.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int location[]=new int[2];
        itemView.getLocationOnScreen(location);
        int start_position=location[0];
        int end_position=widthPixels/2-itemView.getWidth()/2;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager==null
                ||!(layoutManager instanceof LinearLayoutManager)){
            return;
        }
        LinearLayoutManager linearLayoutManager= (LinearLayoutManager) layoutManager;
        // The item is already centered, so no animator is started.
        if (end_position==start_position){
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start_position, end_position);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // scrollToPositionWithOffset lays the item out that many pixels from the list's
                // start edge, so stepping value moves the item steadily over the 500 ms.
                linearLayoutManager.scrollToPositionWithOffset(position,value);
            }
        });
        valueAnimator.start();
    }

    public void scrollToSelected(){
        // Depends on selectedView having been captured during binding; it does nothing while
        // selectedPosition is 0.
        centerItem(selectedView,recyclerView,selectedPosition);
    }

    /**
     * The list is stored by reference, and position is not range-checked here. The full rebind
     * redraws the selection.
     */
    public void setDates(List<String> dates, int position) {
        this.dates = dates;
        this.selectedPosition =position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final DateViewHolder dateViewHolder, int position) {
        final String date = this.dates.get(position);
        // Null or empty dates get no text or visibility change, so the holder keeps what it showed
        // before.
        if (!TextUtils.isEmpty(date)) {
            dateViewHolder.firstLabel.setText(date);
            dateViewHolder.secondLabel.setText(date);
            if (this.selectedPosition == position) {
                dateViewHolder.firstLabel.setVisibility(View.VISIBLE);
                dateViewHolder.secondLabel.setVisibility(View.GONE);
                dateViewHolder.firstIndicator.setVisibility(View.VISIBLE);
                dateViewHolder.secondIndicator.setVisibility(View.GONE);
                // Capturing the view here gives scrollToSelected something to center after
                // setDates or a rebind.
                selectedView = dateViewHolder.itemView;
            } else {
                dateViewHolder.firstLabel.setVisibility(View.GONE);
                dateViewHolder.secondLabel.setVisibility(View.VISIBLE);
                dateViewHolder.firstIndicator.setVisibility(View.GONE);
                dateViewHolder.secondIndicator.setVisibility(View.VISIBLE);
            }
        }
        // The listener captures this bind's position and holder; tapping the row that is already
        // selected does nothing.
        dateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                if (selectedPosition != position){

                    // The previously selected row may be off screen, in which case no holder
                    // exists and notifyItemChanged makes it rebind as unselected when it comes
                    // back.
                    DateViewHolder oldDateViewHolder = (DateViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    if (null != oldDateViewHolder) {
                        oldDateViewHolder.firstLabel.setVisibility(View.GONE);
                        oldDateViewHolder.secondLabel.setVisibility(View.VISIBLE);
                        oldDateViewHolder.firstIndicator.setVisibility(View.GONE);
                        oldDateViewHolder.secondIndicator.setVisibility(View.VISIBLE);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }

                    // The selection is updated before the new holder is looked up, so the lookup
                    // uses the tapped position.
                    selectedPosition = position;
                    selectedView = dateViewHolder.itemView;
                    DateViewHolder newDateViewHolder = (DateViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    newDateViewHolder.firstLabel.setVisibility(View.VISIBLE);
                    newDateViewHolder.secondLabel.setVisibility(View.GONE);
                    newDateViewHolder.firstIndicator.setVisibility(View.VISIBLE);
                    newDateViewHolder.secondIndicator.setVisibility(View.GONE);

                    centerItem(dateViewHolder.itemView,recyclerView,position);

                    // The listener is told only after the visuals have changed and the centering
                    // animation has started.
                    if (listener != null){
                        listener.onDateSelected(date,position,dateViewHolder.itemView);
                    }
                }
            }
        });
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.specific_date_item, parent, false));
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView firstLabel;
        private View firstIndicator;
        private View secondIndicator;
        private TextView secondLabel;

        public DateViewHolder(View itemView) {
            super(itemView);
            firstLabel = (TextView) itemView.findViewById(R.id.sdi_tv1);
            secondLabel = (TextView) itemView.findViewById(R.id.sdi_tv2);
            firstIndicator = itemView.findViewById(R.id.sdi_view);
            secondIndicator = itemView.findViewById(R.id.sdi_view2);
        }
    }

    public interface DateSelectListener {
        void onDateSelected(String date, int position, View itemView);
    }
}
