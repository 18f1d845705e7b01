package app.core;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PreDrawRunnerTest {
    @Test
    public void runsOnceOnPreDrawThenDetaches() {
        View view = new FrameLayout(Robolectric.setupActivity(android.app.Activity.class));
        AtomicInteger runs = new AtomicInteger();
        PreDrawRunner.attach(view, runs::incrementAndGet);
        view.getViewTreeObserver().dispatchOnPreDraw();
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, runs.get());
    }
}
