/*
 * Gives typed access to a single Button from a layout. inflate inflates the layout straight into a
 * caller-given parent and then runs bind on that parent, so the parent becomes the root that
 * getRoot returns. bind can also be called alone on a view whose subtree already holds the button.
 */
package com.dallalor.source.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalor.source.R;

public final class ExoStyledPlayerControlFfwdButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button exoFfwdWithAmount;

  private ExoStyledPlayerControlFfwdButtonBinding(@NonNull View rootView,
      @NonNull Button exoFfwdWithAmount) {
    this.rootView = rootView;
    this.exoFfwdWithAmount = exoFfwdWithAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledPlayerControlFfwdButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached into parent and then searched from it, so parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.exo_styled_player_control_ffwd_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoStyledPlayerControlFfwdButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = androidx.media3.ui.R.id.exo_ffwd_with_amount;
      Button exoFfwdWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwdWithAmount == null) {
        break missingId;
      }

      return new ExoStyledPlayerControlFfwdButtonBinding(rootView, exoFfwdWithAmount);
    }
    // Reached only through break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
