/*
 * Fills a ScreenShotAdapter holder's image field by id and type when ButterKnife.bind runs in the
 * holder constructor.
 */
package com.evsavia.flashlight.cross;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obrinex.flashlight.R;

import butterknife.internal.Utils;

public class ScreenShotAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScreenShotAdapter$ViewHolder_ViewBinding(ScreenShotAdapter.ViewHolder target, View source) {
    target.imgScreenShot = Utils.findRequiredViewAsType(source, R.id.img_screen_shot, "field 'imgScreenShot'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
