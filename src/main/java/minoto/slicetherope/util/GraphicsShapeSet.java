/*
 * Maps shape ids to images so a world can find the picture for a body through its shape's id.
 */
package minoto.slicetherope.util;

import at.emini.physics2D.Body;
import at.emini.physics2D.ShapeSet;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public class GraphicsShapeSet extends ShapeSet {
	
	// Hold image
	private Vector images = new Vector();
	
	/**
	 * Call this before registerImage, which ignores indices past the current size; new slots start
	 * as null.
	 */
	public void setSize(int size) {
		images.setSize(size);
	}
	
	// Register image
	public void registerImage(Image img, int index) {
		if (index<images.size())
			images.setElementAt(img, index);
	}

	/**
	 * Returns null for a null body or shape, an id past the list, or a slot with no image.
	 */
	public Image getImage(Body body) {
		
		if (body == null || body.shape() ==null)
			return null;
		
		int id = body.shape().getId();
		
		if (images==null || images.size()==0 || id>=images.size())
			return null;
		
		Object object = images.elementAt(id);
		
		if (object == null)
			return null;
		
		return (Image) object;
		
	}
}
