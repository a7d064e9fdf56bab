/*
 * Base adapter that shows a list of image URLs, loading each into a row's ImageView with Glide.
 * Rows are reused through a ViewHolder kept in the view tag, positions double as item and id, and
 * dp2px converts density-independent pixels using the activity's display metrics.
 */
package com.jalnevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnevo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class AddedEquipmentImagesAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;

    Activity activity;
    private ArrayList<String> equipmentImageArrayList = null;

    Typeface typefaceBold;
    Context context;

    public AddedEquipmentImagesAdapter(Context ctx, Activity activity, ArrayList<String> equipmentImageList) {

        mInflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.activity = activity;
        // The caller's list itself is kept, so getCount and getView reflect its current contents.
        this.equipmentImageArrayList = equipmentImageList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        ViewHolder holder;
        // Only newly inflated rows look up the ImageView; recycled rows reuse the holder in their
        // tag.
        if (view == null) {

            view = mInflater.inflate(R.layout.added_images_list_item, null);

            holder = new ViewHolder();

            holder.cat_imageView = (ImageView) view.findViewById(R.id.cat_imageview);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        String url = equipmentImageArrayList.get(i);

        try {
            // Loads a half-size thumbnail first, caches on disk, and shows the placeholder until
            // the image arrives; if the call throws, the placeholder is set directly.
            Glide.with(context).load(url)
                    .crossFade()
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_place_holder_icon)
                    .into(holder.cat_imageView);

        } catch (Exception e) {
            e.printStackTrace();
            holder.cat_imageView.setImageResource(R.drawable.ic_place_holder_icon);
        }

        return view;
    }

    class ViewHolder {
        RelativeLayout relativeLayoutCategory;
        ImageView cat_imageView;
        TextView cat_titleText;
    }

    @Override
    public int getCount() {
        return equipmentImageArrayList.size();
    }

    @Override
    public Object getItem(int i) {

        // Returns the position, not the URL.
        return i;
    }


    public int dp2px(int dp) {
        WindowManager wm = (WindowManager) activity.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Adding 0.5 before the int cast rounds to nearest: 7 dp at density 1.5 gives 10.5 + 0.5 =
        // 11.
        return (int) (dp * metrics.density + 0.5f);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

}
