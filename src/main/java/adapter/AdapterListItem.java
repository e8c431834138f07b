/*
 * Supplies a GridView with square ImageViews, one per URL. It reuses the views the grid hands back
 * and asks Picasso to load the URL for each position into them.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The grid's thumbnails: an ImageView per image URL, loaded with Picasso.
 */
public class AdapterListItem extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> list;

    public AdapterListItem(Context mContext, ArrayList<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null on first use. Any recycled view was made by this adapter, which only
        // creates ImageViews, so the cast holds.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // Each cell is square and a third of the screen width. A 1080-pixel screen gives 360
            // by 360, and integer division drops the remainder, so 1081 also gives 360.
            int size = mContext.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The load also runs for recycled views, so a reused view shows this position's image
        // instead of the one it showed before.
        Picasso.with(mContext).load(list.get(position)).into(imageView);
        return imageView;
    }
}
