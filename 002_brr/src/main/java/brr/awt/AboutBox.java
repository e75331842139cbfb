/*
 * Builds an about window in a BorderLayout, with the image on the west, the headline on the north,
 * the body in the centre and an OK FlyButton on the south, then packs it. Any FlyButton action
 * hides the window, and show goes through setVisible so that showing it also brings it to the
 * front.
 */
package brr.awt;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;

public class AboutBox extends Frame
{
	Panel header;
	Panel side;
	Panel down;
	public static Font DEFAULT_HEADLINE_FONT = new Font( "Helvetica", Font.BOLD, 20 );
	Image OKButtonImage;
	Image aboutImage;

	public AboutBox( String head, String body, Image aboutImage, Image okButtonImage, Image titleIcon)
	{
		// The string form wraps the headline in a TextPanel with the 20-point bold headline font
		// and the body in a MultiLine.
		this( new TextPanel( head, DEFAULT_HEADLINE_FONT), new MultiLine( body ), aboutImage, okButtonImage, titleIcon );
	}

	public AboutBox( TextPanel head, MultiLine body, Image aboutImage, Image okButtonImage, Image titleIcon)
	{
		this.aboutImage = aboutImage;
		OKButtonImage = okButtonImage;
		setLayout( new BorderLayout() );
		add( "West", side = new Panel() );
		side.add( new ImagePanel( aboutImage, false ) );

		add( "North", header = new Panel() );
		header.add( head );


		add( "Center", body );

		add( "South", down = new Panel() );
		down.add( new FlyButton( okButtonImage, "OK", false ) );
		if( titleIcon!=null )
			setIconImage( titleIcon );
		pack();
	}

	public boolean action( Event e, Object o )
	{
		if( e.target instanceof FlyButton )
		{
			hide();
		}
		return false;
	}

	public void show()
	{
		setVisible( true );
	}

	public void setVisible( boolean t )
	{

		if( t )
		{
			super.show();
			toFront();
		}
		else
			super.hide();
	}

}
