/*
 * Opens the learning history from the mine tab and waits for a first page of 10 records. It makes
 * one load-more fail, retries it, and checks that the retry still asks for page 2. Every loaded
 * record is then bound into a fresh row, and the row is checked for the field its record type must
 * show. The test requires both record types to be present.
 */
package com.valsazo.cdq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.LearningActivity;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the learning history from the "mine" tab, a page of 10 and then the next page. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    @Rule
    public final TestRule screens = Screens.closing();

    @Test
    public void historyPagesAndShowsEachRecord() {
        ApiServer server = TestServer.start();
        TestServer.login("13800000001");
        MineScreens.openMine().getView().findViewById(R.id.layout_learning).performClick();
        LearningActivity learning = MineScreens.follow(LearningActivity.class);
        assertEquals("学习记录", learning.tvTitle.getText().toString());
        Screens.until("first page", () -> learning.adapter.getData().size() == 10);

        // The load passed to Screens.failing runs while the server fails on learnRecords, so page
        // 2 has not arrived and the next line asks for it again.
        Screens.failing(server, "learnRecords", learning.refreshLayout::autoLoadMore); // asked for again below
        learning.refreshLayout.autoLoadMore();
        // 11 is the 10 records of page 1 plus the single record the server has for page 2.
        Screens.until("second page", () -> learning.adapter.getData().size() == 11);
        // Request 0 was page 1 and request 1 the failed page 2, so request 2, the retry, must
        // still ask for pageNum 2.
        assertEquals("2", server.requests("learnRecord/page").get(2).get("pageNum"));

        // A course record names its lesson; a live-replay record its part and duration.
        boolean course = false, live = false;
        for (int i = 0; i < learning.adapter.getData().size(); i++) {
            // Rows are created and bound directly through the adapter, so every position is
            // checked and not only those on screen.
            BaseViewHolder row = learning.adapter.createViewHolder(learning.recyclerView, learning.adapter.getItemViewType(i));
            learning.adapter.bindViewHolder(row, i);
            String item = ((TextView) row.getView(R.id.tv_item_title)).getText().toString();
            // Type 1 is treated as a course record; every other type is checked as a live replay.
            if (learning.adapter.getData().get(i).getLearnRecordType() == 1) {
                course = true;
                assertTrue(item, item.startsWith("第"));
            } else {
                live = true;
                assertTrue(((TextView) row.getView(R.id.tv_duration)).getText().length() > 0);
            }
        }
        // Both flags must be set, or the loop could pass without exercising one of the two
        // layouts.
        assertTrue(course && live);
    }
}
