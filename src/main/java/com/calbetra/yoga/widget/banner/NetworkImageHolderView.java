/*
 * Banner page that shows one image loaded from its URL.
 */
package com.calbetra.yoga.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.banner.holder.Holder;

/** 网络图片轮播页 */
public class NetworkImageHolderView implements Holder<String> {

    /**
     * The one view this holder owns. createView must run before UpdateUI, which loads into it.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Glide loads the URL string cropped to fill the view, showing the default drawable until
        // the image arrives.
        Glide.with(context).load(data).centerCrop().placeholder(R.drawable.gongdan_def).into(imageView);
    }
}
