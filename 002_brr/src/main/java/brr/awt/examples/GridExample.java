/*
 * Applet that adds a ten by ten Grid and a five by five Grid to a FlowLayout.
 */
package brr.awt.examples;

import brr.awt.Grid;

import java.applet.Applet;
import java.awt.Color;
import java.awt.FlowLayout;

public class GridExample extends Applet {
	Grid gr;

	public void init() {
		setLayout(new FlowLayout());
		add(gr = new Grid(10,10));
		// gr now holds the second grid, so only the five by five grid gets yellow squares and a
		// border size of 3.
		add(gr = new Grid(5,5));
		gr.setSquareColor(Color.yellow);
		gr.setBorderSize(3);
	}

	public static void main(String args[]){
		new GridExample();
	}
}
