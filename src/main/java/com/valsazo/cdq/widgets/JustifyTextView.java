/*
 * Draws a TextView's text itself in onDraw, without calling super.onDraw, and stretches every line
 * except the last across the measured width. The TextView's own Layout supplies the line breaks.
 * Each line is drawn at the baseline mLineY, which starts at the text size and advances by the
 * font height scaled by the layout's line spacing. A line that ends in a newline, and the final
 * line, are drawn at their natural width. A justified line spreads the spare width evenly between
 * its characters, character by character. A leading pair of ASCII spaces or ideographic spaces is
 * drawn first as an unstretched indent.
 */
package com.valsazo.cdq.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Demonstrate how to draw multi-line justified text, with Canvas.drawText().
 */
public class JustifyTextView extends AppCompatTextView {

    /**
     * Baseline y of the line being drawn; onDraw resets it on each pass and justifyDrawLine reads
     * it.
     */
    public int mLineY;
    /**
     * Width that justified lines are stretched to fill, taken from the measured width in onDraw.
     */
    public int mViewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public final void justifyDrawLine(Canvas canvas, int spacingTextStart, String spacingText, float spacingTextWidth) {
        float x = 0;
        boolean indented = isIndented(spacingTextStart, spacingText);
        if (indented) {
            canvas.drawText("  ", x, mLineY, getPaint());
            x += StaticLayout.getDesiredWidth("  ", getPaint());
            // The two spaces just drawn are dropped from the rest of the line.
            spacingText = spacingText.substring(2);
        }
        int interspaceCount = spacingText.length() - 1;
        int i = 0;
        if (spacingText.length() > 2 && spacingText.charAt(0) == '\u3000' && spacingText.charAt(1) == '\u3000') {
            String s = spacingText.substring(0, 2);
            float w = StaticLayout.getDesiredWidth(s, getPaint());
            canvas.drawText(s, x, mLineY, getPaint());
            x += w;
            i = 2;
        }
        // spacingTextWidth is the line's natural width. Example: a width of 300, a natural width
        // of 270 and 11 characters give 10 gaps of 3 px each.
        float interspace = (mViewWidth - spacingTextWidth) / interspaceCount;
        for (; i < spacingText.length(); i++) {
            String c = String.valueOf(spacingText.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, mLineY, getPaint());
            // Each character moves x by its own width plus one equal share of the spare space.
            x += cw + interspace;
        }
    }

    public final boolean isIndented(int start, String text) {
        boolean isIndent;
        // True only for text longer than three characters that starts with two ASCII spaces.
        if (text.length() > 3 && text.charAt(0) == ' '
                && text.charAt(1) == ' ') {
            isIndent = true;
        } else {
            isIndent = false;
        }
        return isIndent;
    }

    /**
     * 行尾为换行符时不需要对齐
     */
    public final boolean shouldJustify(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        // Example: "abc\n" gives false, so that line is drawn as it is.
        return text.charAt(text.length() - 1) != '\n';
    }

    @Override public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // The paint takes the current state's text color because onDraw draws everything itself.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        mViewWidth = getMeasuredWidth();
        String text = getText().toString();
        mLineY = 0;
        // The first baseline sits one text size below the top.
        mLineY += getTextSize();

        Layout layout = getLayout();
        // Nothing is drawn until the TextView has built its Layout.
        if (null == layout) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();

        int textHeight = (int) (Math.ceil(fm.descent - fm.ascent));
        // Example: ascent -20 and descent 5 give 25; with a multiplier of 1.2 and 4 added, lines
        // sit 34 px apart.
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);

            // Only lines before the last are candidates for justification.
            if (i < layout.getLineCount() - 1) {
                if (shouldJustify(line)) {
                    justifyDrawLine(canvas, lineStart, line, lineWidth);
                } else {
                    canvas.drawText(line, 0, mLineY, paint);
                }
            } else {
                //结尾行不对齐
                canvas.drawText(line, 0, mLineY, paint);
            }
            mLineY += textHeight;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
