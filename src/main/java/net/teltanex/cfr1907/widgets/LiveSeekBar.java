/*
 * Draws a horizontal match timeline: a red full-width line, a white segment up to the current
 * progress with a drop-down arrow labelled with the match minute, and circular goal badges with a
 * football icon at set minutes. The constructor renders two vector icons to bitmaps once and
 * builds the Paint objects up front. onLayout caches the view size, and onDraw reads those cached
 * values, so drawing depends on layout having run first. Progress is a percentage of the bar that
 * maps to minutes on a 90-minute scale, while goal minutes map back to x positions on the same
 * scale.
 */
package net.teltanex.cfr1907.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.R;

public class LiveSeekBar extends View {

    /**
     * Stays zero until onLayout runs; all drawing coordinates are derived from this and viewWidth.
     */
    private int viewHeight;
    private Bitmap mDropDownArrow;
    private Bitmap football;
    private int viewWidth;
    // Paint brushes to be used within onDraw
    private Paint remainingLinePaint;
    private Paint seekLinePaint;

    /**
     * A percentage of the bar width, not a minute; the default 75 draws the marker at three
     * quarters of the width, labelled minute 67.
     */
    private float progress;
    private Paint seekTextPaint;
    private Paint seekMinuteTextPaint;
    private Paint homeTeamGoalPaint;
    private Paint goalTextPaint;
    private Paint goalMinuteTextPaint;
    private Paint enemyTeamGoalPaint;
    private Paint footballBackgroundPaint;

    public LiveSeekBar(Context context) {
        this(context, null);
    }

    public LiveSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Render the vector icons into bitmaps
        mDropDownArrow = getBitmapFromVectorDrawable(context, R.drawable.ic_arrow_drop_down);
        football = getBitmapFromVectorDrawable(context, R.drawable.ic_football);
        // Initialize the paint
        setRemainingLinePaint();
        setSeekLinePaint();
        setSeekTextPaint();
        setSeekMinuteTextPaint();
        setGoalTextPaint();
        setGoalMinuteTextPaint();
        setFootballBackgroundPaint();
        // The team colours go through public setters so callers can replace these defaults later.
        setHomeTeamGoal("#7E273A");
        setEnemyTeamGoal("#FFFFFF");

        progress = 75f;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached on every layout pass so onDraw can use the size without querying it.
        viewHeight = this.getHeight();
        viewWidth = this.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The red line is drawn first so the white progress line painted next covers its left
        // part.
        canvas.drawLine(0, viewHeight / 2, viewWidth, viewHeight / 2, remainingLinePaint);
        drawProgress(canvas);
        // Goal badges are drawn after the progress marker so they sit on top of the white line.
        drawHomeGoals(canvas);
        drawEnemyGoals(canvas);
    }

    private void drawProgress(Canvas canvas) {
        // On a 400 px wide view, progress 75 gives x = 300.
        float progressX = progress * viewWidth / 100;
        // The minute is progress scaled to 90 and truncated, so 75 gives 67.5, shown as 67.
        String progressText = String.format(Locale.getDefault(), "%d", (int) (progress * 90 / 100));
        canvas.drawLine(0, viewHeight / 2, progressX, viewHeight / 2, seekLinePaint);
        // Centres the arrow on progressX, with its top 0.75 of its height above the line so its
        // lower quarter overlaps the line.
        canvas.drawBitmap(mDropDownArrow, progressX - mDropDownArrow.getWidth() / 2, (viewHeight / 2 - mDropDownArrow.getHeight() * 0.75f), null);
        // Text is centre-aligned, so progressX is the centre of the minute number, whose baseline
        // sits half an arrow height above the line.
        canvas.drawText(progressText, progressX, (viewHeight / 2 - mDropDownArrow.getHeight() / 2), seekTextPaint);
        // Puts "MIN" above the number, with its baseline about 7/6 of the arrow height above the
        // line.
        canvas.drawText("MIN", progressX, (viewHeight / 2 - mDropDownArrow.getHeight() - mDropDownArrow.getHeight() / 6), seekMinuteTextPaint);
    }

    private void drawHomeGoals(Canvas canvas) {
        List<Integer> homeGoals = Arrays.asList(7, 63);
        for (Integer goal : homeGoals) {
            // The division is in floats; minute 63 gives 6300 / 90 = 70, so the badge is at 70% of
            // the width, and minute 7 gives 700 / 90 = 7.78%.
            float xPos = (goal * 100 / 90f) * viewWidth / 100f;
            String text = String.format(Locale.getDefault(), "%d", goal);
            // Outer disc in team colour, then a smaller white disc, then the football bitmap
            // centred on it; each layer covers the previous one.
            canvas.drawCircle(xPos, viewHeight / 2, getResources().getDimensionPixelSize(R.dimen.grid_0), homeTeamGoalPaint);
            canvas.drawCircle(xPos, viewHeight / 2, getResources().getDimensionPixelSize(R.dimen.three), footballBackgroundPaint);
            canvas.drawBitmap(football, xPos - football.getWidth() / 2, viewHeight / 2 - football.getHeight() / 2, null);
            // Both labels sit below the line, with "MIN" at the grid_1 offset and the minute
            // number at the grid_2a offset.
            canvas.drawText("MIN", xPos, viewHeight / 2 + getResources().getDimensionPixelSize(R.dimen.grid_1), goalMinuteTextPaint);
            canvas.drawText(text, xPos, viewHeight / 2 + getResources().getDimensionPixelSize(R.dimen.grid_2a), goalTextPaint);
        }
    }

    private void drawEnemyGoals(Canvas canvas) {
        List<Integer> enemyGoals = Collections.singletonList(42);
        for (Integer goal : enemyGoals) {
            // Minute 42 gives 4200 / 90 = 46.67% of the width.
            float xPos = (goal * 100 / 90f) * viewWidth / 100f;
            String text = String.format(Locale.getDefault(), "%d", goal);
            canvas.drawCircle(xPos, viewHeight / 2, getResources().getDimensionPixelSize(R.dimen.grid_0), enemyTeamGoalPaint);
            canvas.drawCircle(xPos, viewHeight / 2, getResources().getDimensionPixelSize(R.dimen.three), footballBackgroundPaint);
            canvas.drawBitmap(football, xPos - football.getWidth() / 2, viewHeight / 2 - football.getHeight() / 2, null);
            canvas.drawText("MIN", xPos, viewHeight / 2 + getResources().getDimensionPixelSize(R.dimen.grid_1), goalMinuteTextPaint);
            canvas.drawText(text, xPos, viewHeight / 2 + getResources().getDimensionPixelSize(R.dimen.grid_2a), goalTextPaint);
        }
    }

    /**
     * Takes a percentage, not a minute, and does not clamp it, so values above 100 place the
     * marker beyond the right edge; invalidate schedules onDraw.
     */
    public void setProgress(float mProgress) {
        progress = mProgress;
        invalidate();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string, and there is no
     * invalidate here, so a new colour shows only on the next redraw.
     */
    public void setHomeTeamGoal(String homeTeamColor) {
        homeTeamGoalPaint = new Paint();
        homeTeamGoalPaint.setStyle(Paint.Style.FILL);
        homeTeamGoalPaint.setColor(Color.parseColor(homeTeamColor));
    }

    public void setEnemyTeamGoal(String enemyTeamColor) {
        enemyTeamGoalPaint = new Paint();
        enemyTeamGoalPaint.setStyle(Paint.Style.FILL);
        enemyTeamGoalPaint.setColor(Color.parseColor(enemyTeamColor));
    }

    /**
     * A white disc behind the football icon so the icon stands out from the team-coloured ring.
     */
    private void setFootballBackgroundPaint() {
        footballBackgroundPaint = new Paint();
        footballBackgroundPaint.setStyle(Paint.Style.FILL);
        footballBackgroundPaint.setColor(Color.WHITE);
    }

    private void setRemainingLinePaint() {
        remainingLinePaint = new Paint();
        // The stroke width comes from a dimension resource, so it scales with screen density.
        remainingLinePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.one));
        remainingLinePaint.setStyle(Paint.Style.STROKE);
        remainingLinePaint.setColor(Color.RED);
    }

    private void setSeekLinePaint() {
        seekLinePaint = new Paint();
        seekLinePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.one));
        seekLinePaint.setStyle(Paint.Style.STROKE);
        seekLinePaint.setColor(Color.WHITE);
    }

    private void setSeekTextPaint() {
        seekTextPaint = new Paint();
        seekTextPaint.setStyle(Paint.Style.FILL);
        seekTextPaint.setColor(Color.WHITE);
        seekTextPaint.setTextAlign(Paint.Align.CENTER);
        seekTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        seekTextPaint.setTextSize(getResources().getDimension(R.dimen.live_seek_bar_text_size));
    }

    /**
     * The "MIN" label over the marker uses the goal text size dimension, as goalMinuteTextPaint
     * does.
     */
    private void setSeekMinuteTextPaint() {
        seekMinuteTextPaint = new Paint();
        seekMinuteTextPaint.setStyle(Paint.Style.FILL);
        seekMinuteTextPaint.setColor(Color.WHITE);
        seekMinuteTextPaint.setTextAlign(Paint.Align.CENTER);
        seekMinuteTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        seekMinuteTextPaint.setTextSize(getResources().getDimension(R.dimen.live_seek_bar_goal_text_size));
    }

    private void setGoalTextPaint() {
        goalTextPaint = new Paint();
        goalTextPaint.setStyle(Paint.Style.FILL);
        goalTextPaint.setColor(Color.GRAY);
        goalTextPaint.setTextAlign(Paint.Align.CENTER);
        goalTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        goalTextPaint.setTextSize(getResources().getDimension(R.dimen.live_seek_bar_text_size));
    }

    private void setGoalMinuteTextPaint() {
        goalMinuteTextPaint = new Paint();
        goalMinuteTextPaint.setStyle(Paint.Style.FILL);
        goalMinuteTextPaint.setColor(Color.GRAY);
        goalMinuteTextPaint.setTextAlign(Paint.Align.CENTER);
        goalMinuteTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        goalMinuteTextPaint.setTextSize(getResources().getDimension(R.dimen.live_seek_bar_goal_text_size));
    }

    // Recreate a bitmap from a vector drawable
    private Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        // On API levels below 21 the drawable is wrapped for compatibility and mutated, so its
        // state is not shared with other drawables loaded from the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        // The bitmap takes the icon's intrinsic size; createBitmap throws if either dimension is
        // zero or negative, as it is for drawables without an intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the bitmap, because a drawable draws into its bounds and would
        // otherwise leave the bitmap empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
