/*
 * Binds the activity_web_view layout: a ProgressBar, a WisdomWebView and a title bar held as a
 * nested LayoutTitleWhiteBinding, all under a RelativeLayout root. inflate builds the tree and
 * passes the root to bind. bind resolves progress_bar, title and web_view in that order, and
 * throws NullPointerException naming the first one missing.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.view.WisdomWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up by R.id.title, not titleLayout, so this layout gives its included title bar a
   * different id.
   */
  @NonNull
  public final LayoutTitleWhiteBinding title;

  @NonNull
  public final WisdomWebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LayoutTitleWhiteBinding title,
      @NonNull WisdomWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the RelativeLayout itself. Attaching
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Bound before web_view is checked, so a missing web view discards this nested binding when
      // the exception is thrown.
      LayoutTitleWhiteBinding binding_title = LayoutTitleWhiteBinding.bind(title);

      id = R.id.web_view;
      WisdomWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityWebViewBinding((RelativeLayout) rootView, progressBar, binding_title,
          webView);
    }
    // With both title and web_view missing, title is reported, because it is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
