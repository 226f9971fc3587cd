/*
 * Frame layout that exposes its public button field through getButton; its only constructor is
 * protected and takes no arguments.
 */
package com.valsazo.baselibrary.widget.dialog;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public class BlockActionView extends FrameLayout {

    public Button button;

    public Button getButton() {
        return button;
    }

    protected BlockActionView() {
        super(null);
    }
}
