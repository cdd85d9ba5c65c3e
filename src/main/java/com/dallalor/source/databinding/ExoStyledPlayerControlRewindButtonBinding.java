/*
 * Gives typed access to one Button found by an androidx.media3.ui ID. inflate adds the layout's
 * content into the given parent and binds against that parent, so getRoot returns the parent; bind
 * does the same lookup on any existing tree.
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

public final class ExoStyledPlayerControlRewindButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button exoRewWithAmount;

  private ExoStyledPlayerControlRewindButtonBinding(@NonNull View rootView,
      @NonNull Button exoRewWithAmount) {
    this.rootView = rootView;
    this.exoRewWithAmount = exoRewWithAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledPlayerControlRewindButtonBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the views and returns parent, so bind is
    // handed parent directly.
    inflater.inflate(R.layout.exo_styled_player_control_rewind_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoStyledPlayerControlRewindButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = androidx.media3.ui.R.id.exo_rew_with_amount;
      Button exoRewWithAmount = ViewBindings.findChildViewById(rootView, id);
      if (exoRewWithAmount == null) {
        break missingId;
      }

      return new ExoStyledPlayerControlRewindButtonBinding(rootView, exoRewWithAmount);
    }
    // Reached only by break, so id is the ID whose lookup returned null; getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
