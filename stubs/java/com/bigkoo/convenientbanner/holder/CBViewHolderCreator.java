// Replaces Android-ConvenientBanner 2.0.x (com.bigkoo:convenientbanner), which has no served build here.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
