/*
 * Stand-in for the Emini Physics Engine (not Emini's code): reads a world file
 * (.phy) from the classpath. The format is this stand-in's own, plain text:
 *
 *   # a comment runs to the end of the line
 *   gravity GX GY        gravity in px/s^2 (default 0 300, down the screen)
 *   body ID X Y static|dynamic solid|ghost SHAPE [e=E] [rot=DEG] [m=MASS]
 *        SHAPE is "circle R", "box W H" or "poly X1 Y1 X2 Y2 ..." (a convex
 *        polygon, corners relative to X Y). ID is the game's kind of body
 *        (util/ShapeType). A ghost does not interact; a solid dynamic body
 *        is kept out of solid static bodies (as a circle of its bounding
 *        radius) and bounces off them by their elasticity E (0 to 1, default
 *        0). DEG is the starting rotation, clockwise on screen. MASS
 *        defaults to 1.
 *   joint A B [X Y]      holds bodies A and B (numbered from 0 in body order)
 *        together at the world point X Y (default: midway between them)
 *   spring A B [X1 Y1 X2 Y2]   a spring from point X1 Y1 on A to X2 Y2 on B
 *        (default: their centres), its length the distance between them
 *
 * Positions are pixels. Bodies keep their order: the game finds them by index.
 * Where two bodies cover one point, World.findBodyAt returns the one listed first.
 */
package at.emini.physics2D.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class PhysicsFileReader
{
	/** The statements of the file, each split into words. */
	public final Vector lines = new Vector();

	public PhysicsFileReader(String name)
	{
		InputStream in = PhysicsFileReader.class.getResourceAsStream(name);
		if (in == null)
			throw new IllegalArgumentException("no world file " + name);
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				int comment = line.indexOf('#');
				if (comment >= 0)
					line = line.substring(0, comment);
				line = line.trim();
				if (line.length() > 0)
					lines.addElement(line.split("\\s+"));
			}
			reader.close();
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("cannot read " + name + ": " + e);
		}
	}
}
