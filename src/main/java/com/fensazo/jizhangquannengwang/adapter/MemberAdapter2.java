/*
 * Shows membership plans (Gds) as a single-choice list. selectedPosition drives the styling:
 * onBindViewHolder makes the selected row bold with the member_selected colour, and every other
 * row normal with white. A click does not rebind. It restyles the old and new rows in place
 * through holders found on recyclerView, moves selectedPosition, and reports the chosen plan to
 * OnMemberSelectedListener. The first row also carries a recommendation badge.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter2 extends RecyclerView.Adapter<MemberAdapter2.MemberViewHolder> {
    private Context context;
    /**
     * Starts empty, so the list shows no rows until setMembers gets a non-empty list.
     */
    private List<Gds> members = new ArrayList<>();
    /**
     * Defaults to 0, so the first plan looks selected before any click. The listener is not told
     * about this initial choice.
     */
    private int selectedPosition =0;
    /**
     * Used only to find on-screen holders by layout position, so it must be the RecyclerView this
     * adapter is attached to.
     */
    private  RecyclerView recyclerView;

    public MemberAdapter2(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.membe_information_item, parent, false);
        return new MemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        // A null entry gets no text or styling, but it still receives a click listener.
        Gds member = members.get(position);
        if (member != null) {
            // INVISIBLE keeps the badge's space on the other rows, so all rows keep the same
            // layout.
            if(position == 0) {
                holder.recommendationView.setVisibility(View.VISIBLE);
            } else {
                holder.recommendationView.setVisibility(View.INVISIBLE);
            }
            holder.zfbPriceView.setText("支付宝："+ DateUtil.formatAmount(member.getPrice())+"元");

            // 支持微信支付时显示微信价格
            if(DateUtil.isWxPayEnabled( ConstantsBean.mUpdateBean)
                    && member.getPayway().indexOf("1") != -1){
                // This line is shown only when both checks pass. payway is searched for the
                // character "1" anywhere, so "1,2" and "21" both match. Otherwise the view is GONE
                // and takes no space.
                holder.wxPriceView.setText("微    信："+ DateUtil.formatAmount(member.getXwprice())+"元");
                holder.wxPriceView.setVisibility(View.VISIBLE);
            }
            else {
                holder.wxPriceView.setVisibility(View.GONE);
            }




            holder.originalPriceView.setText("原价:￥"+ DateUtil.formatAmount(member.getOriginal())+"元");
            holder.nameView.setText(member.getName());

            // Applied on every bind, because recycled holders keep the paint state of whatever row
            // they showed before.
            holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Both branches set the typeface and colour of all four text views. A recycled holder
            // would otherwise keep the previous row's look.
            int textColorRes;
            if (position == selectedPosition) {
                holder.selectedIndicator.setVisibility(View.VISIBLE);

                // 选中状态下的样式
                holder.wxPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.zfbPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.originalPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textColorRes = R.color.member_selected;

            } else {
                holder.selectedIndicator.setVisibility(View.INVISIBLE);

                // 默认状态下的样式
                holder.wxPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.zfbPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.originalPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // 恢复默认文字颜色
                textColorRes = R.color.white;
            }

            holder.wxPriceView.setTextColor(context.getResources().getColor(textColorRes));
            holder.zfbPriceView.setTextColor(context.getResources().getColor(textColorRes));
            holder.originalPriceView.setTextColor(context.getResources().getColor(textColorRes));
            holder.nameView.setTextColor(context.getResources().getColor(textColorRes));


        }

        // A new listener is made on each bind. It captures this bind's position and member.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance(context).playBulingSound();
                // Clicking the row that is already selected only plays the sound.
                if (selectedPosition != position) {

                    // 取消选中的 item
                    MemberViewHolder previousHolder = (MemberViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    if (previousHolder != null) {
                        previousHolder.selectedIndicator.setVisibility(View.INVISIBLE);
                        previousHolder.wxPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        previousHolder.zfbPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        previousHolder.originalPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        previousHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        previousHolder.wxPriceView.setTextColor(context.getResources().getColor(R.color.white));
                        previousHolder.zfbPriceView.setTextColor(context.getResources().getColor(R.color.white));
                        previousHolder.originalPriceView.setTextColor(context.getResources().getColor(R.color.white));
                        previousHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        // 不在当前显示范围内，重新绑定 ViewHolder
                        notifyItemChanged(selectedPosition);
                    }

                    // 更新选中的位置
                    selectedPosition = position;

                    // 选中新的 item
                    MemberViewHolder currentHolder = (MemberViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    currentHolder.selectedIndicator.setVisibility(View.VISIBLE);
                    currentHolder.wxPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    currentHolder.zfbPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    currentHolder.originalPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    currentHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    currentHolder.wxPriceView.setTextColor(context.getResources().getColor(R.color.member_selected));

                    currentHolder.zfbPriceView.setTextColor(context.getResources().getColor(R.color.member_selected));
                    currentHolder.originalPriceView.setTextColor(context.getResources().getColor(R.color.member_selected));
                    currentHolder.nameView.setTextColor(context.getResources().getColor(R.color.member_selected));

                    // The listener is optional and fires only when the selection changes through a
                    // click.
                    if (onMemberSelectedListener != null) {
                        onMemberSelectedListener.onMemberSelected(member);
                    }
                }
            }
        });
    }

    /**
     * A null or empty list is ignored, and the current list stays. A non-empty list is stored by
     * reference, not copied. selectedPosition is kept, so the same index stays highlighted in the
     * new list, and nothing is highlighted if that index is past its end.
     */
    public void setMembers(List<Gds> members) {
        if(members != null && members.size() > 0) {
            this.members = members;
            notifyDataSetChanged();
        }

    }

    private OnMemberSelectedListener onMemberSelectedListener;

    public void setOnMemberSelectedListener(OnMemberSelectedListener listener) {
        this.onMemberSelectedListener = listener;
    }

    public interface OnMemberSelectedListener {
        void onMemberSelected(Gds member);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Views are looked up once per holder from membe_information_item. The bind code and the click
     * code then restyle these cached views directly.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView wxPriceView;
        private TextView zfbPriceView;
        private TextView originalPriceView;
        private View selectedIndicator;

        private TextView recommendationView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.mii_name);
            selectedIndicator = itemView.findViewById(R.id.mii_view_02);
            originalPriceView = itemView.findViewById(R.id.mii_original_price);
            wxPriceView = itemView.findViewById(R.id.mii_current_price_wx);
            zfbPriceView = itemView.findViewById(R.id.mii_current_price_zfb);
            recommendationView = itemView.findViewById(R.id.mii_value_recommendation);
        }
    }
}
