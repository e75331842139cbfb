/*
 * TextPanel is a canvas that shows one line of text in a chosen font. Whenever the text, font,
 * alignment or minimum width changes, it resizes to the text width, or to minWidth if that is
 * larger, and to the font height. paint places the text with Align.adjustAlign and draws an
 * engraved look when the panel is disabled.
 */
package brr.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class TextPanel extends Canvas {
	public final static Font DEFAULT_FONT = new Font ("Helvetica", Font.BOLD, 12);

	Font font = DEFAULT_FONT;
	FontMetrics fm;
	int minWidth;
	String text = "";
	int align = Align.CENTER;

	public TextPanel () {
		this("", DEFAULT_FONT);
	}

	public TextPanel (String text) {
		this(text, DEFAULT_FONT);
	}

	public TextPanel (String text, Font font) {
		this.font = font;
		super.setFont(font);
		// Null text is stored as an empty string, so measuring and painting never see null.
		this.text = (text != null) ? text : "";
		recalcMetrics();
	}

	public void setText (String text) {
		this.text = (text != null) ? text : "";
		recalcMetrics();
		repaint();
	}

	public void setFont (Font font) {
		this.font = font;
		super.setFont(font);
		recalcMetrics();
	}

	public void recalcMetrics () {
		fm = getFontMetrics(font);
		int textWidth = fm.stringWidth(this.text);
		// Text 80 pixels wide with minWidth 120 gives a 120-pixel-wide panel.
		resize((textWidth > minWidth ? textWidth : minWidth), fm.getHeight());
	}

	public void setAlign (int align) {
		this.align = align;
		recalcMetrics();
		repaint();
	}

	public void setMinWidth (int minWidth) {
		this.minWidth = minWidth;
		recalcMetrics();
		repaint();
	}

	public int getMinWidth () {
		return minWidth;
	}

	public String getText () {
		return text;
	}

	public int getAlign () {
		return align;
	}

	public void disable () {
		// The look depends on the enabled state, so each enable and disable override repaints.
		super.disable();
		repaint();
	}

	public void enable () {
		super.enable();
		repaint();
	}

	public void enable (boolean cond) {
		super.enable(cond);
		repaint();
	}

	public boolean mouseExit (Event e, int x, int y) {
		return true;
	}

	public void paint (Graphics g) {
		if (text != null) {
			int x = Align.adjustAlign(align, fm.stringWidth(text), size().width);
			Color fg = g.getColor();
			// When disabled, a white copy one pixel down and right sits under text in a darker
			// background color, giving an engraved look.
			if (! isEnabled()) {
				g.setColor (Color.white);
				// The baseline is the font height minus its descent, so the text fills the panel's
				// height.
				g.drawString(text, x + 1, 1 + fm.getHeight() - fm.getDescent());
				g.setColor (getBackground().darker());
			}
			g.drawString(text, x, fm.getHeight() - fm.getDescent());
			// Restores the caller's color on the shared Graphics.
			g.setColor (fg);
		}
	}
}
