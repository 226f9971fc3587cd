// Replaces Android-ConvenientBanner 2.0.x (com.bigkoo:convenientbanner), which has no served build here.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Builds one page's view and binds the data of a real (not looped) position to it. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
