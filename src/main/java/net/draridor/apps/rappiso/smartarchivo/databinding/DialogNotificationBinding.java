/*
 * Exposes the notification text and the next button of R.layout.dialog_notification as final
 * fields, with static inflate and bind factories. The factories without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. These pass this
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Binding for R.layout.dialog_notification: the notification text and the next button.
 */
public abstract class DialogNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView notificationField;

  /**
   * Takes the button first and then the text view, in alphabetical field order.
   */
  protected DialogNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, TextView notificationField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.notificationField = notificationField;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, R.layout.dialog_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and comes back detached.
    return ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, R.layout.dialog_notification, null, false, component);
  }

  public static DialogNotificationBinding bind(@NonNull View view) {
    // Creates a binding over a root already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id makes the library build this layout's binding class.
    return (DialogNotificationBinding)bind(component, view, R.layout.dialog_notification);
  }
}
