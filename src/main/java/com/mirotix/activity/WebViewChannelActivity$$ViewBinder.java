/*
 * Binds the web-channel screen's WebView and full-screen container into the activity's fields and
 * returns an unbinder that clears both. The WebView lookup is optional, so target.webview is left
 * null when the layout lacks it, while the container is required. unbind may run only once, and a
 * second call throws.
 */
package com.mirotix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class WebViewChannelActivity$$ViewBinder<T extends WebViewChannelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view gives null here instead of a failure, which matches the @Nullable field.
    view = finder.findOptionalView(source, R.id.webview, null);
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.customViewContainer, "field 'customViewContainer'");
    target.customViewContainer = finder.castView(view, R.id.customViewContainer, "field 'customViewContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebViewChannelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is null only after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.webview = null;
      target.customViewContainer = null;
    }
  }
}
