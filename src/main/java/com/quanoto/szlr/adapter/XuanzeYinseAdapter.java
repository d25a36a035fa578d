/*
 * Shows a list of YinseXuanzeBean rows, each with a type label, a play button and a selection
 * mark. Two index fields, chosePosition and playPosition, pick which row draws the selected icon
 * and which draws the pause icon; -1 marks no row. The setters only store the index, so the caller
 * must notify the adapter before the icons change on screen. Row clicks go to the
 * OnItemClickListener together with the row index. The play button uses the shared
 * View.OnClickListener, and its tag carries the row index so one listener can serve every row.
 */
package com.quanoto.szlr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.YinseXuanzeBean;

import java.util.List;

public class XuanzeYinseAdapter extends RecyclerView.Adapter<XuanzeYinseAdapter.ViewHolder> {
    private Context context;
    private List<YinseXuanzeBean> yinseliebiao;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;
    /**
     * Both start at -1, which never equals a bound index, so at first no row is drawn as selected
     * or playing.
     */
    private int chosePosition=-1,playPosition=-1;

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getChosePosition() {
        return chosePosition;
    }

    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
    }

    public XuanzeYinseAdapter(Context context,List<YinseXuanzeBean> yinseliebiao, OnItemClickListener itemClickListener,View.OnClickListener onClickListener ){
        this.context=context;
        this.yinseliebiao=yinseliebiao;
        this.itemClickListener=itemClickListener;
        this.onClickListener=onClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_xuanze_yinse, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( ViewHolder viewHolder, int i) {
        // The item tag and the holder's position field both hold the bound index. The row click
        // listener reads both, so they must be set before any click can arrive.
        viewHolder.itemView.setTag(i);
        viewHolder.position=i;
        YinseXuanzeBean yinse = yinseliebiao.get(i);
        // Every branch sets an icon, so a recycled holder never keeps the icon from the row it
        // showed before. With chosePosition 2, only row 2 gets the selected image.
        if (chosePosition==i){
            viewHolder.iv_xuanze.setImageResource(R.mipmap.yixuanze);
        }else{
            viewHolder.iv_xuanze.setImageResource(R.mipmap.weixuanze);
        }
        if (playPosition==i){
            viewHolder.ib_bofang.setImageResource(R.mipmap.shipin_zanting);
        }else{
            viewHolder.ib_bofang.setImageResource(R.mipmap.icon_bofang_hei);
        }
        viewHolder.tv_leixing.setText(StringUtil.getUIStr(yinse.getLeixing()));
        // The play listener has no holder reference, so it reads the row index back from this tag.
        viewHolder.ib_bofang.setTag(i);

    }



    @Override
    public int getItemCount() {
        return yinseliebiao.size();
    }
    /**
     * It is an inner class rather than a static one, so it can reach the adapter's two listeners.
     */
    class   ViewHolder extends RecyclerView.ViewHolder  {
        int position;
        @BindView(R.id.tv_leixing)
        TextView tv_leixing;
        @BindView(R.id.ib_bofang)
        ImageButton ib_bofang;
        @BindView(R.id.iv_xuanze)
        ImageView iv_xuanze;

        public ViewHolder(  View itemView) {
            super(itemView);
            // This must run before the listener line below, because it is what fills ib_bofang.
            ButterKnife.bind(this,itemView);
            ib_bofang.setOnClickListener(onClickListener);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null item listener is allowed and makes row clicks do nothing.
                    if(itemClickListener !=null){
                        itemClickListener.itemClickListener(itemView,XuanzeYinseAdapter.class,position,itemView.getTag());
                    }
                }
            });
        }

    }
}
