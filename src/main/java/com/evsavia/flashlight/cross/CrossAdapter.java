/*
 * Adapter for the vertical list of promoted apps. Each row shows title, description, icon and a
 * horizontal ScreenShotAdapter, and its button reads Open or Install depending on whether the
 * package has a launch intent on the device. Tapping Open asks for confirmation in a dialog before
 * launching the app; tapping Install opens the app's link. Icon paths that are not bundled assets
 * are prefixed with a server host before Glide loads them.
 */
package com.evsavia.flashlight.cross;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.app.flashlight.data.CrossApp;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrinex.flashlight.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CrossAdapter extends RecyclerView.Adapter {

    public CrossAdapter(Context context, ArrayList<CrossApp> apps) {
        this.context = context;
        this.apps = apps;
    }

    private Context context;
    private ArrayList<CrossApp> apps;
    /**
     * Set by CrossActivity after construction and passed to every screenshot adapter; when true,
     * images get a time-based cache key.
     */
    public boolean useTransition;
    /**
     * Shared by all holders: onViewClicked sets it and dialogYes later starts whatever it holds.
     */
    Intent launchIntent;

    @Override
    public CrossAdapter.CrossHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cross_app, parent, false);
        return new CrossHolder(v);
    }

    public class CrossHolder extends RecyclerView.ViewHolder {

        public CrossApp appInfo;
        private ScreenShotAdapter screenShotAdapter;
        private RecyclerView.LayoutManager layoutManager;
        private List<String> screenShotUrls;

        @BindView(R.id.titleName)
        TextView titleName;
        @BindView(R.id.txtContent)
        TextView txtContent;
        @BindView(R.id.btn_install)
        TextView btnInstall;

        @BindView(R.id.imgIcon)
        RoundedImageView imgIcon;
        @BindView(R.id.rcv_screen_shot)
        RecyclerView rcvScreenShot;

        public CrossHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.btn_install)
        public void onViewClicked() {

            // appInfo is only set in onBindViewHolder, so a click before binding is ignored.
            if(appInfo==null)return;

            launchIntent = context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);

            // A non-null launch intent means the package is installed, which matches the Open
            // label set in onBindViewHolder.
            if (launchIntent != null){

                View view=LayoutInflater.from(context).inflate(R.layout.dialog_redirects,null);

                TextView txtNo=view.findViewById(R.id.txtNo);
                TextView txtYes=view.findViewById(R.id.txtYes);

                TextView txtDescription=view.findViewById(R.id.txtContent);
                txtDescription.setText("Leave now & open "+appInfo.title);

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setView(view);
                alertDialog.setCancelable(false);
                AlertDialog dialog= alertDialog.create();

                dialog.show();
                // The dialog is not cancellable by the back key but is by a touch outside it.
                dialog.setCanceledOnTouchOutside(true);

                txtNo.setOnClickListener(v->dialogNo(dialog,v));

                txtYes.setOnClickListener(v->dialogYes(dialog,v));

            } else{

                // not installed: open the app's link

                launchIntent = new Intent(android.content.Intent.ACTION_VIEW);
                // The new-task flag lets the start work from a context that is not an activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.setData(Uri.parse(appInfo.link));
                context.startActivity(launchIntent);
            }
        }

        public void dialogNo(AlertDialog dialog, View view){
            dialog.dismiss();

        }

        /**
         * Launches the intent that onViewClicked stored in the adapter field just before this
         * dialog was shown.
         */
        public void dialogYes(AlertDialog dialog, View view){
            dialog.dismiss();

            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CrossHolder holder = (CrossHolder) viewHolder;
        // The holder keeps the bound item so its click handler knows which app was tapped.
        holder.appInfo = apps.get(position);

        PackageManager pm = context.getPackageManager();
        // Local variable, separate from the adapter's launchIntent field; it only picks the
        // button's label, colour and background.
        Intent launchIntent = pm.getLaunchIntentForPackage(holder.appInfo.packageName);
        if (launchIntent != null) {
            holder.btnInstall.setText(R.string.open);
            holder.btnInstall.setTextColor(context.getResources().getColor(R.color.color_open));
            holder.btnInstall.setBackground(context.getResources().getDrawable(R.drawable.bg_open_item));
        } else {
            holder.btnInstall.setText(R.string.install);
            holder.btnInstall.setTextColor(context.getResources().getColor(R.color.color_blue));
            holder.btnInstall.setBackground(context.getResources().getDrawable(R.drawable.bg_install_item));
        }

        holder.screenShotUrls = holder.appInfo.screenshots;
        holder.titleName.setText(holder.appInfo.title);
        holder.txtContent.setText(holder.appInfo.description);

        String pathIcon;
        if (!holder.appInfo.icon.contains("android_asset"))
            pathIcon = "http://cdn.example" + holder.appInfo.icon;
        else pathIcon = holder.appInfo.icon;
        // A signature of the current time gives each load a new cache key, so Glide fetches the
        // image again instead of reusing a cached one.
        RequestBuilder builder = useTransition
                ? Glide.with(context.getApplicationContext()).load(pathIcon).signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                : Glide.with(context.getApplicationContext()).load(pathIcon);
        builder.into(holder.imgIcon);

        // setup screenshot adapter
        holder.screenShotAdapter = new ScreenShotAdapter(context, holder.screenShotUrls);
        holder.screenShotAdapter.useTransition = useTransition;
        holder.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.rcvScreenShot.setLayoutManager(holder.layoutManager);
        holder.rcvScreenShot.setHasFixedSize(true);
        holder.rcvScreenShot.setAdapter(holder.screenShotAdapter);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
