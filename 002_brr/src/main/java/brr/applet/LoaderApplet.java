/*
 * Shows a loading message, then on a background thread loads the class named by the "class" applet
 * parameter and replaces the message with a button built from the "image" and "message"
 * parameters. Pressing the button creates an instance of that class, passes this applet to it
 * through setLoader and calls its init. init must run first, since it starts the thread that sets
 * loadedClass.
 */
package brr.applet;

import brr.awt.FlyButton;
import brr.awt.ImagePanel;
import brr.awt.TextPanel;
import brr.net.Loadable;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.net.URL;

public class LoaderApplet extends Applet implements Runnable
{
	TextPanel statusPanel;
	Class loadedClass;
	boolean loaded = false;
	String loadName;
	Image image;
	Frame frame;
	FlyButton button;

	public void run()
	{
		try
		{
			loadedClass = Class.forName(loadName);

			statusPanel.setText( "Initializing..." );
			loaded = true;
			statusPanel.setText( "done..." );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		remove( statusPanel );


		try
		{
			// Any failure here leaves image null, and the ImagePanel is then built with a null
			// image.
			image = getImage( new URL( getDocumentBase(), getParameter( "image" ) ) );
		}
		catch( Exception e )
		{}

		ImagePanel imagePanel = new ImagePanel( image, false );

		TextPanel textPanel = new TextPanel( getParameter( "message" ) );

		button = new FlyButton( imagePanel, textPanel );
		button.setFont( new Font( "Helvetica", Font.BOLD, 12 ) );
		button.setFlyButton( false );
		add( "Center", button );
		validate();
	}

	public void init()
	{
		setLayout( new BorderLayout() );

		add( statusPanel = new TextPanel( "Loading..." ) );

		loadName = getParameter( "class" );
		(new Thread( this )).start();
	}

	public boolean action( Event e, Object arg )
	{
		if( e.target instanceof FlyButton )
		{
			try
			{
				Object o = loadedClass.newInstance();
				((Loadable) o).setLoader( this );
				((Loadable) o).init();
			}
			catch( Exception ex )
			{
				ex.printStackTrace();
			}
			return true;
		}
		return true;
	}
}
