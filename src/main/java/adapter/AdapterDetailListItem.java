/*
 * Backs a ViewPager with one ImageView per URL in the list. instantiateItem creates the view, adds
 * it to the container and returns it, and Picasso fills it later. The returned view is also the
 * page's key object, so isViewFromObject matches by identity and destroyItem removes that same
 * view.
 */
package adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * DetailActivity's pages: an ImageView per image URL, loaded with Picasso.
 */
public class AdapterDetailListItem extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> list;

    public AdapterDetailListItem(Context mContext, ArrayList<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // The view is added and returned straight away, before the image arrives, so a page can
        // show empty until Picasso finishes loading.
        Picasso.with(mContext).load(list.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
