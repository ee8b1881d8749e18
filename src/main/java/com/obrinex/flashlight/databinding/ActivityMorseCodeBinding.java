/*
 * Abstract binding for a layout with an EditText, two images, an AutofitTextView and two
 * TextViews, exposed as final fields that a subclass fills through the constructor.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class ActivityMorseCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AppCompatImageView imgPrimary;

  @NonNull
  public final AppCompatImageView imgSecondary;

  /**
   * An AutofitTextView from the me.grantland library, which shrinks its text size so the text fits
   * the view.
   */
  @NonNull
  public final AutofitTextView txtMorseCode;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters are assigned to fields by position. txtResult and txtTitle share a type, so
   * swapping them at the call site would compile and bind the wrong views.
   */
  public ActivityMorseCodeBinding(Object _bindingComponent, View _root, EditText edtInput,
    RelativeLayout layoutRoot, AppCompatImageView imgPrimary, AppCompatImageView imgSecondary,
    AutofitTextView txtMorseCode, TextView txtResult, TextView txtTitle) {
    // The 0 means no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.edtInput = edtInput;
    this.layoutRoot = layoutRoot;
    this.imgPrimary = imgPrimary;
    this.imgSecondary = imgSecondary;
    this.txtMorseCode = txtMorseCode;
    this.txtResult = txtResult;
    this.txtTitle = txtTitle;
  }
}
