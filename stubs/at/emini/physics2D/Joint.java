/* Stand-in for the Emini Physics Engine (not Emini's code): holds a point of one body on a point of another. */
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;

public class Joint extends Constraint
{
	/** The anchors are relative to their bodies; fixed is taken but this stand-in lets the bodies turn either way. */
	public Joint(Body body1, Body body2, FXVector anchor1, FXVector anchor2, boolean fixed)
	{
		super(body1, body2, anchor1.xFX / 4096.0, anchor1.yFX / 4096.0, anchor2.xFX / 4096.0, anchor2.yFX / 4096.0, 0, 1);
	}
}
