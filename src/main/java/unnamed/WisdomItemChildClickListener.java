/*
 * Handles taps on child views inside the file list's rows, reading the tapped WisdomBean from the
 * fragment's item list by adapter position. It builds an ACTION_VIEW intent from the file's path
 * and MIME type, then either starts that intent or queues the path with the system
 * DownloadManager. The bean's download flag is the only state it changes.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.WisdomBean;
import com.valsazo.cdq.mvp.ui.fragment.WisdomListFragment;

/**
 * A tap on a file row opens the file in an app that views its type; when none is installed the
 * file is fetched into Downloads instead (once: the row is then marked downloaded).
 */
public class WisdomItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final WisdomListFragment fragment;

    public WisdomItemChildClickListener(WisdomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view of a row are ignored.
        if (view.getId() != R.id.layout_item) return;
        WisdomBean file = (WisdomBean) WisdomListFragment.accessItems(this.fragment).get(position);
        // A row without a file path does nothing.
        if (TextUtils.isEmpty(file.getFilePath())) return;
        Context context = this.fragment.getContext();
        Uri uri = Uri.parse(file.getFilePath());
        // Normalised for MimeTypeMap, for example ".PDF" becomes "pdf". A null extension becomes
        // "", for which no type is found.
        String ext = file.getExt() == null ? "" : file.getExt().replace(".", "").toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // A null result means no installed app matches this URI and type; calling startActivity
        // then would throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            this.fragment.startActivity(intent);
        } else if (file.isDownload()) {
            Toast.makeText(context, "已下载到Download：" + file.getFileName(), Toast.LENGTH_SHORT).show();
        } else {
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(file.getFileName());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saves to the public Downloads folder under the file's own name, and the notification
            // stays visible after completion.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file.getFileName());
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            // Setting the flag makes the next tap on this same bean show the toast instead of
            // queueing again.
            file.setDownload(true);
            Toast.makeText(context, "开始下载：" + file.getFileName(), Toast.LENGTH_SHORT).show();
        }
    }
}
