/*
 * Binds the newsletter fragment's title text view and three autocomplete selectors by resource id,
 * casting each to its declared field type, and routes clicks on both buttons through a debouncing
 * listener into the fragment's onViewClicked. bind must run before the fragment reads any of those
 * fields. The returned unbinder holds the two button views so that unbind can detach their
 * listeners and null the fragment's fields. Because unbind clears its target, a second call
 * throws.
 */
package com.mirotix.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;

public class NewsletterFragment$$ViewBinder<T extends com.mirotix.fragment.NewsletterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.txt_newsletter_title, "field 'txtNewsletterTitle'");
    target.txtNewsletterTitle = (TextView) finder.castView(view, R.id.txt_newsletter_title, "field 'txtNewsletterTitle'");
    view = finder.findRequiredView(source, R.id.auto_complete_year, "field 'autoCompleteYear'");
    target.autoCompleteYear = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_year, "field 'autoCompleteYear'");
    view = finder.findRequiredView(source, R.id.auto_complete_month, "field 'autoCompleteMonth'");
    target.autoCompleteMonth = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_month, "field 'autoCompleteMonth'");
    view = finder.findRequiredView(source, R.id.auto_complete_week, "field 'autoCompleteWeek'");
    target.autoCompleteWeek = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_week, "field 'autoCompleteWeek'");
    view = finder.findRequiredView(source, R.id.btn_newsletter_read_more, "method 'onViewClicked'");
    // The fragment has no field for this button, so the unbinder keeps the only reference and uses
    // it to clear the listener on unbind.
    unbinder.btnNewsletterReadMore = view;
    // A debouncing listener suppresses a rapid repeat click, so one tap starts one request rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_newsletter_submit, "method 'onViewClicked'");
    unbinder.btnNewsletterSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotix.fragment.NewsletterFragment> implements Unbinder {
    private T target;

    View btnNewsletterReadMore;

    View btnNewsletterSubmit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null below, so this check makes a second unbind call fail instead of
      // nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtNewsletterTitle = null;
      target.autoCompleteYear = null;
      target.autoCompleteMonth = null;
      target.autoCompleteWeek = null;

      // The buttons are held only here, so their listeners are removed instead of their fields
      // being nulled.
      btnNewsletterReadMore.setOnClickListener(null);
      btnNewsletterSubmit.setOnClickListener(null);
    }
  }
}
