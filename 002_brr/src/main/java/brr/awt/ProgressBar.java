/*
 * ProgressBar is a canvas that draws a sunken border and a bar filled from the left in proportion
 * to percent. update normally paints only the filled part over what is already shown. It does a
 * full paint only when fullPaint is set: on the first update, or after the percent has dropped.
 */
package brr.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class ProgressBar extends Canvas {

	int percent;
	int borderSize = 2;
	Color doneColor;
	Color toBeDoneColor;
	boolean fullPaint = true;				// forces a full paint on the next update

	public ProgressBar(int width, int height) {
		this (width, height, Color.blue, null);
	}

	public ProgressBar(int width, int height, Color doneColor, Color toBeDoneColor) {
		this.doneColor = doneColor;
		this.toBeDoneColor = toBeDoneColor;
		resize(width, height);
	}

	public int getBorderSize() {
		return borderSize;
	}

	public void setBorderSize(int size) {
		borderSize = size;
		repaint();
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		if (percent < this.percent)
			fullPaint = true;
		this.percent = percent;
		repaint();
	}

	public void update(Graphics g) {
		int inset = 2 * borderSize + 1;
		if (fullPaint) {
			paint(g);
			fullPaint = false;
			return;
		}
		g.setColor (doneColor);
		// With width 200 and border 2 the inset is 5, so 50 percent fills (195 * 50) / 100 = 97
		// pixels.
		g.fillRect(borderSize, borderSize, ((size().width - inset) * percent) / 100,
						size().height - inset);
	}

	public void paint(Graphics g) {
		int inset = 2 * borderSize + 1;
		g.setColor (getBackground());
		// One 3D rectangle is drawn per border pixel, each one pixel further in; false draws them
		// sunken.
		for (int i = 0; i < borderSize; i++)
			g.draw3DRect(i, i, size().width - (2 * i + 1),
							   size().height - (2 * i + 1),
							   false);
		// A null toBeDoneColor shows the unfilled part in the background color.
		g.setColor (toBeDoneColor != null ? toBeDoneColor : getBackground());
		g.fillRect(borderSize, borderSize, size().width - inset, size().height - inset);
		g.setColor (doneColor);
		g.fillRect(borderSize, borderSize, ((size().width - inset) * percent) / 100,
						size().height - inset);
	}
}
