/*
 * Opens feedback from the mine tab and checks the confirm button's shadow by reading real drawn
 * pixels. It then sends a whitespace-only text and a padded text. The blank text must produce the
 * server's error toast and leave the screen open. The padded text must arrive trimmed, be stored,
 * and close the screen. Both attempts reach feedback/add, which is why the stored request is read
 * at index 1.
 */
package com.valsazo.cdq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.FeedbackActivity;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 6: feedback from the "mine" tab; a blank text gets the server's message, a real one is stored. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public final TestRule screens = Screens.closing();

    /** The drawn screen's pixel just below the confirm button's bottom edge. */
    private static int belowConfirm(FeedbackActivity a) {
        View root = a.getWindow().getDecorView();
        // The whole decor view is drawn into an ARGB bitmap, so the sampled pixel is what the
        // screen shows, including any shadow around the button.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        View button = a.findViewById(R.id.tv_confirm);
        int[] at = new int[2];
        // Window coordinates are used because the bitmap covers the whole decor view, so the two
        // share one origin.
        button.getLocationInWindow(at);
        // The sample sits at the button's horizontal centre, one pixel below its bottom edge. That
        // is where a drop shadow would darken an otherwise white background.
        return screen.getPixel(at[0] + button.getWidth() / 2, at[1] + button.getHeight() + 1);
    }

    /**
     * NATIVE graphics mode makes root.draw produce real pixels; without it the pixel test could
     * not see a shadow.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackIsTrimmedSentAndStored() {
        ApiServer server = TestServer.start();
        TestServer.login("13800000001");
        MineScreens.openMine().getView().findViewById(R.id.layout_feedback).performClick();
        FeedbackActivity feedback = MineScreens.follow(FeedbackActivity.class);
        assertEquals("意见反馈", feedback.tvTitle.getText().toString());
        // The confirm button casts a shadow just below its edge, and none once the shadow is turned off.
        assertTrue(belowConfirm(feedback) != Color.WHITE);
        // The same pixel is sampled again with the shadow off, so any difference comes from the
        // shadow alone.
        feedback.layoutConfirm.setDrawShadow(false);
        assertEquals(Color.WHITE, belowConfirm(feedback));

        // The blank text is still sent; the rejection comes from the server's reply, and the
        // screen must stay open.
        feedback.etContent.setText("   ");
        feedback.findViewById(R.id.tv_confirm).performClick();
        Screens.until("server's message", () -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());

        feedback.etContent.setText("  课程很好  ");
        // The counter counts the untrimmed text: 2 spaces + 4 characters + 2 spaces = 8.
        assertEquals("8", feedback.tvInputCount.getText().toString());
        feedback.findViewById(R.id.tv_confirm).performClick();
        Screens.until("sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
        // Index 1 is the second feedback/add request, because the blank attempt was request 0; its
        // content arrives trimmed.
        assertEquals("课程很好", server.requests("feedback/add").get(1).get("content"));
        // Only the second text was stored, so it is the first entry in `feedbacks`.
        assertEquals("课程很好", server.db().getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }
}
