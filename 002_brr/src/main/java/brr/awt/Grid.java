/*
 * Grid is a canvas that draws a board of xsize by ysize squares, each squareSize pixels wide, over
 * a backdrop color. Each setter for grid, square or border size stores the value and calls
 * resize(), which sizes the component to fit the board and repaints it. The color setters repaint
 * at once through getGraphics(). paint fills the backdrop and then calls paintSquare for every
 * cell, row by row; paintSquare draws the cell's background and then its foreground. drawString
 * and drawImage draw straight into one cell, outside the paint cycle.
 */
package brr.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class Grid extends Canvas {

	int xsize;				// # of squares across
	int ysize;				// # of squares down
	int squareSize = 25;	// size in pixels of the squares
	int borderSize = 1;		// size of border around the squares

    Color squareColor = Color.white;
    Color backdropColor = Color.black;

    public Grid(int xsize, int ysize) {
		// Delegates with a square size of 25 pixels.
		this(xsize, ysize, 25);
    }

    public Grid(int xsize, int ysize, int squareSize) {
    	this.xsize = xsize;
    	this.ysize = ysize;
    	this.squareSize = squareSize;
        resize();
    }

    public void setGridSize(int xsize, int ysize) {
    	this.xsize = xsize;
    	this.ysize = ysize;
    	resize();
    }

    public void setSquareSize(int squareSize) {
    	this.squareSize = squareSize;
    	resize();
    }

    public void setBorderSize(int borderSize) {
    	this.borderSize = borderSize;
    	resize();
    }

    public void setBackdropColor(Color color) {
    	backdropColor = color;
    	// getGraphics() returns null while the canvas is not displayable; paint returns early in
    	// that case.
    	paint(getGraphics());
    }

    public void setSquareColor(Color color) {
    	squareColor = color;
    	paint(getGraphics());
    }

    public int getBorderSize() { return borderSize; }

    public int getSquareSize() {
    	return squareSize;
    }

    public Color getBackdropColor() { return backdropColor; }

    public Color getSquareColor() { return squareColor; }

   	public Dimension getGridSize() {
    	return new Dimension(xsize, ysize);
    }

    public void resize() {
    	// The pixel size covers the squares plus a border on each side: 10 by 8 squares of 25 with
    	// border 1 gives 252 by 202.
    	resize(xsize * squareSize + 2 * borderSize, ysize * squareSize + 2 * borderSize);
    	invalidate();
    	validate();
    	repaint();
    }

	public void paintSquare (int x, int y, Graphics g) {
		drawBackground(x, y, g);
		drawForeground(x, y, g);
	}

    public void drawBackground (int x, int y, Graphics g) {
		g.setColor(squareColor);
		// The fill starts borderSize in from the cell corner and is borderSize smaller, so a line
		// of backdrop shows between squares. Square (2,1) with size 25 and border 1 fills 24 by 24
		// at (51,26).
		g.fillRect(x * squareSize + borderSize, y * squareSize + borderSize, squareSize - borderSize, squareSize - borderSize);
    }

    public void drawForeground (int x, int y, Graphics g) {
    }

    // draw a string in the given square, shifted by the pixel offsets
    public void drawString(String s, int x, int y, Color color, Font font, int xOffset, int yOffset) {
    	Graphics g = getGraphics();
    	g.setFont(font);
    	g.setColor(color);
   		// The baseline sits on the cell's bottom edge, raised by yOffset; x starts just inside the
   		// left border and is shifted right by xOffset.
   		g.drawString(s, x * squareSize + borderSize + xOffset,
   							(y + 1) * squareSize - yOffset);
   		g.dispose();
    }

    void drawImage(Image image, int x, int y) {
		Graphics g = getGraphics();
		// The image is scaled into the cell, inset by the border on every side.
		g.drawImage(image, x * squareSize + borderSize,
							y * squareSize + borderSize,
							squareSize - 2 * borderSize, squareSize - 2 * borderSize, this);
		g.dispose();
    }

	public void paint(Graphics g) {
		if (g == null)
			return;
		g.setColor(backdropColor);
		g.fillRect(0, 0, squareSize * xsize + borderSize, squareSize * ysize + borderSize);
		for (int j = 0; j < ysize; j++)
			for (int i = 0; i < xsize; i++)
				paintSquare(i, j, g);
	}
}
