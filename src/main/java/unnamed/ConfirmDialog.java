/*
 * Confirmation dialog whose texts, negative color and positive action are gathered in a Builder
 * and read when the dialog is created. Both buttons share one click handler: it closes the dialog,
 * then runs the positive listener only for the positive button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valsazo.cdq.R;

/**
 * A message with a negative and a positive button; both close the dialog, the positive one then
 * runs its listener.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private final Builder builder;

    /**
     * Private, so Builder.build is the only way in; the dialog keeps the builder itself, not
     * copies of its values.
     */
    private ConfirmDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    /**
     * Builder values are read here, when the dialog is first created, so setters called after that
     * have no effect on the texts or color shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_message)).setText(builder.message);
        TextView negative = findViewById(R.id.tv_negative);
        negative.setText(builder.negativeText);
        // 0 is the "not set" value and keeps the layout's color, so a color whose int value is 0
        // cannot be applied.
        if (builder.negativeColor != 0) negative.setTextColor(builder.negativeColor);
        negative.setOnClickListener(this);
        TextView positive = findViewById(R.id.tv_positive);
        positive.setText(builder.positiveText);
        positive.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing first closes the dialog for both buttons, even when no positive listener was
        // set.
        dismiss();
        // The negative button never runs a listener, and positiveListener is read at click time,
        // so a listener set on the builder after creation is still used.
        if (view.getId() == R.id.tv_positive && builder.positiveListener != null) {
            builder.positiveListener.onClick(view);
        }
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Defaults, used for the buttons unless their setters replace them.
         */
        private String negativeText = "取消";
        private String positiveText = "确定";
        private int negativeColor;
        private View.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
