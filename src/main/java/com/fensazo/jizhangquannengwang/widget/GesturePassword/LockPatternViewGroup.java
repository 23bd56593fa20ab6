/*
 * Turns touch points into an ordered list of cell indices, hands a copy to the listener, and
 * clears the view after a delay. onTouchEvent passes each point through cellAt and addCell into
 * pattern. On finger lift, finish uses the two mode flags to decide whether the copy is reported
 * as drawn or compared with firstPattern, sets wrong, and schedules clear. onDraw reads pattern,
 * wrong and the finger position, and invalidate follows each change to them.
 */
package com.fensazo.jizhangquannengwang.widget.GesturePassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 3×3 gesture pattern drawn by touch; cells are numbered 0-8 row by row. A pattern needs at least 4 cells.
 * In first-input mode the pattern is kept as the first one; in confirm mode a later pattern is checked
 * against it (onPatternConfirmed), otherwise it is reported with onPatternDrawn.
 */
public class LockPatternViewGroup extends ViewGroup {
    public interface OnLockPatternViewListener {
        void onPatternStart();

        /** ok: the pattern has at least 4 cells. */
        void onPatternDrawn(boolean ok, List<Integer> pattern);

        void onPatternCleared(boolean cleared, List<Integer> pattern);

        /** errorCount: confirm attempts that did not match the first pattern. */
        void onError(int errorCount);

        void onPatternConfirmed(boolean matchesFirst, List<Integer> pattern);
    }

    /**
     * A shorter pattern is reported to onPatternDrawn with ok false and is not stored as the first
     * pattern.
     */
    private static final int MIN_CELLS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> pattern = new ArrayList<>();
    /**
     * finish replaces this with the same list it hands to onPatternDrawn, so a listener that
     * changes that list also changes the stored pattern.
     */
    private List<Integer> firstPattern = new ArrayList<>();
    private OnLockPatternViewListener listener;
    /**
     * wrong draws the pattern in red until clear runs or a new touch starts.
     */
    private boolean firstInput, confirmInput, wrong;
    /**
     * Nothing in this class resets the count, so it keeps growing for the life of the view.
     */
    private int errorCount;
    /**
     * fingerX of -1 means no finger is down, and onDraw then skips the line to the finger.
     */
    private float fingerX = -1, fingerY = -1;

    public LockPatternViewGroup(Context context) {
        this(context, null);
    }

    public LockPatternViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroup skips onDraw by default, and the grid is drawn only in onDraw.
        setWillNotDraw(false);
        // 6 dp is used both for the lines and for the empty cell rings.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnLockPatternViewListener(OnLockPatternViewListener listener) {
        this.listener = listener;
    }

    public void setFirstInput(boolean firstInput) {
        this.firstInput = firstInput;
    }

    public void setConfirmInput(boolean confirmInput) {
        this.confirmInput = confirmInput;
    }

    /**
     * There are no children to place; the grid is drawn directly.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * The grid is a square of the shorter side: a 900×600 view gets 200 px cells, and the grid is
     * centred across the width.
     */
    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int cell) {
        // For example, on a 900×600 view the middle cell 4 lies at x = (900 - 600) / 2 + 1.5 × 200
        // = 450.
        return (getWidth() - 3 * cellSize()) / 2 + (cell % 3 + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return (getHeight() - 3 * cellSize()) / 2 + (cell / 3 + 0.5f) * cellSize();
    }

    /** The cell whose circle (a third of the cell wide around its centre) holds the point, or -1. */
    private int cellAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            // The hit radius equals the idle ring radius in onDraw, so a touch counts only inside
            // a ring, for example within about 66.7 px of the centre for 200 px cells.
            if (Math.hypot(x - centerX(i), y - centerY(i)) < cellSize() / 3) return i;
        }
        return -1;
    }

    private void addCell(int cell) {
        if (cell < 0 || pattern.contains(cell)) return;
        if (!pattern.isEmpty()) { // a straight jump over a free middle cell takes it too
            int last = pattern.get(pattern.size() - 1);
            // Even row and column sums for two distinct cells mean they lie two apart in a line,
            // and the average is the cell between them: going from 0 to 8 adds 4 first, and from 2
            // to 6 also adds 4.
            if ((last % 3 + cell % 3) % 2 == 0 && (last / 3 + cell / 3) % 2 == 0 && !pattern.contains((last + cell) / 2))
                pattern.add((last + cell) / 2);
        }
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the parent while the view is disabled.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a clear scheduled by the last finish from wiping the new pattern
                // while it is being drawn.
                removeCallbacks(clear);
                pattern.clear();
                wrong = false;
                // With no break here, ACTION_DOWN falls into ACTION_MOVE, so the cell under the
                // first touch is added at once.
                if (listener != null) listener.onPatternStart();
            case MotionEvent.ACTION_MOVE:
                // Points batched since the last event are added in order, so a fast swipe still
                // picks up the cells it passed over.
                for (int h = 0; h < event.getHistorySize(); h++) addCell(cellAt(event.getHistoricalX(h), event.getHistoricalY(h)));
                addCell(cellAt(event.getX(), event.getY()));
                fingerX = event.getX();
                fingerY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                fingerX = -1;
                // A lift that never touched a cell gets no callback and no scheduled clear.
                if (!pattern.isEmpty()) finish();
                break;
            case MotionEvent.ACTION_CANCEL:
                fingerX = -1;
                // Cancel drops the pattern without any callback.
                pattern.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void finish() {
        // The copy keeps the reported list intact after clear empties pattern.
        List<Integer> drawn = new ArrayList<>(pattern);
        boolean ok = drawn.size() >= MIN_CELLS;
        if (ok && firstInput) firstPattern = drawn;
        // A pattern is compared with the first one only when it is long enough, first-input is off
        // and confirm is on; every other case is reported as drawn.
        if (!ok || firstInput || !confirmInput) {
            wrong = !ok;
            if (listener != null) listener.onPatternDrawn(ok, drawn);
        } else {
            // List equality also checks order, so the same cells in another order fail; when no
            // first pattern was stored the list is empty and no valid pattern matches.
            boolean matches = drawn.equals(firstPattern);
            wrong = !matches;
            // The count is incremented before onError sees it, so the first mismatch reports 1;
            // onPatternConfirmed follows whether or not the patterns match.
            if (!matches && listener != null) listener.onError(++errorCount);
            if (listener != null) listener.onPatternConfirmed(matches, drawn);
        }
        // The result stays on screen for 600 ms before clear runs.
        postDelayed(clear, 600);
    }

    private final Runnable clear = new Runnable() {
        @Override
        public void run() {
            List<Integer> cleared = new ArrayList<>(pattern);
            pattern.clear();
            wrong = false;
            invalidate();
            if (listener != null) listener.onPatternCleared(true, cleared);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        int color = wrong ? Color.RED : Color.parseColor("#6799f5");
        float r = cellSize() / 3;
        for (int i = 0; i < 9; i++) {
            paint.setStyle(pattern.contains(i) ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(pattern.contains(i) ? color : Color.LTGRAY);
            // Cells in the pattern are filled dots of half the ring radius, and the other cells
            // are grey rings.
            canvas.drawCircle(centerX(i), centerY(i), pattern.contains(i) ? r / 2 : r, paint);
        }
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)), centerX(pattern.get(i)), centerY(pattern.get(i)), paint);
        }
        // While a finger is down, a line runs from the last cell to it.
        if (fingerX >= 0 && !pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
    }
}
