/*
 * Shows JingliXuanzeBean descriptions as selectable text rows, with a single selected index kept
 * in chosePosition rather than in the beans. onBindViewHolder compares each position with that
 * index to pick the selected or unselected style. Callers change the selection through
 * setChosePosition. Clicks pass the holder's last bound position and the row tag to
 * OnItemClickListener.
 */
package com.quanoto.szlr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.JingliXuanzeBean;

import java.util.List;

public class XuanzeJingliAdapter extends RecyclerView.Adapter<XuanzeJingliAdapter.ViewHolder> {
    private List<JingliXuanzeBean> jingliliebiao;
    private Context context;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;
    /**
     * Starts at -1, which equals no bound position, so no row appears selected until a valid index
     * is set.
     */
    private int chosePosition=-1;

    public XuanzeJingliAdapter(Context context, List<JingliXuanzeBean> jingliliebiao, OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.jingliliebiao = jingliliebiao;
        this.itemClickListener = onItemClickListener;
        this.onClickListener = onClickListener;
    }

    public int getChosePosition() {
        return chosePosition;
    }

    /**
     * Stores the value without refreshing anything; the new selection shows only on rows bound
     * after this call. Passing -1 again clears the selection.
     */
    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
    }

    @Override
    public XuanzeJingliAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xuanze_jingli, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XuanzeJingliAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.position=position;
        JingliXuanzeBean data=jingliliebiao.get(position);
        // The style is reapplied on every bind, not only on change, because holders are recycled.
        // Example: with chosePosition 0, position 0 gets round_white and text_black, and position
        // 3 gets chosebuttonbg and white.
        if(position!=chosePosition){
            holder.tv_miaoshu.setBackgroundResource(R.drawable.chosebuttonbg);
            holder.tv_miaoshu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
        }else {
            holder.tv_miaoshu.setBackgroundResource(R.drawable.round_white);
            holder.tv_miaoshu.setTextColor(ColorUtil.getResourceColor(context, R.color.text_black));
        }
        holder.tv_miaoshu.setText(data.getMiaoshu());
        // The text view carries the same index tag as the row, so code holding either view can
        // read the position from getTag().
        holder.tv_miaoshu.setTag(position);
    }

    @Override
    public int getItemCount() {
        return jingliliebiao.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_miaoshu)
        TextView tv_miaoshu;
        int position;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(itemView, XuanzeJingliAdapter.class,
                                position, itemView.getTag());
                    }
                }
            });
        }
    }
}
