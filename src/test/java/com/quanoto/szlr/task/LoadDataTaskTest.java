/*
 * Checks the failure and cancel states that LoadDataTask posts as DownDataEvent. A States
 * subscriber collects them on the default EventBus for the length of the test. It is unregistered
 * in finally, so later tests do not feed its list. States 1 and 2 are awaited, and 0 must not
 * appear after a cancel.
 */
package com.quanoto.szlr.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.event.DownDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoadDataTaskTest extends AppTestBase {

    public static class States {
        /**
         * A copy-on-write list, because the subscriber adds states while waitFor reads the list
         * from the test.
         */
        final List<Integer> seen = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(DownDataEvent e) {
            seen.add(e.getStatue());
        }
    }

    @Test
    public void failureAndCancelStates() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        States states = new States();
        EventBus.getDefault().register(states);
        try {
            // a 404 answer: state 1, and the empty file made before the request stays
            new LoadDataTask(RuntimeEnvironment.getApplication(), dir.getPath(), "a.bin").execute(server.baseUrl() + "/files/a.bin");
            waitFor(() -> states.seen.contains(1));
            assertEquals(0, new File(dir, "a.bin").length());
            assertTrue(new File(dir, "a.bin").exists());

            // an unusable url throws inside the task: state 1 again
            states.seen.clear();
            new LoadDataTask(RuntimeEnvironment.getApplication(), dir.getPath(), "b.bin").execute("no url");
            waitFor(() -> states.seen.contains(1));

            // cancelled before the result reaches the main thread: state 2, never 0
            states.seen.clear();
            LoadDataTask task = new LoadDataTask(RuntimeEnvironment.getApplication(), dir.getPath(), "c.apk");
            task.execute(server.baseUrl() + "/files/c.apk");
            // cancel(true) right after execute races the download. The test only requires that the
            // outcome reach subscribers as state 2.
            task.cancel(true);
            waitFor(() -> states.seen.contains(2));
            assertFalse(states.seen.contains(0));
        } finally {
            EventBus.getDefault().unregister(states);
        }
    }
}
