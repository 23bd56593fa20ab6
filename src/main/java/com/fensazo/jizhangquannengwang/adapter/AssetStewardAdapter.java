/*
 * Shows asset accounts as a single-choice RecyclerView list. Each row has the account name, an
 * avatar chosen from that name, a marker for customized accounts and a check mark on the selected
 * row. The caller sets the data and the starting selection through updateAssets. onBindViewHolder
 * records the name of the row at selectedPosition while binding it. Each row's click handler moves
 * the check mark between the old and new holders and then reports the selected name to the
 * AssetSelectListener. The RecyclerView passed to the constructor must be the one this adapter is
 * attached to, because clicks look holders up through it.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产管家 选择界面 适配器
 */
public class AssetStewardAdapter extends RecyclerView.Adapter<AssetStewardAdapter.AssetViewHolder> {

    /**
     * Rows to show. updateAssets swaps in the caller's list object and first empties the previous
     * one.
     */
    private List<AssetStewardBeanEA> assets = new ArrayList<>();
    //选中账户的位置
    private int selectedPosition = 0;

    //选中的账户名
    private String selectedName;

    /**
     * Used in onClick to find the holders of the old and the new selected rows, so their check
     * marks can be toggled without a full rebind.
     */
    private RecyclerView recyclerView;

    /**
     * Only used to load the avatar drawables in onBindViewHolder.
     */
    private Context context;

    public AssetStewardAdapter(Context applicationContext, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = applicationContext;
    }

    /**
     * May stay null. When set, it is told the selected name on every row click, including a click
     * on the row that is already selected.
     */
    private AssetSelectListener listener;

    @Override
    public int getItemCount() {
        return assets.size();
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder {

        //账户名
        private TextView nameView;

        //自定义账户标记
        private TextView typeView;


        //选中标记
        private ImageView checkView;

        //头像
        private CircleImageView cv;

        /**
         * Looks up the four child views once, so binding only sets their content.
         */
        public AssetViewHolder(View itemView) {
            super(itemView);

            //名字
            nameView = itemView.findViewById(R.id.asb_item_adapter_name);

            //自定义账户标记
            typeView = itemView.findViewById(R.id.asb_item_adapter_type);

            //右边的√图标
            checkView = itemView.findViewById(R.id.asb_item_adapter_correct);

            cv = itemView.findViewById(R.id.asb_civ);

        }
    }


    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asb_adapter_item, parent, false);
        return new AssetViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AssetViewHolder holder, final int position) {

        // position must be a valid index into assets. A null entry is skipped, so its holder keeps
        // whatever the last row bound into it showed.
        final AssetStewardBeanEA item = assets.get(position);
        if (item != null) {
            //获取账户名并设置到布局中，赋值
            holder.nameView.setText(item.getAs_name());

            //非自定义账户隐藏标记
            if (item.getAs_customize() == 0) {
                // Any nonzero as_customize value shows the customized-account marker.
                holder.typeView.setVisibility(View.GONE);
            } else {
                holder.typeView.setVisibility(View.VISIBLE);
            }

            // name must be non-null, because a switch on a null String throws
            // NullPointerException.
            String name = item.getAs_name();
            int i = 0;
            // Two steps: the name maps to an index from 0 to 6, or to -1 for any other name, and
            // then the index picks an avatar. For example, "微信" gives 2, which gives as_wx.
            switch (name) {
                case "现金":
                    i = 0;
                    break;
                case "支付宝":
                    i = 1;
                    break;
                case "微信":
                    i = 2;
                    break;
                case "工资":
                    i = 3;
                    break;
                case "银银行卡":
                    i = 4;
                    break;
                case "投资":
                    i = 5;
                    break;
                case "花呗":
                    i = 6;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    holder.cv.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_xj));
                    break;
                case 1:
                    holder.cv.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_zfb));
                    break;
                case 2:
                    holder.cv.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_wx));
                    break;
                case 3:
                    holder.cv.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_gz));
                    break;
                case 4:
                    holder.cv.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_ykk));
                    break;
                case 5:
                    holder.cv.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_tz));
                    break;
                case 6:
                    holder.cv.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_hb));
                    break;
                default:
                    // Every name outside the seven listed, including custom accounts, gets the
                    // as_mr image.
                    holder.cv.setImageDrawable(context.getResources().getDrawable(R.mipmap.as_mr));
                    break;
            }
            //默认把第一行的设置为选中状态
            if (selectedPosition == position) {
                // selectedName is only filled when the selected row is bound, so after
                // updateAssets it holds the old value until that row binds.
                selectedName = item.getAs_name();
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }

            //点击每一行直接选中该行，切换状态
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound. Clicking the row
                    // that is already selected skips the swap and only repeats the callback.
                    if (selectedPosition != position) {
                        // The holder of the old selection exists only while that row is laid out.
                        // If it is off-screen, notifyItemChanged makes it rebind later. By then
                        // selectedPosition has moved, so the rebind hides its check mark.
                        AssetViewHolder holder = (AssetViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                        if (holder != null) {
                            holder.checkView.setVisibility(View.GONE);
                        } else {
                            //如果没有加载出来，直接刷新原选中行即可
                            notifyItemChanged(selectedPosition);
                        }
                        selectedPosition = position;

                        // The clicked row is on screen, so its holder is fetched directly and
                        // marked without a rebind.
                        AssetViewHolder holder2 = (AssetViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                        holder2.checkView.setVisibility(View.VISIBLE);
                        selectedName = item.getAs_name();

                    }
                    //通过回调，把选中的账户名告诉界面
                    if (listener != null) {
                        listener.onAssetSelected(selectedName);
                    }
                }
            });
        }

    }

    /**
     * position should be an index into list; otherwise no row shows the check mark. For example,
     * updateAssets(list, 2) marks the third row and, once it binds, sets selectedName to its name.
     */
    public void updateAssets(List<AssetStewardBeanEA> list, int position) {
        // The old list is emptied before it is dropped, unless the caller passes that same list again.
        if (assets != list) assets.clear();
        // The adapter keeps the caller's list object, so later edits to it appear only after a
        // notify call.
        assets = list;
        this.selectedPosition = position;
        // Rebinds every row, so the old check mark is cleared and the new one is drawn in a single
        // pass.
        notifyDataSetChanged();
    }


    public interface AssetSelectListener {
        void onAssetSelected(String name);
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setSelectListener(AssetSelectListener listener) {
        this.listener = listener;
    }


}
