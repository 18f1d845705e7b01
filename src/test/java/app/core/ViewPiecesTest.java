/*
 * Unit-tests small view and support pieces one by one: a guideline's dimension run, IntRange,
 * confetti SizeValue defaults and a popup fade-in. It also covers field-tagged Parcel writing and
 * reading, per-throwable suppressed-exception caches with stack printing, and a one-shot pre-draw
 * callback. Each test builds its piece directly, and where Android views are needed it hosts them
 * in a bare Activity built by Robolectric.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ViewPiecesTest {
    @Test
    public void guidelineRunResolvesItsPositionFromTheParent() {
        WidgetState parent = new WidgetState(null);
        Guideline guideline = new Guideline(parent, 1, -1, -1, 0.5f);
        DimensionRun run = new DimensionRun(guideline);
        // Dependencies are wired before the parent's end is resolved, so applyPosition has a
        // resolved anchor to read.
        run.computeDependencies();
        parent.horizontal.end.resolve(301);
        run.applyPosition();
        // Half of the parent's 301 is 150.5, which the run rounds to 151 for both the guideline's
        // x and its end.
        assertEquals(151, guideline.x);
        assertEquals(151, guideline.horizontal.end.value);
    }

    @Test
    public void intRangeBoundsAndEmptiness() {
        IntRange range = new IntRange(2, 5);
        assertEquals(2, range.first);
        assertEquals(5, range.last);
        assertFalse(range.isEmpty());
        // 31 * 2 + 5 = 67.
        assertEquals(67, range.hashCode());
        assertTrue(new IntRange(5, 2).isEmpty());
        // Any two empty ranges compare equal, whatever their bounds.
        assertEquals(new IntRange(1, 0), new IntRange(5, 2));
    }

    @Test
    public void confettiSizeTakesDefaultsOnlyWhereTheMaskSaysSo() {
        // Mask 0 keeps both given values.
        assertEquals(new SizeValue(7, 2.0f), new SizeValue(7, 2.0f, 0));
        // Mask 3 sets the two low bits, and both values fall back to the defaults 16 and 5.0f.
        assertEquals(new SizeValue(16, 5.0f), new SizeValue(7, 2.0f, 3));
    }

    @Test
    public void popupFadesInAndEndsItsAnimator() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TextView content = new TextView(activity);
        // The content starts invisible so the test can see the show task make it visible.
        content.setVisibility(View.INVISIBLE);
        PopupController controller = new PopupController(activity.getWindow().getDecorView(), content);
        new PopupShowTask(controller).run();
        assertTrue(controller.popupWindow.isShowing());
        // The popup is showing at once but the content starts fully transparent.
        assertEquals(0f, content.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, content.getVisibility());
        // One second is enough for the fade to finish at full opacity, after which the controller
        // drops its animator.
        assertEquals(1f, content.getAlpha(), 0f);
        assertNull(controller.animator);
    }

    @Test
    public void parcelFieldsRoundTrip() {
        Parcel parcel = Parcel.obtain();
        ParcelReaderWriter writer = new ParcelReaderWriter(parcel);
        // Field 1 holds 42 and is skipped by the reader below.
        writer.writeFieldHeader(1);
        writer.writeInt(42);
        writer.writeFieldHeader(2);
        writer.writeString("oof");
        writer.writeByteArray(new byte[] {7, 8});
        // Closes the field that was opened for field 2.
        writer.closeFieldHeader();
        // Rewinds the parcel so the reader starts at the first header.
        parcel.setDataPosition(0);
        ParcelReaderWriter reader = new ParcelReaderWriter(parcel);
        assertTrue(reader.skipToField(2));
        assertEquals("oof", reader.readString());
        assertEquals(8, reader.readByteArray()[1]);
        // No field 3 was written, so the search fails at the end of the data.
        assertFalse(reader.skipToField(3));
        parcel.recycle();
    }

    @Test
    public void suppressedExceptionsAreRecordedPerThrowableAndPrinted() {
        Throwable main = new IllegalStateException("main failure");
        SuppressedExceptionCache cache = new SuppressedExceptionCache();
        // Without the create flag nothing is made for an unseen throwable.
        assertNull(cache.getSuppressedExceptions(main, false));
        cache.getSuppressedExceptions(main, true).add(new RuntimeException("closing"));
        assertEquals("closing", cache.getSuppressedExceptions(main, false).get(0).getMessage());
        // Entries are tied to the throwable object itself, so a different exception with the same
        // type and message finds nothing.
        assertNull(cache.getSuppressedExceptions(new IllegalStateException("main failure"), false));
        ThrowableCache other = new ThrowableCache();
        // The same throwable always yields the same list instance.
        assertSame(other.getThrowableList(main), other.getThrowableList(main));
        StringWriter out = new StringWriter();
        new StackTraceReporter().printStackTrace(main, new PrintWriter(out));
        // The printed trace begins with the throwable's class and message.
        assertTrue(out.toString().startsWith("java.lang.IllegalStateException: main failure"));
    }

    @Test
    public void preDrawRunnerRunsOnceThenDetaches() {
        View view = new FrameLayout(Robolectric.setupActivity(Activity.class));
        AtomicInteger runs = new AtomicInteger();
        PreDrawRunner.attach(view, runs::incrementAndGet);
        // The second dispatch shows the callback detached itself after its first run.
        view.getViewTreeObserver().dispatchOnPreDraw();
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, runs.get());
    }
}
