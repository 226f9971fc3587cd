/*
 * Handles a tap on one cell of a ShareDialog grid. The cell's item is looked up by the adapter
 * position and handed to the dialog's optional listener. The dialog's ShareEntity is then sent to
 * WeChat as a web-page message, and the dialog is dismissed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valsazo.cdq.bean.ShareEntity;
import com.valsazo.cdq.dialog.ShareDialog;

/**
 * A tap on a share grid cell: reports the cell's item to the dialog's listener, sends the dialog's
 * entity to WeChat as a web page (the result comes back through WXEntryActivity) and closes the dialog.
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
        // The position must be a valid index into the dialog's item list, and the cast requires
        // that list to hold ShareItem objects.
        ShareDialog.ShareItem item = (ShareDialog.ShareItem) ShareDialog.itemsOf(dialog).get(position);
        if (ShareDialog.listenerOf(dialog) != null) {
            ShareDialog.listenerOf(dialog).onShareItemClick(item);
        }
        // The same entity is shared whichever item was tapped. The dialog is dismissed even when
        // WeChat is missing and share returns early after the toast.
        share(ShareDialog.contextOf(dialog), ShareDialog.shareEntityOf(dialog));
        dialog.dismiss();
    }

    private static void share(Context context, ShareEntity entity) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信客户端");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = entity.url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = entity.title;
        message.description = entity.description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each request its own transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the page to a chat conversation rather than another WeChat scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
