/*
 * Draws one emoji glyph from a loaded emoji font in place of the text it covers. measure scales
 * the glyph's stored width by the ratio of the paint's line height to the glyph's stored height,
 * caches the result in scaledWidth, and hands back the paint's own vertical metrics. draw reuses
 * scaledWidth for the background box and writes the glyph's two chars in the font's typeface.
 * getSize routes layout's size query into measure, so the span must be measured before draw relies
 * on scaledWidth, which starts at -1.
 */
package app.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.core.util.Preconditions;
import tables.Table;
import fonts.FontData;

public final class EmojiSpan extends ReplacementSpan {
    /**
     * Scratch metrics reused by every measure call; they are refilled from the paint each time, so
     * nothing carries over between calls.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Created on the first draw that needs span styles applied, then reset from the incoming paint
     * on each such draw, so one TextPaint is reused instead of one per draw.
     */
    public TextPaint cachedPaint;
    /**
     * Glyph width in pixels set by measure; -1 until the first measure.
     */
    public short scaledWidth = -1;
    /**
     * Pixels per font unit from the latest measure.
     */
    public float scale = 1.0F;
    /**
     * The glyph's entry: metrics come from its table, and chars and typeface come from its
     * FontData.
     */
    public final FontTable rasterizer;

    /**
     * A null rasterizer is rejected here, so measure and draw never check it.
     */
    public EmojiSpan(FontTable rasterizer) {
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    public final int measure(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // Line height is the gap between ascent, which is negative above the baseline, and
        // descent; abs keeps it positive.
        float fontHeight = Math.abs(metrics.descent - metrics.ascent) * 1.0F;
        FontTable table = this.rasterizer;
        Table heightTable = table.getTable();
        // Field 14 of the glyph's table is read as its stored height; offset gives 0 when the
        // field is absent, and the height is then taken as 0.
        int value = heightTable.offset(14);
        short zero = 0;
        if(value != 0) {
            value = heightTable.buffer.getShort(value + heightTable.position);
        } else {
            value = 0;
        }

        // Example: ascent -28 and descent 8 give a line height of 36; a stored height of 136 gives
        // a scale of 36/136, about 0.265.
        this.scale = fontHeight / (float)value;
        Table repeatedHeightTable = table.getTable();
        value = repeatedHeightTable.offset(14);
        if(value != 0) {
            value = repeatedHeightTable.buffer.getShort(value + repeatedHeightTable.position);
        } else {
            value = 0;
        }

        Table widthTable = table.getTable();
        // Field 12 is the stored width, scaled by the same factor as the height.
        value = widthTable.offset(12);
        if(value != 0) {
            value = widthTable.buffer.getShort(value + widthTable.position);
        } else {
            value = zero;
        }

        float width = (float)value * this.scale;
        // The cast truncates, so a width of 150 times 0.265, which is 39.7, is stored as 39.
        this.scaledWidth = (short)((int)width);
        // Copying the paint's metrics into fm gives the span the same line height as the text
        // around it; fm is null when the caller wants only the width.
        if(fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }

        return this.scaledWidth;
    }

    /**
     * Chooses the paint to draw with, fills the background when that paint has a background color,
     * then draws the glyph in the emoji typeface and restores the paint's own typeface.
     */
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        boolean spannedText = text instanceof Spanned;
        TextPaint textPaint;
        int index;
        drawPaint: {
            if(spannedText) {
                Spanned spanned = (Spanned)text;
                // Collects every character style over the span's range, this span included.
                CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
                if(spans.length != 0) {
                    index = spans.length;
                    boolean first = false;
                    // When this span is the only style, the incoming paint is used as it is;
                    // otherwise a copy gets every style applied in array order, so a later span
                    // overrides an earlier one.
                    if(index != 1 || spans[0] != this) {
                        TextPaint cached = this.cachedPaint;
                        textPaint = cached;
                        if(cached == null) {
                            textPaint = new TextPaint();
                            this.cachedPaint = textPaint;
                        }

                        // set copies all of the incoming paint's settings, which clears anything
                        // left over from the previous draw.
                        textPaint.set(paint);

                        for(index = first ? 1 : 0; index < spans.length; ++index) {
                            spans[index].updateDrawState(this.cachedPaint);
                        }

                        textPaint = this.cachedPaint;
                        break drawPaint;
                    }
                }
            }

            // Plain text, no styles, or only this span: the given paint is used if it is a
            // TextPaint; otherwise textPaint stays null and no background is drawn.
            if(paint instanceof TextPaint) {
                textPaint = (TextPaint)paint;
            } else {
                textPaint = null;
            }
        }

        if(textPaint != null && textPaint.bgColor != 0) {
            // start is no longer needed here, so it holds the saved color until it is restored
            // after the fill.
            start = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            // The background covers scaledWidth from x and the full line from top to bottom.
            canvas.drawRect(x, (float)top, (float)this.scaledWidth + x, (float)bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(start);
        }

        EmojiCompat.get().getClass();
        // Draws with the styled paint when there is one, and otherwise with the paint that was
        // passed in.
        if(textPaint != null) {
            paint = textPaint;
        }

        float baseline = (float)y;
        FontTable table = this.rasterizer;
        FontData fontData = table.buffer;
        Typeface emojiTypeface = (Typeface)fontData.typeface;
        Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(emojiTypeface);
        // Each glyph owns two chars in the shared array, so index 5 draws chars 10 and 11.
        index = table.index * 2;
        canvas.drawText((char[])fontData.chars, index, 2, x, baseline, paint);
        // Restoring the typeface means the caller's paint leaves draw with the typeface it had
        // when it came in.
        paint.setTypeface(previousTypeface);
    }

    /**
     * Layout asks for the size here, and this runs measure, which sets scaledWidth for draw.
     */
    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return this.measure(paint, text, start, end, fm);
    }
}
