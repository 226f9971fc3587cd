/*
 * Base row for dialog menus: a relative layout with a list-item background and horizontal padding
 * that reports its menu index to an OnItemClickListener on click. setChecked stores the flag, then
 * calls the updateChecked hook, which does nothing here. MarkItemView and CheckItemView override
 * that hook to mirror the state on their icon's selected flag. createTextView builds the shared
 * single-line label used by the mark and text variants.
 */
package com.valsazo.baselibrary.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsazo.baselibrary.R;

import unnamed.ResourceHelper;
import unnamed.ViewHelper;

public class DialogMenuItemView extends RelativeLayout {
    public DialogMenuItemView(Context context) {
        super(context);
        ViewHelper.setBackground(this, ResourceHelper.getDrawable(R.drawable.s_list_item_bg_with_border_none));
        int hr = ResourceHelper.getDimensionPixelSize(context, R.dimen.dialog_padding_horizontal);
        // Only left and right padding is set, both to the same dimension; top and bottom are zero.
        setPadding(hr, 0, hr, 0);
    }

    /**
     * The index stays -1 until setMenuIndex is called, so a click on an unindexed row reports -1.
     */
    public int index = -1;
    public boolean checked = false;
    public OnItemClickListener listener;

    public int getMenuIndex() {
        return index;
    }

    public void setMenuIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean performClick() {
        // The listener is told first; then super.performClick runs any ordinary click listener and
        // returns whether one handled the click.
        if (listener != null) {
            listener.onItemClick(index);
        }
        return super.performClick();
    }

    public void updateChecked(boolean checked) {

    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateChecked(this.checked);
    }

    public void setListener(OnItemClickListener listener) {
        // A view that is not clickable does not turn touches into clicks, so enabling it here lets
        // taps reach performClick.
        if (!isClickable()) {
            setClickable(true);
        }
        this.listener = listener;
    }

    public static TextView createTextView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(ResourceHelper.getColor(R.color.dialog_menu_item_text_color));
        view.setGravity(Gravity.LEFT | Gravity.CENTER);
        // The size comes in raw pixels from a dimension resource, so it is applied as is rather
        // than scaled again.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceHelper.getDimensionPixelSize(context, R.dimen.dialog_content_list_item_text_size));
        view.setSingleLine(true);
        // Long labels keep their start and end and lose characters in the middle.
        view.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        view.setDuplicateParentStateEnabled(false);
        return view;

    }

    public interface OnItemClickListener {
        public void onItemClick(int index);
    }

    public static class MarkItemView extends DialogMenuItemView {
        public TextView textView;
        public ImageView markIcon;
        public Context context;

        @Override
        public void updateChecked(boolean checked) {
            markIcon.setSelected(checked);
        }

        public MarkItemView(Context context) {
            super(context);
            this.context = context;
            markIcon = new ImageView(this.context);
            markIcon.setImageResource(R.drawable.dialog_check_mark);
            // A generated id is required because the text view below is placed LEFT_OF the icon by
            // id.
            markIcon.setId(ViewHelper.generateViewId());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.leftMargin = ResourceHelper.getDimensionPixelSize(this.context, R.dimen.dialog_menu_item_check_icon_margin_horizontal);
            this.addView(markIcon, layoutParams);

            // textView
            textView = DialogMenuItemView.createTextView(this.context);
            RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            // Anchored at the left edge and ending at the icon, the text takes the remaining width
            // and ellipsizes before it overlaps the mark.
            textViewLayoutParams.addRule(RelativeLayout.LEFT_OF, markIcon.getId());
            this.addView(textView, textViewLayoutParams);
        }

        public void setText(CharSequence text) {
            this.textView.setText(text);
        }
    }


    @SuppressLint("ViewConstructor")
    public static class CheckItemView extends DialogMenuItemView {
        public ImageView checkIcon;
        public TextView textView;

        protected CheckItemView() {
            super(null);
        }

        @Override
        public void updateChecked(boolean checked) {
            checkIcon.setSelected(checked);
        }

        public void setText(CharSequence text) {
            this.textView.setText(text);
        }
    }

    public static class TextItemView extends DialogMenuItemView {
        public TextView textView;

        public TextItemView(Context context) {
            super(context);
            initView();
        }

        public final void initView() {
            textView = DialogMenuItemView.createTextView(this.getContext());
            // The label fills the whole row.
            this.addView(textView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        public void setText(CharSequence text) {
            this.textView.setText(text);
        }

        /**
         * This replaces the color set by createTextView.
         */
        public void setTextColor(int color) {
            this.textView.setTextColor(color);
        }
    }
}
