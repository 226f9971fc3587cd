package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.valsazo.cdq.R;

/**
 * Tells a non-member that publishing needs a membership, with a share button and a join button;
 * either closes the dialog and then reports the choice to the listener.
 */
public class JoinMemberDialog extends Dialog implements View.OnClickListener {

    public interface OnItemClickListener {
        void onShare();

        void onAgree();
    }

    private OnItemClickListener listener;

    public JoinMemberDialog(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_join_member);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener == null) return;
        if (view.getId() == R.id.tv_share) {
            listener.onShare();
        } else {
            listener.onAgree();
        }
    }
}
