/*
 * Drives LockPatternViewGroup with synthetic touch events on a 300 px square and records listener
 * callbacks as strings. The draw helper turns cell numbers 0 to 8 into a DOWN on the first cell, a
 * MOVE for each further cell and an UP on the last. Each test can therefore read back the order in
 * which cells were taken. The mode setters must be called before drawing, since they decide
 * whether a drawing is reported as drawn or as confirmed.
 */
package com.fensazo.jizhangquannengwang.widget.GesturePassword;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewGroupTest {
    private LockPatternViewGroup view;
    /**
     * Only onPatternDrawn, onError and onPatternConfirmed add entries, so the indexes in the
     * asserts count only those callbacks.
     */
    private final List<String> events = new ArrayList<>();

    /** The pattern as GesturePasswordActivity stores it. */
    private static String serialise(List<Integer> pattern) {
        StringBuilder s = new StringBuilder();
        // Every cell is followed by a comma, including the last, so [0, 1, 2, 5] gives 0,1,2,5,
        // with a trailing comma.
        for (Integer cell : pattern) s.append(cell).append(",");
        return s.toString();
    }

    @Before
    public void setUp() {
        view = new LockPatternViewGroup(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 300); // cells are 100 px, centres at 50/150/250
        view.setOnLockPatternViewListener(new LockPatternViewGroup.OnLockPatternViewListener() {
            public void onPatternStart() { }

            public void onPatternDrawn(boolean ok, List<Integer> p) { events.add("drawn " + ok + " " + serialise(p)); }

            public void onPatternCleared(boolean cleared, List<Integer> p) { }

            public void onError(int count) { events.add("error " + count); }

            public void onPatternConfirmed(boolean ok, List<Integer> p) { events.add("confirmed " + ok + " " + serialise(p)); }
        });
    }

    private void draw(int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Cell n sits in column n % 3 and row n / 3; cell 5, for example, is column 2, row 1,
            // touched at (250, 150), the centre of that cell.
            view.onTouchEvent(MotionEvent.obtain(t, t + i, action, 50 + 100 * (cells[i] % 3), 50 + 100 * (cells[i] / 3), 0));
        }
        // The UP repeats the last cell's centre, so lifting the finger adds no new cell, and its
        // event time follows the last MOVE.
        view.onTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, 50 + 100 * (cells[cells.length - 1] % 3), 50 + 100 * (cells[cells.length - 1] / 3), 0));
    }

    @Test
    public void patternIsSerialisedInDrawingOrderAndNeedsFourCells() {
        view.setFirstInput(true);
        draw(0, 1, 2, 5);
        // Three cells are below the minimum, so this one is reported as false with its cells still
        // listed.
        draw(6, 4, 2);
        draw(0, 8, 7, 6); // passing over the free centre takes it
        assertEquals("drawn true 0,1,2,5,", events.get(0));
        assertEquals("drawn false 6,4,2,", events.get(1));
        assertEquals("drawn true 0,4,8,7,6,", events.get(2));
    }

    @Test
    public void confirmModeChecksAgainstTheFirstPattern() {
        view.setFirstInput(true);
        draw(0, 1, 2, 5);
        // The switch comes after the first drawing, so the pattern taken in first-input mode is
        // the one that later drawings are checked against.
        view.setFirstInput(false);
        view.setConfirmInput(true);
        draw(0, 1, 2, 4);
        draw(0, 1, 2, 5);
        // Index 0 is the first-input drawing; a mismatch in confirm mode fires onError with count
        // 1 before it fires onPatternConfirmed with false.
        assertEquals("error 1", events.get(1));
        assertEquals("confirmed false 0,1,2,4,", events.get(2));
        // A matching drawing is still accepted after one failed attempt.
        assertEquals("confirmed true 0,1,2,5,", events.get(3));
    }
}
