package unnamed;

import android.view.View;

import com.valsazo.cdq.dialog.ShareDialog;

/**
 * A tap on a share grid cell: reports the cell's item to the dialog's listener and closes the dialog.
 */
public class ShareItemClickListener implements View.OnClickListener {
    public final ShareDialog.ShareAdapter adapter;
    public final int position;

    public ShareItemClickListener(ShareDialog.ShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ShareDialog dialog = adapter.dialog;
        ShareDialog.ShareItem item = (ShareDialog.ShareItem) ShareDialog.itemsOf(dialog).get(position);
        if (ShareDialog.listenerOf(dialog) != null) {
            ShareDialog.listenerOf(dialog).onShareItemClick(item);
        }
        dialog.dismiss();
    }
}
