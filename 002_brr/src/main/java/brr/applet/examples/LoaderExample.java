/*
 * Opens a small frame holding a text area and a Close button as soon as it is constructed; any
 * Button action disposes of the frame, and main just builds one.
 */
package brr.applet.examples;

import java.awt.Button;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.TextArea;

public class LoaderExample extends Frame
{
	TextArea textArea;

	public LoaderExample()
	{
		setLayout( new FlowLayout() );
		setTitle( "Hello!" );
		add( textArea = new TextArea( 5, 50 ) );
		textArea.setText( "Howz it going?" );
		add( new Button( "Close" ) );
		pack();
		show();
	}

	public boolean action( Event e, Object o )
	{
		if( e.target instanceof Button )
			dispose();
		return false;
	}

	public static void main( String args[] )
	{
		new LoaderExample();
	}
}
