/*
 * MultiLine is a canvas that paints word-wrapped text. formatText splits the text at spaces, tabs
 * and newlines and measures each word with the current font. It starts a new line when the next
 * word would pass the width, or at a newline. It stores Line entries with their Align.adjustAlign
 * position and baseline in lineVector. Without clipping, the width comes from charsPerLine and the
 * canvas resizes to the wrapped text. With clipping, the given width and height are kept. paint
 * reformats on every call and then draws the stored lines.
 */
package brr.awt;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class MultiLine extends Canvas {

	String text;
	int y;
	int width;
	int height;
	static final int DEFAULT_ALIGN = Align.LEFT;
	int align = DEFAULT_ALIGN;
	Vector lineVector = new Vector();
	static final int DEFAULT_CHARS_PER_LINE = 25;
	int charsPerLine = DEFAULT_CHARS_PER_LINE;
	boolean clip = false;

	/**
	 * 25 characters long, matching the default charsPerLine; it sets the wrap width for text
	 * shorter than charsPerLine.
	 */
	String DEFAULT_WIDTH_STRING = "1234567890123456789012345";

	public MultiLine (String text) {
		this(text, DEFAULT_CHARS_PER_LINE);
	}

	public MultiLine (String text, int charsPerLine) {
		this.charsPerLine = charsPerLine;
		this.text = text;
		clip = false;
		setFont(new Font("Helvetica", Font.BOLD, 12));
		formatText();
		setText(text);
	}

	public MultiLine (String text, int width, int height) {
		clip = true;
		this.width = width;
		this.height = height;
		resize(width, height);
		setText(text);
	}

	public void setFont (Font font) {
		super.setFont(font);
		formatText();
		repaint();
	}

	public void setText (String text) {
		this.text = text;
		repaint();
	}

	public void setAlign (int align) {
		this.align = align;
		repaint();
	}

	public String getText() {
		return text;
	}

	public int getAlign() {
		return align;
	}

	public void formatText () {
		lineVector.removeAllElements();
		if (text == null)
			return;
		FontMetrics fm = getFontMetrics(getFont());
		// Clip mode uses the component's width. Otherwise, with charsPerLine 25, a 10-character
		// text wraps at the width of this 25-digit string, while a 40-character text wraps at the
		// width of its first 24 characters.
		width = clip ? size().width :
					   (text.length() < charsPerLine) ?
							fm.stringWidth(DEFAULT_WIDTH_STRING) :
							fm.stringWidth(text.substring(0, charsPerLine - 1));
		// The first baseline is placed at the maximum ascent so the tallest glyphs fit inside the
		// top edge.
		y = fm.getMaxAscent();
		int spaceWidth = fm.charWidth(' ');
		int lineWidth = 0;
		String line = "";
		// Delimiters come back as tokens so that newlines can be seen; spaces and tabs are
		// dropped, and each word gets one trailing space.
		StringTokenizer t = new StringTokenizer (text, " \n\t", true);
		while (t.hasMoreTokens()) {
			String word = t.nextToken();
			if (word.equals(" ") || word.equals("\t"))
				continue;
			int wordWidth = fm.stringWidth(word);
			if ((lineWidth + wordWidth > width) || word.equals("\n")) {
				lineVector.addElement (new Line (line, Align.adjustAlign (align, lineWidth, width), y));
				y += fm.getHeight();
				lineWidth = 0;
				line = "";
			}
			if ( ! word.equals("\n")) {
				// Each word counts its own width plus one space.
				lineWidth += wordWidth + spaceWidth;
				line += word + " ";
			}
		}
		// The last line is always added, even when empty.
		lineVector.addElement (new Line (line, Align.adjustAlign (align, lineWidth, width), y));
		// In non-clip mode the height is the last baseline plus the maximum descent.
		height = clip ? height : y + fm.getMaxDescent();
		if ( ! clip )
			resize(width, height);
	}

	public void paint (Graphics g) {
		// setText does not reformat, so formatting here makes text changes appear.
		formatText ();
		Enumeration t = lineVector.elements();
		while (t.hasMoreElements()) {
			Line l = (Line)t.nextElement();
			g.drawString(l.text, l.x, l.y);
		}
	}
}
