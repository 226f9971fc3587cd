package com.valsazo.cdq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.FeedbackActivity;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: feedback from the "mine" tab; a blank text gets the server's message, a real one is stored. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void tearDown() {
        MineScreens.closeAll();
    }

    @Test
    public void feedbackIsTrimmedSentAndStored() {
        ApiServer server = TestServer.start();
        TestServer.login("13800000001");
        MineScreens.openMine().getView().findViewById(R.id.layout_feedback).performClick();
        FeedbackActivity feedback = MineScreens.follow(FeedbackActivity.class);
        assertEquals("意见反馈", feedback.tvTitle.getText().toString());

        feedback.etContent.setText("   ");
        feedback.findViewById(R.id.tv_confirm).performClick();
        Screens.until("server's message", () -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());

        feedback.etContent.setText("  课程很好  ");
        assertEquals("8", feedback.tvInputCount.getText().toString());
        feedback.findViewById(R.id.tv_confirm).performClick();
        Screens.until("sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
        assertEquals("课程很好", server.requests("feedback/add").get(1).get("content"));
        assertEquals("课程很好", server.db().getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }
}
