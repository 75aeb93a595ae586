/*
 * Base for the screen worlds: a physics World that paints its bodies and springs and leaves each
 * body's look to drawBody, which the screens override. draw calls drawBody and drawNumber for each
 * body, then draws each spring as a black line with its own label. Labels are drawn only for
 * objects whose user data is a BodyPointer, and drawImage centres an image and skips null ones.
 */
package minoto.slicetherope.world;

import at.emini.physics2D.Body;
import at.emini.physics2D.Constraint;
import at.emini.physics2D.Spring;
import at.emini.physics2D.UserData;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.GraphicsShapeSet;

public class GameWorld extends World {

	private Random random = new Random();
	public GraphicsShapeSet shapeSet;

	int numImages = 6;

	public GameWorld(World world) {
		super(world);
		shapeSet = new GraphicsShapeSet();
		
	}

	/**
	 * Add some small jitter
	 */
	public void jitter() {
		Body[] bodies = getBodies();
		for (int i = 0; i < getBodyCount(); i++) {
			jitter(bodies[i]);
		}
	}

	/**
	 * Jitter a single body
	 * 
	 * @param body
	 */
	private void jitter(Body body) {
		// Java's % keeps the sign of nextInt(), so each coordinate moves by -1023 to 1023 raw
		// fixed-point units.
		int jitterFX = 1 << 10;
		body.positionFX().add(
				new FXVector(random.nextInt() % jitterFX,
						random.nextInt() % jitterFX));
	}

	/**
	 * Draw the world
	 * 
	 * @param g
	 */
	public void draw(Graphics g) {

		// draw the bodies
		int bodyCount = getBodyCount();
		Body[] bodies = getBodies();

		int constraintCount = getConstraintCount();
		Constraint[] constraints = getConstraints();

		for (int i = 0; i < bodyCount; i++) {

			// Bodies are painted before the springs, so spring lines end up on top of body images.
			drawBody(g, bodies[i]);
			drawNumber(g, bodies[i]);

		}
		g.setColor(0, 0, 0);
		for (int i = 0; i < constraintCount; i++) {
			if (constraints[i] instanceof Spring) {
				Spring spring = (Spring) constraints[i];
				// Spring end points are used as they come, without the fromWorld conversion
				// applied to bodies.
				int x0 = spring.getPoint1().xAsInt();
				int y0 = spring.getPoint1().yAsInt();
				int x1 = spring.getPoint2().xAsInt();
				int y1 = spring.getPoint2().yAsInt();

				g.drawLine(x0 , y0 , x1 , y1 );
				drawNumber(g, spring);
			}
		}
	}

	/**
	 * Draw one body
	 * 
	 * @param g
	 * @param body
	 */
	public void drawBody(Graphics g, Body body) {

	}

	public void drawNumber(Graphics g, Body body) {
		if (body == null)
			return;

		UserData userData = body.getUserData();
		if (userData == null || !(userData instanceof BodyPointer))
			return;
		BodyPointer data = (BodyPointer) userData;
		// The empty string makes + join point and data as text rather than add them.
		String str = data.getPoint() + "" + data.getData();

		int x = body.positionFX().xAsInt();
		int y = body.positionFX().yAsInt();
		
		// Uses the fromWorldX2/fromWorldY2 conversions, not the fromWorldX/fromWorldY pair the
		// screens use for images.
		x = Constants.fromWorldX2(x);
		y = Constants.fromWorldY2(y);
		g.setColor(0xff0000);
		
		// A 10-pixel red dot centred on the point, with the label starting at its top-left corner.
		g.fillArc(x - 5, y - 5, 10, 10, 0, 360);
		g.setColor(0xffffff);
		g.setStrokeStyle(Graphics.SOLID);
		g.drawString(str, x - 5, y - 5, Graphics.LEFT | Graphics.TOP);
	}

	public void drawNumber(Graphics g, Spring spring) {
		if (spring == null)
			return;

		UserData userData = spring.getUserData();
		if (userData == null || !(userData instanceof BodyPointer))
			return;
		BodyPointer data = (BodyPointer) userData;
		String str = data.getPoint() + "" + data.getData();

		int x0 = spring.getPoint1().xAsInt();
		int y0 = spring.getPoint1().yAsInt();
		int x1 = spring.getPoint2().xAsInt();
		int y1 = spring.getPoint2().yAsInt();
		
		// The label sits at the midpoint of the two ends, e.g. (10,20) and (30,40) give (20,30).
		int x = (x0+x1)/2;
		int y = (y0+y1)/2;
		g.setColor(0xff0000);
		
		g.fillArc(x - 5, y - 5, 10, 10, 0, 360);
		g.setColor(0xffffff);
		g.setStrokeStyle(Graphics.SOLID);
		g.drawString(str, x - 5, y - 5, Graphics.LEFT | Graphics.TOP);
	}

	public void drawBodyArc(Graphics g, Body body) {
		FXVector[] positions = body.getVertices();

		// Polygons are outlined edge by edge, with the last edge closing back to vertex 0; a body
		// with one vertex is drawn as a circle of its bounding radius.
		if (positions.length != 1) {
			g.setColor(0x000000);
			for (int i = 0; i < positions.length - 1; i++) {
				g.drawLine(positions[i].xAsInt(), positions[i].yAsInt(),
						positions[i + 1].xAsInt(), positions[i + 1].yAsInt());
			}

			g.drawLine(positions[positions.length - 1].xAsInt(),
					positions[positions.length - 1].yAsInt(), positions[0]
							.xAsInt(), positions[0].yAsInt());

		} else {
			
			// fixed-point radius to integer pixels
  			int radius = body.shape().getBoundingRadiusFX() >> 12;
			
			g.setColor(0x000000);
			g.drawArc(body.positionFX().xAsInt() - radius, body.positionFX()
					.yAsInt()
					- radius, radius * 2, radius * 2, 0, 360);
		}
	}

	public void drawImageRotate(Graphics g, Image img, int x, int y) {

	}

	public void drawImage(Graphics g, Image img, int x, int y) {
		if (img == null)
			return;

		// Errors while drawing are printed and swallowed, so one failing image does not stop the
		// rest of the frame.
		try {
			g.drawImage(img, x, y, Graphics.HCENTER | Graphics.VCENTER);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
