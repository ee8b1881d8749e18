/*
 * Makes a span of text clickable so that a tap opens either a privacy page or a terms page in
 * whatever app handles a view intent. It draws the span underlined with a transparent background.
 */
package com.obrinex.flashlight.customview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class WordClickableSpan2 extends ClickableSpan {

  public final boolean underline = true;
  /**
   * Chooses which page a tap opens: true gives the privacy page, and false (the default) gives the
   * terms page.
   */
  public boolean privacyPolicy;

  @Override
  public final void onClick(@NonNull View view) {
    view.invalidate();
    if (privacyPolicy) {
      Context context = view.getContext();
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://policy.app.example/privacy-policy/flashlight"));
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // If no installed app can open a web link, the tap only logs the stack trace and nothing
        // opens.
        e.printStackTrace();
      }
    } else {
      Context context = view.getContext();
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://policy.app.example/terms-conditions/flashlight"));
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void updateDrawState(@NonNull TextPaint p) {
    p.setUnderlineText(underline);
    // A transparent background keeps the span from being painted with a fill colour behind its
    // text.
    p.bgColor = Color.TRANSPARENT;
  }
}
