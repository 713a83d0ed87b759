/*
 * Holds typed references to the five widgets of the dialog_single_stripe_enter_activity layout and
 * offers static factories that either inflate that layout or wrap an already inflated root. Every
 * overload without a component argument fetches DataBindingUtil's default component, which stays
 * null unless one was set app-wide, and forwards to its deprecated Object-typed twin. That twin
 * passes the fixed layout id to ViewDataBinding, which builds the binding, and callers then use
 * the widget fields directly.
 */
package net.draridor.apps.rappiso.smartarchivo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class DialogSingleStripeEnterActivityBinding extends ViewDataBinding {
  /**
   * Each widget field is final and assigned once in the constructor, so it keeps pointing at the
   * view found when the binding was built.
   */
  @NonNull
  public final EditText activityFrontField;

  @NonNull
  public final EditText activityStartField;

  @NonNull
  public final TextView additionalInfoField;

  @NonNull
  public final TextView infoField;

  @NonNull
  public final Button nextButton;

  /**
   * Widget parameters arrive in alphabetical order of field name; two EditTexts and two TextViews
   * share types, so passing them in the wrong order would still compile but wire each field to the
   * wrong view.
   */
  protected DialogSingleStripeEnterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText activityFrontField, EditText activityStartField,
      TextView additionalInfoField, TextView infoField, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFrontField = activityFrontField;
    this.activityStartField = activityStartField;
    this.additionalInfoField = additionalInfoField;
    this.infoField = infoField;
    this.nextButton = nextButton;
  }

  @NonNull
  public static DialogSingleStripeEnterActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container or window itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_single_stripe_enter_activity, null, false, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogSingleStripeEnterActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogSingleStripeEnterActivityBinding>inflateInternal(inflater, R.layout.dialog_single_stripe_enter_activity, null, false, bindingComponent);
  }

  @NonNull
  public static DialogSingleStripeEnterActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root at once; with false, root only supplies
    // layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_single_stripe_enter_activity, root, attachToRoot, dataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogSingleStripeEnterActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogSingleStripeEnterActivityBinding>inflateInternal(inflater, R.layout.dialog_single_stripe_enter_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSingleStripeEnterActivityBinding bind(@NonNull View view) {
    // view must be the top view of this layout; the layout id passed on below decides which
    // binding class is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static DialogSingleStripeEnterActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the ViewDataBinding that the inherited bind returns to this class.
    return (DialogSingleStripeEnterActivityBinding)bind(bindingComponent, view, R.layout.dialog_single_stripe_enter_activity);
  }
}
