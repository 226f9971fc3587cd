/*
 * Shows six equal boxes and lays a hidden, number-only EditText over them. Taps and typing go to
 * the EditText, and its text is copied digit by digit into the boxes. Each edit runs
 * afterTextChanged, which redraws every box from the whole text and calls the listener once the
 * text holds six characters.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsazo.cdq.R;

/**
 * SMS code input: one box per digit over a transparent EditText; once all digits are typed the
 * listener gets the code.
 */
public class VerificationCodeView extends FrameLayout implements TextWatcher {

    public interface OnVerificationCodeCompleteListener {
        void onComplete(String code);
    }

    public static final int CODE_LENGTH = 6;

    public final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private OnVerificationCodeCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        // Width 0 with weight 1 shares the row evenly among the six boxes, after their 5dp side
        // margins are taken out.
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setBackgroundResource(R.drawable.bg_code_box);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.setMargins((int) (5 * density), 0, (int) (5 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The EditText is added after the row, so it lies on top and receives the taps. Its 48dp
        // height matches the boxes.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text to at most CODE_LENGTH characters, so afterTextChanged
        // never reads past the last box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text, background and cursor leave only the boxes visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(this);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
    }

    public void setOnVerificationCodeCompleteListener(OnVerificationCodeCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each change redraws all six boxes, so a delete also clears the boxes after the text.
            // For "123", boxes 0 to 2 show 1, 2 and 3, and boxes 3 to 5 are blank.
            boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
            // Selects the box where the next digit goes: box 3 for "123". With six digits no index
            // equals the length, so no box is selected.
            boxes[i].setSelected(i == s.length());
        }
        // Fires on every change that leaves six characters, including a replacement at full
        // length. Without a listener the code is only shown.
        if (s.length() == CODE_LENGTH && listener != null) {
            listener.onComplete(s.toString());
        }
    }
}
