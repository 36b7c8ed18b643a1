/*
 * Binds the login button and the email and password fields into the activity, and routes button
 * clicks to its onClick. Inject fails if any of the three views is missing; reset nulls the three
 * fields.
 */
package com.britenix.kuaipu.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.britenix.kuaipu.R;

public class LoginActivity$$ViewInjector <T extends com.britenix.kuaipu.ui.LoginActivity > implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = finder.castView(view, R.id.login, "field 'mLoginButton'");
    // The debouncing listener collapses rapid repeated taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'mEmailInput'");
    target.mEmailInput = finder.castView(view, R.id.email, "field 'mEmailInput'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordInput'");
    target.mPasswordInput = finder.castView(view, R.id.password, "field 'mPasswordInput'");
  }

  /**
   * Only the fields are cleared; the click listener on the login button stays attached.
   */
  @Override public void reset(T target) {
    target.mLoginButton = null;
    target.mEmailInput = null;
    target.mPasswordInput = null;
  }
}
