/*
 * Adapter for one app's horizontal row of screenshots. Each holder sizes its image from the screen
 * width when created. Each bind turns the string into a load path, prefixing a server host unless
 * it is a bundled asset, and loads it with Glide. useTransition is set by CrossAdapter.
 */
package com.evsavia.flashlight.cross;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrinex.flashlight.R;

import java.util.List;

public class ScreenShotAdapter extends RecyclerView.Adapter {

    public ScreenShotAdapter(Context context, List<String> screenShots) {
        this.context = context;
        this.screenShots = screenShots;
    }

    private Context context;
    private List<String> screenShots;


    @Override
    public ScreenShotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_shot, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_screen_shot)
        ImageView imgScreenShot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // both sides are derived from the screen width
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Integer division runs left to right; for a width of 1000 px the height is 1000*16/25
            // = 640, *20 = 12800, /23 = 556, and the width below is 1000*9/25 = 360, *50 = 18000,
            // /61 = 295.
            int height = displaymetrics.widthPixels * 16 / 25 * 20 / 23;
            int width = displaymetrics.widthPixels * 9 / 25 * 50 / 61;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            // Margins are in pixels, not density-independent units.
            params.setMargins(10, 10, 10, 10);
            imgScreenShot.setLayoutParams(params);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String pathIcon;
        // Same rule as the icons in CrossAdapter: only strings without "android_asset" get the
        // host prefix.
        if (!screenShots.get(position).contains("android_asset"))
            pathIcon = "http://cdn.example" + screenShots.get(position);
        else pathIcon = screenShots.get(position);

        // When useTransition is true, a time-based signature bypasses Glide's cache so each
        // screenshot is fetched again.
        RequestBuilder builder = useTransition
                ? Glide.with(context.getApplicationContext()).load(pathIcon).signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                : Glide.with(context.getApplicationContext()).load(pathIcon);
        builder.into(holder.imgScreenShot);
    }



    @Override
    public int getItemCount() {
        return screenShots.size();
    }

    /**
     * False unless CrossAdapter sets it after construction, so screenshots come from the cache by
     * default.
     */
    public boolean useTransition = false;

}
