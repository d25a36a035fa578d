/*
 * Binds a list of prices into a grid. The row whose index equals choseposition is styled as
 * chosen. Taps are passed to an OnItemClickListener with the row's position. The adapter does not
 * change the choice on a tap; the caller decides through setChoseposition and then refreshes rows.
 */
package com.quanoto.szlr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.net.bean.GetpricelistBean;

import java.util.List;

/**
 * Price grid. Each price (in fen) shows as "￥" plus yuan; the row at choseposition (0 at first)
 * is drawn as chosen and is selected.
 */
public class JiageAdapter extends RecyclerView.Adapter<JiageAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so callers that change the list must notify the adapter.
     */
    private List<GetpricelistBean.DataBean> prices;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;
    /**
     * Starts at 0, so the first price shows as chosen before any tap.
     */
    private int choseposition = 0;

    public JiageAdapter(Context context, List<GetpricelistBean.DataBean> prices, OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.prices = prices;
        this.itemClickListener = onItemClickListener;
        this.onClickListener = onClickListener;
    }

    public int getChoseposition() {
        return choseposition;
    }

    /**
     * Only stores the index; callers notify the adapter for the rows to change.
     */
    public void setChoseposition(int choseposition) {
        this.choseposition = choseposition;
    }

    @Override
    public JiageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jiage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JiageAdapter.ViewHolder holder, int position) {
        // The position goes into the view's tag as well; it is handed to the listener as the extra
        // argument.
        holder.itemView.setTag(position);
        // Reset on every bind, because a recycled holder still has the last row's index.
        holder.position = position;
        GetpricelistBean.DataBean data = prices.get(position);
        // Same styling as the other choice lists: chosen is round_white with black text.
        boolean chose = choseposition == position;
        holder.tv_jiage.setSelected(chose);
        holder.tv_jiage.setBackgroundResource(chose ? R.drawable.round_white : R.drawable.chosebuttonbg);
        holder.tv_jiage.setTextColor(ColorUtil.getResourceColor(context, chose ? R.color.text_black : R.color.white));
        // A price in fen goes to yuan with up to two decimals. For example, 1990 gives 19.9f and
        // shows "￥19.9", and 2000 shows "￥20".
        holder.tv_jiage.setText("￥" + StringUtil.getUIStr(data.getPrice() / 100.0f));
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_jiage;
        int position;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_jiage = itemView.findViewById(R.id.tv_jiage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps on a row do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(itemView, JiageAdapter.class,
                                position, itemView.getTag());
                    }
                }
            });
        }
    }
}
