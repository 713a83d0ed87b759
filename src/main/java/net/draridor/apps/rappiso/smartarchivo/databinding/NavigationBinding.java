/*
 * Exposes seven views of the navigation layout: the drawer, the navigation view, two text fields,
 * the gravatar and logo images, and the fragment container. The static factories inflate
 * R.layout.navigation or bind an existing view from it, and each returns the matching binding
 * through ViewDataBinding's helpers. Every no-component overload adds
 * DataBindingUtil.getDefaultComponent() and calls its deprecated counterpart.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class NavigationBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView facilityField;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView gravatarView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView usernameField;

  /**
   * The subclass passes the views in; this constructor only stores them. Which view ends up in
   * which field is therefore decided entirely by the order the subclass uses.
   */
  protected NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, TextView facilityField, FrameLayout fragmentContainer,
      ImageView gravatarView, ImageView logoView, NavigationView navigationView,
      TextView usernameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.facilityField = facilityField;
    this.fragmentContainer = fragmentContainer;
    this.gravatarView = gravatarView;
    this.logoView = logoView;
    this.navigationView = navigationView;
    this.usernameField = usernameField;
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here, and the call then continues in the four-argument
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.navigation under root, and attaches the result only when attachToRoot is
    // true.
    return ViewDataBinding.<NavigationBinding>inflateInternal(inflater, R.layout.navigation, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and left detached, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<NavigationBinding>inflateInternal(inflater, R.layout.navigation, null, false, component);
  }

  public static NavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given R.layout.navigation as the expected layout, and the result is cast to this
    // class.
    return (NavigationBinding)bind(component, view, R.layout.navigation);
  }
}
