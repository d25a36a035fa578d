/*
 * Lists GuanxiXuanzeBean descriptions as text rows, drawing at most one row, the index held in
 * chosePosition, as selected. The index lives in the adapter rather than in the beans, so callers
 * read and change it through the accessors. Row clicks reach the caller only through
 * OnItemClickListener, with the bound position and tag. Every bind restyles the row, so a recycled
 * holder never keeps the look of the row it showed before.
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
import com.quanoto.szlr.bean.GuanxiXuanzeBean;

import java.util.List;

public class XuanzeGuanxiAdapter extends RecyclerView.Adapter<XuanzeGuanxiAdapter.ViewHolder> {
    private List<GuanxiXuanzeBean> guanxiliebiao;
    private Context context;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;
    /**
     * -1 matches no position, since bound positions start at 0, so at first every row is drawn
     * unselected.
     */
    private int chosePosition=-1;

    public XuanzeGuanxiAdapter(Context context, List<GuanxiXuanzeBean> guanxiliebiao, OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.guanxiliebiao = guanxiliebiao;
        this.itemClickListener = onItemClickListener;
        this.onClickListener = onClickListener;
    }

    public int getChosePosition() {
        return chosePosition;
    }

    /**
     * Only stores the index; rows already on screen keep their old look until they are bound
     * again. An index at or beyond getItemCount() marks no row.
     */
    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
    }

    @Override
    public XuanzeGuanxiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xuanze_guanxi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XuanzeGuanxiAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.position = position;
        GuanxiXuanzeBean data = guanxiliebiao.get(position);
        // Both branches set background and text colour together, so a recycled holder carries
        // nothing over from its previous row. Example: with chosePosition 2, row 2 gets
        // round_white with text_black, and every other row gets chosebuttonbg with white.
        if(chosePosition!=position){
            holder.tv_miaoshu.setBackgroundResource(R.drawable.chosebuttonbg);
            holder.tv_miaoshu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
        }else{
            holder.tv_miaoshu.setBackgroundResource(R.drawable.round_white);
            holder.tv_miaoshu.setTextColor(ColorUtil.getResourceColor(context, R.color.text_black));
        }
        holder.tv_miaoshu.setText(data.getMiaoshu());
        holder.tv_miaoshu.setTag(position);
    }

    @Override
    public int getItemCount() {
        return guanxiliebiao.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
                        itemClickListener.itemClickListener(itemView, XuanzeGuanxiAdapter.class,
                                position, itemView.getTag());
                    }
                }
            });
        }
    }
}
