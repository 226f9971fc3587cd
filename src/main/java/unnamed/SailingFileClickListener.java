/*
 * Opens a tapped file from the plan's sailing-file list in another app. The row's extension picks
 * a MIME type, an ACTION_VIEW intent carries the file path as its URI, and a toast appears when no
 * installed app accepts it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.WisdomBean;
import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;

/** A tap on a sailing file opens it in an app that views its type. */
public class SailingFileClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final PlanDetailsActivity activity;

    public SailingFileClickListener(PlanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.layout_item) return;
        WisdomBean file = (WisdomBean) adapter.getItem(position);
        // A missing item or an empty path opens nothing.
        if (file == null || TextUtils.isEmpty(file.getFilePath())) return;
        // The extension is brought to MimeTypeMap's form: every dot is removed and the text is
        // lower-cased, so ".PDF" becomes "pdf". A null extension becomes empty, for which no type
        // is found.
        String ext = file.getExt() == null ? "" : file.getExt().replace(".", "").toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(file.getFilePath()), mime == null ? "*/*" : mime);
        // Checking for a handler first keeps startActivity from throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtil.show("没有可以打开该文件的应用");
        }
    }
}
