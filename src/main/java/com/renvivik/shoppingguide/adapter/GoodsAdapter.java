/*
 * Binds a RecyclerView to a list of goods held as JSON objects. setGoods replaces the list and
 * addGoods appends to it; both end in notifyDataSetChanged, so every visible row binds again. Each
 * row reads title, price and pic with optString, so a missing key shows as an empty string instead
 * of throwing.
 */
package com.renvivik.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.util.picload.ImageUrlHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：each goods shows its picture, title and price.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {

    private final Context context;
    private final List<JSONObject> goodsList = new ArrayList<>();

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public void setGoods(List<JSONObject> goods) {
        goodsList.clear();
        // Clearing first and then calling addGoods gives replace and append one shared notify
        // path.
        addGoods(goods);
    }

    public void addGoods(List<JSONObject> goods) {
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        JSONObject goods = goodsList.get(position);
        holder.title.setText(goods.optString("title"));
        // The price string is the format argument of the goods_price resource, so the text around
        // it comes from resources.
        holder.price.setText(context.getString(R.string.goods_price, goods.optString("price")));
        // The pic url goes through ImageUrlHelper.normalizeUrl before Glide loads it into the
        // row's image. Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(ImageUrlHelper.normalizeUrl(goods.optString("pic"), 0)).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Holds the row's three views, looked up once per inflated row so that binding does no view
     * lookups.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        GoodsHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.image_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
